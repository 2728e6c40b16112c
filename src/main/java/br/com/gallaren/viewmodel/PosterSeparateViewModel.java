/*
 * Fetches the premise data for posters and, only after it arrives, the dynamic poster content. It
 * then reports the outcome as a boolean on loadPremisePoster: true once dynamics are stored in the
 * Dynamic singleton, false when either request fails. Every callback first checks the session and
 * drops the result if the user is no longer active. The remaining methods read or clear locally
 * stored posters, using a new PosterSeparateRepositorio on each call.
 */
package br.com.gallaren.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.dao.PosterSeparateRepositorio;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.model.menus.posterSeparate.DynamicPosterResponse;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.service.Poster.DynamicsCallBack;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.posterSeparate.Singletons.Dynamic;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.interfaces.GetPremiseCallback;

import java.util.List;

public class PosterSeparateViewModel extends ViewModel {

    /**
     * Created lazily by its getter; the service callbacks write to this field directly, so the
     * getter must have been called before a response arrives.
     */
    private MutableLiveData<Boolean> loadPremisePoster;

    /*Propriedades com set e gets*/
    public MutableLiveData<Boolean> getLoadPremisePoster() {
        if(loadPremisePoster == null){
            loadPremisePoster = new MutableLiveData<>();
        }

        return loadPremisePoster;
    }
    /*fim - Propriedades com set e gets*/

    //interface com o repository - callsbacks
    public void getPremisePoster(){
        PosterService.getPremiseCartazes(new GetPremiseCallback() {
            @Override
            public void onSucess(Premise content) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                // A null premise leaves the previously stored premise in place, and the chain
                // still continues to the dynamics request.
                if(content != null) {
                    PremiseSingleton.setPremiseCartazes(content);
                }

                // Dynamics are requested only after the premise succeeds, so a premise failure
                // never triggers this second call.
                getDynamics();
            }

            @Override
            public void onFailure(String message) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                loadPremisePoster.setValue(false);
            }
        });
    }

    private void getDynamics(){

        PosterService.getDynamics(new DynamicsCallBack() {
            @Override
            public void onSuccess(DynamicPosterResponse dynamicPosterResponse) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                // With null or empty content no value is posted, so observers get neither true nor
                // false for that response.
                if(dynamicPosterResponse != null && !dynamicPosterResponse.getContent().isEmpty()){
                    Dynamic.getInstance().setContent(dynamicPosterResponse.getContent());
                    loadPremisePoster.setValue(true);
                }
            }

            @Override
            public void onFailure(String message) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                loadPremisePoster.setValue(false);
            }
        });
    }

    /**
     * True when the repository holds at least one poster; each call queries the repository again.
     */
    public Boolean showPoster(){
        return new PosterSeparateRepositorio().getPoster().size() > 0;
    }

    public List<PosterSeparatePojo> getPosterList(){
        return new PosterSeparateRepositorio().getPoster();
    }

    public void deleteAllOldPosters(){
        new PosterSeparateRepositorio().deleteAllOldPosters();
    }

}
