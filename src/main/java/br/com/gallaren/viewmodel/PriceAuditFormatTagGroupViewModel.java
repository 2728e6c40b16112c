/*
 * Builds the list of signaling format groups for the current store's audit tags, labelling each
 * group with the name the premise data gives its code. It can also clear all audit data from the
 * database and from ProductAuditSingleton. setContext must run first, because it fixes the store
 * code and creates the repository that the queries use.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import br.com.gallaren.dao.AuditTagsRepository;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.model.components.SignalingFormatGroup;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.lang.ref.WeakReference;
import java.util.List;

public class PriceAuditFormatTagGroupViewModel extends ViewModel {

    /**
     * A weak reference does not keep the context from being collected; deleteAllAuditContent reads
     * it back through get().
     */
    private WeakReference<Context> context;
    private String codeStore;
    private AuditTagsRepository repository;
    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
        setCodeStore();
        repository = new AuditTagsRepository();
    }

    private void setCodeStore(){
        int idStore = ObserverStore.getInstance().getCurrentStore().getId();
        // Maps the selected store's id to its store code in the premise data, kept as text for the
        // repository query.
        codeStore = String.valueOf(PremiseSingleton.getPremise().getContent().getStoreById(idStore).getCodigo());
    }

    public List<SignalingFormatGroup> getAuditTagsGroupViewModel(int signalingCode){
        List<SignalingFormatGroup> formats = getSignalingByOrigin(signalingCode);
        for(SignalingFormatGroup item : formats){
            item.setLabel(getFormatLabel(item));
        }

        return formats;
    }

    private List<SignalingFormatGroup> getSignalingByOrigin(int index){
        switch (index){
            // Only origin code 3 yields a list; any other code returns null.
            case 3:
                return repository.getFormatsDistinct(codeStore);
        }
        return null;
    }

    private String getFormatLabel(SignalingFormatGroup itemFormat){
        return PremiseSingleton.getPremise().getContent().getFormatByCode(itemFormat.getCode());
    }

    public void deleteAllAuditContent(){
        GenericDAO.getInstance(context.get()).deleteAllProductsAudit();
        //Remove todos os registros da singleton.
        ProductAuditSingleton.deleteAllAuditContent();
    }
}
