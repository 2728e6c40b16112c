/*
 * Loads the print-lot history for the selected store and, once that succeeds, the store's
 * communications, publishing each result through LiveData for a screen to observe. Reading
 * getLoteImpressaoLD starts a request covering the last three days with the custom flag false. Its
 * callback fills loteImpressaoLD and then chains into getCommunicates, whose result lands in
 * communicationsLD. getLotesHistorico instead fetches a caller-chosen page and date range, and its
 * replies come back through this class's own ServiceCallback methods. Failures become SingleError
 * values on singleErrorLD, and the lot callbacks drop their results when SessionManager reports no
 * active session.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.MyApplication;
import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.communication.FiltroComunicadosModel;
import br.com.gallaren.model.menus.communication.FiltroComunicadosResponse;
import br.com.gallaren.model.menus.communication.Resultado;
import br.com.gallaren.model.menus.dashboardList.LoteImpressao;
import br.com.gallaren.model.menus.dashboardList.LotesImpressaoResponse;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.service.communicate.CommunicateService;
import br.com.gallaren.service.communicate.IGetCommunicatesCallback;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PrintHistoryViewmodel extends ViewModel  implements ServiceCallback {

    /**
     * The constructor builds this with a null context and setContext rebuilds it from the given
     * context, so requests made before setContext go through the null-context instance.
     */
    private IService service;
    private WeakReference<Context> context;
    private MutableLiveData<List<LoteImpressao>> loteImpressaoLD = new MutableLiveData<>();
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();

    private CommunicateService communicateService;
    /**
     * This field stays null until getCommunicationsLD creates it, and getCommunicates writes to it
     * directly, so that getter must be called before a communications result arrives.
     */
    private MutableLiveData<List<Resultado>> communicationsLD;

    public PrintHistoryViewmodel(){
        service = new Service(null);
        communicateService = new CommunicateService();
    }

    public void getCommunicates(FiltroComunicadosModel filtroComunicadosModel) {
        communicateService.getCommunicates(filtroComunicadosModel, new IGetCommunicatesCallback() {
            @Override
            public void onSucess(FiltroComunicadosResponse filtroComunicadosResponse) {
                if (!SessionManager.getInstance().isActive()){
                    return;
                }
                // A null response, a null content or a null result list all post null, so
                // observers get one "nothing to show" signal instead of keeping an old list.
                if (filtroComunicadosResponse != null && filtroComunicadosResponse.getContent() != null && filtroComunicadosResponse.getContent().getResultado() != null){
                    communicationsLD.setValue(filtroComunicadosResponse.getContent().getResultado());
                }else{
                    communicationsLD.setValue(null);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Unlike onSucess, this failure branch posts the error without checking the
                // session.
                SingleError singleError = new SingleError();
                singleError.setErrorMessage(msg);
                singleErrorLD.setValue(singleError);
            }
        });
    }
    /**
     * The window runs from three calendar days before today to today, both formatted yyyy-MM-dd,
     * and the store id comes from the stored preference.
     */
    public void getHistoryLotItems() {

        Date dateToday = Calendar.getInstance().getTime();
        Date dateBack3;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String dateToday2 = df.format(dateToday);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -3);
        dateBack3 = calendar.getTime();
        String dateBack3String = df.format(dateBack3);


        // The store preference is scoped per user: with user id 42 the key is the
        // selected_store_key string followed by "_42". When nothing is stored, the default -1 is
        // sent as "-1".
        String userIdkey = String.valueOf(UserSingleton.getInstance().getContent().getId());
        String selectedStoreKey = MyApplication.getContext().getString(R.string.selected_store_key);

        // Today goes to the endDate parameter and the earlier date to BeginDate, which
        // getHistoryLotTagsPosters then hands to the service in begin, end order.
        getHistoryLotTagsPosters(dateToday2, dateBack3String, SharedPreferencesUtil.getInstance(MyApplication.getContext()).getValue(selectedStoreKey + "_" + userIdkey, -1));

    }
    private void loadCommunicatesInHistory(int currentStoreId) {
        // Builds a fixed filter for the given store and delegates to getCommunicates; it is
        // reached only from the lot-history success path.
        FiltroComunicadosModel filtroComunicadosModel = new FiltroComunicadosModel(currentStoreId, null,null, null, null, true,true,1,1000, "dataCriacao",false);
        getCommunicates(filtroComunicadosModel);
    }
    private void getHistoryLotTagsPosters(String endDate, String BeginDate, int storeID) {

        // This requests page 1 with custom false through its own anonymous callback, so the
        // response bypasses the class's onCallbackSuccess.
        service.getLotesImpressaoHistorico(null,String.valueOf(storeID), 1,  BeginDate, endDate,false, new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object result, int requestCode) {
                if (!SessionManager.getInstance().isActive()){
                    return;
                }
                LotesImpressaoResponse lotesImpressaoResponse = (LotesImpressaoResponse) result;
                // A null content leaves loteImpressaoLD untouched, yet communications are still
                // requested below; after an error they are not requested at all.
                if (lotesImpressaoResponse.getContent() != null) {
                    loteImpressaoLD.setValue(lotesImpressaoResponse.getContent().getResult());
                }
                loadCommunicatesInHistory(storeID);
            }

            @Override
            public void onCallbackError(String msg, int requestCode) {
                if (!SessionManager.getInstance().isActive()){
                    return;
                }
                SingleError singleError = new SingleError();
                singleError.setErrorMessage(msg);
                singleErrorLD.setValue(singleError);
            }
        });
    }
    /**
     * The caller supplies the page, the dates and the custom flag, while the store id comes from
     * the same per-user preference used by getHistoryLotItems.
     */
    public void getLotesHistorico(int page, String beginDate, String endDate, Boolean custom) {

        String userIdkey = String.valueOf(UserSingleton.getInstance().getContent().getId());
        String selectedStoreKey = MyApplication.getContext().getString(R.string.selected_store_key);
        int storeId = SharedPreferencesUtil.getInstance(MyApplication.getContext()).getValue(selectedStoreKey + "_" + userIdkey, -1);

        service.getLotesImpressaoHistorico(null, String.valueOf(storeId),page, beginDate, endDate, custom, this);
    }
    /**
     * Each call issues a new three-day history request, so every read of this getter triggers a
     * network round trip and a later update of the returned LiveData.
     */
    public MutableLiveData<List<LoteImpressao>> getLoteImpressaoLD() {
        if(loteImpressaoLD == null) {
            loteImpressaoLD = new MutableLiveData<>();
        }
        getHistoryLotItems();
        return loteImpressaoLD;
    }
    public MutableLiveData<SingleError> getSingleErrorLD() {
        if(singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }
    public MutableLiveData<List<Resultado>> getCommunicationsLD() {
        if(communicationsLD == null) {
            communicationsLD = new MutableLiveData<>();
        }
        return communicationsLD;
    }
    @Override
    public void onCallbackSuccess(Object result, int requestCode) {
        if (!SessionManager.getInstance().isActive()){
            return;
        }
        LotesImpressaoResponse lotesImpressaoResponse = (LotesImpressaoResponse) result;
        if(lotesImpressaoResponse.getContent() != null) {
            loteImpressaoLD.setValue(lotesImpressaoResponse.getContent().getResult());
        }

    }

    /**
     * Errors from paged requests are posted to singleErrorLD.
     */
    @Override
    public void onCallbackError(String msg, int requestCode) {
        if (!SessionManager.getInstance().isActive()){
            return;
        }
        SingleError singleError = new SingleError();
        singleError.setErrorMessage(msg);
        singleErrorLD.setValue(singleError);
    }

    /**
     * Only a weak reference to the context is kept, while the rebuilt Service receives the context
     * object itself.
     */
    public void setContext(Context context) {
        this.context =  new WeakReference<Context>(context);
        this.service = new Service(this.context.get());
    }

}
