/*
 * Pairs one Product with the commercial dynamics offered for it: a default dynamic code, a list of
 * dynamic codes and an untyped campos value, all mapped by Gson under the keys shown.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Products{
    @SerializedName("produto") @Expose private Product produto;
    @SerializedName("dinamicaDefault") @Expose private String dinamicaDefault;
    /**
     * Starts null, so a response without codigosDinamicas yields null rather than an empty list.
     */
    @SerializedName("codigosDinamicas") @Expose private List<String> codigosDinamicas = null;
    /**
     * Untyped, so Gson fills it with maps, lists, Double, String or Boolean according to the JSON.
     */
    @SerializedName("campos") @Expose private Object campos;

    public String getDinamicaDefault() {
        return dinamicaDefault;
    }

    public void setDinamicaDefault(String dinamicaDefault) {
        this.dinamicaDefault = dinamicaDefault;
    }

    public Product getProduto() {
        return produto;
    }

    public void setProduto(Product produto) {
        this.produto = produto;
    }

    public List<String> getCodigosDinamicas() {
        return codigosDinamicas;
    }

    public void setCodigosDinamicas(List<String> codigosDinamicas) {
        this.codigosDinamicas = codigosDinamicas;
    }

    public Object getCampos() {
        return campos;
    }

    public void setCampos(Object campos) {
        this.campos = campos;
    }
}
