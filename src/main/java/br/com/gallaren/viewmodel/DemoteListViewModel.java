/*
 * Holds the three lists of demote requests shown on the list screen: pending, approved and
 * rejected, each in its own LiveData, plus an error LiveData. setContext must run first, because
 * it creates the promo service that the three fetch methods call. Each fetch passes this object as
 * the callback, and the server answers in onCallbackSuccess or onCallbackError. Those methods tell
 * the requests apart by payload code and publish to the matching LiveData. The remaining helpers
 * only work on data the screen passes in: they supply group labels, test whether a page is empty,
 * and test whether any group has items.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.demoteList.ItemDemoteContent;
import br.com.gallaren.model.menus.demoteList.ListDemotesResponse;
import br.com.gallaren.model.menus.demoteList.PageDemoteContent;
import br.com.gallaren.model.menus.demoteList.RebaixaContent;
import br.com.gallaren.model.menus.demoteList.RebaixaResponse;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.service.IPromoService;
import br.com.gallaren.service.PayloadTypePromoConstants;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.PromoService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class DemoteListViewModel extends ViewModel implements ServiceCallback {

    /**
     * These three strings are the group headers; populateGroupStatus adds them in the order
     * pending, approved, rejected.
     */
    public static final String APROVADO = "Aprovadas";

    public static final String REPROVADO = "Reprovadas";

    public static final String PENDENTE_DE_APROVACAO = "Pendentes de Aprovação";

    /**
     * A WeakReference lets the Context be collected even though the ViewModel outlives it; after
     * that, context.get() returns null.
     */
    private WeakReference<Context> context;
    private IService service;
    private AuthenticationSingleton auth;
    private IPromoService promoService;

    private MutableLiveData<SingleError> errorDash;

    private MutableLiveData<Premise> premiseLD = new MutableLiveData<>();
    private MutableLiveData<RebaixaContent> rebaixaLD = new MutableLiveData<>();

    private MutableLiveData<PageDemoteContent> rebaixasPendentesLD = new MutableLiveData<>();
    private MutableLiveData<PageDemoteContent> rebaixasAprovadasLD = new MutableLiveData<>();
    private MutableLiveData<PageDemoteContent> rebaixasReprovadasLD = new MutableLiveData<>();

    /**
     * Sent as a string page size for the approved and rejected lists. All three fetches ask only
     * for page "1".
     */
    public static final String QUANTITY_ITENS_PER_PAGE = "20";

    public MutableLiveData<SingleError> getErrorDash() {
        if (errorDash == null)
            errorDash = new MutableLiveData<>();
        return errorDash;
    }

    public MutableLiveData<RebaixaContent> getRebaixaLD() {
        if (rebaixaLD == null) {
            rebaixaLD = new MutableLiveData<>();
        }
        return rebaixaLD;
    }

    public MutableLiveData<PageDemoteContent> getRebaixasPendentesLD() {
        if (rebaixasPendentesLD == null) {
            rebaixasPendentesLD = new MutableLiveData<>();
        }
        return rebaixasPendentesLD;
    }

    public MutableLiveData<PageDemoteContent> getRebaixasAprovadasLD() {
        if (rebaixasAprovadasLD == null) {
            rebaixasAprovadasLD = new MutableLiveData<>();
        }
        return rebaixasAprovadasLD;
    }

    public MutableLiveData<PageDemoteContent> getRebaixasReprovadasLD() {
        if (rebaixasReprovadasLD == null) {
            rebaixasReprovadasLD = new MutableLiveData<>();
        }
        return rebaixasReprovadasLD;
    }


    public MutableLiveData<Premise> getPremiseLD() {
        if (premiseLD == null) {
            premiseLD = new MutableLiveData<>();
        }
        return premiseLD;
    }

    /**
     * Builds the request from the current access token, the logged-in client's API key and the id
     * of the currently selected store. Unlike the approved and rejected fetches, this one also
     * sends the token.
     */
    public void getRebaixasPendentes() {
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        String clientKey = UserSingleton.getInstance().getContent().getCliente().getApiKey();
        String storeId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());
        promoService.getRebaixasPendentes(token, "SAAS", clientKey, "100", "1", storeId, this);
    }

    /**
     * Sends no access token; only the client key, page size, page "1" and store id go with the
     * request.
     */
    public void getRebaixasReprovadas() {
        String clientKey = UserSingleton.getInstance().getContent().getCliente().getApiKey();
        String storeId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());
        promoService.getRebaixasReprovadas("SAAS", clientKey, QUANTITY_ITENS_PER_PAGE, "1", storeId, this);
    }

    public void getRebaixasAprovadas() {
        String clientKey = UserSingleton.getInstance().getContent().getCliente().getApiKey();
        String storeId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());
        promoService.getRebaixasAprovadas("SAAS", clientKey, QUANTITY_ITENS_PER_PAGE, "1", storeId, this);
    }


    /**
     * Returns true for a null page, a page with a null item list, or one with zero items; a page
     * with one item gives false.
     */
    public boolean requestContentIsEmpty(PageDemoteContent requestContent) {
        return (requestContent == null || requestContent.getItens() == null || requestContent.getItens().size() == 0);
    }

    /**
     * Appends to the given list without clearing it, so calling it twice on the same list leaves
     * six labels.
     */
    public void populateGroupStatus(List<String> groups) {
        groups.add(PENDENTE_DE_APROVACAO);
        groups.add(APROVADO);
        groups.add(REPROVADO);
    }

    /**
     * Returns true on the first group with at least one item. A null map or an empty map gives
     * false. Each value must be non-null, because size() is called on it.
     */
    public boolean existAnyDemoteRequest(Map<String, List<ItemDemoteContent>> listChilds) {
        if (listChilds == null) {
            return false;
        }
        for (Map.Entry<String, List<ItemDemoteContent>> entry : listChilds.entrySet()) {
            if (entry.getValue().size() > 0)
                return true;
        }
        return false;
    }

    /**
     * MutableLiveData.setValue only works on the main thread, so these callbacks must arrive
     * there. Results that come after the session is no longer active are dropped.
     */
    @Override
    public void onCallbackSuccess(Object object, int code) {
        if (!SessionManager.getInstance().isActive()) {
            return;
        }
        // Null content leaves the previous value in place.
        if (code == PayloadTypePromoConstants.GET_REBAIXA) {
            RebaixaResponse obj = (RebaixaResponse) object;

            if (obj.getContent() != null) {
                rebaixaLD.setValue(obj.getContent());
            }
        } else if (code == PayloadTypePromoConstants.GET_REBAIXAS_PENDENTES) {
            ListDemotesResponse obj = (ListDemotesResponse) object;

            if (obj.getContent() != null) {
                rebaixasPendentesLD.setValue(obj.getContent());
            }
        } else if (code == PayloadTypePromoConstants.GET_REBAIXAS_APROVADAS) {
            ListDemotesResponse obj = (ListDemotesResponse) object;

            if (obj.getContent() != null) {
                rebaixasAprovadasLD.setValue(obj.getContent());
            }
        } else if (code == PayloadTypePromoConstants.GET_REBAIXAS_REPROVADAS) {
            ListDemotesResponse obj = (ListDemotesResponse) object;

            if (obj.getContent() != null) {
                rebaixasReprovadasLD.setValue(obj.getContent());
            }
        } else if (object == null) {
            // Reached only when the code matches none of the four known requests and the object is
            // null. A non-null object with an unknown code publishes nothing.
            SingleError error = new SingleError();
            error.setErrorType(0);
            error.setErrorMessage(context.get().getString(R.string.unespected_Error));
            errorDash.setValue(error);
        }
    }

    /**
     * Every failure publishes a type 1 error that carries the server's message, even for codes not
     * listed below.
     */
    @Override
    public void onCallbackError(String message, int code) {
        if (!SessionManager.getInstance().isActive()) {
            return;
        }
        SingleError error = new SingleError();
        error.setErrorType(1);
        error.setErrorMessage(message);
        errorDash.setValue(error);
        // A failed list still counts as loaded, as an empty one, so the next list is requested.
        if (code == PayloadTypePromoConstants.GET_REBAIXAS_PENDENTES) {
            rebaixasPendentesLD.setValue(null);
        } else if (code == PayloadTypePromoConstants.GET_REBAIXAS_APROVADAS) {
            rebaixasAprovadasLD.setValue(null);
        } else if (code == PayloadTypePromoConstants.GET_REBAIXAS_REPROVADAS) {
            rebaixasReprovadasLD.setValue(null);
        }
    }

    /**
     * Must run before any fetch, since it creates promoService, the service they call. The context
     * is stored weakly and also handed to the general Service.
     */
    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
        this.service = new Service(this.context.get());
        this.promoService = new PromoService();
    }
}
