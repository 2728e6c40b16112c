/*
 * Read-only Gson model of the demote product; unlike DataProductContent, it also carries id and
 * codigo.
 */
package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product of one demote request in its detail.
 */
public class ProdutoRebaixa {

    /**
     * Primitive int, so a missing id reads as 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("codigo")
    private String codigo;

    /**
     * Text, so a GTIN sent as a string keeps its leading zeros.
     */
    @Expose
    @SerializedName("gtin")
    private String gtin;

    @Expose
    @SerializedName("descricaoCompleta")
    private String descricaoCompleta;

    public int getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getGtin() {
        return gtin;
    }

    public String getDescricaoCompleta() {
        return descricaoCompleta;
    }
}
