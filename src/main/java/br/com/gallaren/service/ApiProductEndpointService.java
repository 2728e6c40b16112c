/*
 * Posts a product filter to the same path as ApiEndPointInterface.getProductsFilter, but without a
 * Content-Type argument.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiProductEndpointService {

    @POST("GallarenApi/api/produtos/filtrar")
    Call<ProductFilterResponse> getProductsFilter(@Body ProductFilterBody filter);
}
