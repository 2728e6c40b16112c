/*
 * Only id has a getter; codigo and rotulo are write-only here.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The format of a product poster, under "formato" in PosterSeparate.
 */
public class Format implements Serializable {

    /**
     * Primitive, so an absent id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("rotulo")
    @Expose
    private String rotulo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setters let code build a Format by hand as well as from JSON.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }
}
