package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A store of the premise. Its id matches the dashboard store id; codigo is what the price and
 * signaling requests send.
 */
public class Loja {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("nome")
    @Expose
    private String nome;
    /**
     * Null when the store uses no model group.
     */
    @SerializedName("grupoModelos")
    @Expose
    private GrupoModelos grupoModelos;
    @SerializedName("impressoras")
    @Expose
    private List<Impressora> impressoras = null;

    public Integer getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getNome() {
        return nome;
    }

    public GrupoModelos getGrupoModelos() {
        return grupoModelos;
    }

    public List<Impressora> getImpressoras() {
        return impressoras;
    }
}
