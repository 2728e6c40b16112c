/*
 * Declares the Retrofit calls for authentication, user, dashboards, print lots, posters, tags,
 * products, facing, audits and system parameters. Each method returns an unexecuted Call that the
 * caller must enqueue or execute. Paths, fixed query strings and headers come only from the
 * annotations, so changing an endpoint means editing the string here. Retrofit URL-encodes each
 * @Path value and omits a @Query parameter whose value is null, so nullable Boolean and String
 * filters simply drop out of the URL.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.login.Authentication;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.User;
import br.com.gallaren.model.menus.dashboardList.Dashboard;
import br.com.gallaren.model.menus.dashboardList.FormatoLoteImpressao;
import br.com.gallaren.model.menus.dashboardList.ImpressaoCartazesResponse;
import br.com.gallaren.model.menus.dashboardList.LotesImpressaoResponse;
import br.com.gallaren.model.menus.dashboardStores.DashboardStores;
import br.com.gallaren.model.menus.facing.Facing;
import br.com.gallaren.model.menus.facing.FacingBodyContent;
import br.com.gallaren.model.menus.facing.FacingResponse;
import br.com.gallaren.model.menus.facing.SystemParamIndividualResponse;
import br.com.gallaren.model.menus.positivation.Positivation;
import br.com.gallaren.model.menus.positivation.RequestPositivation;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeResponse;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateResponse;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponse;
import br.com.gallaren.model.menus.posterSeparate.ProductResponse;
import br.com.gallaren.model.menus.priceAudit.PostersToAudit;
import br.com.gallaren.model.menus.priceAudit.SavePosterToAudit;
import br.com.gallaren.model.menus.printLot.FiltroCartazesResponse;
import br.com.gallaren.model.menus.printLot.PrintLotResponse;
import br.com.gallaren.model.menus.printLot.PrintPosterLotBody;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercialResponse;
import br.com.gallaren.model.menus.tags.searchTag.SearchTag;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageAuditBody;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.service.serviceEntities.RequestPositivationBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiEndPointInterface {

    /**
     * Each map entry becomes one form field in the URL-encoded POST body.
     */
    @FormUrlEncoded
    @POST("GallarenSecurity/api/security/token")
    Call<Authentication> getAuth(@FieldMap Map<String, String> fields);

    @GET("GallarenSecurity/api/usuariologado")
    Call<User> getUser();

    /**
     * The store value is put into the path, so the store has to be known before the dashboard can
     * be requested.
     */
    @GET("GallarenApi/api/app/dashboard/loja/{store}")
    Call<Dashboard> getDashboard(@Path("store") String store);

    @GET("GallarenApi/api/app/lojas")
    Call<DashboardStores> getDashboardStores();

    /**
     * Both lots and store are single path segments, and each is URL-encoded by Retrofit.
     */
    @GET("GallarenApi/api/app/lotes/{lots}/loja/{store}/cartazespositivacao")
    Call<Positivation> getPositivation(@Path("lots") String lots, @Path("store") String store);

    /**
     * The paging and sorting are fixed in the path: page 1 of 20, ascending by dataAlteracao,
     * impresso=false, tipoSinalizacao=1. Only the store varies.
     */
    @GET("GallarenAPI/api/lotesimpressao/obterLotesResumidos/{store}?impresso=false&ordemCrescente=true&ordenadoPor=dataAlteracao&paginaAtual=1&registrosPorPagina=20&tipoSinalizacao=1")
    Call<LotesImpressaoResponse> getLotesImpressao(@Path("store") String store);

    /**
     * The page size is fixed at 10 while the page number comes from the caller. For example,
     * pagerPage 3 with null dates and null lotesAvulsos adds only paginaAtual=3 to the query.
     */
    @GET("GallarenAPI/api/lotesimpressao/obterLotesHistorico/{store}?registrosPorPagina=10")
    Call<LotesImpressaoResponse> getLotesImpressaoHistorico(@Path("store") String store,
                                                            @Query("paginaAtual") int pagerPage,
                                                            @Query("dataInicial") String dataInicial,
                                                            @Query("dataFinal") String dataFinal,
                                                            @Query("lotesAvulsos") Boolean lotesAvulsos);

    /**
     * Every filter except LoteId is fixed in the URL, including page 1 of 100 records. A null
     * lotId drops the LoteId parameter.
     */
    @GET("GallarenAPI/api/cartazes/filtrarCartazesResumidos/{lojaId}?avulso=true&tipoSinalizacao=\"Cartazes\"&ordemCrescente=false&ordenadoPor=\"dataAlteracao\"&paginaAtual=1&registrosPorPagina=100&trazerTodosRegistros=false")
    Call<FiltroCartazesResponse> getFiltrarCartazes(@Path("lojaId") String storeId, @Query("LoteId") String lotId);

    /**
     * The two premise calls differ only in the path segment, Etiqueta here and 0 below, and both
     * send the literal id=null.
     */
    @GET("GallarenAPI/api/cartazes/obterpremissasinalizacao/Etiqueta?id=null")
    Call<Premise> getPremise();

    @GET("GallarenAPI/api/cartazes/obterpremissasinalizacao/0?id=null")
    Call<Premise> getPremiseCartazes();

    @GET("GallarenAPI/api/dinamicas/{id}")
    Call<DinamicaComercialResponse> getDinamicas(@Path("id") String lojaId);

    /**
     * This path starts with a different first segment from most calls here but uses the same base
     * URL as the rest of this interface.
     */
    @GET("PricefyApi/api/cartazes/v2/obterdadosparacartaz")
    Call<PosterSeparateResponse> getDinamica(@Query("lojaCodigo") String lojaCodigo, @Query("produto") String produto);

    /**
     * The caller passes the Content-Type header value, and the trailing slash after the store is
     * kept in the request path.
     */
    @GET("GallarenApi/api/cartazes/obterUltimoCartazDinamicaCodigoProduto/{store}/")
    Call<List<PosterSeparate>> getPosterSeparateCodeProduct(@Header("Content-Type") String contentType, @Path("store") String store, @Query("codigoProduto") String codigoProduto, @Query("tipoSinalizacao") String tipoSinalizacao);

    @GET("GallarenAPI/api/produtos/obterProdutoFacingFormatos/{store}")
    Call<Facing> getFacing(@Path("store") String store, @Query("codigoProduto") String codigoProduto);

    /**
     * A null tipoSinalizacao or prioridadePesquisa is left out of the query, and the server's
     * handling of the missing value then applies.
     */
    @GET("GallarenAPI/api/cartazes/obterdadosparaetiquetaAppMobile")
    Call<SearchTag> searchTag(@Query("lojaCodigo") String lojaId, @Query("produto") String produto, @Query("tipo") String tipo, @Query("TipoSinalizacao") Integer tipoSinalizacao, @Query("prioridadePesquisa") Integer prioridadePesquisa);

    @POST("GallarenAPI/api/cartazes/gerarpdfAsync")
    Call<PrintLotResponse> printPosterAsync(@Header("Content-Type") String contentType, @Body PrintPosterLotBody body);

    /**
     * The printer object is sent as the JSON body, while the lot id goes in the path.
     */
    @POST("GallarenAPI/api/lotesimpressao/imprimirloteimpressaoAsync/{idLote}")
    Call<PrintLotResponse> printLot(@Header("Content-Type") String header, @Path("idLote") String idLote, @Body Impressora impressora);

    /**
     * The whole list is posted in one request, and the response is a list of saved tags.
     */
    @POST("GallarenAPI/api/cartazes/salvarlista")
    Call<List<SaveTag>> saveTag(@Header("Content-Type") String header, @Body List<SaveTagBody> saveTag);

    @POST("GallarenApi/api/app/cartazes/cartazpositivacao")
    Call<RequestPositivation> requestPositivation(@Header("Content-Type") String header, @Body RequestPositivationBody requestPositivation);

    /**
     * printTagDownload below posts to the same path with the same body type. The two differ only
     * in the method name used by callers.
     */
    @POST("GallarenAPI/api/cartazes/gerarpdf")
    Call<PrintTagModel> printTag(@Header("Content-Type") String header, @Body PrintTagBody printTagBody);

    @POST("GallarenApi/api/produtos/filtrar")
    Call<ProductFilterResponse> getProductsFilter(@Header("Content-Type") String contentType, @Body ProductFilterBody filter);

    /**
     * The three obterProdutos calls share one path and set a single search parameter each:
     * barcode, description or code.
     */
    @GET("GallarenApi/api/produtos/obterProdutos")
    Call<ProductResponse> getProductsBarCode(@Header("Content-Type") String contentType, @Query("CodigoBarras") String codigoBarras);

    @GET("GallarenApi/api/produtos/obterProdutos")
    Call<ProductResponse> getProductsDecription(@Header("Content-Type") String contentType, @Query("DescricaoPrincipalCartaz") String descricao);

    @GET("GallarenApi/api/produtos/obterProdutos")
    Call<ProductResponse> getProductsCode(@Header("Content-Type") String contentType, @Query("codigo") String codigo);

    /**
     * Asks how many print pages a tag body will produce. The audit variant below adds the store in
     * the path and uses its own body type.
     */
    @POST("GallarenAPI/api/cartazes/obterquantidadepaginasimpressao")
    Call<NumberPrintPage> getNumberPrintPage(@Header("Content-Type") String contentType, @Body GetNumberPrintPageBody body);

    @POST("GallarenApi/api/cartazes/obterQuantidadePaginasImpressaoEtiquetasAuditoria/{store}")
    Call<NumberPrintPage> getNumberPrintPageAudit(@Header("Content-Type") String contentType, @Path("store") String store, @Body GetNumberPrintPageAuditBody body);

    @POST("GallarenAPI/api/facing")
    Call<FacingResponse> saveFacing(@Header("Content-Type") String contentType, @Body List<FacingBodyContent> contentList);

    @POST("GallarenAPI/api/cartazes/gerarpdf")
    Call<PrintTagModel> printTagDownload(@Header("Content-Type") String header, @Body PrintTagBody printTagBody);

    @GET("GallarenAPI/api/lotesimpressao/obterFormatosLoteImpressao/{loteImpressao}")
    Call<FormatoLoteImpressao> getFormatoLoteImpressao(@Path("loteImpressao") String loteImpressao);

    /**
     * This call is a POST with no body, and the lot id in the path is its only input.
     */
    @POST("GallarenAPI/api/lotesimpressao/downloadloteimpressao/{idLote}")
    Call<PrintLotResponse> getDownloadLotesImpressao(@Path("idLote") String idLote);

    /**
     * All thirteen filters are query parameters, and paging goes as strings. Any argument passed
     * as null is omitted, so callers can leave out filters they don't need.
     */
    @GET("GallarenAPI/api/lotes/obterListaImpressos")
    Call<ImpressaoCartazesResponse> getListaImpressoesCartazes(@Query("lojaId") String lojaId,

                                                               @Query("dataImportacaoFim") String dataImportacaoFim,

                                                               @Query("dataImportacaoInicio") String dataImportacaoInicio,

                                                               @Query("loteDescricao") String loteDescricao,

                                                               @Query("ordemCrescente") Boolean ordemCrescente,

                                                               @Query("ordenadoPor") String ordenadoPor,

                                                               @Query("origem") String origem,

                                                               @Query("paginaAtual") String paginaAtual,

                                                               @Query("registrosPorPagina") String registrosPorPagina,

                                                               @Query("retornarItensEmProcessamento") Boolean retornarItensEmProcessamento,

                                                               @Query("tipoLote") String tipoLote,

                                                               @Query("vigente") Boolean vigente,

                                                               @Query("cartazesJaImpressos") Boolean cartazesJaImpressos);

    /**
     * encoded = true sends urlArquivo exactly as given, without Retrofit encoding it. The caller
     * must pass an already-encoded file URL.
     */
    @GET("GallarenAPI/api/cartazes/gerarpdf/status")
    Call<StatusPdfModel> getStatusPdf(@Query(value = "urlArquivo", encoded = true) String urlArquivo);

    /**
     * Paging is passed as Integer, so a null page size or page number leaves that parameter out of
     * the query.
     */
    @GET("GallarenApi/Api/cartazes/obterCartazesAuditoriaPorLoja/{store}")
    Call<PostersToAudit> getPostersToAudit(
            @Header("Content-Type") String contentType,
            @Path("store") String store,
            @Query("QuantidadeRegistrosPorPagina") Integer quantidadeRegistrosPorPagina,
            @Query("PaginaPesquisada") Integer paginaPesquisada);

    /**
     * Each map becomes one object in the posted array, with its keys and values sent as strings.
     */
    @POST("GallarenApi/api/cartazes/salvarListaEtiquetasAuditoria/{store}")
    Call<List<SavePosterToAudit>> savePosterToAudit(@Header("Content-Type") String contentType, @Path("store") String store, @Body List<Map<String,String>> savePosterToAudit);

    /**
     * The list comes sorted ascending by chave. The SystemParam result is the type that
     * ParamsSingleton.setParams takes to refresh the cached parameters.
     */
    @GET("GallarenApi/api/parametros?ordenadoPor=chave&ordemCrescente=true")
    Call<SystemParam> getSystemParams();

    /**
     * Fetches one parameter by key. The key is URL-encoded into the path.
     */
    @GET("GallarenApi/api/parametros/{chave}")
    Call<SystemParamIndividualResponse> getSystemParamIndividual(@Path("chave") String key);

    /**
     * Returns the raw bytes without a converter. Whoever reads the ResponseBody must close it so
     * the connection is released.
     */
    @GET("GallarenApi/api/cartazes/{id}/thumbnail")
    Call<ResponseBody> getThumbnail(@Path("id") int id);

    @POST("GallarenApi/api/cartazes/obtemPrevisualizacao")
    Call<PosterPrevisualizeResponse> getPosterPrevisualize(@Header("Content-Type") String contentType, @Body PosterPrevisualizeBody body);
}
