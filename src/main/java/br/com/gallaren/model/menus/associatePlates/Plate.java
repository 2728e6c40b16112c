/*
 * Read-only Gson model: it has no setters, so its fields get their values from deserialization of
 * the keys named in each SerializedName.
 */
package br.com.gallaren.model.menus.associatePlates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A restaurant plate that can be linked to an electronic label.
 */
public class Plate implements Serializable {

    /**
     * Primitive int, so a reply without an id key leaves it at 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("descricao")
    @Expose
    private String descricao;

    public int getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }
}
