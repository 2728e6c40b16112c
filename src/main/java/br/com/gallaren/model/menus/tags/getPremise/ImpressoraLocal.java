/*
 * Read-only Gson model; it has no setters, so its fields get their values from deserialization.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A printer as GallarenAPI/api/lojas/{id} lists it, with the print formats it takes.
 */
public class ImpressoraLocal {

    /**
     * Boxed, so an absent id stays null.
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
    /**
     * The explicit null initializer matches the default; the list stays null if the reply omits
     * formatos and is empty for an empty array.
     */
    @SerializedName("formatos")
    @Expose
    private List<FormatoImpressora> formatos = null;

    public Integer getId() {
        return id;
    }

    public String getIdentificador() {
        return identificador;
    }

    public String getNome() {
        return nome;
    }

    public List<FormatoImpressora> getFormatos() {
        return formatos;
    }
}
