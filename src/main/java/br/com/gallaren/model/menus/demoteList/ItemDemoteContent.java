/*
 * Maps one demote list entry from JSON through Gson, where each annotated field takes the JSON key
 * given by its SerializedName. Nested requester, store and product data arrive as their own
 * objects, dates stay as raw strings, and quantity is kept as a String even though DemoteForm and
 * RebaixaContent hold it as an int. Getters and setters only read and write fields, without
 * conversion.
 */
package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDemoteContent {

    /**
     * code, days and produto carry no Gson annotations: a Gson built with
     * excludeFieldsWithoutExposeAnnotation skips them, otherwise they map by their field names.
     */
    private int code;
    private int days;
    private String produto;

    @Expose
    @SerializedName("codigo")
    private String codigo;
    
    @Expose
    @SerializedName("codigoCliente")
    private String codigoCliente;
    
    @Expose
    @SerializedName("quantidadeProduto")
    private String quantidadeProduto;
    
    /**
     * This and the other nested objects, dadosLoja and dadosProduto, stay null when the JSON lacks
     * their key, so reading through them needs a null check.
     */
    @Expose
    @SerializedName("dadosUsuarioSolicitador")
    private DataUserSolicitorContent dadosUsuarioSolicitador;
    
    @Expose
    @SerializedName("dadosLoja")
    private DataStore dadosLoja;
    
    /**
     * Both date fields in this class stay raw strings, so no date format is enforced on them here.
     */
    @Expose
    @SerializedName("dataSolicitacao")
    private String dataSolicitacao;
    
    /**
     * Primitive prices stay 0.0 when the key is absent, so here a missing suggested price reads
     * the same as a suggestion of zero, unlike the nullable Double in RebaixaContent.
     */
    @Expose
    @SerializedName("precoAtualProduto")
    private double precoAtualProduto;
    
    @Expose
    @SerializedName("precoSugeridoProduto")
    private double precoSugeridoProduto;
    
    @Expose
    @SerializedName("observacaoSolicitador")
    private String observacaoSolicitador;
    
    /**
     * An absent key leaves 0, which matches the DemoteStatus.NONE constant.
     */
    @Expose
    @SerializedName("status")
    private int status;
    
    @Expose
    @SerializedName("id")
    private int id;
    
    @Expose
    @SerializedName("dadosProduto")
    private DataProductContent dadosProduto;
    
    @Expose
    @SerializedName("dataAprovadorConcluiu")
    private String dataAprovadorConcluiu;

    public String getProduto() {
        return produto;
    }

    public int getCode() {
        return code;
    }

    public int getDays() {
        return days;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public DataUserSolicitorContent getDadosUsuarioSolicitador() {
        return dadosUsuarioSolicitador;
    }

    public void setDadosUsuarioSolicitador(DataUserSolicitorContent dadosUsuarioSolicitador) {
        this.dadosUsuarioSolicitador = dadosUsuarioSolicitador;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getQuantidadeProduto() {
        return quantidadeProduto;
    }

    public void setQuantidadeProduto(String quantidadeProduto) {
        this.quantidadeProduto = quantidadeProduto;
    }

    public String getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(String dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    public double getPrecoAtualProduto() {
        return precoAtualProduto;
    }

    public void setPrecoAtualProduto(double precoAtualProduto) {
        this.precoAtualProduto = precoAtualProduto;
    }

    public double getPrecoSugeridoProduto() {
        return precoSugeridoProduto;
    }

    public void setPrecoSugeridoProduto(double precoSugeridoProduto) {
        this.precoSugeridoProduto = precoSugeridoProduto;
    }

    public String getObservacaoSolicitador() {
        return observacaoSolicitador;
    }

    public void setObservacaoSolicitador(String observacaoSolicitador) {
        this.observacaoSolicitador = observacaoSolicitador;
    }

    public DataProductContent getDadosProduto() {
        return dadosProduto;
    }

    public void setDadosProduto(DataProductContent dadosProduto) {
        this.dadosProduto = dadosProduto;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DataStore getDadosLoja() {
        return dadosLoja;
    }

    public void setDadosLoja(DataStore dadosLoja) {
        this.dadosLoja = dadosLoja;
    }

    public String getDataAprovadorConcluiu() {
        return dataAprovadorConcluiu;
    }

    public void setDataAprovadorConcluiu(String dataAprovadorConcluiu) {
        this.dataAprovadorConcluiu = dataAprovadorConcluiu;
    }
}
