/*
 * Serializable label payload for a poster, with nine slots from produtoCodigo to marca, each a
 * LabelDataObject bound to its JSON key by Gson. The class only stores and returns these objects:
 * any slot missing from the JSON stays null, and nothing here validates or formats the values
 * inside them.
 */
package br.com.gallaren.model.menus.printLot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelData implements Serializable {
    /**
     * All nine slots share the LabelDataObject type, so one routine can handle any of them; only
     * the JSON key and field name tell them apart.
     */
    @SerializedName("produtoCodigo")
    @Expose
    private LabelDataObject produtoCodigo;

    @SerializedName("produtoDepartamentoCodigo")
    @Expose
    private LabelDataObject produtoDepartamentoCodigo;

    @SerializedName("produtoDescricaoPrincipalCartaz")
    @Expose
    private LabelDataObject produtoDescricaoPrincipalCartaz;

    @SerializedName("produtoApresentacao")
    @Expose
    private LabelDataObject produtoApresentacao;

    @SerializedName("codigoBarras")
    @Expose
    private LabelDataObject codigoBarras;


    @SerializedName("produtoInformacoesAdicionais")
    @Expose
    private LabelDataObject produtoInformacoesAdicionais;

    /**
     * valorAVista is a LabelDataObject rather than a numeric type, so nothing here guarantees a
     * parseable amount.
     */
    @SerializedName("valorAVista")
    @Expose
    private LabelDataObject valorAVista;

    @SerializedName("produtoDepartamento")
    @Expose
    private LabelDataObject produtoDepartamento;

    @SerializedName("marca")
    @Expose
    private LabelDataObject marca;

    /**
     * Getters return the stored reference itself, so changes made through it alter this label.
     */
    public LabelDataObject getProdutoCodigo() {
        return produtoCodigo;
    }

    public void setProdutoCodigo(LabelDataObject produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    public LabelDataObject getProdutoDepartamentoCodigo() {
        return produtoDepartamentoCodigo;
    }

    public void setProdutoDepartamentoCodigo(LabelDataObject produtoDepartamentoCodigo) {
        this.produtoDepartamentoCodigo = produtoDepartamentoCodigo;
    }

    public LabelDataObject getProdutoDescricaoPrincipalCartaz() {
        return produtoDescricaoPrincipalCartaz;
    }

    public void setProdutoDescricaoPrincipalCartaz(LabelDataObject produtoDescricaoPrincipalCartaz) {
        this.produtoDescricaoPrincipalCartaz = produtoDescricaoPrincipalCartaz;
    }

    public LabelDataObject getProdutoApresentacao() {
        return produtoApresentacao;
    }

    public void setProdutoApresentacao(LabelDataObject produtoApresentacao) {
        this.produtoApresentacao = produtoApresentacao;
    }

    public LabelDataObject getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(LabelDataObject codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public LabelDataObject getProdutoInformacoesAdicionais() {
        return produtoInformacoesAdicionais;
    }

    public void setProdutoInformacoesAdicionais(LabelDataObject produtoInformacoesAdicionais) {
        this.produtoInformacoesAdicionais = produtoInformacoesAdicionais;
    }

    public LabelDataObject getValorAVista() {
        return valorAVista;
    }

    public void setValorAVista(LabelDataObject valorAVista) {
        this.valorAVista = valorAVista;
    }

    public LabelDataObject getProdutoDepartamento() {
        return produtoDepartamento;
    }

    public void setProdutoDepartamento(LabelDataObject produtoDepartamento) {
        this.produtoDepartamento = produtoDepartamento;
    }

    public LabelDataObject getMarca() {
        return marca;
    }

    /**
     * Any slot may be set to null, and Gson by default leaves null fields out of its output.
     */
    public void setMarca(LabelDataObject marca) {
        this.marca = marca;
    }

}
