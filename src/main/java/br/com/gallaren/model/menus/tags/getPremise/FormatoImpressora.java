/*
 * Read-only Gson model holding the id and code of a format.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A print format that a store printer takes.
 */
public class FormatoImpressora {

    /**
     * Boxed Integer, so an absent id stays null instead of becoming 0.
     */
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
