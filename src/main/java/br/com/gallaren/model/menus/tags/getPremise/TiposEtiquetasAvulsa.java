/*
 * Describes one label type as Gson reads it from JSON: a codigo, a rotulo, an optional grupoModelo
 * and a nullable impressoraTermica flag, each exposed through a plain getter and setter.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TiposEtiquetasAvulsa {

    /**
     * ParametrosCliente compares this value, ignoring case, to drop repeated label types.
     */
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("rotulo")
    @Expose
    private String rotulo;
    /**
     * A null or empty value lets the entry pass any group filter in ParametrosCliente.
     */
    @SerializedName("grupoModelo")
    @Expose
    private String grupoModelo;
    @SerializedName("impressoraTermica")
    @Expose
    private Boolean impressoraTermica;

    /**
     * No args constructor for use in serialization
     * 
     */
    public TiposEtiquetasAvulsa() {
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getRotulo() {
        return rotulo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }

    public String getGrupoModelo() {
        return grupoModelo;
    }

    public void setGrupoModelo(String grupoModelo) {
        this.grupoModelo = grupoModelo;
    }

    public Boolean getImpressoraTermica() {
        return impressoraTermica;
    }

    public void setImpressoraTermica(Boolean impressoraTermica) {
        this.impressoraTermica = impressoraTermica;
    }

}
