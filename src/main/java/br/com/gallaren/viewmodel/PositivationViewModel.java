/*
 * Loads positivation data and product thumbnails and sends positivation requests. Each successful
 * result goes to its own LiveData, chosen by request code (5, 6, 26), and failures go to
 * singleErrorLD. setContext must be called before any request, since it creates the service used
 * by every call. Both callbacks do nothing while SessionManager reports an inactive session.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresContent;
import br.com.gallaren.model.menus.positivation.Positivation;
import br.com.gallaren.model.menus.positivation.PositivationThumbnail;
import br.com.gallaren.model.menus.positivation.RequestPositivation;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import java.lang.ref.WeakReference;

public class PositivationViewModel  extends ViewModel implements ServiceCallback {
    /**
     * Created eagerly. The getters only build a new instance if a field is null.
     */
    private MutableLiveData<Positivation> positivationLD = new MutableLiveData<>();
    private MutableLiveData<RequestPositivation> requestPositivationLD = new MutableLiveData<>();
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    private MutableLiveData<PositivationThumbnail> thumbnailLD = new MutableLiveData<>();
    private AuthenticationSingleton auth = AuthenticationSingleton.getInstance();

    private IService service;
    private WeakReference<Context> context;

    /**
     * Read once when the ViewModel is constructed. A store changed later in ObserverStore is not
     * seen by getPositivation.
     */
    private DashboardStoresContent store = ObserverStore.getInstance().getCurrentStore();

    public MutableLiveData<Positivation> getPositivationLD() {
        if(null==positivationLD){
            positivationLD = new MutableLiveData<>();
        }
        return positivationLD;
    }

    public MutableLiveData<RequestPositivation> getRequestPositivationLD() {
        if(null==requestPositivationLD){
            requestPositivationLD = new MutableLiveData<>();
        }
        return requestPositivationLD;
    }
    public MutableLiveData<SingleError> getSingleErrorLD() {
        if(null==singleErrorLD){
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }

    public MutableLiveData<PositivationThumbnail> getThumbnailLD() {
        if(null==thumbnailLD){
            thumbnailLD = new MutableLiveData<>();
        }
        return thumbnailLD;
    }

    /**
     * The token is read from the singleton at call time, and the filter is passed through
     * unchanged.
     */
    public void getPositivation(String filter){
        String storeId = String.valueOf(store.getId());
        String token = auth.getAccessToken();
        service.getPositivation(token,storeId,filter,this);
    }

    public void getThumbnail(int productId){
        String token = auth.getAccessToken();
        service.getThumbnail(token,productId,this);
    }




    /**
     * Unlike getPositivation, this request does not include the store id.
     */
    public void requestPositivation(int productId,String text){
        service.requestPositivation(auth.getAccessToken(),productId,text,this);
    }

    public void setContext(Context context){
        this.context = new WeakReference<>(context);
        this.service = new Service(context);
    }

    @Override
    public void onCallbackSuccess(Object model, int requestCode) {

        // Results that arrive while the session is inactive are dropped without touching any
        // LiveData.
        if(!SessionManager.getInstance().isActive())
            return;

        // 5 = get positivation, 6 = request positivation, 26 = thumbnail
        if(requestCode == 5){

            // The model is cast without a null check, so a null model is posted as a null value.
            Positivation positivation = (Positivation) model;
            positivationLD.setValue(positivation);

        } else if(requestCode == 6){

            RequestPositivation positivation = (RequestPositivation) model;
            requestPositivationLD.setValue(positivation);

        }else if(requestCode == 26){

            PositivationThumbnail positivation = (PositivationThumbnail) model;
            thumbnailLD.setValue(positivation);

        }else {

            // For an unhandled code, an error is posted only when the model is null. A non-null
            // model with an unknown code is ignored.
            if(model == null){
                SingleError error = new SingleError();
                error.setErrorType(0);
                error.setErrorMessage(context.get().getString(R.string.unespected_Error));

                singleErrorLD.setValue(error);
            }
        }
    }

    @Override
    public void onCallbackError(String errorMsg, int requestCode) {

        // Errors are also suppressed while the session is inactive. The service's message is shown
        // with error type 0.
        if(!SessionManager.getInstance().isActive())
            return;

        SingleError error = new SingleError();
        error.setErrorMessage(errorMsg);
        error.setErrorType(0);
        singleErrorLD.setValue(error);
    }

}
