/*
 * Fetches print-lot history with the custom flag true for the selected store and publishes the
 * lots on a single LiveData. Reading getLoteImpressaoLDAvulsos triggers ServiceStoreId, which
 * requests page 1 of the last three days through an anonymous callback. getLotesHistoricoAvulsos
 * requests a caller-chosen page and range, and its replies come back through this instance's
 * callbacks. Both error callbacks return without posting anything, so failures never reach
 * observers, and successes are dropped when no session is active.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.MyApplication;
import br.com.gallaren.R;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardList.LoteImpressao;
import br.com.gallaren.model.menus.dashboardList.LotesImpressaoResponse;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PrintHistoryViewmodelAvulsos extends ViewModel implements ServiceCallback {
    private IService service;
    private WeakReference<Context> context;
    private MutableLiveData<List<LoteImpressao>> LoteImpressaoLDAvulsos = new MutableLiveData<>();

    public PrintHistoryViewmodelAvulsos(){
        // Nothing in this class replaces the service, so every request here goes through a Service
        // built with a null context.
        this.service = new Service(null);
    }

    /**
     * Builds the default window, from three calendar days before today to today in yyyy-MM-dd. It
     * reads the store id from the per-user preference key, which yields -1 when unset.
     */
    public void ServiceStoreId() {
        Date dateToday;
        Date dateBack3;
        dateToday = Calendar.getInstance().getTime();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -3);
        dateBack3 = calendar.getTime();
        String dateToday2 = df.format(dateToday);
        String dateBack3String = df.format(dateBack3);

        String userIdkey = String.valueOf(UserSingleton.getInstance().getContent().getId());
        String selectedStoreKey = MyApplication.getContext().getString(R.string.selected_store_key);

        int storeId = SharedPreferencesUtil.getInstance(MyApplication.getContext()).getValue(selectedStoreKey + "_" + userIdkey, -1);



        // Arguments go begin date, then end date, and the final true is what sets these requests
        // apart from the ones in PrintHistoryViewmodel, which send false.
        service.getLotesImpressaoHistorico(null, String.valueOf(storeId),1, dateBack3String, dateToday2,true, new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object result, int requestCode) {
                if (!SessionManager.getInstance().isActive()){
                    return;
                }
                LotesImpressaoResponse lotesImpressaoResponse = (LotesImpressaoResponse) result;
                // A null content leaves the previous list in place rather than clearing it.
                if(lotesImpressaoResponse.getContent() != null) {
                    LoteImpressaoLDAvulsos.setValue(lotesImpressaoResponse.getContent().getResult());
                }
            }

            @Override
            public void onCallbackError(String msg, int requestCode) {
                if (!SessionManager.getInstance().isActive()){
                    return;
                }
            }
        });
    }
    /**
     * Uses the same store lookup as ServiceStoreId but takes the page and dates from the caller;
     * the custom flag is always true.
     */
    public void getLotesHistoricoAvulsos(int page, String beginDate, String endDate) {

        String userIdkey = String.valueOf(UserSingleton.getInstance().getContent().getId());
        String selectedStoreKey = MyApplication.getContext().getString(R.string.selected_store_key);
        int storeId = SharedPreferencesUtil.getInstance(MyApplication.getContext()).getValue(selectedStoreKey + "_" + userIdkey, -1);

        service.getLotesImpressaoHistorico(null, String.valueOf(storeId),page, beginDate, endDate,true, this);

    }

    /**
     * Every call starts a fresh three-day request, so the returned LiveData is updated again after
     * each read.
     */
    public MutableLiveData<List<LoteImpressao>> getLoteImpressaoLDAvulsos() {

        if(LoteImpressaoLDAvulsos == null) {
            LoteImpressaoLDAvulsos = new MutableLiveData<>();
        }
        ServiceStoreId();
        return LoteImpressaoLDAvulsos;
    }
    @Override
    public void onCallbackSuccess(Object result, int requestCode) {
        if (!SessionManager.getInstance().isActive()){
            return;
        }
        LotesImpressaoResponse lotesImpressaoResponse = (LotesImpressaoResponse) result;
        if(lotesImpressaoResponse.getContent() != null) {
            LoteImpressaoLDAvulsos.setValue(lotesImpressaoResponse.getContent().getResult());
        }
    }

    @Override
    public void onCallbackError(String msg, int requestCode) {
        if (!SessionManager.getInstance().isActive()){
            return;
        }
    }


}
