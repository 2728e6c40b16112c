/*
 * Carries a commercial dynamic as Gson reads it from JSON; keys missing from the reply leave their
 * fields null. Id, code and label can be overwritten after parsing, while the flags, order and
 * groups stay as read.
 */
package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A commercial dynamic: its identity, whether it is active or the default, its order in lists, and
 * its groups of fields. Serializable because PosterSeparate, which holds it, is.
 */
public class DinamicaComercial implements Serializable {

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
     * Boxed flags: ativo and padrao are null, not false, when their keys are absent, so unboxing
     * them without a check can throw.
     */
    @SerializedName("ativo")
    @Expose
    private Boolean ativo;
    @SerializedName("padrao")
    @Expose
    private Boolean padrao;
    @SerializedName("ordem")
    @Expose
    private Integer ordem;
    /**
     * Null until a reply with a grupos array is parsed; the dynamic's fields are reached through
     * each group's campos list.
     */
    @SerializedName("grupos")
    @Expose
    private List<Grupo> grupos = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Boolean getAtivo() {
        return ativo;
    }

    public Boolean getPadrao() {
        return padrao;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public List<Grupo> getGrupos() {
        return grupos;
    }
}
