/*
 * Builds the paging request body for a product filter, carrying page size, page number, an
 * all-records flag and a key-to-value map of filter fields.
 */
package br.com.gallaren.model.menus.posterSeparate;

import java.util.Map;

public class ProductFilterBody {

    int registrosPorPagina;
    int paginaAtual;
    Boolean trazerTodosRegistros;
    Map<String, String> campos;

    /**
     * The filter map is stored by reference, and a null trazerTodosRegistros is left out by Gson's
     * default serialization.
     */
    public ProductFilterBody(int registrosPorPagina,
                             int paginaAtual,
                             String campos,
                             Boolean comProdutosSemCodigoInterno,
                             Boolean trazerTodosRegistros,
                             Map<String, String> mapFilters){
        this.registrosPorPagina = registrosPorPagina;
        this.paginaAtual = paginaAtual;
        this.trazerTodosRegistros = trazerTodosRegistros;
        this.campos = mapFilters;
    }

}
