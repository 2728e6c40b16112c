/*
 * Gson-bound poster data: a LabelData object with the label's slot values plus a language string,
 * carried through getters and setters with no logic.
 */
package br.com.gallaren.model.menus.printLot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DadosCartaz {
    @SerializedName("labelData")
    @Expose
    private LabelData labelData;


    @SerializedName("language")
    @Expose
    private String language;

    public LabelData getLabelData() {
        return labelData;
    }

    public void setLabelData(LabelData labelData) {
        this.labelData = labelData;
    }

    /**
     * Free text; no locale format is checked here.
     */
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
