/*
 * Loads premises and submits poster print jobs, publishing the results on LiveData. Both network
 * calls pass this instance as callback, so onCallbackSuccess maps request code 10 to premiseLD and
 * 22 to printLotResponseLD; any other code becomes an unexpected-error SingleError. setContext
 * must run before getPremise or printPosterAsync, because it creates the service they use. Neither
 * callback consults SessionManager.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.menus.printLot.PrintLotResponse;
import br.com.gallaren.model.menus.printLot.PrintPosterLotBody;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.lang.ref.WeakReference;

public class PrintPosterSeparateViewModel extends ViewModel implements ServiceCallback {

    private WeakReference<Context> context;
    private IService service;
    private AuthenticationSingleton auth;
    private MutableLiveData<Premise> premiseLD = new MutableLiveData<>();
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    private MutableLiveData<PrintLotResponse> printLotResponseLD = new MutableLiveData<>();


    public PrintPosterSeparateViewModel() {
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

    public void setContext(Context context) {
        this.context =  new WeakReference<Context>(context);
        this.service = new Service(context);
        this.auth = AuthenticationSingleton.getInstance();
    }

    /**
     * A premise already held by PremiseSingleton is posted immediately with no request; otherwise
     * the reply arrives later through onCallbackSuccess with code 10.
     */
    public void getPremise() {
        if(PremiseSingleton.getPremise() != null) {
            premiseLD.setValue(PremiseSingleton.getPremise());
            return;
        }

        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getPremise(token, this);
    }

    public void printPosterAsync(PrintPosterLotBody printPosterLotBody) {
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.printPosterAsync(accessToken, printPosterLotBody, this);
    }

    @Override
    public void onCallbackSuccess(Object result, int requestCode) {
        if(requestCode == 10) {
            Premise premise = (Premise) result;
            premiseLD.setValue(premise);
        }else if(requestCode == 22){
            PrintLotResponse lotResponse = (PrintLotResponse) result;
            printLotResponseLD.setValue(lotResponse);
        }
        else{
            // Unknown request codes always post type 0 here, so observers cannot tell which
            // request produced them.
            SingleError singleError = new SingleError();
            singleError.setErrorType(0);
            singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
            singleErrorLD.setValue(singleError);
        }
    }

    @Override
    public void onCallbackError(String msg, int requestCode) {
        // The weak context is read once, because the message text comes from a string resource; if
        // the context has been cleared, the error is dropped without posting.
        Context ctx = context.get();
        if (ctx == null) {
            return;
        }
        SingleError singleError = new SingleError();
        singleError.setErrorMessage(ctx.getString(R.string.register_not_found));
        // The type is 0 for every failure, and the server message is replaced by the
        // register-not-found string.
        singleError.setErrorType(0);
        singleErrorLD.setValue(singleError);
    }
}
