/*
 * Gson wrapper of the product reply; content also has a setter, so a caller may build or replace
 * it.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of produtos/obterProdutos.
 */
public class ProductResponse {

    /**
     * Null if content is absent.
     */
    @SerializedName("content")
    @Expose
    private ProductContent content;

    public ProductContent getContent() {
        return content;
    }

    public void setContent(ProductContent content) {
        this.content = content;
    }
}
