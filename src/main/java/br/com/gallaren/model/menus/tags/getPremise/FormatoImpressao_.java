package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The print format (paper) of a tile or mosaic of a TodosFormato: the name shown and the code
 * the print requests send. Serializable because TodosFormato is.
 */
public class FormatoImpressao_ implements Serializable {

    @SerializedName("nome")
    @Expose
    private String nome;
    @SerializedName("codigo")
    @Expose
    private String codigo;

    public String getNome() {
        return nome;
    }

    public String getCodigo() {
        return codigo;
    }
}
