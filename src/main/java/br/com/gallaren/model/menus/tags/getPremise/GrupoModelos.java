package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The model group of a store; templates list the group ids they belong to.
 */
public class GrupoModelos {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("codigo")
    @Expose
    private String codigo;

    public Integer getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }
}
