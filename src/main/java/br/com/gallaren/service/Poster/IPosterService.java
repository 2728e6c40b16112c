/*
 * Retrofit declaration of the poster HTTP endpoints; each method returns an unexecuted Call that
 * PosterService enqueues. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates this interface, and request bodies are serialized by that instance's
 * converter. The POST methods take the Content-Type value as an argument rather than a fixed
 * annotation.
 */
package br.com.gallaren.service.Poster;

import br.com.gallaren.model.menus.posterSeparate.ChangeFormatResponse;
import br.com.gallaren.model.menus.posterSeparate.CondicaoPagamentoResponse;
import br.com.gallaren.model.menus.posterSeparate.DynamicPosterResponse;
import br.com.gallaren.model.menus.posterSeparate.FeesResponse;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeResponse;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateResponse;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBackgroundPayload;
import br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterFormatPayload;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPosterService {

    /**
     * The query string is a fixed literal, so the request always sends the text null as id and no
     * argument can change it.
     */
    @GET("GallarenAPI/api/cartazes/obterpremissasinalizacao/0?id=null")
    Call<Premise> getPremiseCartazes();

    @POST("GallarenApi/api/cartazes/obtemPrevisualizacao")
    Call<PosterPrevisualizeResponse> getPosterPrevisualize(@Header("Content-Type") String content_type, @Body PosterPrevisualizeBody body);

    @GET("PricefyApi/api/cartazes/v2/obterdadosparacartaz")
    Call<PosterSeparateResponse> getDinamica(@Query("lojaCodigo") String lojaCodigo, @Query("produto") String produto, @Query("produtoId") Integer produtoId, @Query("produtoCodigo") String produtoCodigo, @Query("prioridadePesquisa") Integer prioridadePesquisa);

    @POST("GallarenAPI/api/cartazes/salvarlista")
    Call<List<SaveTag>> saveTag(@Header("Content-Type") String content_type, @Body List<SaveTagBody> body);

    @POST("GallarenApi/api/cartazes/alterarFormatosLote")
    Call<ChangeFormatResponse> changeFormat(@Header("Content-Type") String content_type, @Body EditPosterFormatPayload payload);

    @POST("GallarenApi/api/cartazes/alterarTemasLote")
    Call<ChangeFormatResponse> changeBackground(@Header("Content-Type") String content_type, @Body EditPosterBackgroundPayload payload);

    @GET("GallarenAPI/api/dinamicas")
    Call<DynamicPosterResponse> getDynamics();

    @GET("GallarenApi/api/condicoespagamentos/loja/{id}")
    Call<CondicaoPagamentoResponse> getCondicaoPagamento(@Path("id") String id);

    @GET("GallarenApi/api/condicoespagamentos/{codigo}/juros/{idLoja}/{parcela}/{valor}/{tipo}/{produto}")
    Call<FeesResponse> getFees(@Path("codigo") String codigo,
                               @Path("idLoja") String idLoja,
                               @Path("parcela") String parcela,
                               @Path("valor") String valor,
                               @Path("tipo") String tipo,
                               @Path("produto") String produto);

}
