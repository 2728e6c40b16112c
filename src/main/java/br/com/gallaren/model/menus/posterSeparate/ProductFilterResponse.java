/*
 * Gson wrapper that holds one product filter page under content.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of produtos/filtrar: one page of products.
 */
public class ProductFilterResponse {

    /**
     * Null when the reply has no content key.
     */
    @SerializedName("content")
    @Expose
    private ProductFilterResponsePage content;

    public ProductFilterResponsePage getContent() {
        return content;
    }
}
