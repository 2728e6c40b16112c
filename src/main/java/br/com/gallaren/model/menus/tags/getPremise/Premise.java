package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GallarenAPI/api/cartazes/obterpremissasinalizacao: the signaling premise in content.
 */
public class Premise {

    @SerializedName("content")
    @Expose
    private Content content;

    public Content getContent() {
        return content;
    }
}
