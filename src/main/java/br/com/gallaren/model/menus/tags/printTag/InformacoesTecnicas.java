/*
 * Holds three String values under the JSON keys InfoRapida1 to InfoRapida3, each with a plain
 * getter and setter.
 */
package br.com.gallaren.model.menus.tags.printTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class InformacoesTecnicas implements Serializable {
    @SerializedName("InfoRapida1")
    @Expose
    private String infoRapida1;
    @SerializedName("InfoRapida2")
    @Expose
    private String infoRapida2;
    @SerializedName("InfoRapida3")
    @Expose
    private String infoRapida3;

    public String getInfoRapida1() {
        return infoRapida1;
    }

    public void setInfoRapida1(String infoRapida1) {
        this.infoRapida1 = infoRapida1;
    }

    public String getInfoRapida2() {
        return infoRapida2;
    }

    public void setInfoRapida2(String infoRapida2) {
        this.infoRapida2 = infoRapida2;
    }

    public String getInfoRapida3() {
        return infoRapida3;
    }

    public void setInfoRapida3(String infoRapida3) {
        this.infoRapida3 = infoRapida3;
    }
}
