package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GallarenAPI/api/dinamicas/{id}: the dynamic with its fields.
 */
public class DinamicaComercialResponse {

    @SerializedName("content")
    @Expose
    private DinamicaComercial content;

    public DinamicaComercial getContent() {
        return content;
    }
}
