/*
 * Requests poster records for a product, and the premise data, through the service layer. It
 * publishes each result, or a user-facing error, through LiveData. setContext must run first: it
 * creates the service both requests use and keeps the Context that supplies error strings. Both
 * requests register this object as callback. onCallbackSuccess routes each response by its integer
 * code to the poster list, the premise or the error LiveData. onCallbackError turns any failure
 * into a not-found message.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductPosterViewModel extends ViewModel implements ServiceCallback {

    private IService service;
    private AuthenticationSingleton auth;
    /**
     * Created lazily by getProductResponseMutableLiveData. The code-24 branch writes to this field
     * directly, so that getter must be called before a poster response arrives.
     */
    private MutableLiveData<List<PosterSeparate>> posterSeparateMutableLiveData;
    private MutableLiveData<Premise> premiseLD = new MutableLiveData<>();
    /**
     * Held weakly: once the Context is collected, get() returns null and the callbacks below
     * return without posting an error.
     */
    private WeakReference<Context> context;
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();

    public MutableLiveData<Premise> getPremiseLD() {
        return premiseLD;
    }

    public void setPremiseLD(MutableLiveData<Premise> premiseLD) {
        this.premiseLD = premiseLD;
    }

    public MutableLiveData<SingleError> getSingleErrorLD() {
        return singleErrorLD;
    }

    public void setSingleErrorLD(MutableLiveData<SingleError> singleErrorLD) {
        this.singleErrorLD = singleErrorLD;
    }

    /**
     * Calling this again replaces the service and the Context; requests already sent still report
     * to this object.
     */
    public void setContext(Context _context){
        this.context = new WeakReference<>(_context);
        this.service = new Service(_context);
        this.auth = AuthenticationSingleton.getInstance();

    }
    public MutableLiveData<List<PosterSeparate>> getProductResponseMutableLiveData() {

        if (posterSeparateMutableLiveData == null) {
            posterSeparateMutableLiveData = new MutableLiveData<List<PosterSeparate>>();
        }
        return posterSeparateMutableLiveData;

    }

    /**
     * Reads the access token at call time rather than caching it, then sends the request with this
     * object as callback.
     */
    public void getPosterSeparateCodeProduct(String codeProduto, String codeLojaFisica, String id_budget) {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        service.getPosterSeparateCodeProduct(token, codeProduto, codeLojaFisica, id_budget, this);

    }

    public void getPremise() {

        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.getPremise(accessToken, this);

    }

    /**
     * @param object where new response saves
     * @param code   identify de request code
     */
    @Override
    public void onCallbackSuccess(Object object, int code) {

        // A null body with code 9 becomes the not-found message. Without this check, code 9 would
        // fall into the final else branch and show the unexpected-error text instead.
        if (object == null && code == 9) {
            Context ctx = context.get();
            if (ctx == null) return;
            SingleError error = new SingleError();
            error.setErrorType(0);
            error.setErrorMessage(ctx.getString(R.string.register_not_found));
            getSingleErrorLD().setValue(error);
            return;
        }
        // Code 10 is posted even when object is null, since only code 9 is tested for null.
        if (code == 10) {
            Premise premise = (Premise) object;
            getPremiseLD().setValue(premise);
            return;
        }
        // Code 24 with a null list is ignored: the previous value stays and no error is posted.
        if (code == 24) {
            List<PosterSeparate> response = (List<PosterSeparate>) object;
            if(response != null)
                posterSeparateMutableLiveData.setValue(response);

        } else {
            // Every other code ends here, including 9 with a non-null object.
            Context ctx = context.get();
            if (ctx == null) return;
            SingleError error = new SingleError();
            error.setErrorType(0);
            error.setErrorMessage(ctx.getString(R.string.unespected_Error));
            getSingleErrorLD().setValue(error);
        }
    }

    /**
     * @param str  where error response saves
     * @param code identify de request that returned an error
     */
    @Override
    public void onCallbackError(String str, int code) {
        // Both requests share this handler. str and code are not read, so every failure shows the
        // same not-found text.
        Context ctx = context.get();
        if (ctx == null) return;
        SingleError error = new SingleError();
        error.setErrorMessage(ctx.getString(R.string.register_not_found));
        error.setErrorType(0);
        getSingleErrorLD().setValue(error);
    }
}
