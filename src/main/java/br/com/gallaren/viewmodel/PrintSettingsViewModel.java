/*
 * Prepares a batch of poster tags and sends it to be printed on a store printer or rendered as a
 * downloadable PDF, publishing each result through LiveData. print() and download() each install a
 * one-shot OnSaveTagcallback and then call saveTag(). saveTag() drops posters rejected by the
 * previous attempt, builds one request per poster from locally stored dynamic fields, and saves
 * them. The callback turns the returned ids into PosterBody items and requests the print or the
 * download with the chosen printer, theme and format. Errors are reported through singleErrorLD,
 * and posters are deleted from the local repository after a save without a callback, a completed
 * print, or a PDF status reply.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.dao.PosterSeparateRepositorio;
import br.com.gallaren.dao.model.DynamicPoster;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.getPremise.StoreResponse;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.service.Poster.SaveTagCallback;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.service.Tag.StoreCallback;
import br.com.gallaren.service.Tag.TagService;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageBody;
import br.com.gallaren.service.serviceEntities.PosterBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.service.serviceEntities.TagModelBody;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most LiveData fields are created lazily by their getters, but the service callbacks write to the
 * fields directly, so the view must fetch each LiveData before starting the matching request.
 */
public class PrintSettingsViewModel extends ViewModel implements ServiceCallback {
    private MutableLiveData<List<SaveTag>> saveTagLD;
    private MutableLiveData<PrintTagModel> printDownloadLD;
    private MutableLiveData<StatusPdfModel> statusPdfLD;
    private MutableLiveData<SystemParam> systemParam;
    private MutableLiveData<StoreContent> storeContentLD;
    /**
     * Held weakly and read in every error handler to resolve the error text, so setContext must be
     * called before any request can fail.
     */
    private WeakReference<Context> context;
    private AuthenticationSingleton auth;
    private MutableLiveData<PrintTagModel> printLD;
    private MutableLiveData<NumberPrintPage> numberPrintPageLD;
    /**
     * Passed as the third argument of every PrintTagBody built by print() and download().
     */
    private boolean printTheme = false;
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    private List<PosterBody> postLst;
    /**
     * One-shot continuation for saveTag(). When it is set, a successful or failed save goes to it
     * and it is reset to null. When it is null, the save result goes to saveTagLD.
     */
    private OnSaveTagcallback callbackSaveTag = null;
    /**
     * The batch being printed. removeTagsError() removes entries from this same list object, so
     * the list given to the constructor shrinks as well.
     */
    private List<PosterSeparatePojo> tags;

    PosterSeparateRepositorio repositorio = new PosterSeparateRepositorio();
    private IService service = new Service(null);

    private String formatSelected;
    private int selectedPrinterID;
    /**
     * Null means no rejection is known. onProductFailure fills it, removeTagsError() empties it,
     * and a successful save sets it back to null.
     */
    private List<SaveTagErrorResponse> tagErrorResponse;
    Boolean showPrinter = false;
    private List<SaveTagBody> tagsPrinted;

    public PrintSettingsViewModel(List<PosterSeparatePojo> tags){
        this.tags = tags;
    }

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    public MutableLiveData<List<SaveTag>> getSaveTagLD() {
        if (saveTagLD == null) {
            saveTagLD = new MutableLiveData<>();
        }
        return saveTagLD;
    }

    public MutableLiveData<PrintTagModel> getPrintDownloadLD() {
        if (printDownloadLD == null) {
            printDownloadLD = new MutableLiveData<>();
        }
        return printDownloadLD;
    }

    public MutableLiveData<StatusPdfModel> getStatusPdfLD() {
        if (statusPdfLD == null) {
            statusPdfLD = new MutableLiveData<>();
        }
        return statusPdfLD;
    }

    public MutableLiveData<SingleError> getSingleErrorLD() {
        if (singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }

    public MutableLiveData<SystemParam> getParamsLD() {
        if (systemParam == null) {
            systemParam = new MutableLiveData<>();
        }
        return systemParam;
    }

    public MutableLiveData<StoreContent> getStoreContentLD() {
        if (storeContentLD == null) {
            storeContentLD = new MutableLiveData<>();
        }
        return storeContentLD;
    }

    public void setPrintTheme(Boolean printTheme) {
        this.printTheme = printTheme;
    }

    private Boolean getPrintTheme() {
        return this.printTheme;
    }

    public void setPrinterId(int id){
        this.selectedPrinterID = id;
    }
    private int getPrinterId(){
        return this.selectedPrinterID;
    }


    /**
     * Requires getParamsLD() to have been called first, because the success branch writes to the
     * systemParam field without creating it.
     */
    public void getParams() {
        service.getSystemParams(new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object object, int id) {
                if (object instanceof SystemParam) {
                    SystemParam item = (SystemParam) object;
                    item.setResponseCode(item.getResponseCode());
                    item.setResponseMessage(item.getResponseMessage());
                    item.setContent(item.getContent());
                    systemParam.setValue(item);
                } else {
                    // A payload of any other type goes through the error path with the same id, so
                    // observers only ever receive a SystemParam.
                    onCallbackError("Invalid payload", id);
                }
            }

            @Override
            public void onCallbackError(String Result, int id) {
                SingleError e = new SingleError();
                e.setErrorType(id);
                e.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(e);
            }
        });
    }

    /**
     * On any successful reply, every poster of the batch is deleted locally before statusPdfLD is
     * set. getStatusPdfLD() must therefore have been called first.
     */
    public void getStatusPdf(String traceId) {

        service.getStatusPdf(null, traceId, new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object object, int id) {
                for(PosterSeparatePojo model : tags)
                    repositorio.delete(model.getCartazId());
                statusPdfLD.setValue((StatusPdfModel) object);
            }

            @Override
            public void onCallbackError(String Result, int id) {
                SingleError e = new SingleError();
                e.setErrorType(id);
                e.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(e);
            }
        });
    }

    public void getStorePrinters() {
        // The numeric store id is turned into text by appending an empty string.
        TagService.getStore(ObserverStore.getInstance().getCurrentStore().getId() + "", new StoreCallback() {
            @Override
            public void onSuccess(StoreResponse response) {
                // Replies that arrive after the session has ended are ignored, so nothing is
                // published to a screen that is no longer in use.
                if(!SessionManager.getInstance().isActive())
                    return;
                // A missing response or missing content is reported as error type 0 with the
                // generic message.
                if (response == null || response.getContent() == null) {
                    SingleError e = new SingleError();
                    e.setErrorType(0);
                    e.setErrorMessage(context.get().getString(R.string.unespected_Error));
                    singleErrorLD.setValue(e);
                } else {
                    storeContentLD.setValue(response.getContent());
                }
            }

            @Override
            public void onFailure(String msg) {
                if(!SessionManager.getInstance().isActive())
                    return;
                SingleError e = new SingleError();
                e.setErrorType(0);
                e.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(e);
            }
        });
    }

    /**
     * Continuation that print() and download() use to run their second request once saveTag() has
     * obtained server ids.
     */
    public interface OnSaveTagcallback {
        void onSucess(List<SaveTag> response);

        void onError(String msg);
    }

    public MutableLiveData<PrintTagModel> getPrintLD() {
        if (printLD == null) {
            printLD = new MutableLiveData<>();
        }
        return printLD;
    }


    public MutableLiveData<NumberPrintPage> getNumberPrintPageLD() {
        if (numberPrintPageLD == null) {
            numberPrintPageLD = new MutableLiveData<>();
        }
        return numberPrintPageLD;
    }

    public void getNumberPrintPage(GetNumberPrintPageBody body) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getNumberPrintPage(token, body, this);
    }

    public void printTagDownload(PrintTagBody body) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.printTagDownload(token, body, this);
    }


    public Boolean isShowPrinter() {
        return showPrinter;
    }

    public void setShowPrinter(Boolean showPrinter) {
        this.showPrinter = showPrinter;
    }


    /**
     * Counts posters, not copies. For posters with quantities 2, 1 and 4 this returns 3, while
     * getQuantityPrintsPosters returns 7.
     */
    public int getQuantityPrint() {
        return tags.size();
    }


    public Boolean isShowDownload() {
        return FeaturePermissionsSingleton.getInstance().haveDownloadPermission();
    }

    /**
     * Lists the printers of the premise held in PremiseSingleton, not of the store id used by
     * getStorePrinters.
     */
    public List<Impressora> getAvailablePrinters() {
        return PremiseSingleton.getPremise().getContent().getPrintersByStore();
    }

    // Drops the posters whose products were rejected by the last save attempt.
    private void removeTagsError(){

        if(tagErrorResponse == null || tagErrorResponse.isEmpty())
            return;

        // Matches are collected first and removed afterwards, because removing from tags while
        // looping over it would throw ConcurrentModificationException.
        List<PosterSeparatePojo> tagsToRemove = new ArrayList<>();
        for(SaveTagErrorResponse model : tagErrorResponse){

            for(PosterSeparatePojo poster : tags){
                // Matching is by product code only. Two posters for the same rejected product are
                // both removed.
                if(poster.getProductCode().equals(model.getCodigoProduto())){
                    tagsToRemove.add(poster);
                 }
            }
        }

        if(!tagsToRemove.isEmpty()){
            for(PosterSeparatePojo poster : tagsToRemove){
                tags.remove(poster);
            }
        }
            // Cleared so each rejection is applied only once. A later successful save drops the
            // list.
            tagErrorResponse.clear();
    }

    /**
     * Both a plain save and the first step of print() and download(). Because removeTagsError()
     * runs first, a retry after a product failure sends only the posters that were not rejected.
     */
    public void saveTag() {
        removeTagsError();
        // This local list shadows the field; the loop reads the poster batch through this.tags.
        List<SaveTagBody> tags = new ArrayList<>();

        for(PosterSeparatePojo model : this.tags){
            TagModelBody tag = new TagModelBody(model.getDynamicCode(), model.getThemCode(), model.getFormatoCodigo());
            Map<String, Object> dynamic = new HashMap<>();
            // Dynamic fields are loaded for each poster by its cartaz id. If two fields share a
            // name, the later one overwrites the earlier in the map.
            List<DynamicPoster> lstDynamic = new PosterSeparateRepositorio().getDynamic(String.valueOf(model.getCartazId()));
            for (DynamicPoster dynamicModel : lstDynamic)
                dynamic.put(dynamicModel.getFieldName(), dynamicModel.getFieldValue());
            // The store code is taken from the store currently selected, so all requests in one
            // call share it.
            String storeCode = PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo();
            tags.add(new SaveTagBody(storeCode, tag, dynamic, Integer.valueOf(model.getQuantidadeImpressao())));
        }

        PosterService.saveTag(tags, new SaveTagCallback() {
            @Override
            public void onSucess(List<SaveTag> response) {
                if(!SessionManager.getInstance().isActive())
                    return;
                // A null response publishes nothing and leaves callbackSaveTag set, so the next
                // saveTag still reaches it.
                if(response != null){
                    tagErrorResponse = null;
                    // Without a continuation this is a plain save, which deletes the local posters
                    // and publishes the ids. With one, the continuation is run and cleared, so a
                    // later plain save goes back to saveTagLD.
                    if(callbackSaveTag == null) {
                        for(PosterSeparatePojo model : PrintSettingsViewModel.this.tags)
                            repositorio.delete(model.getCartazId());
                        saveTagLD.setValue(response);
                    }
                    else{
                        callbackSaveTag.onSucess(response);
                        callbackSaveTag = null;
                    }
                }
            }

            @Override
            public void onProductFailure(SaveTagErrorResponse[] response) {
                if(!SessionManager.getInstance().isActive())
                    return;
                // The rejections are stored for removeTagsError() and
                // verifyEtiquetaContainsError(). null is published to saveTagLD even when a
                // continuation is pending, and the continuation stays set, so a retry of saveTag
                // still ends in the print or download.
                tagErrorResponse = new ArrayList<>();
                tagErrorResponse.addAll(Arrays.asList(response));
                saveTagLD.setValue(null);
            }

            @Override
            public void onFailure(String msg) {
                if(!SessionManager.getInstance().isActive())
                    return;
                // A generic failure goes to the pending continuation if there is one, and
                // otherwise to saveTagLD as null.
                if (callbackSaveTag == null) {
                    saveTagLD.setValue(null);
                } else {
                    callbackSaveTag.onError(msg);
                    callbackSaveTag = null;
                }
            }
        });
    }

    /**
     * The continuation must be assigned before saveTag() runs, because saveTag's success handler
     * reads callbackSaveTag when the reply arrives.
     */
    public void download() {
        callbackSaveTag = new OnSaveTagcallback() {
            @Override
            public void onSucess(List<SaveTag> response) {
                if(!SessionManager.getInstance().isActive())
                    return;
                List<PosterBody> postLst = new ArrayList<>();
                // Each saved tag becomes a PosterBody made of its server id and its print
                // quantity, both unboxed to int.
                for (SaveTag item : response)
                    postLst.add(new PosterBody(item.getId().intValue(), item.getQuantidadeImpressao().intValue()));
                // The printer argument is null because a download sends no printer. The format is
                // whatever setFormatSelected last stored, possibly null.
                PrintTagBody printTag = new PrintTagBody(postLst, null, getPrintTheme(), true, "dataAlteracao", false, formatSelected);
                service.printTagDownload(null, printTag, new ServiceCallback() {
                    @Override
                    public void onCallbackSuccess(Object object, int id) {
                        if (!SessionManager.getInstance().isActive())
                            return;

                        // Unlike print(), a successful download does not delete the local posters
                        // here. getStatusPdf deletes them when its reply arrives.
                        PrintTagModel model = (PrintTagModel) object;
                        printDownloadLD.setValue(model);
                    }

                    @Override
                    public void onCallbackError(String Result, int id) {
                        if (!SessionManager.getInstance().isActive())
                            return;
                        SingleError e = new SingleError();
                        e.setErrorType(id);
                        e.setErrorMessage(context.get().getString(R.string.unespected_Error));
                        singleErrorLD.setValue(e);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                if (!SessionManager.getInstance().isActive())
                    return;
                SingleError e = new SingleError();
                e.setErrorType(0);
                e.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(e);
            }

        };
        saveTag();

    }


    /**
     * Same save-then-request sequence as download(), with the selected printer added to the
     * request.
     */
    public void print() {
        callbackSaveTag = new OnSaveTagcallback() {
            @Override
            public void onSucess(List<SaveTag> response) {
                if(!SessionManager.getInstance().isActive())
                    return;
                List<PosterBody> postLst = new ArrayList<>();
                for (SaveTag item : response) {
                    postLst.add(new PosterBody(item.getId().intValue(), item.getQuantidadeImpressao().intValue()));
                }

                // The printer is sent as a one-key map under "id". If setPrinterId was never
                // called, the int field still holds 0.
                Map<String, Integer> printerSelected = new HashMap<>();
                printerSelected.put("id", getPrinterId());
                PrintTagBody printTag = new PrintTagBody(postLst, printerSelected, getPrintTheme(), true, "dataAlteracao", false, formatSelected);
                service.printTag(null, printTag, new ServiceCallback() {
                    @Override
                    public void onCallbackSuccess(Object object, int id) {
                        if (!SessionManager.getInstance().isActive())
                            return;

                        // Local posters are deleted only once the print request succeeds. After a
                        // failed print they remain available for another attempt.
                        for(PosterSeparatePojo model : PrintSettingsViewModel.this.tags)
                            repositorio.delete(model.getCartazId());

                        PrintTagModel model = (PrintTagModel) object;
                        printLD.setValue(model);
                    }

                    @Override
                    public void onCallbackError(String Result, int id) {
                        if (!SessionManager.getInstance().isActive())
                            return;
                        SingleError e = new SingleError();
                        e.setErrorType(id);
                        e.setErrorMessage(context.get().getString(R.string.unespected_Error));
                        singleErrorLD.setValue(e);
                    }
                });
            }

            @Override
            public void onError(String msg) {
            if (!SessionManager.getInstance().isActive())
                return;
                // A failed save is shown with the generic message, and the server text in msg is
                // not used.
                SingleError e = new SingleError();
                e.setErrorType(0);
                e.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(e);
               }
        };

        saveTag();
    }

    /**
     * Checks every poster stored in the repository, not only this batch.
     */
    public Boolean hasTag(){
        return repositorio.getPoster().size() > 0;
    }

    /**
     * Used as the callback by getNumberPrintPage and by printTagDownload(PrintTagBody). Both
     * bodies are empty.
     */
    @Override
    public void onCallbackSuccess(Object object, int id) {
    }

    @Override
    public void onCallbackError(String Result, int id) {
    }

    public List<SaveTagErrorResponse> getTagsErrorResponse(){
        return this.tagErrorResponse;
    }

    /**
     * Filters the given list in place and returns the same object. With no recorded rejections,
     * including an empty list of them, it comes back unchanged. For example, errors for product
     * codes A and B remove every entry whose product code is A or B.
     */
    public List<EtiquetaImpressaoPojo> verifyEtiquetaContainsError(List<EtiquetaImpressaoPojo> tags){

        if(getTagsErrorResponse() == null) {
            return tags;
        }

        for(SaveTagErrorResponse error : getTagsErrorResponse()){
        tags.removeIf(model -> model.getProdutoCodigo().equals(error.getCodigoProduto()));

        }
        return tags;
    }

    public void setFormatSelected(String format){
        this.formatSelected = format;
    }


    public String getFormatSelected(){
        return formatSelected;
    }

    /**
     * Adds up the copies of each poster. For quantities 2, 1 and 4 the total is 7.
     */
    public int getQuantityPrintsPosters(){
        int printQuantity = 0;
        for(PosterSeparatePojo model : tags){
            printQuantity += model.getQuantidadeImpressao();
        }
        return printQuantity;
    }

}
