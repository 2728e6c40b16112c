/*
 * Drives poster-lot printing. It fetches poster premises, the current store, system parameters and
 * page counts, submits print jobs and polls PDF status, publishing each result on its own
 * LiveData. setContext must run first: it creates the Service used by every token-based request
 * and supplies the context that error messages are read from. Requests that pass this instance as
 * callback return to onCallbackSuccess, which picks the target LiveData by request code. The
 * premise, store and parameter lookups use their own anonymous callbacks. Every error path
 * converts failures into SingleError values on singleErrorLD.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.menus.printLot.PrintLotResponse;
import br.com.gallaren.model.menus.printLot.PrintPosterLotBody;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.getPremise.StoreResponse;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.service.Tag.StoreCallback;
import br.com.gallaren.service.Tag.TagService;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.interfaces.GetPremiseCallback;

import java.lang.ref.WeakReference;

public class PrintPosterLotViewModel extends ViewModel implements ServiceCallback {


    private WeakReference<Context> context;
    private IService service;
    private AuthenticationSingleton auth;
    private MutableLiveData<Premise> premiseLD = new MutableLiveData<>();
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    private MutableLiveData<PrintLotResponse> printLotResponseLD = new MutableLiveData<>();
    /**
     * This field and the four below start null and are created only by their getters, and the
     * callbacks write to them directly. Each getter must therefore be called before its response
     * arrives.
     */
    private MutableLiveData<PrintTagModel> printDownloadLD;
    private MutableLiveData<StatusPdfModel> statusPdfLD;
    private MutableLiveData<SystemParam> systemParam;
    private MutableLiveData<NumberPrintPage> numberPrintPageLD;
    private MutableLiveData<StoreContent> storeContentLD;

    public PrintPosterLotViewModel() {
    }

    public MutableLiveData<Premise> getPremiseLD() {
        if(premiseLD == null) {
            premiseLD = new MutableLiveData<>();
        }
        return premiseLD;
    }
    public MutableLiveData<SingleError> getSingleErrorLD() {
        if(singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }
    public MutableLiveData<PrintLotResponse> getPrintLotResponseLD() {
        if(printLotResponseLD == null) {
            printLotResponseLD = new MutableLiveData<>();
        }
        return printLotResponseLD;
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

    public MutableLiveData<NumberPrintPage> getNumberPrintPageLD() {
        if (numberPrintPageLD == null) {
            numberPrintPageLD = new MutableLiveData<>();
        }
        return numberPrintPageLD;
    }

    public MutableLiveData<StoreContent> getStoreContentLD() {
        if (storeContentLD == null) {
            storeContentLD = new MutableLiveData<>();
        }

        return storeContentLD;
    }


    public MutableLiveData<SystemParam> getParamsLD() {
        if (systemParam == null) {
            systemParam = new MutableLiveData<>();
        }

        return systemParam;
    }


    /**
     * This must precede any request method: the service stays null until it runs, and the error
     * branches dereference the weak context, which must still be alive at that point.
     */
    public void setContext(Context context) {
        this.context =  new WeakReference<Context>(context);
        this.service = new Service(context);
        this.auth = AuthenticationSingleton.getInstance();
    }

    public void getPremiseCartazes() {
        getPremisePoster();
    }

    /**
     * This and the three request methods below read the access token at call time and pass this
     * instance as callback, so onCallbackSuccess sorts their replies by request code.
     */
    public void printTagDownload(PrintTagBody printTagBody) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.printTagDownload(token, printTagBody, this);
    }

    public void getStatusPdf(String idStatus) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getStatusPdf(token, idStatus, this);
    }

    public void printPosterAsync(PrintPosterLotBody printPosterLotBody) {
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.printPosterAsync(accessToken, printPosterLotBody, this);
    }
    public void getNumberPrintPage(GetNumberPrintPageBody getNumberPrintPageBody) {
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.getNumberPrintPage(accessToken, getNumberPrintPageBody, this);
    }
    
    /**
     * When PremiseSingleton already holds poster premises, they are posted synchronously without a
     * network call; otherwise PosterService fetches them. The fetched premise is not written back
     * into PremiseSingleton here.
     */
    private void getPremisePoster() {
        if(PremiseSingleton.getPremiseCartazes() != null) {
            premiseLD.setValue(PremiseSingleton.getPremiseCartazes());
            return;
        }
        PosterService.getPremiseCartazes(new GetPremiseCallback() {
            @Override
            public void onSucess(Premise premise) {
                if (!SessionManager.getInstance().isActive()){
                    return;
                }
                // Both branches post, so a null premise reaches observers as null instead of
                // leaving an earlier value in place.
                if (premise != null) {
                    premiseLD.setValue(premise);
                }else{
                    premiseLD.setValue(null);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                SingleError singleError = new SingleError();
                // The failure discards errorMsg and posts type 0 with a generic message. It then
                // posts a null premise so observers waiting on the premise also get an answer.
                singleError.setErrorType(0);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);
                premiseLD.setValue(null);
            }
        });
    }

    @Override
    public void onCallbackSuccess(Object result, int requestCode) {
        if (!SessionManager.getInstance().isActive()){
            return;
        }
        // Dispatch by request code: 10 casts to Premise, 22 to PrintLotResponse, 28 to
        // PrintTagModel, 29 to StatusPdfModel and 11 to NumberPrintPage, each posted to its
        // LiveData. For example, a success with code 29 lands in statusPdfLD, while code 30 falls
        // to the else branch and posts an unexpected-error SingleError whose type is 30.
        if(requestCode == 10) {
            Premise premise = (Premise) result;
            premiseLD.setValue(premise);
        }else if(requestCode == 22){
            PrintLotResponse lotResponse = (PrintLotResponse) result;
            printLotResponseLD.setValue(lotResponse);
        } else if(requestCode == 28){
            PrintTagModel lotResponse = (PrintTagModel) result;
            printDownloadLD.setValue(lotResponse);
        } else if(requestCode == 29){
            StatusPdfModel statusPdfModel = (StatusPdfModel) result;
            statusPdfLD.setValue(statusPdfModel);
        }else if(requestCode == 11){
            NumberPrintPage numberPrintPage = (NumberPrintPage) result;
            numberPrintPageLD.setValue(numberPrintPage);
        }

        else{
            SingleError singleError = new SingleError();
            singleError.setErrorType(requestCode);
            singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
            singleErrorLD.setValue(singleError);
        }
    }

    @Override
    public void onCallbackError(String msg, int requestCode) {
        if (!SessionManager.getInstance().isActive()){
            return;
        }
        // The server message is ignored: every error shows the register-not-found string and
        // carries the request code as its type, so observers can tell which call failed.
        SingleError singleError = new SingleError();
        singleError.setErrorMessage(context.get().getString(R.string.register_not_found));
        singleError.setErrorType(requestCode);
        singleErrorLD.setValue(singleError);
    }

    public void getStoreContent() {
        int StoreId;
        // The id comes from ObserverStore's current store and is sent as a decimal string, so 7
        // becomes "7".
        StoreId = ObserverStore.getInstance().getCurrentStore().getId();
        TagService.getStore("" + StoreId, new StoreCallback() {
            @Override
            public void onSuccess(StoreResponse storeResponse) {
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                // A success with no content is reported like a failure, as type 0 with the generic
                // message, and storeContentLD keeps its previous value.
                if (storeResponse != null && storeResponse.getContent() != null) {
                    storeContentLD.setValue(storeResponse.getContent());
                } else {
                    SingleError singleError = new SingleError();
                    singleError.setErrorType(0);
                    singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                    singleErrorLD.setValue(singleError);
                }
            }
            @Override
            public void onFailure(String errorMsg) {
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                SingleError singleError = new SingleError();
                singleError.setErrorType(0);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);
            }
        });
    }

    public void getParams() {
        // Unlike the other callbacks, these two do not check the session. The result is cast to
        // SystemParam and posted to the LiveData created by getParamsLD, so that getter must have
        // been called first.
        service.getSystemParams(new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object result, int requestCode) {
                SystemParam systemParam1 = (SystemParam) result;
                systemParam1.setResponseCode(systemParam1.getResponseCode());
                systemParam1.setResponseMessage(systemParam1.getResponseMessage());
                systemParam1.setContent(systemParam1.getContent());
                systemParam.setValue(systemParam1);
            }

            @Override
            public void onCallbackError(String errorMsg, int requestCode) {
                SingleError singleError = new SingleError();
                // The error type carries the request code, as in onCallbackError, rather than the
                // type 0 used by the premise and store lookups.
                singleError.setErrorType(requestCode);
                singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
                singleErrorLD.setValue(singleError);
            }
        });
    }
}
