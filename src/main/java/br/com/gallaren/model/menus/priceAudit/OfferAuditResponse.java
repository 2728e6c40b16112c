package br.com.gallaren.model.menus.priceAudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/ofertas/loja/{codigoLoja}: one page of the store's offers in content.
 */
public class OfferAuditResponse {

    @Expose
    @SerializedName("content")
    private OfferAuditContentPagination content;

    public OfferAuditContentPagination getContent() {
        return content;
    }
}
