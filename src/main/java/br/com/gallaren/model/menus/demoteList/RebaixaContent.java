/*
 * Holds the details of one rebaixa as plain fields with getters and setters. Unlike
 * ItemDemoteContent, dates are java.util.Date objects and the suggested and new prices are
 * nullable Doubles, while only status carries Gson annotations. The product data is a nested
 * ProdutoRebaixa and the product photos are a list of URLs.
 */
package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RebaixaContent {

    /**
     * Unannotated fields: a Gson built with excludeFieldsWithoutExposeAnnotation reads and writes
     * only status, otherwise every field maps by its Java field name.
     */
    private int id;
    private String codigo;
    private String codigoCliente;
    /**
     * Under field-name mapping the JSON key is urlsFotosProduto, not the name used in the
     * getUrlFotosProdutos accessor.
     */
    private List<String> urlsFotosProduto;
    private int quantidadeProduto;
    /**
     * When read through Gson, Date fields are parsed by that Gson instance's date handling, so
     * incoming strings must match its configured format.
     */
    private Date dataValidadeProduto;
    private Date dataSolicitacao;
    private double precoAtualProduto;
    /**
     * Boxed so null can mean no value, unlike the primitive precoAtualProduto, which defaults to
     * 0.0.
     */
    private Double precoSugeridoProduto;
    private String observacaoSolicitador;
    private Date dataFinalVigencia;
    private Date dataAprovadorConcluiu;
    private String observacaoAprovador;

    @Expose
    @SerializedName("status")
    private int status;

    private ProdutoRebaixa dadosProduto;
    /**
     * Also nullable, kept beside dataInicialVigencia and dataFinalVigencia; nothing here checks
     * that the start comes before the end.
     */
    private Double novoPrecoProduto;
    private Date dataInicialVigencia;

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public int getQuantidadeProduto() {
        return quantidadeProduto;
    }

    public void setQuantidadeProduto(int quantidadeProduto) {
        this.quantidadeProduto = quantidadeProduto;
    }

    /**
     * Returns the stored Date itself, so mutating it changes this object; the other Date getters
     * behave the same way.
     */
    public Date getDataValidadeProduto() {
        return dataValidadeProduto;
    }

    public void setDataValidadeProduto(Date dataValidadeProduto) {
        this.dataValidadeProduto = dataValidadeProduto;
    }

    public Date getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(Date dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    public double getPrecoAtualProduto() {
        return precoAtualProduto;
    }

    public void setPrecoAtualProduto(double precoAtualProduto) {
        this.precoAtualProduto = precoAtualProduto;
    }

    public Double getPrecoSugeridoProduto() {
        return precoSugeridoProduto;
    }

    public void setPrecoSugeridoProduto(Double precoSugeridoProduto) {
        this.precoSugeridoProduto = precoSugeridoProduto;
    }

    public String getObservacaoSolicitador() {
        return observacaoSolicitador;
    }

    public void setObservacaoSolicitador(String observacaoSolicitador) {
        this.observacaoSolicitador = observacaoSolicitador;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Double getNovoPrecoProduto() {
        return novoPrecoProduto;
    }

    public void setNovoPrecoProduto(Double novoPrecoProduto) {
        this.novoPrecoProduto = novoPrecoProduto;
    }

    public Date getDataInicialVigencia() {
        return dataInicialVigencia;
    }

    public void setDataInicialVigencia(Date dataInicialVigencia) {
        this.dataInicialVigencia = dataInicialVigencia;
    }

    public Date getDataFinalVigencia() {
        return dataFinalVigencia;
    }

    public void setDataFinalVigencia(Date dataFinalVigencia) {
        this.dataFinalVigencia = dataFinalVigencia;
    }

    public Date getDataAprovadorConcluiu() {
        return dataAprovadorConcluiu;
    }

    public void setDataAprovadorConcluiu(Date dataAprovadorConcluiu) {
        this.dataAprovadorConcluiu = dataAprovadorConcluiu;
    }

    public String getObservacaoAprovador() {
        return observacaoAprovador;
    }

    public void setObservacaoAprovador(String observacaoAprovador) {
        this.observacaoAprovador = observacaoAprovador;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accessor names differ from the field urlsFotosProduto; the list returned is the stored one,
     * so edits through it affect this object.
     */
    public List<String> getUrlFotosProdutos() {
        return urlsFotosProduto;
    }

    public void setUrlFotosProdutos(List<String> urlsFotosProduto) {
        this.urlsFotosProduto = urlsFotosProduto;
    }

    public ProdutoRebaixa getDadosProduto() {
        return dadosProduto;
    }

    public void setDadosProduto(ProdutoRebaixa dadosProduto) {
        this.dadosProduto = dadosProduto;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
