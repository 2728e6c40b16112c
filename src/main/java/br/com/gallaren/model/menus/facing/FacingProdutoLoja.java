/*
 * Gson-mapped row that links a client, a store, a product and a format with a quantity, plus audit
 * data on when and in which execution it was created and last changed. It arrives as an element of
 * FacingContent's facingProdutoLoja list and carries the full Formato object alongside the bare
 * formatoId.
 */
package br.com.gallaren.model.menus.facing;

import br.com.gallaren.model.menus.tags.getPremise.Formato;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacingProdutoLoja {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * JSON keys here start lowercase and end in "_Id", unlike FacingConf's "Loja_id" and
     * "Produto_Id"; Gson matches keys case-sensitively, so the two spellings cannot be swapped.
     */
    @SerializedName("cliente_Id")
    @Expose
    private int clienteId;
    @SerializedName("loja_Id")
    @Expose
    private int lojaId;
    @SerializedName("produto_Id")
    @Expose
    private int produtoId;
    @SerializedName("formato_Id")
    @Expose
    private int formatoId;
    @SerializedName("quantidade")
    @Expose
    private int quantidade;
    /**
     * Typed as Object, so a date sent as text arrives as a String and a null date as null; this
     * class parses no dates.
     */
    @SerializedName("dataInclusao")
    @Expose
    private Object dataInclusao;
    @SerializedName("dataUltimaAlteracao")
    @Expose
    private Object dataUltimaAlteracao;
    /**
     * Primitive ints, so absent execution numbers read as 0, whereas FacingResponse carries its
     * numeroExecucao as a String.
     */
    @SerializedName("numeroExecucaoInclusao")
    @Expose
    private int numeroExecucaoInclusao;
    @SerializedName("numeroExecucaoAlteracao")
    @Expose
    private int numeroExecucaoAlteracao;
    /**
     * Nested JSON object bound to Formato; it is null when the key is absent, and then only
     * formatoId identifies the format.
     */
    @SerializedName("formato")
    @Expose
    private Formato formato;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClienteId() {
        return clienteId;
    }

    public void setClienteId(int clienteId) {
        this.clienteId = clienteId;
    }

    public int getLojaId() {
        return lojaId;
    }

    public void setLojaId(int lojaId) {
        this.lojaId = lojaId;
    }

    public int getProdutoId() {
        return produtoId;
    }

    public void setProdutoId(int produtoId) {
        this.produtoId = produtoId;
    }

    public int getFormatoId() {
        return formatoId;
    }

    public void setFormatoId(int formatoId) {
        this.formatoId = formatoId;
    }

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public Object getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(Object dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Object getDataUltimaAlteracao() {
        return dataUltimaAlteracao;
    }

    public void setDataUltimaAlteracao(Object dataUltimaAlteracao) {
        this.dataUltimaAlteracao = dataUltimaAlteracao;
    }

    public int getNumeroExecucaoInclusao() {
        return numeroExecucaoInclusao;
    }

    public void setNumeroExecucaoInclusao(int numeroExecucaoInclusao) {
        this.numeroExecucaoInclusao = numeroExecucaoInclusao;
    }

    public int getNumeroExecucaoAlteracao() {
        return numeroExecucaoAlteracao;
    }

    public void setNumeroExecucaoAlteracao(int numeroExecucaoAlteracao) {
        this.numeroExecucaoAlteracao = numeroExecucaoAlteracao;
    }

    public Formato getFormato() {
        return formato;
    }

    public void setFormato(Formato formato) {
        this.formato = formato;
    }
}
