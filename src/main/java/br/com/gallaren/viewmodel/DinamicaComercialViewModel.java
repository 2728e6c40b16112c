/*
 * Loads the premise data and the commercial-dynamics result for a store, and reports problems
 * through one error LiveData. setContext must be called first; it creates the Service that both
 * requests use and keeps the Context used for error strings. getPremise can answer at once from
 * PremiseSingleton. Otherwise, like getDinamicaComercial, it goes to the server, and
 * onCallbackSuccess sends the result by numeric code to the premise LiveData, the dynamics
 * LiveData or the error LiveData.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercialResponse;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.lang.ref.WeakReference;

public class DinamicaComercialViewModel extends ViewModel implements ServiceCallback {

    private WeakReference<Context> context;
    private IService service;
    private AuthenticationSingleton auth;
    private MutableLiveData<Premise> premiseLD = new MutableLiveData<>();
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    private MutableLiveData<DinamicaComercialResponse> dinamicaComercialLD = new MutableLiveData<>();

    public MutableLiveData<Premise> getPremiseLD() {
        if (premiseLD == null) {
            premiseLD = new MutableLiveData<>();
        }
        return premiseLD;
    }

    public MutableLiveData<SingleError> getSingleErrorLD() {
        if (singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }

    public MutableLiveData<DinamicaComercialResponse> getDinamicaComercialLD() {
        if (dinamicaComercialLD == null) {
            dinamicaComercialLD = new MutableLiveData<>();
        }
        return dinamicaComercialLD;
    }

    /**
     * A premise already held by PremiseSingleton is published straight away with no network call.
     * Only when it is null is the premise requested with the access token.
     */
    public void getPremise() {
        if (PremiseSingleton.getPremise() != null) {
            premiseLD.setValue(PremiseSingleton.getPremise());
            return;
        }

        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getPremise(token, this);
    }

    public void getDinamicaComercial(String storeId) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getDinamicas(token, storeId, this);
    }

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
        this.service = new Service(context);
        this.auth = AuthenticationSingleton.getInstance();
    }

    @Override
    public void onCallbackSuccess(Object object, int code) {
        if (!SessionManager.getInstance().isActive()) {
            return;
        }
        if (object == null && code == 9) {
            SingleError error = new SingleError();
            error.setErrorType(0);
            error.setErrorMessage(context.get().getString(R.string.register_not_found));
            singleErrorLD.setValue(error);
        } else if (code == 10) {
            Premise premise = (Premise) object;
            premiseLD.setValue(premise);
        } else if (code == 31) {
            DinamicaComercialResponse dinamicaComercial = (DinamicaComercialResponse) object;
            dinamicaComercialLD.setValue(dinamicaComercial);
        } else {
            SingleError error = new SingleError();
            error.setErrorType(0);
            error.setErrorMessage(context.get().getString(R.string.unespected_Error));
            singleErrorLD.setValue(error);
        }
    }

    @Override
    public void onCallbackError(String message, int code) {
        if (!SessionManager.getInstance().isActive()) {
            return;
        }
        SingleError error = new SingleError();
        error.setErrorMessage(context.get().getString(R.string.register_not_found));
        error.setErrorType(0);
        singleErrorLD.setValue(error);
    }
}
