/*
 * Maps the format object of a searched tag or poster from JSON; height and width arrive as boxed
 * doubles and stay null when the reply omits them.
 */
package br.com.gallaren.model.menus.tags.saveTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The format of a searched tag or poster, with its size.
 */
public class SaveTagFormato {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("rotulo")
    @Expose
    private String rotulo;
    @SerializedName("altura")
    @Expose
    private Double altura;
    @SerializedName("largura")
    @Expose
    private Double largura;

    public Integer getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getRotulo() {
        return rotulo;
    }

    /**
     * Returns the boxed value, so unboxing a missing height throws NullPointerException.
     */
    public Double getAltura() {
        return altura;
    }

    public Double getLargura() {
        return largura;
    }
}
