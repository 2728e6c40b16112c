/*
 * Carries one poster search result as Gson reads it: theme, format, commercial dynamic, the
 * product with its dynamics, dynamic data strings and a print quantity. The product reaches
 * callers through two levels. Here produto is a Products wrapper whose own produto is the Product,
 * so the JSON path is produto.produto.
 */
package br.com.gallaren.model.menus.posterSeparate.searchPosterSeparate;

import br.com.gallaren.model.menus.posterSeparate.Products;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagFormato;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchPosterSeparateContent {

    @SerializedName("tema") @Expose
    private String tema;
    @SerializedName("formato") @Expose
    private SaveTagFormato formato;
    @SerializedName("dinamicaComercial") @Expose
    private String dinamicaComercial;
    /**
     * Null when the key is absent, so check it before calling getProduto().getProduto().
     */
    @SerializedName("produto") @Expose
    private Products produto;
    @SerializedName("dadosDinamica") @Expose
    private List<String> dadosDinamica = null;
    /**
     * Boxed Integer that stays null when omitted, so unboxing it for arithmetic throws
     * NullPointerException.
     */
    @SerializedName("quantidadeImpressao") @Expose
    private Integer quantidadeImpressao;


    public String getTema() {
        return tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    public SaveTagFormato getFormato() {
        return formato;
    }

    public void setFormato(SaveTagFormato formato) {
        this.formato = formato;
    }

    public String getDinamicaComercial() {
        return dinamicaComercial;
    }

    public void setDinamicaComercial(String dinamicaComercial) {
        this.dinamicaComercial = dinamicaComercial;
    }

    public Products getProduto() {
        return produto;
    }

    public void setProduto(Products produto) {
        this.produto = produto;
    }

    public List<String> getDadosDinamica() {
        return dadosDinamica;
    }

    public void setDadosDinamica(List<String> dadosDinamica) {
        this.dadosDinamica = dadosDinamica;
    }

    public Integer getQuantidadeImpressao() {
        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(Integer quantidadeImpressao) {
        this.quantidadeImpressao = quantidadeImpressao;
    }

}
