/*
 * Gson-mapped paging counters with the same four keys as OfferAuditContentPagination, but with no
 * result list and with boxed Integer fields.
 */
package br.com.gallaren.model.menus.priceAudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paginacao {

    /**
     * Integer rather than int, so an absent key leaves null, and auto-unboxing that null, for
     * example in a comparison with an int, throws NullPointerException.
     */
    @Expose
    @SerializedName("totalPaginas")
    private Integer totalPaginas;

    @Expose
    @SerializedName("totalRegistros")
    private Integer totalRegistros;

    @Expose
    @SerializedName("quantidadeRegistrosPorPagina")
    private Integer quantidadeRegistrosPorPagina;

    /**
     * Stored as sent; nothing checks that it lies within totalPaginas.
     */
    @Expose
    @SerializedName("paginaAtual")
    private Integer paginaAtual;

    public Integer getTotalPaginas() {

        return totalPaginas;
    }

    public void setTotalPaginas(Integer totalPaginas) {

        this.totalPaginas = totalPaginas;
    }

    public Integer getTotalRegistros() {

        return totalRegistros;
    }

    public void setTotalRegistros(Integer totalRegistros) {

        this.totalRegistros = totalRegistros;
    }

    public Integer getQuantidadeRegistrosPorPagina() {

        return quantidadeRegistrosPorPagina;
    }

    public void setQuantidadeRegistrosPorPagina(Integer quantidadeRegistrosPorPagina) {

        this.quantidadeRegistrosPorPagina = quantidadeRegistrosPorPagina;
    }

    public Integer getPaginaAtual() {

        return paginaAtual;
    }

    public void setPaginaAtual(Integer paginaAtual) {

        this.paginaAtual = paginaAtual;
    }
}
