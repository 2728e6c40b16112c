/*
 * Broad asynchronous contract covering print lots and posters, poster audits, tags, facing,
 * positivation, products, dashboards, authentication and system parameters. Most methods take an
 * auth token first and report through the shared ServiceCallback. The exceptions are getDinamic,
 * getPremiseCartazes and getPosterPrevisualize, which use their own callback types.
 * getSystemParams, getAuth, getVersion, getPremiseCartazes and getPosterPrevisualize take no
 * token.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.login.UserLogin;
import br.com.gallaren.model.menus.facing.FacingBody;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateCallback;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody;
import br.com.gallaren.model.menus.printLot.PrintPosterLotBody;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageAuditBody;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageBody;
import br.com.gallaren.service.serviceEntities.PostersToAuditBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.service.serviceEntities.SaveAuditedPostersBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.viewmodel.interfaces.GetPremiseCallback;

import java.util.List;

public interface IService {

    void getDownloadLotesImpressao(String token, String storeCode, ServiceCallback callback);

    /**
     * getPostersToAudit and savePostersToAudit form a pair: one fetches posters matching the body,
     * the other sends the audited set back. Both are scoped by store code.
     */
    void getPostersToAudit(String token, PostersToAuditBody body, String storeCode, ServiceCallback callback);

    void savePostersToAudit(String token, SaveAuditedPostersBody body, String storeCode, ServiceCallback callback);

    /**
     * Audit page counting uses its own body type, separate from getNumberPrintPage further down.
     */
    void getNumberPrintPageAudit(String token,
                                 GetNumberPrintPageAuditBody body,
                                 String storeCode,
                                 ServiceCallback callback);

    void getFormatoLoteImpressao(String token, String storeCode, ServiceCallback callback);

    void getStatusPdf(String token, String storeCode, ServiceCallback callback);

    void getLotesImpressao(String token, String storeCode, ServiceCallback callback);

    void getThumbnail(String token, int posterId, ServiceCallback callback);

    void printPosterAsync(String token, PrintPosterLotBody body, ServiceCallback callback);

    /**
     * The Impressora argument selects the printer that receives the lot, so one must be chosen
     * before calling.
     */
    void printLot(String token, String storeCode, Impressora id, ServiceCallback callback);

    void getListaImpressoes(String token, String storeCode, ServiceCallback callback);

    /**
     * Reports through PosterSeparateCallback instead of ServiceCallback, so its results arrive in
     * a different shape than getDinamicas.
     */
    void getDinamic(String token, String productCode, PosterSeparateCallback callback);

    void getDinamicas(String token, String storeCode, ServiceCallback callback);

    void printTagDownload(String token, PrintTagBody body, ServiceCallback callback);

    void getFacing(String token, String code, String storeCode, ServiceCallback callback);

    void saveFacing(String token, FacingBody facingBody, ServiceCallback callback);

    void printTag(String token, PrintTagBody printTagBody, ServiceCallback callback);

    void getNumberPrintPage(String token, GetNumberPrintPageBody body, ServiceCallback callback);

    /**
     * Takes no token, unlike getSystemParamIndividual, which sends one.
     */
    void getSystemParams(ServiceCallback callback);

    void saveTag(String token, List<SaveTagBody> body, ServiceCallback callback);

    void getSystemParamIndividual(String token,  ServiceCallback callback);

    void getProductsCode(String token, String cod, ServiceCallback callback);

    /**
     * finalPage and tamPage are boxed Integers, so a caller can pass null; what a null means
     * depends on the implementation.
     */
    void searchTag(String token, String search, String param, Integer finalPage, Integer tamPage, ServiceCallback callback);

    void getPremise(String token, ServiceCallback callback);

    void getUser(String token, ServiceCallback callback);

    void getDashboard(String token, int store, ServiceCallback callback);

    /**
     * Takes UserLogin credentials instead of a token.
     */
    void getAuth(UserLogin user, ServiceCallback callback);

    void getDashboardStores(String token, ServiceCallback callback);

    void getPosterSeparateCodeProduct(String token, String code, String ean, String p, ServiceCallback callback);

    void getProductsBarCode(String token, String barCode, ServiceCallback callback);

    void getPositivation(String token, String code, String local, ServiceCallback callback);

    void requestPositivation(String token, int tipo, String id, ServiceCallback callback);

    void getVersion(ServiceCallback callback);

    /**
     * Unlike most listing calls, this history query takes a page, a fetch size, an order direction
     * and a nullable Boolean sort flag.
     */
    void getLotesImpressaoHistorico(String token, String storeCode, int page, String fetchSize, String orderDirection, Boolean sort, ServiceCallback callback);

    void getFiltrarCartazes(String token, String orderBy, String orderDirection, ServiceCallback callback);

    void getProductsFilter(String token, ProductFilterBody body, ServiceCallback callback);

    void getProductsDecription(String token, String description, ServiceCallback serviceCallback);

    /**
     * Takes neither token nor store and answers through GetPremiseCallback, unlike getPremise
     * above, which uses a token and ServiceCallback.
     */
    void getPremiseCartazes(GetPremiseCallback serviceCallback);

    /**
     * The preview answers through PosterPreviewCallBack, whose success carries a
     * PosterPrevisualizeResponse.
     */
    void getPosterPrevisualize(PosterPrevisualizeBody body, PosterPreviewCallBack callback);



}
