/*
 * Loads the dashboard for the user's selected store and publishes it through LiveData. setContext
 * must be called first, since it builds the service that getPremise and getDashboard use. The view
 * model is itself the callback for every request, and onCallbackSuccess routes each result by its
 * integer identifier into one shared DashboardList. Failures from the service, or having no store,
 * are published as SingleError through errorDash.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardList.Dashboard;
import br.com.gallaren.model.menus.dashboardList.DashboardList;
import br.com.gallaren.model.menus.dashboardList.ImpressaoCartazesResponse;
import br.com.gallaren.model.menus.dashboardList.LoteImpressao;
import br.com.gallaren.model.menus.dashboardList.LotesImpressaoResponse;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresContent;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresSingleton;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.SharedPreferencesUtil;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.lang.ref.WeakReference;
import java.util.List;

public class DashboardViewModel extends ViewModel implements ServiceCallback {

    private IService service;
    private WeakReference<Context> context;
    private MutableLiveData<Premise> premiseLD = new MutableLiveData<>();
    private MutableLiveData<DashboardList> dashboardList;
    private MutableLiveData<List<LoteImpressao>> historicoLotes;
    private MutableLiveData<List<LoteImpressao>> historicoAvulsos;
    private MutableLiveData<SingleError> errorDash;
    /**
     * One instance gathers positivacoes, print batches and poster batches from separate responses.
     * Each setValue republishes this same object, so observers see whichever parts have arrived so
     * far.
     */
    private DashboardList lista = new DashboardList();
    private AuthenticationSingleton auth = AuthenticationSingleton.getInstance();


    /**
     * These getters create their LiveData lazily. onCallbackSuccess writes dashboardList and
     * errorDash directly, so the view must call the getters before results arrive.
     */
    public MutableLiveData<DashboardList> getDashboardList(){
        if (dashboardList == null) {
            dashboardList = new MutableLiveData<>();
        }
        return dashboardList;
    }

    public MutableLiveData<List<LoteImpressao>> getHistoricoLotes(){
        if (historicoLotes == null) {
            historicoLotes = new MutableLiveData<>();
        }
        return historicoLotes;
    }

    public MutableLiveData<List<LoteImpressao>> getHistoricoAvulsos(){
        if (historicoAvulsos == null) {
            historicoAvulsos = new MutableLiveData<>();
        }
        return historicoAvulsos;
    }

    public MutableLiveData<Premise> getPremiseLD(){
        if (premiseLD == null) {
            premiseLD = new MutableLiveData<>();
        }
        return premiseLD;
    }

    public MutableLiveData<SingleError> getErrorDash(){
        if (errorDash == null) {
            errorDash = new MutableLiveData<>();
        }
        return errorDash;
    }

    public void getPremise(){
        // A premise already held by PremiseSingleton is published at once, and no request is made.
        if (PremiseSingleton.getPremise() != null) {
            premiseLD.setValue(PremiseSingleton.getPremise());
            return;
        }

        AuthenticationSingleton authenticationSingleton = AuthenticationSingleton.getInstance();
        service.getPremise(authenticationSingleton.getAccessToken(), this);
    }

    public void getDashboard(){

        String usuario = String.valueOf(UserSingleton.getInstance().getContent().getId());

        String lojaKey = context.get().getString(R.string.selected_store_key);

        // The key is the store-key resource plus "_" plus the user id, so user 42 reads "<key>_42"
        // and each user keeps their own selection. The default -1 means nothing has been saved.
        int idLoja = SharedPreferencesUtil.getInstance(context.get()).getValue(lojaKey + "_" + usuario,-1);

        if (idLoja != -1) {
            // Only the id is known here, so a placeholder with an empty name becomes the current
            // store without notifying observers. The three requests that follow all merge their
            // results into lista.
            DashboardStoresContent dashboardStoresContent = new DashboardStoresContent();
            dashboardStoresContent.setId(idLoja);
            dashboardStoresContent.setNome("");
            ObserverStore.getInstance().setCurrentStoreWithoutNotify(dashboardStoresContent);

            service.getDashboard(auth.getAccessToken(),idLoja,this);

            service.getLotesImpressao(auth.getAccessToken(), String.valueOf(idLoja), this);

            service.getListaImpressoes(auth.getAccessToken(), String.valueOf(idLoja), this);
        } else if (DashboardStoresSingleton.getInstance().getContent().size() > 0) {
            // With no saved store, the first listed store is saved (id and name under per-user
            // keys) and set as current with notification. This branch sends no request itself.
            DashboardStoresContent dashboardStoresContent = DashboardStoresSingleton.getInstance().getContent().get(0);

            SharedPreferencesUtil.getInstance(context.get()).setValue(lojaKey + "_" + usuario, dashboardStoresContent.getId());
            SharedPreferencesUtil.getInstance(context.get()).setValue(context.get().getString(R.string.selected_store_name) +"_" +usuario, dashboardStoresContent.getNome());
            ObserverStore.getInstance().setCurrentStore(dashboardStoresContent);
        } else {
            // An empty store list is reported as an error of type 1.
            onCallbackError(context.get().getString(R.string.no_store_selected), 2);
        }

    }

    @Override
    public void onCallbackSuccess(Object result,int identifier) {
        // Results that arrive after the session has ended are dropped without touching any
        // LiveData.
        if (!SessionManager.getInstance().isActive()) {
            return;
        }

        if(identifier == 2 && result!= null) {
            Dashboard resposta = (Dashboard) result;

            if(resposta.getContent()!=null) {
//                TODO: ALTERAR A FORMA QUE A LISTA É CONSTRUIDA PRA SO ADICIONAR O POS E ACRESCENTAR O LOTE DE IMPRESSAO E AS IMPRESSOES AVULSAS
                lista.setPositivacoes(resposta.getContent().getPositivacoes());
                dashboardList.setValue(lista);
            }
        }else if(identifier == 10){
            Premise premise = (Premise) result;

            premiseLD.setValue(premise);
        }else if(identifier == 17 && result!=null){
            LotesImpressaoResponse resposta = (LotesImpressaoResponse) result;

            if(resposta.getContent()!=null) {
                lista.setLoteImpressao(resposta.getContent().getResult());
                dashboardList.setValue(lista);
            }
        }else if(identifier == 20 && result!=null){
            ImpressaoCartazesResponse resposta = (ImpressaoCartazesResponse) result;

            if(resposta.getContent()!=null) {
                lista.setLoteCartazes(resposta.getContent().getResultado());
                dashboardList.setValue(lista);
            }
        }else if(identifier == 30 && result!=null){
            ((LotesImpressaoResponse) result).getContent();
        }else
            if(result == null){
            // Reached only for a null result under an identifier other than 10. It publishes a
            // generic error of type 0, while service errors use type 1.
            SingleError singleError = new SingleError();
            singleError.setErrorType(0);
            singleError.setErrorMessage(context.get().getString(R.string.unespected_Error));

            errorDash.setValue(singleError);
        }

    }


    @Override
    public void onCallbackError(String message, int identifier) {
        if (!SessionManager.getInstance().isActive()) {
            return;
        }

            SingleError singleError = new SingleError();
            singleError.setErrorType(1);
            singleError.setErrorMessage(message);
            // If getErrorDash has not been called yet, the error is dropped.
            if (errorDash != null) {

                errorDash.setValue(singleError);
            }
    }


    public void setContext(Context context) {
        // The context is held weakly so this view model does not keep it alive; the service is
        // built from it here, once per call.
        this.context = new WeakReference<Context>(context);
        this.service = new Service(this.context.get());
    }
}
