/*
 * Describes a paged request for posters to audit, with the number of records per page and the page
 * requested.
 */
package br.com.gallaren.service.serviceEntities;

public class PostersToAuditBody {

    /**
     * The capitalized names are the serialized keys if the fields are mapped by name.
     */
    private Integer QuantidadeRegistrosPorPagina;
    private Integer PaginaPesquisada;

    /**
     * Both values are boxed and unchecked, so null, zero or negative page values pass through to
     * the request unchanged.
     */
    public PostersToAuditBody(Integer quantidadeRegistrosPorPagina, Integer paginaPesquisada) {
        this.QuantidadeRegistrosPorPagina = quantidadeRegistrosPorPagina;
        this.PaginaPesquisada = paginaPesquisada;
    }

    public Integer getQuantidadeRegistrosPorPagina() {
        return QuantidadeRegistrosPorPagina;
    }

    public void setQuantidadeRegistrosPorPagina(Integer quantidadeRegistrosPorPagina) {
        QuantidadeRegistrosPorPagina = quantidadeRegistrosPorPagina;
    }

    public Integer getPaginaPesquisada() {
        return PaginaPesquisada;
    }

    public void setPaginaPesquisada(Integer paginaPesquisada) {
        PaginaPesquisada = paginaPesquisada;
    }
}
