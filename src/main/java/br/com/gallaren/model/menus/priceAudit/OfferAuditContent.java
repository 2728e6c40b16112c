/*
 * Gson-mapped offer entry that pairs a store code, a GTIN and codigoDinamicaComercial with a
 * nested OfferDataContent read from the dadosOferta key.
 */
package br.com.gallaren.model.menus.priceAudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferAuditContent {

    @Expose
    @SerializedName("codigoLoja")
    private String codigoLoja;

    @Expose
    @SerializedName("gtin")
    private String gtin;

    @Expose
    @SerializedName("codigoDinamicaComercial")
    private String codigoDinamicaComercial;

    /**
     * This is null when dadosOferta is absent or null in the JSON, so code that reads prices
     * through it must check for null first.
     */
    @Expose
    @SerializedName("dadosOferta")
    private OfferDataContent offerDataContent;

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

    public OfferDataContent getOfferDataContent() {

        return offerDataContent;
    }

    public void setOfferDataContent(OfferDataContent offerDataContent) {

        this.offerDataContent = offerDataContent;
    }
}
