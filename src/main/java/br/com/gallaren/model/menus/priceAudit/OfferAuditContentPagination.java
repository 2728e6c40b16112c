/*
 * Gson-mapped page of OfferAuditContent results together with four paging counters: total pages,
 * total records, records per page and current page.
 */
package br.com.gallaren.model.menus.priceAudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferAuditContentPagination {

    /**
     * The counters are primitive ints, so a missing key reads as 0 and cannot be told apart from a
     * real zero.
     */
    @Expose
    @SerializedName("totalPaginas")
    private int totalPaginas;

    @Expose
    @SerializedName("totalRegistros")
    private int totalRegistros;

    @Expose
    @SerializedName("quantidadeRegistrosPorPagina")
    private int quantidadeRegistrosPorPagina;

    @Expose
    @SerializedName("paginaAtual")
    private int paginaAtual;

    /**
     * This is null, not an empty list, when resultado is absent from the JSON, so check it before
     * iterating.
     */
    @Expose
    @SerializedName("resultado")
    private List<OfferAuditContent> resultado;

    public int getTotalPaginas() {

        return totalPaginas;
    }

    public void setTotalPaginas(int totalPaginas) {

        this.totalPaginas = totalPaginas;
    }

    public int getTotalRegistros() {

        return totalRegistros;
    }

    public void setTotalRegistros(int totalRegistros) {

        this.totalRegistros = totalRegistros;
    }

    public int getQuantidadeRegistrosPorPagina() {

        return quantidadeRegistrosPorPagina;
    }

    public void setQuantidadeRegistrosPorPagina(int quantidadeRegistrosPorPagina) {

        this.quantidadeRegistrosPorPagina = quantidadeRegistrosPorPagina;
    }

    public int getPaginaAtual() {

        return paginaAtual;
    }

    public void setPaginaAtual(int paginaAtual) {

        this.paginaAtual = paginaAtual;
    }

    public List<OfferAuditContent> getResultado() {

        return resultado;
    }

    public void setResultado(List<OfferAuditContent> resultado) {

        this.resultado = resultado;
    }
}
