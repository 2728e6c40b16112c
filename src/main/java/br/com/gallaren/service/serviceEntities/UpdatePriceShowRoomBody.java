/*
 * Holds a showroom price update for one product: the store code, GTIN, dynamic code and four
 * prices.
 */
package br.com.gallaren.service.serviceEntities;

public class UpdatePriceShowRoomBody {

    private String codigoLoja;
    private String gtin;
    private String codigoDinamica;
    /**
     * All four prices are boxed Doubles, so any of them can be null and left unset.
     */
    private Double precoRegular;
    private Double precoFidelidade;
    private Double precoDe;
    private Double precoPor;

    /**
     * Leaves every field null, so the values must be filled in through the setters before the
     * object is useful.
     */
    public UpdatePriceShowRoomBody() {
    }

    /**
     * Sets all seven fields at once. The prices are stored as given, with no rounding or range
     * check.
     */
    public UpdatePriceShowRoomBody(String codigoLoja, String gtin, String codigoDinamica, Double precoRegular, Double precoFidelidade, Double precoDe, Double precoPor) {
        this.codigoLoja = codigoLoja;
        this.gtin = gtin;
        this.codigoDinamica = codigoDinamica;
        this.precoRegular = precoRegular;
        this.precoFidelidade = precoFidelidade;
        this.precoDe = precoDe;
        this.precoPor = precoPor;
    }

    public String getCodigoLoja() {
        return codigoLoja;
    }

    public void setCodigoLoja(String codigoLoja) {
        this.codigoLoja = codigoLoja;
    }

    public String getGtin() {
        return gtin;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public String getCodigoDinamica() {
        return codigoDinamica;
    }

    public void setCodigoDinamica(String codigoDinamica) {
        this.codigoDinamica = codigoDinamica;
    }

    public Double getPrecoRegular() {
        return precoRegular;
    }

    public void setPrecoRegular(Double precoRegular) {
        this.precoRegular = precoRegular;
    }

    public Double getPrecoFidelidade() {
        return precoFidelidade;
    }

    public void setPrecoFidelidade(Double precoFidelidade) {
        this.precoFidelidade = precoFidelidade;
    }

    public Double getPrecoDe() {
        return precoDe;
    }

    public void setPrecoDe(Double precoDe) {
        this.precoDe = precoDe;
    }

    public Double getPrecoPor() {
        return precoPor;
    }

    public void setPrecoPor(Double precoPor) {
        this.precoPor = precoPor;
    }
}
