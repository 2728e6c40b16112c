/*
 * Gson holder for the listing filter carried in Content: page size, current page, sort field and
 * direction, a fetch-all flag, and a Campos object from the printTag package.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import br.com.gallaren.model.menus.tags.printTag.Campos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filtro {

    /**
     * Boxed Integer and Boolean fields leave null when a key is absent, so unboxing one into an
     * int or boolean would throw.
     */
    @SerializedName("registrosPorPagina")
    @Expose
    private Integer registrosPorPagina;
    @SerializedName("paginaAtual")
    @Expose
    private Integer paginaAtual;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives, such as a String or a map, and
     * callers must cast it.
     */
    @SerializedName("ordenadoPor")
    @Expose
    private Object ordenadoPor;
    @SerializedName("ordemCrescente")
    @Expose
    private Boolean ordemCrescente;
    @SerializedName("trazerTodosRegistros")
    @Expose
    private Boolean trazerTodosRegistros;
    /**
     * Gson parses this nested Campos using that class's own annotations.
     */
    @SerializedName("campos")
    @Expose
    private Campos campos;

    public Integer getRegistrosPorPagina() {
        return registrosPorPagina;
    }

    public void setRegistrosPorPagina(Integer registrosPorPagina) {
        this.registrosPorPagina = registrosPorPagina;
    }

    public Integer getPaginaAtual() {
        return paginaAtual;
    }

    public void setPaginaAtual(Integer paginaAtual) {
        this.paginaAtual = paginaAtual;
    }

    public Object getOrdenadoPor() {
        return ordenadoPor;
    }

    public void setOrdenadoPor(Object ordenadoPor) {
        this.ordenadoPor = ordenadoPor;
    }

    public Boolean getOrdemCrescente() {
        return ordemCrescente;
    }

    public void setOrdemCrescente(Boolean ordemCrescente) {
        this.ordemCrescente = ordemCrescente;
    }

    public Boolean getTrazerTodosRegistros() {
        return trazerTodosRegistros;
    }

    public void setTrazerTodosRegistros(Boolean trazerTodosRegistros) {
        this.trazerTodosRegistros = trazerTodosRegistros;
    }

    public Campos getCampos() {
        return campos;
    }

    public void setCampos(Campos campos) {
        this.campos = campos;
    }

}
