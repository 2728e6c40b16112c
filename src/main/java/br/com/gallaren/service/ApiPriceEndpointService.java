/*
 * Declares Retrofit calls that read offers and prices by store. The dinamica codes are fixed in
 * the URLs, and the caller supplies only paging and identifiers.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.demoteList.PrecoResponse;
import br.com.gallaren.model.menus.priceAudit.OfferAuditResponse;
import br.com.gallaren.model.menus.priceAudit.PrecoAuditResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiPriceEndpointService {
    /**
     * The codigosDinamica parameter repeats four times in the fixed query. Retrofit appends page
     * and limit after those, so offers and prices page the same way.
     */
    @GET("v3/ofertas/loja/{codigoLoja}?codigosDinamica=FIDELIDADE&codigosDinamica=REGULAR&codigosDinamica=DE-POR&codigosDinamica=PARCELADO")
    Call<OfferAuditResponse> getAuditOffers(@Path("codigoLoja") String codeStore, @Query("page") int page, @Query("limit") int limit);

    @GET("v3/precos/loja/{codigoLoja}?codigosDinamica=FIDELIDADE&codigosDinamica=REGULAR&codigosDinamica=DE-POR&codigosDinamica=PARCELADO")
    Call<PrecoAuditResponse> getAuditPrices(@Path("codigoLoja") String codeStore, @Query("page") int page, @Query("limit") int limit);

    /**
     * The caller's user id is sent as clienteId, and the barcode as gtin.
     */
    @GET("v2/precos")
    Call<PrecoResponse> getPrice(@Query("clienteId") String idUser, @Query("codigoLoja") String codeStore, @Query("gtin") String codeBarras);
}
