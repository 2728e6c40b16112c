/*
 * Saves poster tags and requests a poster preview, publishing results to LiveData. Saving reports
 * through ServiceCallback with code 8. The preview's dedicated callback is routed into
 * onCallbackSuccess and onCallbackError with code 25, so both flows share one dispatch. setContext
 * must be called first, since it creates the service and the Context used for error strings.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeResponse;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.PosterPreviewCallBack;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.service.serviceEntities.SaveTagBody;

import java.lang.ref.WeakReference;
import java.util.List;

public class PosterSeparateSaveViewModel extends ViewModel implements ServiceCallback {
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    private MutableLiveData<List<SaveTag>> saveTagLD = new MutableLiveData<>();
    private MutableLiveData<PosterPrevisualizeResponse> posterPrevisualizeResponseLD = new MutableLiveData<PosterPrevisualizeResponse>();
    private MutableLiveData<String> posterPreviewLD = new MutableLiveData<String>();
    private IService service;
    private AuthenticationSingleton auth;
    private WeakReference<Context> context;

    public MutableLiveData<SingleError> getSingleErrorLD() {
        return singleErrorLD;
    }

    public MutableLiveData<String> getposterPreviewLD() {
        return posterPreviewLD;
    }

    public MutableLiveData<List<SaveTag>> getSaveTagLD() {
        return saveTagLD;
    }

    public MutableLiveData<PosterPrevisualizeResponse> getPosterPrevisualizeResponseLD() {
        return posterPrevisualizeResponseLD;
    }

    /**
     * Replacing a LiveData means observers attached to the old instance no longer receive values
     * posted here.
     */
    public void setSingleErrorLD(MutableLiveData<SingleError> singleErrorLD) {
        this.singleErrorLD = singleErrorLD;
    }

    public void setposterPreviewLD(MutableLiveData<String> posterPreviewLD) {
        this.posterPreviewLD = posterPreviewLD;
    }

    public void setPosterPrevisualizeResponseLD(MutableLiveData<PosterPrevisualizeResponse> posterPrevisualizeResponseLD) {
        this.posterPrevisualizeResponseLD = posterPrevisualizeResponseLD;
    }

    public void setSaveTagLD(MutableLiveData<List<SaveTag>> saveTagLD) {
        this.saveTagLD = saveTagLD;
    }

    public void setContext(Context context){
        this.context = new WeakReference<>(context);
        this.service = new Service(context);
        auth = AuthenticationSingleton.getInstance();
    }

    public void savePoster(List<SaveTagBody> save) {
        // The token is read from the singleton at call time.
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.saveTag(accessToken, save, this);
    }

    public void preVisualizePoster(PosterPrevisualizeBody preview) {
        String accessToken = AuthenticationSingleton.getInstance().getAccessToken();
        service.getPosterPrevisualize(preview, new PosterPreviewCallBack() {
            @Override
            public void onSucess(PosterPrevisualizeResponse response) {
                // Request code 25 sends the preview result to posterPrevisualizeResponseLD.
                onCallbackSuccess(response, 25);
            }

            @Override
            public void onFailure(String message) {
                onCallbackError(message, 25);
            }
        });
    }

    @Override
    public void onCallbackSuccess(Object model, int requestCode) {

        // 8 = save tag, 25 = poster preview
        if(requestCode == 8){

            // Unchecked cast: the service is expected to return a List<SaveTag> for code 8.
            List<SaveTag> saveTags = (List<SaveTag>) model;
            saveTagLD.setValue(saveTags);

        } else if(requestCode == 25) {

            PosterPrevisualizeResponse previewResponse = (PosterPrevisualizeResponse) model;
            posterPrevisualizeResponseLD.setValue(previewResponse);

        } else {
            SingleError error = new SingleError();
            error.setErrorType(0);
            error.setErrorMessage(context.get().getString(R.string.unespected_Error));

            singleErrorLD.setValue(error);
        }

    }

    @Override
    public void onCallbackError(String errorMsg, int requestCode) {

        SingleError error = new SingleError();
        // errorMsg and requestCode are not used. Every failure, save or preview, shows the same
        // not-found message with type 0.
        error.setErrorMessage(context.get().getString(R.string.register_not_found));
        error.setErrorType(0);

        singleErrorLD.setValue(error);
    }
}
