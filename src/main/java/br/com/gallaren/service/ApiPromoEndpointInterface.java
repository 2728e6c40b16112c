/*
 * Declares Retrofit calls to list, create and fetch records under api/v1/rebaixas and to upload a
 * product photo. Listing needs the caller to pass the X-Origin and X-API-Key headers on every
 * call.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.demoteList.DemoteForm;
import br.com.gallaren.model.menus.demoteList.ListDemotesResponse;
import br.com.gallaren.model.menus.demoteList.PhotoDemoteResponse;
import br.com.gallaren.model.menus.demoteList.RebaixaResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiPromoEndpointInterface {

    /**
     * The three list calls differ only in their fixed status filter: 2 and 4 here, 1 for pending
     * and 3 for rejected. Page size and page number are passed as strings, and a null lojaId is
     * omitted.
     */
    @GET("api/v1/rebaixas?status=2&status=4")
    Call<ListDemotesResponse> getRebaixasAprovadas(@Header("X-Origin") String origin, @Header("X-API-Key") String apiKey, @Query("quantidadeItensPorPagina") String quantidade, @Query("pagina") String pagina, @Query("lojaId") String codigoLoja);

    @GET("api/v1/rebaixas?status=1")
    Call<ListDemotesResponse> getRebaixasPendentes(@Header("X-Origin") String origin, @Header("X-API-Key") String apiKey, @Query("quantidadeItensPorPagina") String quantidade, @Query("pagina") String pagina, @Query("lojaId") String codigoLoja);

    @GET("api/v1/rebaixas?status=3")
    Call<ListDemotesResponse> getRebaixasReprovadas(@Header("X-Origin") String origin, @Header("X-API-Key") String apiKey, @Query("quantidadeItensPorPagina") String quantidade, @Query("pagina") String pagina, @Query("lojaId") String codigoLoja);

    /**
     * Unlike the list calls, this takes no header parameters.
     */
    @POST("api/v1/rebaixas")
    Call<RebaixaResponse> postDemote(@Body DemoteForm demote);

    @GET("api/v1/rebaixas/{id}")
    Call<RebaixaResponse> getRebaixa(@Path("id") String id);

    @Multipart
    @POST("api/v1/rebaixas/{id}/fotos-produto/upload")
    Call<PhotoDemoteResponse> postPhoto(@Path("id") String id, @Part MultipartBody.Part photo);

}
