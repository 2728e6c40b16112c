/*
 * Recursive Gson model: sub-departments use this same type, so a tree of any depth maps onto it.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product department of the premise; departments nest in departamentos.
 */
public class Departamento {

    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("nome")
    @Expose
    private String nome;
    /**
     * Null when the key is absent and empty for an empty array; either one marks a leaf, so code
     * that walks the tree must check both.
     */
    @SerializedName("departamentos")
    @Expose
    private List<Departamento> departamentos = null;

    public String getCodigo() {
        return codigo;
    }

    public String getNome() {
        return nome;
    }

    public List<Departamento> getDepartamentos() {
        return departamentos;
    }
}
