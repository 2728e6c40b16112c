/*
 * Pairs a list of poster maps with a print format code, for requesting a page count in the audit
 * flow.
 */
package br.com.gallaren.service.serviceEntities;

import java.util.List;
import java.util.Map;

public class GetNumberPrintPageAuditBody {
    /**
     * The capitalized field name is kept exactly as written by any serializer that maps field
     * names directly.
     */
    List<Map<String,String>> Cartazes;

    String codigoFormatoDeImpressao;

    public GetNumberPrintPageAuditBody(List<Map<String,String>> cartazes, String codigoFormatoDeImpressao) {
        Cartazes = cartazes;
        this.codigoFormatoDeImpressao = codigoFormatoDeImpressao;
    }
}
