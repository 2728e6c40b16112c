/*
 * Retrofit endpoint definitions for auditing a store's tags, saving tags, fetching tag formatting
 * data and reading one store. Each method only builds a Call, and TagService enqueues it and
 * passes the result to a callback.
 */
package br.com.gallaren.service.Tag;

import br.com.gallaren.model.menus.priceAudit.AuditTagResponse;
import br.com.gallaren.model.menus.priceAudit.SearchTagList;
import br.com.gallaren.model.menus.tags.getPremise.StoreResponse;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.service.serviceEntities.SaveTagBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths are relative, so Retrofit resolves them against the base URL of the instance that creates
 * this interface. getTagsStore sends the store id as a query parameter and the list of codes as
 * the JSON body.
 */
public interface ITagService {

    //AUDITORIA DE ETIQUETAS
    @POST("GallarenAPI/api/app/cartazes/sinalizacoes/etiquetas")
    Call<AuditTagResponse> getTagsStore(@Query("lojaId") String idLoja, @Body List<String> lista);


    /**
     * The Content-Type header is passed in by the caller rather than fixed here, and TagService
     * passes "application/json". The body is a list, so many tags are saved in one request.
     */
    @POST("GallarenAPI/api/cartazes/salvarlista")
    Call<List<SaveTag>> saveTag(@Header("Content-Type") String contentType, @Body List<SaveTagBody> etiquetas);
    //BUSCAR VALORES DA FORMATAÇÃO DAS ETIQUETAS
    @GET("GallarenAPI/api/cartazes/obterdadosparaetiqueta")
    Call<SearchTagList> searchTagList(@Query("lojaCodigo") String lojaCodigo, @Query("produto") String produto, @Query("tipo") String tipo, @Query("prioridadePesquisa") Integer prioridadePesquisa);
    //CONSULTAR DADOS DA LOJA
    @GET("GallarenAPI/api/lojas/{id}")
    Call<StoreResponse>getStore(@Path("id") String id);


}
