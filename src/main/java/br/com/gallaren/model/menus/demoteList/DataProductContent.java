/*
 * Read-only Gson model with two string fields, filled from descricaoCompleta and gtin.
 */
package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product of a demote request in the list.
 */
public class DataProductContent {

    @Expose
    @SerializedName("descricaoCompleta")
    private String descricaoCompleta;

    /**
     * A String, so a GTIN sent as text keeps any leading zeros.
     */
    @Expose
    @SerializedName("gtin")
    private String gtin;

    public String getDescricaoCompleta() {
        return descricaoCompleta;
    }

    public String getGtin() {
        return gtin;
    }
}
