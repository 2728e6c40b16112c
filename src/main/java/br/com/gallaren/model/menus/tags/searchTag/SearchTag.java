package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GallarenAPI/api/cartazes/obterdadosparaetiquetaAppMobile: the tag data of one product.
 */
public class SearchTag {

    @SerializedName("content")
    @Expose
    private SearchTagContent content;

    public SearchTagContent getContent() {
        return content;
    }
}
