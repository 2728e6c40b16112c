/*
 * Serves the lot-printing screen: it loads the printing premise, sends a lot to a printer or
 * requests its download, and fetches the current store's content, posting each result to its own
 * LiveData. Service requests go through an IService built in setContext, which must run first.
 * Their results come back to this object's onCallbackSuccess and are told apart by request code,
 * while store content uses TagService with its own callback. Results arriving after the session
 * has ended are discarded, and every failure becomes a type-0 SingleError.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.menus.printLot.PrintLotResponse;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.getPremise.StoreResponse;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.service.Tag.StoreCallback;
import br.com.gallaren.service.Tag.TagService;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.lang.ref.WeakReference;

public class PrintTagsLotViewModel extends ViewModel implements ServiceCallback {

    private IService service;
    private MutableLiveData<Premise> premiseLD = new  MutableLiveData<>();
    private MutableLiveData<SingleError> singleErrorLD = new  MutableLiveData<>();
    private MutableLiveData<PrintLotResponse> printLotResponseLD = new  MutableLiveData<>();
    private MutableLiveData<PrintLotResponse> printLotDownloadResponseLD = new  MutableLiveData<>();
    /**
     * Created only by its getter, so the screen must call getStoreContentLD before
     * getStoreContent's callback posts to it.
     */
    private MutableLiveData<StoreContent> storeContentLD;
    /**
     * Used only to read error strings.
     */
    private WeakReference<Context> context;
    private AuthenticationSingleton auth;

    public MutableLiveData<Premise> getPremiseLD() {
        if(premiseLD == null)
            premiseLD = new MutableLiveData<>();
        return premiseLD;
    }


    public MutableLiveData<SingleError> getSingleErrorLD() {
        if(singleErrorLD == null)
            singleErrorLD = new MutableLiveData<>();
        return singleErrorLD;
    }

    public MutableLiveData<PrintLotResponse> getPrintLotResponseLD() {
        if(printLotResponseLD == null)
            printLotResponseLD = new MutableLiveData<>();
        return printLotResponseLD;
    }

    public MutableLiveData<PrintLotResponse> getPrintLotDownloadResponseLD() {
        if(printLotDownloadResponseLD == null)
            printLotDownloadResponseLD = new MutableLiveData<>();
        return printLotDownloadResponseLD;
    }

    public MutableLiveData<StoreContent> getStoreContentLD() {
        if(storeContentLD == null)
            storeContentLD = new MutableLiveData<>();
        return storeContentLD;
    }

    /**
     * Must run before getPremise, printLot or printDownloadLD; calling it again replaces the
     * service.
     */
    public void setContext(Context context){
        this.context= new WeakReference<>(context);
        service= new Service(context);
        auth= AuthenticationSingleton.getInstance();
    }

    /**
     * A premise cached in PremiseSingleton is posted at once with no request; otherwise it arrives
     * under code 10.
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
     * The token is read on each call, and the chosen printer object travels with the lot id.
     */
    public void printLot(String lotId, Impressora impressora){
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.printLot(token, lotId, impressora, this);
    }

    public void printDownloadLot(String lotId) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getDownloadLotesImpressao(token, lotId, this);
    }

    /**
     * Code 10 carries the premise, 19 a print-lot response and 27 a download response. The last
     * two share the PrintLotResponse type but go to separate holders. Any other code is reported
     * as unespected_Error.
     */
    @Override
    public void onCallbackSuccess(Object data, int request) {
        if(!SessionManager.getInstance().isActive()) return;

        if (request == 10) {
            Premise premise = (Premise) data;
            premiseLD.setValue(premise);
        } else if(request == 19){
            PrintLotResponse printLotResponse = (PrintLotResponse) data;
            printLotResponseLD.setValue(printLotResponse);
        }else if(request == 27){
            PrintLotResponse printLotResponse = (PrintLotResponse) data;
            printLotDownloadResponseLD.setValue(printLotResponse);

        }else{
            SingleError singleError =new SingleError();
            singleError.setErrorType(0);
            singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
            singleErrorLD.setValue(singleError);
        }
    }

    /**
     * Errors use register_not_found and type 0 whatever the request, so the error alone does not
     * show which call failed.
     */
    @Override
    public void onCallbackError(String e, int request) {
        if(!SessionManager.getInstance().isActive()) return;

        SingleError singleError =new SingleError();
        singleError.setErrorMessage(context.get().getString(R.string.register_not_found));
        singleError.setErrorType(0);
        singleErrorLD.setValue(singleError);
    }

    public void getStoreContent() {
        // The current store's id is turned into text by concatenation, so id 42 becomes "42".
        String idStore = "" + ObserverStore.getInstance().getCurrentStore().getId();
        TagService.getStore(idStore, new StoreCallback() {
            @Override
            public void onSuccess(StoreResponse storeResponse) {
                if(!SessionManager.getInstance().isActive()) return;
                // A response with no content is reported the same way as onFailure.
                if(storeResponse != null && storeResponse.getContent() !=null) {
                    storeContentLD.setValue(storeResponse.getContent());
                }else{
                    SingleError singleError = new SingleError();
                    singleError.setErrorType(0);
                    singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                    singleErrorLD.setValue(singleError);
                }
            }

            @Override
            public void onFailure(String cause) {
                if(!SessionManager.getInstance().isActive()) return;
                SingleError singleError = new SingleError();
                singleError.setErrorType(0);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);
            }
        });
    }
}
