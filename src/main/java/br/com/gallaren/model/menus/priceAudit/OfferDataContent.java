/*
 * Gson-mapped price data for one offer: several prices as doubles, an installment count as an int,
 * and avisoDeVencimento, departamento and validadeDoProduto kept as strings. Each field is bound
 * to its JSON key by @SerializedName. No field is computed from another, so precoParcelado,
 * precoAPrazo and quantidadeParcelas are stored independently and may not agree.
 */
package br.com.gallaren.model.menus.priceAudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferDataContent {

    /**
     * Kept as raw JSON text; no date parsing happens here.
     */
    @Expose
    @SerializedName("avisoDeVencimento")
    private String avisoDeVencimento;

    /**
     * The prices are primitive doubles, so an absent key reads as 0.0, the same as a real price of
     * zero.
     */
    @Expose
    @SerializedName("precoDe")
    private double precoDe;

    @Expose
    @SerializedName("precoPor")
    private double precoPor;

    @Expose
    @SerializedName("departamento")
    private String departamento;

    /**
     * Kept as a string, like avisoDeVencimento, with no format check.
     */
    @Expose
    @SerializedName("validadeDoProduto")
    private String validadeDoProduto;

    @Expose
    @SerializedName("precoFidelidade")
    private double precoFidelidade;

    @Expose
    @SerializedName("precoRegular")
    private double precoRegular;

    /**
     * A primitive int, so a missing key gives 0 installments.
     */
    @Expose
    @SerializedName("quantidadeParcelas")
    private int quantidadeParcelas;

    @Expose
    @SerializedName("precoParcelado")
    private double precoParcelado;

    @Expose
    @SerializedName("precoAPrazo")
    private double precoAPrazo;

    @Expose
    @SerializedName("valorOferta")
    private double valorOferta;

    public double getValorOferta() {

        return valorOferta;
    }

    public void setValorOferta(double valorOferta) {

        this.valorOferta = valorOferta;
    }

    public double getPrecoDe() {

        return precoDe;
    }

    public void setPrecoDe(double precoDe) {

        this.precoDe = precoDe;
    }

    public double getPrecoPor() {

        return precoPor;
    }

    public void setPrecoPor(double precoPor) {

        this.precoPor = precoPor;
    }

    public String getDepartamento() {

        return departamento;
    }

    public void setDepartamento(String departamento) {

        this.departamento = departamento;
    }

    public String getAvisoDeVencimento() {

        return avisoDeVencimento;
    }

    public void setAvisoDeVencimento(String avisoDeVencimento) {

        this.avisoDeVencimento = avisoDeVencimento;
    }

    public String getValidadeDoProduto() {

        return validadeDoProduto;
    }

    public void setValidadeDoProduto(String validadeDoProduto) {

        this.validadeDoProduto = validadeDoProduto;
    }

    public double getPrecoFidelidade() {

        return precoFidelidade;
    }

    public void setPrecoFidelidade(double precoFidelidade) {

        this.precoFidelidade = precoFidelidade;
    }

    public double getPrecoRegular() {

        return precoRegular;
    }

    public void setPrecoRegular(double precoRegular) {

        this.precoRegular = precoRegular;
    }

    public int getQuantidadeParcelas() {

        return quantidadeParcelas;
    }

    public void setQuantidadeParcelas(int quantidadeParcelas) {

        this.quantidadeParcelas = quantidadeParcelas;
    }

    public double getPrecoParcelado() {

        return precoParcelado;
    }

    public void setPrecoParcelado(double precoParcelado) {

        this.precoParcelado = precoParcelado;
    }

    public double getPrecoAPrazo() {

        return precoAPrazo;
    }

    public void setPrecoAPrazo(double precoAPrazo) {

        this.precoAPrazo = precoAPrazo;
    }
}
