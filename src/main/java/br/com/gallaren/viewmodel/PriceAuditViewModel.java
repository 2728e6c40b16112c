/*
 * Backs the price-audit screens by fetching price and offer audit lists, products, posters, tags
 * and print jobs from remote services, keeping audit state locally, and publishing results and
 * errors through LiveData fields that views observe. The constructor only resolves the current
 * store's code and the first stored printer. setContext must then run before any remote or DAO
 * call, because it creates the services and the DAO. Audit progress lives in two places: DAO
 * records stamped with a dateFormat timestamp, which checkAuditInProgress compares against a
 * six-hour limit, and ProductAuditSingleton's lists, which loadAuditLists fills and the counting
 * and tag methods read. The single-tag path runs getAuditTag, then saveTag, then printDownload,
 * and the last two each retry through their own counter.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.dao.AuditTagsRepository;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.MobilePrinterConnectRepository;
import br.com.gallaren.dao.TagRepository;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.dao.model.MobilePrinterConnect;
import br.com.gallaren.dao.model.ProdutoAuditoriaPojo;
import br.com.gallaren.dao.model.TagAudit;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.menus.demoteList.PrecoContent;
import br.com.gallaren.model.menus.posterSeparate.Product;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponsePage;
import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditTagContent;
import br.com.gallaren.model.menus.priceAudit.OfferAuditContentPagination;
import br.com.gallaren.model.menus.priceAudit.OfferAuditResponse;
import br.com.gallaren.model.menus.priceAudit.PostersToAudit;
import br.com.gallaren.model.menus.priceAudit.PrecoAuditResponse;
import br.com.gallaren.model.menus.priceAudit.PriceAuditContentPagination;
import br.com.gallaren.model.menus.priceAudit.SavePosterToAudit;
import br.com.gallaren.model.menus.priceAudit.SearchTagAuditModel;
import br.com.gallaren.model.menus.priceAudit.SearchTagList;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.getPremise.TiposEtiquetasAvulsa;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.Gtin;
import br.com.gallaren.model.menus.tags.searchTag.SearchTagContent;
import br.com.gallaren.service.IPriceService;
import br.com.gallaren.service.IProductService;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.service.Poster.SaveTagCallback;
import br.com.gallaren.service.PriceService;
import br.com.gallaren.service.ProductService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.service.Tag.SearchTagCallback;
import br.com.gallaren.service.Tag.TagService;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageAuditBody;
import br.com.gallaren.service.serviceEntities.PosterBody;
import br.com.gallaren.service.serviceEntities.PostersToAuditBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.service.serviceEntities.SaveAuditedPostersBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.service.serviceEntities.TagModelBody;
import br.com.gallaren.util.Event;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;

public class PriceAuditViewModel extends ViewModel implements ServiceCallback {

    /**
     * Passed as the limit argument, together with the requested page number, to both audit list
     * requests made through priceService.
     */
    public static final int LIMIT_PAGE = 150000;
    /**
     * Pattern for the timestamps stored with audit records and audit tags, and for parsing them
     * back in checkIfAuditDateIsValid; if the writer and the reader used different patterns,
     * parsing would fail and every stored audit would be treated as expired.
     */
    public static final String dateFormat = "dd/MM/yyyy HH:mm:ss";

    /**
     * Maximum age, in milliseconds (six hours), that a stored audit's date may have for the audit
     * to count as still in progress.
     */
    private static final long AUDIT_LIMIT_MILLISECONDS = 6L * 60 * 60 * 1000;


    /**
     * Each LiveData field is created lazily by its getter; callbacks that write a field directly,
     * rather than through its getter, need that getter to have been called first.
     */
    private MutableLiveData<NumberPrintPage> numberPrintPageLD;
    private MutableLiveData<PrintTagModel> printLD;
    private MutableLiveData<PrintTagModel> printDownloadLD;
    private MutableLiveData<StatusPdfModel> statusPdfLD;
    private MutableLiveData<Premise> premiseLD;
    private MutableLiveData<List<SavePosterToAudit>> savePosterToAuditLD;
    private MutableLiveData<PostersToAudit> postersToAuditLD;
    private MutableLiveData<Product> productLD;
    private MutableLiveData<Event<String>> printDownloadFailedLD;
    private MutableLiveData<PriceAuditContentPagination> precosContentLD;
    private MutableLiveData<OfferAuditContentPagination> offersContentLD;
    private MutableLiveData<List<AuditTagContent>> auditTagContentLD;

    /**
     * Receives the errors shown to the user; setError reaches it through its getter, while the tag
     * callbacks write the field directly.
     */
    private MutableLiveData<SingleError> singleErrorLD;
    private MutableLiveData<Event<String>> saveTagFailedLD;
    private GenericDAO dao;

    private List<EtiquetaImpressaoPojo> tagsDataBase;

    private IService service;
    private ProductService productService;
    private IPriceService priceService;
    /**
     * A weak reference does not keep the Context from being collected; it is dereferenced in
     * setContext and when loading the generic error string for the tag callbacks.
     */
    private WeakReference<Context> context;

    /**
     * Retry counters are fields, so they are shared by every saveTag or printDownload call in
     * flight; each one is reset to zero on success or after giving up.
     */
    private int saveTryCount = 0;
    private int printDownloadTryCount = 0;
    /**
     * Numeric code of the current store, kept as text; it is resolved once in the constructor and
     * sent with the audit, poster and tag requests and the DAO queries.
     */
    private String codeStore;
    private TagRepository tagRepository;

    private MobilePrinterConnectRepository printerRepository;
    /**
     * Printer captured at construction, or null if none was stored; later changes in the
     * repository are not picked up.
     */
    private MobilePrinterConnect mobilePrinterConnect;

    /**
     * Runs before setContext, so it uses only singletons and repositories: it finds the current
     * store's Loja by id in the premise data and keeps that store's code as a string.
     */
    public PriceAuditViewModel(){
        premiseLD = new MutableLiveData<>();
        this.codeStore = String.valueOf(getStore(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo());
        tagRepository = new TagRepository();
        printerRepository = new MobilePrinterConnectRepository();
        mobilePrinterConnect = getConnectPrinter();

    }

    /**
     * Takes the first element of getAllPrinters(true), or returns null when that list is empty, so
     * the repository's ordering decides which printer is used.
     */
    public MobilePrinterConnect getConnectPrinter () {
        List<MobilePrinterConnect> printers = printerRepository.getAllPrinters(true);
        MobilePrinterConnect printer = null;
        if (printers.size() > 0) {
            printer = printers.get(0);
        }
        return printer;
    }

    /**
     * Created on first call; getProduct's callback writes productLD directly, so a view must
     * obtain it here before the reply arrives.
     */
    public MutableLiveData<Product> getProductLD() {
        if(productLD == null){
            productLD = new MutableLiveData<>();
        }
        return productLD;
    }

    public MutableLiveData<SingleError> getSingleErrorLD() {
        if (singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }

    public MutableLiveData<PostersToAudit> getPostersToAuditLD() {
        if(postersToAuditLD == null){
            postersToAuditLD = new MutableLiveData<>();
        }
        return postersToAuditLD;
    }

    public MutableLiveData<PrintTagModel> getPrintLD() {
        if(printLD == null){
            printLD = new MutableLiveData<>();
        }
        return printLD;
    }

    public MutableLiveData<List<SavePosterToAudit>> getSavePosterToAuditLD() {
        if(savePosterToAuditLD == null){
            savePosterToAuditLD = new MutableLiveData<>();
        }
        return savePosterToAuditLD;
    }



    public MutableLiveData<NumberPrintPage> getNumberPrintPageLD() {
        if(numberPrintPageLD == null){
            numberPrintPageLD = new MutableLiveData<>();
        }
        return numberPrintPageLD;
    }

    public MutableLiveData<PrintTagModel> getPrintDownloadLD() {
        if(printDownloadLD == null){
            printDownloadLD = new MutableLiveData<>();
        }
        return printDownloadLD;
    }

    public MutableLiveData<StatusPdfModel> getStatusPdfLD() {
        if(statusPdfLD == null){
            statusPdfLD = new MutableLiveData<>();
        }
        return statusPdfLD;
    }

    public MutableLiveData<Premise> getPremiseLD() {
        if(premiseLD == null){
            premiseLD = new MutableLiveData<>();
        }
        return premiseLD;
    }

    public MutableLiveData<Event<String>> getPrintDownloadFailedLD() {
        if(printDownloadFailedLD == null){
            printDownloadFailedLD = new MutableLiveData<>();
        }
        return printDownloadFailedLD;
    }

    public MutableLiveData<Event<String>> getSaveTagFailedLD() {
        if(saveTagFailedLD == null){
            saveTagFailedLD = new MutableLiveData<>();
        }
        return saveTagFailedLD;
    }


    public MutableLiveData<PriceAuditContentPagination> getPrecosContentLD() {
        if (precosContentLD == null){
            precosContentLD = new MutableLiveData<>();
        }
        return precosContentLD;
    }

    public MutableLiveData<OfferAuditContentPagination> getOffersContentLD() {
        if (offersContentLD == null){
            offersContentLD = new MutableLiveData<>();
        }
        return offersContentLD;
    }

    public MutableLiveData<List<AuditTagContent>> getAuditTagContentLD() {
        if (auditTagContentLD == null){
            auditTagContentLD = new MutableLiveData<>();
        }
        return auditTagContentLD;
    }

    /**
     * This ViewModel is passed as the callback, so the reply is dispatched by route id in
     * onCallbackSuccess, or goes to setError through onCallbackError.
     */
    public void printTagDownload(PrintTagBody dados) {

        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.printTagDownload(accessToken, dados, this);
    }


    /**
     * The reply returns through onCallbackSuccess; a Premise object is published to premiseLD only
     * by that method's route-10 branch.
     */
    public void getPremise(){
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.getPremise(accessToken,this);
    }
    /**
     * Unlike the other service calls on service, this one passes no access token; its reply also
     * returns through this ViewModel's callbacks.
     */
    public void getSystemParam(){
        service.getSystemParams(this);
    }

    /**
     * Requests one page of price audit items for codeStore. A reply that lacks content or
     * resultado publishes null to precosContentLD, while a failed request is routed to setError
     * instead.
     */
    public void getPricesAuditContent(int page){
        priceService.getAuditPrices(codeStore, page, LIMIT_PAGE, new IPriceService.PriceAuditServiceCallBack() {
            @Override
            public void onSuccess(PrecoAuditResponse response) {
                // Replies that arrive after the session has ended are dropped without touching any
                // LiveData.
                if(!SessionManager.getInstance().isActive())return;
                if(response != null && response.getContent() != null && response.getContent().getResultado() != null){
                    precosContentLD.setValue(response.getContent());
                }
                else{
                    precosContentLD.setValue(null);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if(!SessionManager.getInstance().isActive())return;
              setError(errorMsg);
            }
        });
    }


    /**
     * Replaces the stored audit tags: everything is deleted first, even when result is null or
     * empty. The method returns true only when new tags were inserted, so false means the table is
     * now empty.
     */
    public boolean saveAuditTagsAuditCurrent(List<AuditTagContent> result) {
        AuditTagsRepository tagsRepository = new AuditTagsRepository();
        tagsRepository.deleteAll();
        if (result != null && result.size() != 0) {
            // Each tag is stamped with the same formatted current time, in dateFormat.
            tagsRepository.insertAuditTags(TagAudit.toModel(result, getTodayFormatted()));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Formats the current time with dateFormat; a new SimpleDateFormat is built on each call,
     * since SimpleDateFormat instances are not thread-safe.
     */
    private String getTodayFormatted(){

        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        Calendar calendar = Calendar.getInstance();

        return formatter.format(calendar.getTime());
    }

    /**
     * Same flow as getPricesAuditContent, but for offer audit items, which are published to
     * offersContentLD.
     */
    public void getOffersAuditContent(int page){
        priceService.getAuditOffers(codeStore, page, LIMIT_PAGE, new IPriceService.OfferAuditServiceCallBack() {
            @Override
            public void onSuccess(OfferAuditResponse response) {
                if(!SessionManager.getInstance().isActive())return;
                if(response != null && response.getContent() != null && response.getContent().getResultado() != null){
                    offersContentLD.setValue(response.getContent());
                }
                else{
                    offersContentLD.setValue(null);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if(!SessionManager.getInstance().isActive())return;
                setError(errorMsg);
            }
        });
    }

    /**
     * Converts the page's resultado into audit rows tagged with codeStore; pagination must not be
     * null.
     */
    public List<AuditProductContent> getAuditProductContentPagination(OfferAuditContentPagination pagination){
        return AuditProductContent.toModel(pagination.getResultado(), codeStore);
    }

    /**
     * Queries the status for idRoute without an access token. On error, no LiveData is updated, so
     * observers of statusPdfLD see only successful replies.
     */
    public void getStatusPdf(String idRoute){
        service.getStatusPdf(null, idRoute, new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object object, int idRoute) {
                if(!SessionManager.getInstance().isActive())return;
                statusPdfLD.setValue((StatusPdfModel) object);
            }

            @Override
            public void onCallbackError(String error, int idRoute) {
                if(!SessionManager.getInstance().isActive())return;
            }
        });
    }

    /**
     * Searches products by the given gtn. Only the first result is used, and its ean is
     * overwritten with the searched gtn before publishing, so a product found through a secondary
     * code still shows the code that was scanned. An empty or null result publishes null.
     */
    public void getProduct(String gtn){
        productService.getProductsFilter(createFilterBody(gtn), new IProductService.ProductServiceCallback() {
            @Override
            public void onSuccess(ProductFilterResponsePage response) {
                if(!SessionManager.getInstance().isActive())return;
                if(response != null && response.getResultado()!=null && response.getResultado().size() > 0){
                    response.getResultado().get(0).setEan(gtn);

                    productLD.setValue(response.getResultado().get(0));
                }
                else{
                    productLD.setValue(null);
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                if(!SessionManager.getInstance().isActive())return;
                setError(errorMsg);
            }
        });
    }

    /**
     * The filter map holds a single "produto" entry set to the searched code; the other
     * constructor arguments are fixed for every search.
     */
    private ProductFilterBody createFilterBody(String gtn) {
        Map<String ,String > filters = new HashMap<>();
        filters.put("produto", gtn);
        return new ProductFilterBody(50, 1, "codigo", true, true, filters);
    }

    /**
     * The records are stamped with the current time in dateFormat, which checkIfAuditDateIsValid
     * later parses to decide whether the audit is still in progress.
     */
    public void savePriceAudit(List<PrecoContent> resultados) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        String today = formatter.format(calendar.getTime());
        dao.insertProductAuditPrice(resultados, today);
    }

    /**
     * Same stamping as savePriceAudit, for offer audit rows.
     */
    public void saveOffersAudit(List<AuditProductContent> resultados) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        String today = formatter.format(calendar.getTime());
        dao.insertProdutosAuditoriaOffers(resultados, today);
    }

    /**
     * Creates new service instances and fetches the DAO on every call; it must run before any
     * method that uses service, priceService, productService or dao, since these fields stay null
     * until then.
     */
    public void setContext(Context mContext) {
        this.context = new WeakReference<>(mContext);
        service = new Service(this.context.get());
        priceService = new PriceService();
        productService = new ProductService();
        dao = GenericDAO.getInstance(this.context.get());
    }

    /**
     * Samples only the first stored price row, then the first stored offer row. For example, if
     * there are 4 price rows stamped seven hours ago and 2 offer rows stamped one hour ago, the
     * price check fails, the offer check passes, and the method returns true without deleting
     * anything.
     */
    public boolean checkAuditInProgress(){
        int priceCount = dao.getCountPrices(codeStore);
        int offerCount = dao.getCountOffers(codeStore);
        if(priceCount > 0 || offerCount > 0){
            AuditProductContent priceAudit =  dao.getFirstPriceAuditContent(codeStore);
            if (priceAudit != null && checkIfAuditDateIsValid(priceAudit)) {
                return true;
            }
            else {
                AuditProductContent offerAudit =  dao.getFirstOfferAuditContent(codeStore);
                if (offerAudit != null && checkIfAuditDateIsValid(offerAudit)) {
                    return true;
                }
            }
        }
        // Reached when nothing is stored or when neither sampled row is within the limit; all
        // stored audit products for every store are cleared, so a stale audit is not resumed.
        deleteAllAuditProducts();
        return false;
    }

    /**
     * Returns null when the premise has no store list or when no store has the given id; the boxed
     * id is compared with equals.
     */
    private Loja getStore(int id) {
        Collection<Loja> listStore =  PremiseSingleton.getPremise().getContent().getLojas();
        if (listStore == null){
            return null;
        }
        Optional<Loja> loja = listStore.stream().filter(c -> c.getId().equals(id)).findFirst();
        return loja.orElse(null);
    }

    /**
     * Runs the DAO update on a Timer's background thread after 10 ms instead of on the caller's
     * thread; each call creates its own Timer.
     */
    public void updateDescriptionProductAuditPreparedPrint(Product p){
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                dao.updateAuditProductPrintDescription(p);
            }
        }, 10L);
    }

    public void deleteAllAuditProducts(){
        dao.deleteAllProductsAudit();
    }

    /**
     * Returns true only when the stored date is less than 21,600,000 ms old: a row stamped five
     * hours ago (18,000,000 ms) passes, while one stamped seven hours ago fails. Any exception,
     * including a null or unparsable date, is logged and yields false. A future date gives a
     * negative difference, so it also passes.
     */
    private boolean checkIfAuditDateIsValid(AuditProductContent product) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date persistedDate = null;
        try {
            persistedDate = sdf.parse(product.getDateProcess());
            long timeDifference = System.currentTimeMillis() - persistedDate.getTime();
            return timeDifference < AUDIT_LIMIT_MILLISECONDS;
        } catch (Exception e) {
            android.util.Log.e("Error", "Erro ao dar parse na data", e);
            return false;
        }
    }

    /**
     * Appends to the singleton lists rather than replacing them, so the lists should be empty
     * beforehand or rows will be duplicated.
     */
    public void loadAuditLists() {
       ProductAuditSingleton.getProductsAuditPrice().addAll(dao.getProductAuditPrice(codeStore));
       ProductAuditSingleton.getProductsAuditOffer().addAll(dao.getProductAuditOffers(codeStore));
       ProductAuditSingleton.getProductsAuditOk().addAll(dao.getProductAuditPricesOK(codeStore));
       ProductAuditSingleton.getProductsAuditPrepareForPrint().addAll(dao.getProductAuditPreparePrint(codeStore));
       ProductAuditSingleton.getProductsAuditQrCodeInvalid().addAll(dao.getProductAuditQrCodesInvalid(codeStore));
    }

    /**
     * The reply is dispatched by onCallbackSuccess; a list of SavePosterToAudit reaches
     * savePosterToAuditLD only through its route-13 branch.
     */
    public void saveAuditedPosters(SaveAuditedPostersBody saveAuditedPostersBody) {
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.savePostersToAudit(accessToken,saveAuditedPostersBody,codeStore, this);
    }

    /**
     * Posters to audit are published only through the route-12 branch of onCallbackSuccess.
     */
    public void getPostersToAudit(PostersToAuditBody postersToAuditBody) {
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.getPostersToAudit(accessToken,postersToAuditBody,codeStore, this);
    }

    /**
     * Sends only the product codes, each wrapped in a single-entry map under "codigoProduto"; for
     * example, three products give a list of three such maps, plus the dimension string.
     */
    public void getNumberPrintPage (List<ProdutoAuditoriaPojo> listProducts, String dimensao){
        List<Map<String,String>> listProductsDto;
        listProductsDto = new ArrayList<>();
        for (ProdutoAuditoriaPojo poster : listProducts){
            Map<String,String> product = new HashMap<>();
            product.put("codigoProduto", poster.getProdCode());
            listProductsDto.add(product);

        }

        GetNumberPrintPageAuditBody getNumberPrintPageAuditBody = new GetNumberPrintPageAuditBody(listProductsDto, dimensao);

        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.getNumberPrintPageAudit(accessToken, getNumberPrintPageAuditBody,codeStore ,this);
    }

    /**
     * The print reply is published to printLD through the route-7 branch of onCallbackSuccess.
     */
    public void printTag (PrintTagBody printTagDto) {
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.printTag(accessToken, printTagDto, this);
    }

    /**
     * Sums the OK, prepare-for-print and invalid-QR-code lists; for example, 5 + 2 + 1 gives 8.
     * The price and offer lists are not counted.
     */
    public int getTotalAuditPostersQty(){
        return getOkAuditPostersQty() + getPrintPostersToAuditQty() + getNotFoundPostersToAuditQty();
    }

    public int getOkAuditPostersQty() {
        return ProductAuditSingleton.getProductsAuditOk().size();
    }

    public int getNotFoundPostersToAuditQty() {
        return ProductAuditSingleton.getProductsAuditQrCodeInvalid().size();
    }

    public int getPrintPostersToAuditQty() {
        return ProductAuditSingleton.getProductsAuditPrepareForPrint().size();
    }

    /**
     * Searches tags for every prepare-for-print gtin at once, joined by commas, with gtin passed
     * as the type argument.
     */
    public void getAuditTags(String gtin) {

        TagService.searchTagsList(codeStore, getGtinsListTagsAudited(), gtin, 2,  new SearchTagCallback() {
            @Override
            public void onSuccess(SearchTagList searchTags) {
           if(!SessionManager.getInstance().isActive())return;
                // A null or empty tag list is reported as the generic error rather than as an
                // empty result.
                if ( searchTags != null && searchTags.getContent() != null && searchTags.getContent().size() != 0) {
                    List<AuditTagContent> auditTags = SearchTagAuditModel.toModel(searchTags.getContent(), codeStore);
                    List<AuditTagContent> finalAuditTags = new ArrayList<>();
                    // Keeps, for each prepare-for-print product in list order, the tags whose
                    // product EAN or one of whose gtins equals that product's gtin, ignoring case;
                    // tags that match no product are dropped.
                    if (ProductAuditSingleton.getProductsAuditPrepareForPrint() != null) {
                        for (AuditProductContent auditProductPrint : ProductAuditSingleton.getProductsAuditPrepareForPrint()) {
                            for (AuditTagContent auditTag : auditTags) {
                                if (auditTag.getProduto() != null && auditTag.getProduto().getEan().equalsIgnoreCase(auditProductPrint.getGtin())) {
                                    finalAuditTags.add(auditTag);
                                    break;
                                }
                                else if (auditTag.getProduto() != null && auditTag.getProduto().getGtins() != null) {
                                    for (Gtin product : auditTag.getProduto().getGtins()) {
                                        if (product != null && product.getGtin() != null && product.getGtin().equalsIgnoreCase(auditProductPrint.getGtin())) {
                                            finalAuditTags.add(auditTag);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        auditTags = finalAuditTags;
                    }

                    // The filtered tags replace the stored audit tags before observers are
                    // notified, so the database and auditTagContentLD hold the same list.
                    saveAuditTagsAuditCurrent(auditTags);

                    auditTagContentLD.setValue(auditTags);

                } else {
                    SingleError singleError = new SingleError();
                    singleError.setErrorType(0);
                    singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                    singleErrorLD.setValue(singleError);
                }
            }

            @Override
            public void onFailure(String error) {
                SingleError singleError = new SingleError();
                singleError.setErrorType(0);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);
            }
        });
    }


    /**
     * A null tp falls back to the first tag type configured for the current code group. Only the
     * first tag returned for the product's gtin is saved and printed.
     */
    public void getAuditTag(AuditProductContent product, String tp) {
        if (!SessionManager.getInstance().isActive()) return;
        if (tp == null) {
            tp = getFirstTypePremise();
        }
        final String finalTp = tp;
        TagService.searchTagsList(codeStore, product.getGtin(), finalTp, 2, new SearchTagCallback() {
            @Override
            public void onSuccess(SearchTagList searchTags) {
                if ( searchTags != null && searchTags.getContent() != null && searchTags.getContent().size() != 0) {
                    saveTag(searchTags.getContent().get(0));
                } else {
                    SingleError singleError = new SingleError();
                    singleError.setErrorType(0);
                    singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                    singleErrorLD.setValue(singleError);
                }
            }

            @Override
            public void onFailure(String error) {
                if(!SessionManager.getInstance().isActive())return;
                SingleError singleError = new SingleError();
                singleError.setErrorType(0);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);
            }
        });
    }


    /**
     * Builds one save request from the tag's commercial dynamic, theme and format codes plus its
     * dynamic fields; a field name that appears twice keeps its last value, because HashMap.put
     * overwrites.
     */
    public void saveTag(SearchTagContent tagApi) {

        List<SaveTagBody> listSaveTag = new ArrayList<>();
        TagModelBody tagModel = new TagModelBody(tagApi.getDinamicaComercial().getCodigo(),
                tagApi.getTema().getCodigo(), tagApi.getFormato().getCodigo());
        Map<String, Object> dadosDinamica = new HashMap<>();
        for (DadosDinamica dados : tagApi.getDadosDinamica()) {
            dadosDinamica.put(dados.getNomeCampo(), dados.getValor());
        }
        listSaveTag.add(new SaveTagBody(codeStore, tagModel, dadosDinamica, tagApi.getQuantidadeImpressao()));

        PosterService.saveTag(listSaveTag, new SaveTagCallback() {
            @Override
            public void onSucess(List<SaveTag> saveTags) {

           if(!SessionManager.getInstance().isActive())return;

                // A successful save resets the retry counter; each saved id is then paired with
                // its print quantity and sent on to printDownload.
                saveTryCount = 0;
                        if (saveTags != null) {
                            List<PosterBody> saveTagResponse = new ArrayList<>();
                            for (SaveTag save : saveTags) {
                                saveTagResponse.add(new PosterBody(save.getId().intValue(), save.getQuantidadeImpressao().intValue()));
                            }

                            // Always requests the sort field "dataAlteracao" and the "A4" format;
                            // the other arguments are fixed as well.
                            PrintTagBody printTagBody = new PrintTagBody(saveTagResponse, null, false, false,"dataAlteracao", false, "A4");
                            printDownload(printTagBody);
                        }


            }

            @Override
            public void onFailure(String message) {
           if(!SessionManager.getInstance().isActive())return;
                // The count is checked before it is incremented, so the counter goes from 0 to 4
                // on retries and the fifth failed attempt publishes the failure; both failure
                // callbacks share the same counter.
                if (saveTryCount <= 3) {
                    saveTryCount++;
                    saveTag(tagApi);
                } else {
                    saveTryCount = 0;
                    saveTagFailedLD.setValue(new Event<String>(message));
                }
            }

            @Override
            public void onProductFailure(SaveTagErrorResponse[] saveTagErrorResponseList) {
           if(!SessionManager.getInstance().isActive())return;
                if (saveTryCount <= 3) {
                    saveTryCount++;
                    saveTag(tagApi);
                } else {
                    saveTryCount = 0;
                    saveTagFailedLD.setValue(new Event<String>("onProductFailure"));
                }
            }
        });
    }


    /**
     * Sends the print request without an access token, and publishes the result to printDownloadLD
     * on success.
     */
    private void printDownload(PrintTagBody printTagDto) {
        service.printTagDownload(null, printTagDto, new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object object, int idRoute) {
           if(!SessionManager.getInstance().isActive())return;
                printDownloadTryCount = 0;
                printDownloadLD.setValue((PrintTagModel) object);
                Log.i("APAS", object.toString());
            }

            @Override
            public void onCallbackError(String error, int idRoute) {
           if(!SessionManager.getInstance().isActive())return;
                // Same retry rule as saveTag: up to four retries, after which the last error is
                // published once as an Event and the counter is reset.
                if (printDownloadTryCount <= 3) {
                    printDownloadTryCount++;
                    printDownload(printTagDto);
                } else {
                    printDownloadTryCount = 0;
                    printDownloadFailedLD.setValue(new Event<String>(error));
                }
            }
        });
    }


    /**
     * Returns the code of the first loose-tag type for the current code group, or an empty string
     * when the premise, its content or its client parameters are missing.
     */
    private String getFirstTypePremise() {
        List<String> params = new ArrayList<>();
         if (PremiseSingleton.getPremise() != null
                && PremiseSingleton.getPremise().getContent() != null
                && PremiseSingleton.getPremise().getContent().getParametrosCliente() != null) {

            String paramValue = ObserverStore.getInstance().getCurrentCodeGroupModel();
            List<TiposEtiquetasAvulsa> params2 = PremiseSingleton.getPremise().getContent().getParametrosCliente().getTiposEtiquetasAvulsas(paramValue);
            return params2.get(0).getCodigo();
        } else {
             return "";
         }

    }

    /**
     * Gtins of the prepare-for-print products, in list order.
     */
    public List<String> getGtinsTagsAudited() {
        List<String> gtinList = new ArrayList<>();
        for (AuditProductContent aProductPrint : ProductAuditSingleton.getProductsAuditPrepareForPrint()) {
            gtinList.add(aProductPrint.getGtin());
        }
        return gtinList;
    }

    /**
     * Joins the prepare-for-print gtins with commas and no spaces: three products give "a,b,c" in
     * list order, one product gives just its gtin, and an empty list gives an empty string.
     */
    public String getGtinsListTagsAudited() {
        if (ProductAuditSingleton.getProductsAuditPrepareForPrint().size() == 1) {
            return ProductAuditSingleton.getProductsAuditPrepareForPrint().get(0).getGtin();
        }
        String gtinList = "";
        for (AuditProductContent aProductPrint : ProductAuditSingleton.getProductsAuditPrepareForPrint()) {
            if (!gtinList.isEmpty()) {
                gtinList += ",";
            }
            gtinList += aProductPrint.getGtin();
        }
        return gtinList;
    }

    /**
     * Shared callback for the requests that pass this ViewModel. A null payload becomes the
     * generic error; otherwise the route id picks the LiveData, and the object is cast to that
     * route's type.
     */
    @Override
    public void onCallbackSuccess(Object object, int idRoute) {
        if(!SessionManager.getInstance().isActive())return;

        if(object == null){
            SingleError singleError = new SingleError();
            singleError.setErrorType(0);
            singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
            singleErrorLD.setValue(singleError);
        }
        else {
            // Route ids without a branch here are ignored, so their successful replies update no
            // LiveData.
            if (idRoute == 12) {
                PostersToAudit postersToAudit = (PostersToAudit)object;
                postersToAuditLD.setValue(postersToAudit);
            }
            else if (idRoute == 13) {
                List<SavePosterToAudit> savePostersToAudit = (List<SavePosterToAudit>)object;
                savePosterToAuditLD.setValue(savePostersToAudit);
            }
            else if (idRoute == 14) {
                NumberPrintPage numberPrintPage = (NumberPrintPage)object;
                numberPrintPageLD.setValue(numberPrintPage);
            }
            else if(idRoute == 10){
                Premise premise = (Premise)object;
                premiseLD.setValue(premise);
            }
            else if (idRoute == 7) {
                PrintTagModel printTagModel = (PrintTagModel)object;
                printLD.setValue(printTagModel);
            }
            else if(idRoute == 28){
                PrintTagModel printTag  = (PrintTagModel)object;
                printDownloadLD.setValue(printTag);
            }
        }
    }

    /**
     * Every failure routed here becomes a SingleError of type 0 carrying the raw service message.
     */
    @Override
    public void onCallbackError(String error, int idRoute) {
        if(!SessionManager.getInstance().isActive())return;
        setError(error);
    }

    /**
     * Goes through the getter, so singleErrorLD exists even if no view has requested it yet;
     * errors after the session ends are dropped.
     */
    private void setError(String error) {
        if(!SessionManager.getInstance().isActive())return;
        SingleError singleError = new SingleError();
        singleError.setErrorMessage(error);
        singleError.setErrorType(0);
        getSingleErrorLD().setValue(singleError);
    }

    /**
     * Returns the printer resolved in the constructor, which may be null.
     */
    public MobilePrinterConnect getMobilePrinterConnect() {
        return mobilePrinterConnect;
    }
}
