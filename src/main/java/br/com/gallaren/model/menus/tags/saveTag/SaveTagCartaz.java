/*
 * Holds the fields of one product entry, mapped to JSON by Gson: codigoLoja, codigoDinamica,
 * codigoFormato, codigoTema, produtoDescricaoEtiqueta, produtoCodigo, produtoOrdem and
 * quantidadeImpressao. All numbers are Integer wrappers, so any of them may be null, and Gson's
 * default settings then leave that key out of the output unless the Gson instance serializes
 * nulls.
 */
package br.com.gallaren.model.menus.tags.saveTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SaveTagCartaz {

    /**
     * Integer, not int, so an unset codigoLoja is null rather than 0.
     */
    @SerializedName("codigoLoja")
    @Expose
    private Integer codigoLoja;
    @SerializedName("codigoDinamica")
    @Expose
    private String codigoDinamica;
    @SerializedName("codigoFormato")
    @Expose
    private String codigoFormato;
    @SerializedName("codigoTema")
    @Expose
    private String codigoTema;
    @SerializedName("produtoDescricaoEtiqueta")
    @Expose
    private String produtoDescricaoEtiqueta;
    /**
     * Integer here, while Campos maps the same JSON key produtoCodigo to a String, so a value
     * moving between the two classes has to be converted.
     */
    @SerializedName("produtoCodigo")
    @Expose
    private Integer produtoCodigo;
    @SerializedName("produtoOrdem")
    @Expose
    private Integer produtoOrdem;
    /**
     * Unboxing a null result of getQuantidadeImpressao into an int throws NullPointerException, so
     * code that needs a plain number must check for null first.
     */
    @SerializedName("quantidadeImpressao")
    @Expose
    private Integer quantidadeImpressao;

    public Integer getCodigoLoja() {
        return codigoLoja;
    }

    public void setCodigoLoja(Integer codigoLoja) {
        this.codigoLoja = codigoLoja;
    }

    public String getCodigoDinamica() {
        return codigoDinamica;
    }

    public void setCodigoDinamica(String codigoDinamica) {
        this.codigoDinamica = codigoDinamica;
    }

    public String getCodigoFormato() {
        return codigoFormato;
    }

    public void setCodigoFormato(String codigoFormato) {
        this.codigoFormato = codigoFormato;
    }

    public String getCodigoTema() {
        return codigoTema;
    }

    public void setCodigoTema(String codigoTema) {
        this.codigoTema = codigoTema;
    }

    public String getProdutoDescricaoEtiqueta() {
        return produtoDescricaoEtiqueta;
    }

    public void setProdutoDescricaoEtiqueta(String produtoDescricaoEtiqueta) {
        this.produtoDescricaoEtiqueta = produtoDescricaoEtiqueta;
    }

    public Integer getProdutoCodigo() {
        return produtoCodigo;
    }

    public void setProdutoCodigo(Integer produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    public Integer getProdutoOrdem() {
        return produtoOrdem;
    }

    public void setProdutoOrdem(Integer produtoOrdem) {
        this.produtoOrdem = produtoOrdem;
    }

    public Integer getQuantidadeImpressao() {
        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(Integer quantidadeImpressao) {
        this.quantidadeImpressao = quantidadeImpressao;
    }
}
