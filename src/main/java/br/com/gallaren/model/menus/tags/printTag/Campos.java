/*
 * Holds a product code, a quantity and three prices, mapped to JSON by Gson. precoAtacado is
 * stored as a Double to match the JSON number, but its accessors take and return Integer and
 * convert on each call.
 */
package br.com.gallaren.model.menus.tags.printTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Campos {
    @SerializedName("produtoCodigo")
    @Expose
    private String produtoCodigo;
    @SerializedName("valorAVista")
    @Expose
    private Double valorAVista;
    @SerializedName("precoAtacado")
    @Expose
    private Double precoAtacado;
    @SerializedName("quantidade")
    @Expose
    private Integer quantidade;
    @SerializedName("precoVarejo")
    @Expose
    private Double precoVarejo;

    public String getProdutoCodigo() {
        return produtoCodigo;
    }

    public void setProdutoCodigo(String produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    public Double getValorAVista() {
        return valorAVista;
    }

    public void setValorAVista(Double valorAVista) {
        this.valorAVista = valorAVista;
    }

    /**
     * Truncates toward zero with intValue, so a JSON value of 12.9 reads back as 12 and -3.7 reads
     * back as -3; null stays null.
     */
    public Integer getPrecoAtacado() { return this.precoAtacado == null ? null : this.precoAtacado.intValue(); }

    /**
     * Widens to Double on store, so 15 is kept as 15.0; values set through here are therefore
     * always whole numbers.
     */
    public void setPrecoAtacado(Integer precoAtacado) {
        this.precoAtacado = precoAtacado == null ? null : precoAtacado.doubleValue();
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Double getPrecoVarejo() {
        return precoVarejo;
    }

    public void setPrecoVarejo(Double precoVarejo) {
        this.precoVarejo = precoVarejo;
    }
}
