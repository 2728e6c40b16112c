/*
 * Connects the tag-printing screens to the remote service. Request methods hand their work to an
 * IService, to Retrofit or to TagService, and results land in separate LiveData holders; failures
 * are posted as a SingleError. setContext must run before any method that uses the service,
 * because it builds the service and the weak Context used to read error strings. Most callbacks
 * discard results once the session is no longer active. A search that finds nothing may be retried
 * with a code derived from a partial GTIN read, counted by currentReadEanTry against
 * maxReadEanTry. saveTag keeps the product errors and the last saved list, so later calls can
 * filter or delete local tags.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.MyApplication;
import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.CompletaPesquisaGTINComZeroEsquerda;
import br.com.gallaren.model.menus.tags.getPremise.CustomPriceTagReadConfiguration;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.getPremise.StoreResponse;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.model.menus.tags.searchTag.SearchTag;
import br.com.gallaren.service.ApiEndPointInterface;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.RetrofitConfig;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.service.Tag.StoreCallback;
import br.com.gallaren.service.Tag.TagService;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.assistantReadCameras.AssistantPriceReadConfiguration;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own ServiceCallback for the service-backed requests, so onCallbackSuccess has to
 * tell results apart by the int request code reported with each one.
 */
public class PrintTagViewModel extends ViewModel implements ServiceCallback {

    /**
     * Built in setContext and null until then, so every method that calls it requires setContext
     * first.
     */
    private IService service;
    /**
     * Created eagerly, like singleErrorLD. Most other holders exist only after their getter runs,
     * so a callback that sets one of those relies on the screen having called that getter first.
     */
    private MutableLiveData<Premise> premiseLD = new  MutableLiveData<>();
    private MutableLiveData<SearchTag> searchTagLD;
    private MutableLiveData<List<SaveTag>> saveTagLD;
    private MutableLiveData<List<SaveTag>> saveTagDownloadLD;
    private MutableLiveData<NumberPrintPage> numberPrintPageLD;
    private MutableLiveData<PrintTagModel> printLD;
    private MutableLiveData<PrintTagModel> printDownloadLD;
    private MutableLiveData<StatusPdfModel> statusPdfLD;
    private MutableLiveData<StoreContent> storeContentLD;
    private MutableLiveData<SingleError> singleErrorLD = new  MutableLiveData<>();
    /**
     * Held weakly so the view model does not keep the screen alive; get() returns null once the
     * Context has been collected, and several callbacks check for that before reading a string.
     */
    private WeakReference<Context> context;
    private AuthenticationSingleton auth;
    private MutableLiveData<SystemParam> systemParam;
    private PrintTagModel store;
    /**
     * Products rejected by the last saveTag call; null before any save and after a save that
     * listed no errors.
     */
    private List<SaveTagErrorResponse> tagErrorResponse;

    /**
     * Counts partial-GTIN attempts for searchTag. It starts at 1 and only grows during searches;
     * setCurrentReadEanTry is the only way to lower it.
     */
    private int currentReadEanTry = 1;
    /**
     * Upper bound passed with the counter to the partial-GTIN check; nothing in this class changes
     * it.
     */
    private int maxReadEanTry = 1;

    /**
     * Bodies of the last save that reached the success path; deleteTagsPrints removes the matching
     * local tags.
     */
    private List<SaveTagBody> tagsPrinted;

    /**
     * Each getter creates its holder on first call and then returns the same instance, so
     * observers and callbacks share one holder per view model.
     */
    public MutableLiveData<Premise> getPremiseLD() {
        if(premiseLD == null)
            premiseLD = new MutableLiveData<>();
        return premiseLD;
    }

    public MutableLiveData<SearchTag> getSearchTagLD() {
        if(searchTagLD == null)
            searchTagLD = new MutableLiveData<>();
        return searchTagLD;
    }

    public MutableLiveData<List<SaveTag>> getSaveTagLD() {
        if(saveTagLD == null)
            saveTagLD = new MutableLiveData<>();
        return saveTagLD;
    }

    public MutableLiveData<List<SaveTag>> getSaveTagDownloadLD() {
        if(saveTagDownloadLD == null)
            saveTagDownloadLD = new MutableLiveData<>();
        return saveTagDownloadLD;
    }

    public MutableLiveData<NumberPrintPage> getNumberPrintPageLD() {
        if(numberPrintPageLD == null)
            numberPrintPageLD = new MutableLiveData<>();
        return numberPrintPageLD;
    }

    public MutableLiveData<PrintTagModel> getPrintLD(){
        if (printLD == null)
            printLD = new MutableLiveData<>();
        return printLD;
    }
    public MutableLiveData<PrintTagModel> getPrintDownloadLD(){
        if (printDownloadLD == null)
            printDownloadLD = new MutableLiveData<>();
        return printDownloadLD;
    }

    public MutableLiveData<StatusPdfModel> getStatusPdfLD(){
        if (statusPdfLD == null)
            statusPdfLD = new MutableLiveData<>();
        return statusPdfLD;
    }


    public MutableLiveData<SingleError> getSingleErrorLD() {
        if(singleErrorLD == null)
            singleErrorLD = new MutableLiveData<>();
        return singleErrorLD;
    }

    /**
     * Holder that receives system parameters under request code 4 in onCallbackSuccess.
     */
    public MutableLiveData<SystemParam> getSystemParamLanguage() {
        if(systemParam == null){
            systemParam = new MutableLiveData<>();
        }
        return systemParam;
    }

    public MutableLiveData<StoreContent> getStoreContentLD() {
        if(storeContentLD == null)
            storeContentLD = new MutableLiveData<>();
        return storeContentLD;
    }

    /**
     * Calling this again replaces both the service and the Context reference.
     */
    public void setContext(Context context){
        this.context= new WeakReference<>(context);
        service= new Service(context);
        auth= AuthenticationSingleton.getInstance();
    }

    public void printTag(PrintTagBody body){
        // The token is read on every call, so each request uses whatever token the authentication
        // singleton holds at that moment.
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.printTag(token,body,this);

    }

    public void printTagDownload(PrintTagBody body){
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.printTagDownload(token,body,this);

    }

    public void getStatusPdf(String statusPdfId){
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getStatusPdf(token,statusPdfId,this);

    }

    /**
     * Unlike the other service requests, no access token is passed.
     */
    public void getParams(){
        service.getSystemParams(this);
    }

    public List<SaveTagErrorResponse> getTagsErrorResponse(){
        return tagErrorResponse;
    }

    /**
     * Removes in place every tag whose product code equals a code in the last save's error list,
     * then returns that same list. For example, errors for codes 10 and 20 remove every tag with
     * either code. When there are no stored errors the list is returned untouched. The list must
     * be modifiable.
     */
    public List<EtiquetaImpressaoPojo> verifyEtiquetaContainsError(List<EtiquetaImpressaoPojo> etiquetas){
        if(getTagsErrorResponse() != null) {
            for (SaveTagErrorResponse savedTagsError : getTagsErrorResponse()) {
                etiquetas.removeIf(x ->
                        x.getProdutoCodigo().equals(savedTagsError.getCodigoProduto()));
            }
        }
        return etiquetas;
    }

    /**
     * Posts the bodies through Retrofit directly rather than the service, so it sends no token and
     * reports to saveTagLD itself. A null value is posted when the error body lists product errors
     * or cannot be parsed.
     */
    public void saveTag(List<SaveTagBody> listTables){
        ApiEndPointInterface apiInterface = RetrofitConfig.getRetrofitInstance(null).create(ApiEndPointInterface.class);
        Call<List<SaveTag>> response = apiInterface.saveTag("application/json", listTables);
        response.enqueue(new Callback<List<SaveTag>>() {
            @Override
            public void onResponse(Call<List<SaveTag>> call, Response<List<SaveTag>> response) {

                // Checked first, so a session that ends during the call leaves every holder and
                // field untouched.
                if(!SessionManager.getInstance().isActive()) return;
                if(response.errorBody() != null){
                    try{
                        Gson gson = new Gson();
                        // The error body is read as a JSON array of per-product errors.
                        SaveTagErrorResponse[] errorResponses = gson.fromJson(response.errorBody().charStream(), SaveTagErrorResponse[].class);

                        if(errorResponses != null && errorResponses.length > 0){
                            // Kept for verifyEtiquetaContainsError. tagsPrinted is not updated
                            // here, so deleteTagsPrints still works on the list from the previous
                            // successful save.
                            tagErrorResponse = Arrays.asList(errorResponses);
                            saveTagLD.setValue(null);
                            return;
                        }
                    }catch (Exception ex){
                        // An error body that is not a list of product errors posts null once.
                        saveTagLD.setValue(null);
                        return;
                    }
                }

                // Reached on success and on an error body holding an empty array. In the latter
                // case body() is null, because Retrofit only fills it for successful responses.
                tagErrorResponse = null;
                tagsPrinted = listTables;
                saveTagLD.setValue(response.body());
            }

            @Override
            public void onFailure(Call<List<SaveTag>> call, Throwable t) {
                // A transport failure, as opposed to an HTTP error, ends here and becomes a type-0
                // SingleError instead of a value on saveTagLD.
                if(context == null || context.get() == null) return;
                if(!SessionManager.getInstance().isActive()) return;
                SingleError singleError = new SingleError();
                singleError.setErrorType(0);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);
            }
        });

    }

    /**
     * Uses TagService with its own callback instead of the class-level one. A response without
     * content is reported with the same generic message as a failure.
     */
    public void getStoreContent(String idStore) {
        TagService.getStore(idStore, new StoreCallback() {
            @Override
            public void onSuccess(StoreResponse storeResponse) {
                if(!SessionManager.getInstance().isActive()) return;
                if(storeResponse != null && storeResponse.getContent() !=null) {
                    storeContentLD.setValue(storeResponse.getContent());
                }else{
                    if(context == null || context.get() == null) return;
                    SingleError singleError = new SingleError();
                    singleError.setErrorType(0);
                    singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                    singleErrorLD.setValue(singleError);
                }
            }

            @Override
            public void onFailure(String cause) {
                if(context == null || context.get() == null) return;
                if(!SessionManager.getInstance().isActive()) return;
                SingleError singleError = new SingleError();
                singleError.setErrorType(0);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);
            }
        });
    }

    /**
     * For each saved body, reloads every locally stored tag and deletes those whose product code
     * equals that body's produtoCodigo entry. For example, two saved bodies and five stored tags
     * mean two reads and up to ten comparisons. Reloading on each pass means later passes see the
     * deletions made by earlier ones.
     */
    public void deleteTagsPrints() {
        if(tagsPrinted == null) return;
        for (SaveTagBody savedTag : tagsPrinted){
            List<EtiquetaImpressaoPojo> etiquetas = GenericDAO.getInstance(MyApplication.getContext()).getEtiquetas();
            for(EtiquetaImpressaoPojo etiqueta : etiquetas){
                if(etiqueta.getProdutoCodigo().equals(savedTag.getDadosDinamica().get("produtoCodigo"))) {
                    GenericDAO.getInstance(MyApplication.getContext()).deleteTagByProductCode(String.valueOf(savedTag.getDadosDinamica().get("produtoCodigo")), etiqueta.getEtiquetaId());
                }
            }

        }
    }

    public void getNumberPrintPage(GetNumberPrintPageBody numberPrintPage){
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getNumberPrintPage(token, numberPrintPage, this);
    }

    /**
     * A premise already cached in PremiseSingleton is posted synchronously with no request;
     * otherwise it is fetched and arrives under code 10.
     */
    public void getPremise(){

        if(PremiseSingleton.getPremise() != null) {
            premiseLD.setValue(PremiseSingleton.getPremise());
            return;
        }

        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getPremise(token,this);
    }

    /**
     * With followParameter, the code is searched as type 2 and, when the user's zero-padding
     * option is on, left-padded to its maximum length. For example, 789123 with a maximum of 13
     * becomes 0000000789123. Without it, the code is sent unchanged as type 1. The result goes to
     * searchTagLD, which must already exist through its getter.
     */
    public void searchTag(String codigo, String estabelecimento, String idLote, Integer checkCasasDecimais, boolean followParameter){

        String codigoProcurado;
        Integer typeCode;

        if(followParameter) {
            CompletaPesquisaGTINComZeroEsquerda completarComZeros = UserSingleton.getInstance().getPesquisaGTINComZeroEsquerda();
            typeCode = 2; //GTIN
            codigoProcurado = codigo;
            if (completarComZeros != null && completarComZeros.isHabilitado()) {
                codigoProcurado = completarComZeros(codigo, completarComZeros.getTamanhoMaximo());
            }
        }else{
            typeCode = 1;
            codigoProcurado = codigo;
        }

        Integer prioritySearch = typeCode;

        service.searchTag(codigoProcurado, estabelecimento, idLote, checkCasasDecimais,typeCode, new ServiceCallback() {

            @Override
            public void onCallbackSuccess(Object data, int request) {
                SearchTag searchTag = (SearchTag) data;
                // On an empty answer, a partial-GTIN retry is tried first with the original
                // unpadded code; the empty result is posted only when no retry starts.
                if(searchTag==null||searchTag.getContent()==null||searchTag.getContent().getProduto()==null){
                    if (tryReadPartialGtinTagPrice(prioritySearch, codigo, idLote, estabelecimento, checkCasasDecimais, followParameter))
                        return;
                    searchTagLD.setValue(searchTag);
                }else searchTagLD.setValue(searchTag);
            }

            @Override
            public void onCallbackError(String message, int i) {
                // The error type is the code reported by the service rather than 0.
                if(context.get() == null) return;
                SingleError singleError = new SingleError();
                singleError.setErrorType(i);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);            }
        });
    }

    /**
     * Returns true only when a new search has been started. The counter rises on every call: by
     * one normally, or by two when the try was allowed but the configuration yielded no new code.
     * A retried search that again finds nothing comes back here with the higher count.
     */
    private boolean tryReadPartialGtinTagPrice(Integer prioritySearch, String code, String idLot, String estabelecimento,
                                               Integer checkCasasDecimais, boolean followParameter) {
        if (AssistantPriceReadConfiguration.verifyIsPossibleSearchTagPriceByPartialGtin(
                currentReadEanTry, maxReadEanTry, prioritySearch)) {
            currentReadEanTry++;
            CustomPriceTagReadConfiguration customPriceTagReadConfiguration =
                    SessionManager.getInstance().getCustomPriceTagReadConfiguration();
            if (AssistantPriceReadConfiguration.isConfigurationReadPartialTagPrice(customPriceTagReadConfiguration)) {
                // Derives a new code from the scanned one using the session's price-tag read
                // configuration; an empty result leaves nothing to retry with.
                String newCodeSearch = AssistantPriceReadConfiguration.getBarcodeInTagByConfiguration(customPriceTagReadConfiguration, code);
                if (!TextUtils.isEmpty(newCodeSearch)) {
                    // A recursive search; its own empty answer can lead back into this method.
                    searchTag(newCodeSearch, estabelecimento, idLot, checkCasasDecimais, followParameter);
                    return true;
                }
            }
        }

        currentReadEanTry++;
        return false;
    }

    /**
     * Left-pads with '0' up to the given length, so 12345 with length 8 becomes 00012345. A code
     * already that long or longer comes back unchanged.
     */
    public String completarComZeros(String numeroOriginal, int comprimentoDesejado) {
        return StringUtils.leftPad(numeroOriginal, comprimentoDesejado, "0");
    }

    /**
     * Routes results by request code: 4 system params, 10 premise, 8 saved tags, 7 print, 11 page
     * count, 28 print download and 29 PDF status. Any other code becomes a SingleError whose type
     * is that code.
     */
    @Override
    public void onCallbackSuccess(Object data, int request) {
        if(!SessionManager.getInstance().isActive()) return;

        // A null result for code 9 is reported as register_not_found; a non-null code-9 result
        // reaches the empty branch below and posts nothing.
        if(data == null && request == 9){
            SingleError singleError =new SingleError();
            singleError.setErrorType(0);
            singleError.setErrorMessage(context.get().getString(R.string.register_not_found));

            singleErrorLD.setValue(singleError);
        }else if(request == 4) {
            SystemParam systemParamResponse = (SystemParam) data;
            systemParamResponse.setResponseCode(systemParamResponse.getResponseCode());
            systemParamResponse.setResponseMessage(systemParamResponse.getResponseMessage());
            systemParamResponse.setContent(systemParamResponse.getContent());
            systemParam.setValue(systemParamResponse);

        }else if (request == 10) {
            Premise premise = (Premise) data;
            premiseLD.setValue(premise);
        }else if (request == 9){
            // a non-empty result of this request needs no handling here
        }else if(request == 8){
            List<SaveTag> saveTagResponse = (List<SaveTag>)data;
            saveTagLD.setValue(saveTagResponse);
        } else if(request == 7){
            PrintTagModel printTagResponse = (PrintTagModel) data;
            printLD.setValue(printTagResponse);
        } else if(request == 11){
            NumberPrintPage numberPrintPageModel = (NumberPrintPage) data;
            numberPrintPageLD.setValue(numberPrintPageModel);
        }else if(request == 28){
            PrintTagModel printTagResponse = (PrintTagModel) data;
            printDownloadLD.setValue(printTagResponse);
        }else if(request == 29){
            StatusPdfModel statusPdfModel = (StatusPdfModel) data;
            statusPdfLD.setValue(statusPdfModel);
        }else{
            SingleError singleError =new SingleError();
            singleError.setErrorType(request);
            singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
            singleErrorLD.setValue(singleError);
        }
    }

    @Override
    public void onCallbackError(String e, int request) {
        if(context.get() == null   ) return;
        if(!SessionManager.getInstance().isActive()) return;
        SingleError singleError =new SingleError();
        singleError.setErrorMessage(context.get().getString(R.string.register_not_found));
        singleError.setErrorType(request);
        singleErrorLD.setValue(singleError);
    }

    /**
     * Static, so it is usable without an instance. Returns true if any link down to the product's
     * ativo value is null, so a found product without that value still counts as empty. This is
     * stricter than the check inside searchTag, which stops at the product.
     */
    public static boolean isContentTagNull(SearchTag searchTag) {
        return searchTag == null
                || searchTag.getContent() ==null
                || searchTag.getContent().getProduto() == null
                || searchTag.getContent().getProduto().getAtivo() == null;
    }

    public int getCurrentReadEanTry() {
        return currentReadEanTry;
    }

    /**
     * The only way to lower the counter, which searchTag otherwise only increases.
     */
    public void setCurrentReadEanTry(int currentReadEanTry) {
        this.currentReadEanTry = currentReadEanTry;
    }

    public int getMaxReadEanTry() {
        return maxReadEanTry;
    }
}
