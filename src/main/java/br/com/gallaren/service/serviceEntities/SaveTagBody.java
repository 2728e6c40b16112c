/*
 * Describes one tag to save: store code, model, dynamic data and print quantity.
 * TagService.saveTag sends a list of these in one request.
 */
package br.com.gallaren.service.serviceEntities;

import java.util.Map;

public class SaveTagBody {
    String codigoLoja;

    /**
     * The model pairs the dynamic, theme and format codes that choose the tag layout.
     */
    TagModelBody modelo;

    public String getCodigoLoja() {
        return codigoLoja;
    }

    public void setCodigoLoja(String codigoLoja) {
        this.codigoLoja = codigoLoja;
    }

    public TagModelBody getModelo() {
        return modelo;
    }

    public void setModelo(TagModelBody modelo) {
        this.modelo = modelo;
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter this body.
     */
    public Map<String, Object> getDadosDinamica() {
        return dadosDinamica;
    }

    public void setDadosDinamica(Map<String, Object> dadosDinamica) {
        this.dadosDinamica = dadosDinamica;
    }

    public Integer getQuantidadeImpressao() {
        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(Integer quantidadeImpressao) {
        this.quantidadeImpressao = quantidadeImpressao;
    }

    /**
     * The values are untyped objects, so prices, text and numbers can share one map.
     */
    Map<String, Object> dadosDinamica;
    /**
     * Boxed, so a null print quantity stays null and is not turned into zero.
     */
    Integer quantidadeImpressao;

    public SaveTagBody(String codigoLoja, TagModelBody modelo, Map<String, Object> dadosDinamica, Integer quantidadeImpressao) {
        this.codigoLoja = codigoLoja;
        this.modelo = modelo;
        this.dadosDinamica = dadosDinamica;
        this.quantidadeImpressao = quantidadeImpressao;
    }
}
