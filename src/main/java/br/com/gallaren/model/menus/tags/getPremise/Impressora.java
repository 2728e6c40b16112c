/*
 * Gson model with a getter and setter for every field, so it can be read from a store reply or
 * filled by hand and serialized as a request body. Unlike ImpressoraLocal, it lists Formato
 * instead of FormatoImpressora.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A cloud printer of a store with the formats it prints. Also the body of the print lot request.
 */
public class Impressora {

    /**
     * Boxed Integer, so an unset id is null; by default Gson leaves null fields out when it
     * serializes, unless serializeNulls is enabled.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("identificador")
    @Expose
    private String identificador;
    @SerializedName("nome")
    @Expose
    private String nome;
    @SerializedName("formatos")
    @Expose
    private List<Formato> formatos = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public List<Formato> getFormatos() {
        return formatos;
    }

    public void setFormatos(List<Formato> formatos) {
        this.formatos = formatos;
    }
}
