/*
 * Groups what a tag search returns for one item: a DinamicaComercial, a list of DadosDinamica, a
 * format, a Produto, a Tema and a print quantity, each bound by Gson to the key in its
 * @SerializedName. The format here uses the saveTag SaveTagFormato type, not the getPremise
 * Formato that TagFormatGroup uses.
 */
package br.com.gallaren.model.menus.tags.searchTag;

import br.com.gallaren.model.menus.tags.saveTag.SaveTagFormato;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchTagContent {

    @SerializedName("dinamicaComercial")
    @Expose
    private DinamicaComercial dinamicaComercial;
    /**
     * The explicit null matches Java's default. Gson replaces it only when the dadosDinamica key
     * is present, so otherwise callers get null rather than an empty list.
     */
    @SerializedName("dadosDinamica")
    @Expose
    private List<DadosDinamica> dadosDinamica = null;
    @SerializedName("formato")
    @Expose
    private SaveTagFormato formato;
    @SerializedName("produto")
    @Expose
    private Produto produto;
    @SerializedName("tema")
    @Expose
    private Tema tema;

    public Tema getTema() {
        return tema;
    }

    public void setTema(Tema tema) {
        this.tema = tema;
    }

    public SaveTagFormato getFormato() {
        return formato;
    }

    public void setFormato(SaveTagFormato formato) {
        this.formato = formato;
    }

    /**
     * Declaring this field after some accessors changes nothing. As a boxed Integer, it stays null
     * when quantidadeImpressao is missing.
     */
    @SerializedName("quantidadeImpressao")
    @Expose
    private Integer quantidadeImpressao;

    public DinamicaComercial getDinamicaComercial() {
        return dinamicaComercial;
    }

    public void setDinamicaComercial(DinamicaComercial dinamicaComercial) {
        this.dinamicaComercial = dinamicaComercial;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public List<DadosDinamica> getDadosDinamica() {
        return dadosDinamica;
    }

    public void setDadosDinamica(List<DadosDinamica> dadosDinamica) {
        this.dadosDinamica = dadosDinamica;
    }


    public Integer getQuantidadeImpressao() {
        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(Integer quantidadeImpressao) {
        this.quantidadeImpressao = quantidadeImpressao;
    }

}
