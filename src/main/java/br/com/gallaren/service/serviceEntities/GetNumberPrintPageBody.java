/*
 * Pairs poster id and quantity entries with a print format code, for a page-count request.
 */
package br.com.gallaren.service.serviceEntities;

import java.util.List;

public class GetNumberPrintPageBody {
    List<PosterBody> cartazesQuantidade;
    String codigoFormatoDeImpressao;

    public GetNumberPrintPageBody(List<PosterBody> cartazesQuantidade, String codigoFormatoDeImpressao) {
        this.cartazesQuantidade = cartazesQuantidade;
        this.codigoFormatoDeImpressao = codigoFormatoDeImpressao;
    }
}
