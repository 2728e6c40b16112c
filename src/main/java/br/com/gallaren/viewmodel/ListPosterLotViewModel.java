/*
 * Fetches the filtered poster list for a store and status, and exposes the result and any error as
 * LiveData. setContext must be called first, because it creates the Service used by
 * getFiltrarCartazes and keeps the Context used for error messages. The server answers in
 * onCallbackSuccess or onCallbackError, and both do nothing once the session is no longer active.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.menus.printLot.FiltroCartazesResponse;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.util.SessionManager;

import java.lang.ref.WeakReference;

public class ListPosterLotViewModel extends ViewModel implements ServiceCallback {

    private WeakReference<Context> context;
    private IService service;
    private AuthenticationSingleton auth;
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    private MutableLiveData<FiltroCartazesResponse> filtroCartazesResponseLD = new MutableLiveData<>();

    public MutableLiveData<SingleError> getSingleErrorLD() {
        if (singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }

    public MutableLiveData<FiltroCartazesResponse> getFiltroCartazesResponseLD() {
        if (filtroCartazesResponseLD == null) {
            filtroCartazesResponseLD = new MutableLiveData<>();
        }
        return filtroCartazesResponseLD;
    }

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
        this.service = new Service(context);
        this.auth = AuthenticationSingleton.getInstance();
    }

    /**
     * Sends the store id and status filter with the current access token; this object receives the
     * answer.
     */
    public void getFiltrarCartazes(String idLoja, String status) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getFiltrarCartazes(token, idLoja, status, this);
    }

    @Override
    public void onCallbackSuccess(Object object, int code) {
        if (!SessionManager.getInstance().isActive()) {
            return;
        }
        if (code == 21) {
            FiltroCartazesResponse filtroCartazes = (FiltroCartazesResponse) object;
            filtroCartazesResponseLD.setValue(filtroCartazes);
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
