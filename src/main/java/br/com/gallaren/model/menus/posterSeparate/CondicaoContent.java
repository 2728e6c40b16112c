/*
 * Read-only Gson model; with no setters, its fields take their values from the keys codigo, nome
 * and parcelas.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One payment condition of a store, with its instalment options.
 */
public class CondicaoContent {

    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("nome")
    @Expose
    private String nome;
    /**
     * Null when the key is absent, and empty when the JSON array is empty.
     */
    @SerializedName("parcelas")
    @Expose
    private List<CondicaoParcela> parcelas;

    public String getCodigo() {
        return codigo;
    }

    public String getNome() {
        return nome;
    }

    public List<CondicaoParcela> getParcelas() {
        return parcelas;
    }
}
