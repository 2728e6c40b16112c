/*
 * Bundles one poster's commercial dynamic, format, theme, product, print quantity, origin and
 * label data, plus dynamic-specific entries. Gson maps the annotated fields by key, and
 * Serializable lets the object go through Java serialization, which needs every referenced type to
 * be serializable too. Accessors hand back the stored objects and lists directly, so changes made
 * through them alter this instance.
 */
package br.com.gallaren.model.menus.posterSeparate;

import br.com.gallaren.model.menus.printLot.Produto;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.model.menus.tags.searchTag.Tema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PosterSeparate implements Serializable {

    @SerializedName("bloqueada")
    private boolean bloqueada;
    @SerializedName("dinamicaComercial")
    @Expose
    private DinamicaComercial dinamicaComercial;
    @SerializedName("formato")
    @Expose
    private Format formato;
    @SerializedName("tema")
    @Expose
    private Tema tema;
    @SerializedName("produto")
    @Expose
    private Produto produto;
    /**
     * Primitive int, so an absent key leaves 0 rather than null.
     */
    @SerializedName("quantidadeImpressao")
    @Expose
    private int quantidadeImpressao;
    @SerializedName("processoOrigem")
    @Expose
    private String processoOrigem;
    @SerializedName("labelData")
    @Expose
    private String labelData;
    /**
     * Public with no annotations: under a default Gson it is read and written as
     * ocultarCamposNaLista, under an expose-only Gson it keeps its false default.
     */
    public boolean ocultarCamposNaLista = false;
    /**
     * Starts as an empty list, so an absent key leaves it empty, but an explicit JSON null or
     * setDadosDinamica(null) makes it null.
     */
    @SerializedName("dadosDinamica")
    @Expose
    private List<DadosDinamica> dadosDinamica = new ArrayList<>();
    /**
     * No initializer, so it is null until set or read from JSON.
     */
    @SerializedName("dinamicasComerciaisManuais")
    @Expose
    private List<String> dinamicasComerciaisManuais;

    public Tema getTema() {
        return tema;
    }

    public void setTema(Tema tema) {
        this.tema = tema;
    }

    public Format getFormato() {
        return formato;
    }

    public void setFormato(Format formato) {
        this.formato = formato;
    }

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

    public int getQuantidadeImpressao() {
        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(int quantidadeImpressao) {
        this.quantidadeImpressao = quantidadeImpressao;
    }

    public String getProcessoOrigem() {
        return processoOrigem;
    }

    public void setProcessoOrigem(String processoOrigem) {
        this.processoOrigem = processoOrigem;
    }

    public String getLabelData() {
        return labelData;
    }

    public void setLabelData(String labelData) {
        this.labelData = labelData;
    }

    public List<String> getDinamicasComerciaisManuais() {
        return dinamicasComerciaisManuais;
    }

    public void setDinamicasComerciaisManuais(List<String> dinamicasComerciaisManuais) {
        this.dinamicasComerciaisManuais = dinamicasComerciaisManuais;
    }

    public boolean isBloqueada() {
        return bloqueada;
    }

    public void setBloqueada(boolean bloqueada) {
        this.bloqueada = bloqueada;
    }
}
