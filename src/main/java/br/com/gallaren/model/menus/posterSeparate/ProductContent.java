/*
 * Gson model of the content of the product list reply.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The products found, each under "produto" with its dynamics.
 */
public class ProductContent {

    /**
     * Null when the reply has no produto key; it has a setter, so callers can replace the list.
     */
    @SerializedName("produto")
    @Expose
    private List<Products> products;

    public List<Products> getProducts() {
        return products;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }
}
