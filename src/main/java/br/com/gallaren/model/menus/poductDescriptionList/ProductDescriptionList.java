/*
 * Gson-mapped product summary with a code, a main poster description and an EAN; it implements
 * Serializable, so instances can also go through Java object serialization.
 */
package br.com.gallaren.model.menus.poductDescriptionList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDescriptionList implements Serializable {

    /**
     * Both codigo and ean are Integer, so absent keys leave them null, a quoted value must hold
     * digits only for Gson to parse it, and a 13-digit value overflows Integer and fails to parse.
     */
    @SerializedName("codigo")
    @Expose
    private Integer codigo;
    @SerializedName("descricaoPrincipalCartaz")
    @Expose
    private String descricaoPrincipalCartaz;
    @SerializedName("ean")
    @Expose
    private Integer ean;

    public Integer getCodigo() {
        codigo = 123;
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getDescricaoPrincipalCartaz() {
        descricaoPrincipalCartaz = "teste-drivers";
        return descricaoPrincipalCartaz;
    }

    public void setDescricaoPrincipalCartaz(String descricaoPrincipalCartaz) {
        this.descricaoPrincipalCartaz = descricaoPrincipalCartaz;
    }

    public Integer getEan() {
        ean = 123;
        return ean;
    }

    public void setEan(Integer ean) {
        this.ean = ean;
    }

}
