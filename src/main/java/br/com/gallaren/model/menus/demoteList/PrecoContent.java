/*
 * Maps a price record, keyed by gtin and codigoLoja, from JSON through Gson, each field reading
 * the key named in its SerializedName. Besides plain accessors, getCodigoDinamicaComercialQrCode
 * turns the commercial dynamic code into a two-digit string. Numeric fields stay 0 when their key
 * is absent and string fields stay null.
 */
package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrecoContent {

    /**
     * Kept as strings, as sent in the JSON, so no numeric conversion touches them.
     */
    @Expose
    @SerializedName("gtin")
    private String gtin;

    @Expose
    @SerializedName("codigoLoja")
    private String codigoLoja;

    /**
     * Read by getCodigoDinamicaComercialQrCode, which needs it to be non-null.
     */
    @Expose
    @SerializedName("codigoDinamicaComercial")
    private String codigoDinamicaComercial;

    /**
     * Each price comes as a plain value and a UML variant; no method here derives one from the
     * other or checks them against each other.
     */
    @Expose
    @SerializedName("precoNormalUnitario")
    private double precoNormalUnitario;

    @Expose
    @SerializedName("precoRegular")
    private double precoRegular;

    @Expose
    @SerializedName("precoRegularUML")
    private double precoRegularUML;

    @Expose
    @SerializedName("precoDe")
    private double precoDe;

    @Expose
    @SerializedName("precoDeUML")
    private double precoDeUML;

    @Expose
    @SerializedName("precoPor")
    private double precoPor;

    @Expose
    @SerializedName("precoPorUML")
    private double precoPorUML;

    @Expose
    @SerializedName("precoUnitario")
    private double precoUnitario;

    @Expose
    @SerializedName("precoUnitarioUML")
    private double precoUnitarioUML;

    @Expose
    @SerializedName("precoAtacado")
    private double precoAtacado;

    @Expose
    @SerializedName("precoAtacadoUML")
    private double precoAtacadoUML;

    @Expose
    @SerializedName("precoFidelidade")
    private double precoFidelidade;

    @Expose
    @SerializedName("precoFidelidadeUML")
    private double precoFidelidadeUML;

    /**
     * A double, unlike the int quantidadeParcelas, so fractional quantities from the JSON are
     * kept.
     */
    @Expose
    @SerializedName("quantidadeItens")
    private double quantidadeItens;

    @Expose
    @SerializedName("codigoCliente")
    private String codigoCliente;

    /**
     * Free text stored as received; null when the key is absent.
     */
    @Expose
    @SerializedName("informacoesAdicionais")
    private String informacoesAdicionais;

    /**
     * Stored independently of quantidadeParcelas; nothing here multiplies or divides one by the
     * other.
     */
    @Expose
    @SerializedName("precoParcelado")
    private double precoParcelado;

    /**
     * An absent key leaves 0 here, the same as a record that states zero installments.
     */
    @Expose
    @SerializedName("quantidadeParcelas")
    private int quantidadeParcelas;

    public String getGtin() {
        return gtin;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public String getCodigoLoja() {
        return codigoLoja;
    }

    public void setCodigoLoja(String codigoLoja) {
        this.codigoLoja = codigoLoja;
    }

    public String getCodigoDinamicaComercial() {
        return codigoDinamicaComercial;
    }

    public void setCodigoDinamicaComercial(String codigoDinamicaComercial) {
        this.codigoDinamicaComercial = codigoDinamicaComercial;
    }

    public double getPrecoNormalUnitario() {
        return precoNormalUnitario;
    }

    public void setPrecoNormalUnitario(double precoNormalUnitario) {
        this.precoNormalUnitario = precoNormalUnitario;
    }

    public double getPrecoRegular() {
        return precoRegular;
    }

    public void setPrecoRegular(double precoRegular) {
        this.precoRegular = precoRegular;
    }

    public double getPrecoRegularUML() {
        return precoRegularUML;
    }

    public void setPrecoRegularUML(double precoRegularUML) {
        this.precoRegularUML = precoRegularUML;
    }

    public double getPrecoDe() {
        return precoDe;
    }

    public void setPrecoDe(double precoDe) {
        this.precoDe = precoDe;
    }

    public double getPrecoDeUML() {
        return precoDeUML;
    }

    public void setPrecoDeUML(double precoDeUML) {
        this.precoDeUML = precoDeUML;
    }

    public double getPrecoPor() {
        return precoPor;
    }

    public void setPrecoPor(double precoPor) {
        this.precoPor = precoPor;
    }

    public double getPrecoPorUML() {
        return precoPorUML;
    }

    public void setPrecoPorUML(double precoPorUML) {
        this.precoPorUML = precoPorUML;
    }

    public double getPrecoUnitario() {
        return precoUnitario;
    }

    public void setPrecoUnitario(double precoUnitario) {
        this.precoUnitario = precoUnitario;
    }

    public double getPrecoUnitarioUML() {
        return precoUnitarioUML;
    }

    public void setPrecoUnitarioUML(double precoUnitarioUML) {
        this.precoUnitarioUML = precoUnitarioUML;
    }

    public double getPrecoAtacado() {
        return precoAtacado;
    }

    public void setPrecoAtacado(double precoAtacado) {
        this.precoAtacado = precoAtacado;
    }

    public double getPrecoAtacadoUML() {
        return precoAtacadoUML;
    }

    public void setPrecoAtacadoUML(double precoAtacadoUML) {
        this.precoAtacadoUML = precoAtacadoUML;
    }

    public double getPrecoFidelidade() {
        return precoFidelidade;
    }

    public void setPrecoFidelidade(double precoFidelidade) {
        this.precoFidelidade = precoFidelidade;
    }

    public double getPrecoFidelidadeUML() {
        return precoFidelidadeUML;
    }

    public void setPrecoFidelidadeUML(double precoFidelidadeUML) {
        this.precoFidelidadeUML = precoFidelidadeUML;
    }

    public double getQuantidadeItens() {
        return quantidadeItens;
    }

    public void setQuantidadeItens(double quantidadeItens) {
        this.quantidadeItens = quantidadeItens;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getInformacoesAdicionais() {
        return informacoesAdicionais;
    }

    public void setInformacoesAdicionais(String informacoesAdicionais) {
        this.informacoesAdicionais = informacoesAdicionais;
    }

    /**
     * Upper-cases codigoDinamicaComercial and maps it to a fixed code: REGULAR gives 01, DE-POR
     * gives 02, FIDELIDADE gives 03. Matching ignores case, so de-por becomes DE-POR and returns
     * 02, while any other spelling, such as DE_POR, falls through every case and returns the empty
     * string set before the switch. A null code throws NullPointerException at toUpperCase before
     * any case is tried.
     */
    public String getCodigoDinamicaComercialQrCode() {
        // Returned unchanged for any code that no case matches.
        String response = "";
        switch (codigoDinamicaComercial.toUpperCase()) {
            case "REGULAR":
                response = "01";
                break;

            case "DE-POR":
                response = "02";
                break;

            case "FIDELIDADE":
                response = "03";
                break;
        }

        return response;
    }

    public double getPrecoParcelado() {
        return precoParcelado;
    }

    public void setPrecoParcelado(double precoParcelado) {
        this.precoParcelado = precoParcelado;
    }

    public int getQuantidadeParcelas() {
        return quantidadeParcelas;
    }

    public void setQuantidadeParcelas(int quantidadeParcelas) {
        this.quantidadeParcelas = quantidadeParcelas;
    }
}
