/*
 * Declares Retrofit calls to page through plates and to link a device to a plate. The link request
 * fixes awaitLink=false.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.associatePlates.PlateFilterResponse;
import br.com.gallaren.service.serviceEntities.PlateAssociateBody;
import br.com.gallaren.service.serviceEntities.PlateAssociateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiRestauranteEndpointService {

    /**
     * Paging and sorting come from the caller. A null busca or ordemCrescente drops that parameter
     * from the query.
     */
    @GET("api/pratos/shelf")
    Call<PlateFilterResponse> getPlateFilter(@Query("registrosPorPagina") int quantidadeRegistrosPorPagina, @Query("paginaAtual") int paginaAtual, @Query("ordenadoPor") String ordenadoPor, @Query("ordemCrescente") Boolean ordemCrescente, @Query("busca") String busca);

    @POST("api/esl/link-device?awaitLink=false")
    Call<PlateAssociateResponse> sendAssociate(@Body PlateAssociateBody associate);

}
