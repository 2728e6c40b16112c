package br.com.gallaren.model.menus.tags.printTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class InformacoesAdicionaisJson implements Serializable {
    /**
     * The JSON key is capitalized while the field is not, so this annotation is what matches them.
     * The nested type is Serializable too, so Java serialization of this object reaches it.
     */
    @SerializedName("InformacoesTecnicas")
    @Expose
    private InformacoesTecnicas informacoesTecnicas;

    public InformacoesTecnicas getInformacoesTecnicas() {
        return informacoesTecnicas;
    }

    public void setInformacoesTecnicas(InformacoesTecnicas informacoesTecnicas) {
        this.informacoesTecnicas = informacoesTecnicas;
    }
}
