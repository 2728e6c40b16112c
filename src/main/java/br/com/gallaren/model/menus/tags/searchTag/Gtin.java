package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One more GTIN of a product.
 */
public class Gtin {

    @SerializedName("gtin")
    @Expose
    private String gtin;

    public String getGtin() {
        return gtin;
    }
}
