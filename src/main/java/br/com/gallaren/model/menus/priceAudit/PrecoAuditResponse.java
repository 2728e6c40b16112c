package br.com.gallaren.model.menus.priceAudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/precos/loja/{codigoLoja}: one page of the store's prices in content.
 */
public class PrecoAuditResponse {

    @SerializedName("content")
    @Expose
    private PriceAuditContentPagination content;

    public PriceAuditContentPagination getContent() {
        return content;
    }
}
