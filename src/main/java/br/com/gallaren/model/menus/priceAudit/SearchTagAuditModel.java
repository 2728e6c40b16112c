/*
 * Converts search-tag results into audit tag content. The single-item toModel copies the dynamic,
 * format and theme codes into a nested model, fixes the signalling type, copies product and print
 * quantity, stamps the store code, and flattens the dynamic field list into a name-to-value map.
 * The list overload applies that conversion to each item in order.
 */
package br.com.gallaren.model.menus.priceAudit;

import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.SearchTagContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTagAuditModel {

    public static AuditTagContent toModel(SearchTagContent model, String codigoLoja) {
        if (model == null) return null;

        AuditTagContent auditTagContent = new AuditTagContent();
        AuditTagModel auditTagModel = new AuditTagModel();

        // Each nested code is copied only when its parent object is present; otherwise the
        // AuditTagModel field keeps its default.
        if (model.getDinamicaComercial() != null) {
            auditTagModel.setCodigoDinamica(model.getDinamicaComercial().getCodigo());
        }
        if (model.getFormato() != null) {
            auditTagModel.setCodigoFormato(model.getFormato().getCodigo());
        }
        if (model.getTema() != null) {
            auditTagModel.setCodigoTema(model.getTema().getCodigo());
        }

        auditTagContent.setModelo(auditTagModel);
        // Every converted tag gets the same text "1" here, whatever the source item held.
        auditTagContent.setTipoSinalizacao("1");
        auditTagContent.setProduto(model.getProduto());
        auditTagContent.setQuantidadeImpressao(model.getQuantidadeImpressao());
        auditTagContent.setCodigoLoja(codigoLoja);

        // This check runs after all the other fields are set, so an item with no dynamic data is
        // dropped entirely: the method returns null and the partly built content is discarded.
        if (model.getDadosDinamica() == null || model.getDadosDinamica().size() == 0) return null;

        Map<String, String> dadosDinamicaMap = new HashMap<>();
        for (DadosDinamica dadosDinamica : model.getDadosDinamica()) {
            // Duplicate field names keep the last value, e.g. [{preco,"9,90"},{preco,"8,90"}]
            // gives {preco=8,90}; the HashMap does not keep the input order.
            dadosDinamicaMap.put(dadosDinamica.getNomeCampo(), dadosDinamica.getValor());
        }

        auditTagContent.setDadosDinamica(dadosDinamicaMap);

        return auditTagContent;
    }

    public static List<AuditTagContent> toModel(List<SearchTagContent> modelList, String codigoLoja) {
        // Null or empty input returns null, not an empty list.
        if (modelList == null || modelList.size() == 0) return null;

        List<AuditTagContent> tags = new ArrayList<>();

        for (SearchTagContent model : modelList) {
            // A null from the single-item overload is added as is, so the result keeps the input's
            // size and order but may contain null entries.
            tags.add(toModel(model, codigoLoja));
        }

        return tags;
    }

}
