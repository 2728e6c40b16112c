/*
 * Searches for and saves product facing data through the general Service, and reads one client
 * system parameter by key. setContext must run first, because it creates the service used by every
 * request. Request results come back through onCallbackSuccess and onCallbackError, which publish
 * to the facing, facing-response and error LiveData by numeric code. getParamsForClient uses its
 * own anonymous callback and publishes to systemParamLD. getSystemParamLD must have been called
 * before that answer arrives, because the field starts null.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.menus.facing.Facing;
import br.com.gallaren.model.menus.facing.FacingBody;
import br.com.gallaren.model.menus.facing.FacingResponse;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class FacingViewModel extends ViewModel implements ServiceCallback {
    private MutableLiveData<SingleError> singleErrorLD;
    private MutableLiveData<Facing> facingLD = new MutableLiveData<>();
    private MutableLiveData<FacingResponse> facingResponseLD = new MutableLiveData<>();
    private MutableLiveData<SystemParamContent> systemParamLD;
    private WeakReference<Context> context;
    private IService service;

    public MutableLiveData<SingleError> getSingleErrorLD() {
        if (singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }

    public MutableLiveData<FacingResponse> getfacingResponseLD() {
        if (facingResponseLD == null) {
            facingResponseLD = new MutableLiveData<>();
        }
        return facingResponseLD;
    }

    public MutableLiveData<Facing> getFacingLD() {
        if (facingLD == null) {
            facingLD = new MutableLiveData<>();
        }
        return facingLD;
    }

    public MutableLiveData<SystemParamContent> getSystemParamLD() {
        if (systemParamLD == null) {
            systemParamLD = new MutableLiveData<>();

        }

        return systemParamLD;
    }

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
        this.service = new Service(this.context.get());
    }

    /**
     * Sends the product EAN and store id with the access token; the answer goes through this
     * object's callbacks.
     */
    public void searchFacing(String ean, String idLoja) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getFacing(token, ean, idLoja, this);
    }

    public void saveFacing(FacingBody facingBody) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.saveFacing(token, facingBody, this);
    }

    @Override
    public void onCallbackSuccess(Object object, int code) {
        if (object != null) {
            if (code == 15) {
                FacingResponse obj = (FacingResponse) object;
                facingResponseLD.setValue(obj);
                Log.d("aa", object.toString());
            } else if (code == 16) {
                Facing obj = (Facing) object;
                facingLD.setValue(obj);
            }
        } else {
            setLiveError(0);
        }
    }

    @Override
    public void onCallbackError(String message, int code) {
        if (code == 16) {
            SingleError singleError = new SingleError();
            singleError.setErrorMessage(context.get().getString(R.string.product_not_found));
            singleError.setErrorType(0);
            getSingleErrorLD().setValue(singleError);
        }
    }

    /**
     * A null response or null content publishes null. Otherwise the parameter whose key matches
     * chave is published, or null if none matches. On failure, the error code becomes the error
     * type.
     */
    public void getParamsForClient(final String chave) {
        service.getSystemParams(new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object object, int code) {
                SystemParam systemParam = (SystemParam) object;

                if (systemParam == null || systemParam.getContent() == null) {

                    systemParamLD.setValue(null);
                    return;
                }

                SystemParamContent param = getParamByChave(systemParam.getContent(), chave);
                systemParamLD.setValue(param);
            }

            @Override
            public void onCallbackError(String message, int code) {
                setLiveError(code);
            }
        });
    }

    private void setLiveError(int errorType) {
        SingleError singleError = new SingleError();
        singleError.setErrorType(errorType);
        // Always uses the unexpected-error text; only the type changes between callers.
        singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));
        singleErrorLD.setValue(singleError);
    }

    private static SystemParamContent getParamByChave(List<SystemParamContent> content, String chave) {
        // The key comparison ignores case, so chave "abc" matches a key stored as "ABC". The first
        // match in list order wins.
        for (SystemParamContent param : content) {
            if (param.getChave().equalsIgnoreCase(chave)) {
                return param;
            }
        }

        return null;
    }
}
