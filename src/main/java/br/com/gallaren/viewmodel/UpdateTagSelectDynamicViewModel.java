/*
 * Exposes the full list of commercial dynamics from the premise held in PremiseSingleton.
 * onActivityCreated copies that list into private LiveData, which getDynamics returns to
 * observers.
 */
package br.com.gallaren.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.model.menus.tags.getPremise.TodasDinamicasComerciai;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.util.List;

public class UpdateTagSelectDynamicViewModel extends ViewModel {

    public LiveData<List<TodasDinamicasComerciai>> dynamics;
    private MutableLiveData<List<TodasDinamicasComerciai>> _dynamics = new MutableLiveData<>();

    public LiveData<List<TodasDinamicasComerciai>> getDynamics() {
        return _dynamics;
    }

    public void onActivityCreated() {

        // Reads the singleton synchronously, so a premise with content must already be stored
        // before this runs.
        _dynamics.setValue(PremiseSingleton.getPremise().getContent().getTodasDinamicasComerciais());

    }
}
