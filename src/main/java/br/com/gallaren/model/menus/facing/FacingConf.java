/*
 * Gson-mapped record of one quantity setting that ties a store, a product and a format together,
 * carrying the new quantity, the previous one and the format's name. Gson matches each JSON key
 * case-sensitively, so mixed spellings below such as "Loja_id" next to "Produto_Id" must stay
 * exactly as written.
 */
package br.com.gallaren.model.menus.facing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacingConf {

    @SerializedName("Formato_Name")
    @Expose
    private String formatoName;
    /**
     * Int fields stay 0 when their key is missing or null in the JSON, so a real 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("QuantidadeAnterior")
    @Expose
    private int quantidadeAnterior;
    @SerializedName("Loja_id")
    @Expose
    private int lojaId;
    @SerializedName("Produto_Id")
    @Expose
    private int produtoId;
    @SerializedName("Quantidade")
    @Expose
    private int quantidade;
    @SerializedName("Formato_Id")
    @Expose
    private int formatoId;
    private String formatCode;



    public String getFormatoName() {
        return formatoName;
    }

    public void setFormatoName(String formatoName) {
        this.formatoName = formatoName;
    }

    public int getQuantidadeAnterior() {
        return quantidadeAnterior;
    }

    public void setQuantidadeAnterior(int quantidadeAnterior) {
        this.quantidadeAnterior = quantidadeAnterior;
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

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public int getFormatoId() {
        return formatoId;
    }

    public void setFormatoId(int formatoId) {
        this.formatoId = formatoId;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }
}
