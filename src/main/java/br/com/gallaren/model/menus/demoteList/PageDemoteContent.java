/*
 * Receives one page of demote entries from JSON through Gson, pairing the item list with the page
 * number and the page and item counts sent with it.
 */
package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageDemoteContent {

    /**
     * Null when the JSON has no itens key; getItens returns this same list, so changes made
     * through it change this page.
     */
    @Expose
    @SerializedName("itens")
    private List<ItemDemoteContent> itens;

    /**
     * The counters are stored as sent; nothing here checks that pagina fits within
     * quantidadePaginas or that itens has at most quantidadeItensPorPagina entries.
     */
    @Expose
    @SerializedName("pagina")
    private int pagina;

    @Expose
    @SerializedName("quantidadePaginas")
    private int quantidadePaginas;

    @Expose
    @SerializedName("quantidadeItensPorPagina")
    private int quantidadeItensPorPagina;
    
    @Expose
    @SerializedName("quantidadeTotalItens")
    private int quantidadeTotalItens;

    public int getPagina() {
        return pagina;
    }

    public void setPagina(int pagina) {
        this.pagina = pagina;
    }

    public int getQuantidadePaginas() {
        return quantidadePaginas;
    }

    public void setQuantidadePaginas(int quantidadePaginas) {
        this.quantidadePaginas = quantidadePaginas;
    }

    public int getQuantidadeItensPorPagina() {
        return quantidadeItensPorPagina;
    }

    public void setQuantidadeItensPorPagina(int quantidadeItensPorPagina) {
        this.quantidadeItensPorPagina = quantidadeItensPorPagina;
    }

    public List<ItemDemoteContent> getItens() {
        return itens;
    }

    public void setItens(List<ItemDemoteContent> itens) {
        this.itens = itens;
    }

    public int getQuantidadeTotalItens() {
        return quantidadeTotalItens;
    }

    public void setQuantidadeTotalItens(int quantidadeTotalItens) {
        this.quantidadeTotalItens = quantidadeTotalItens;
    }
}
