/*
 * Holds one theme of the premise as Gson fills it from its JSON keys; any key absent from the
 * reply leaves its field null, including the flag and the backgrounds list.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A theme of the premise with its backgrounds, one per format that it has art for.
 */
public class TodosTema {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("rotulo")
    @Expose
    private String rotulo;
    /**
     * Boxed, so an absent key gives null rather than false, and unboxing it unchecked throws.
     */
    @SerializedName("padrao")
    @Expose
    private Boolean padrao;
    @SerializedName("backgrounds")
    @Expose
    private List<Background> backgrounds = null;

    public Integer getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * Only code and label have setters, so they can be replaced after parsing while id, flag and
     * backgrounds stay as read.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getRotulo() {
        return rotulo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }

    public Boolean getPadrao() {
        return padrao;
    }

    public List<Background> getBackgrounds() {
        return backgrounds;
    }
}
