/*
 * Supplies a ProductDescriptionViewModel built from a list of DinamicaComercial entries. The
 * constructor keeps the caller's list reference as is, and create passes it on regardless of the
 * requested class.
 */
package br.com.gallaren.viewmodel.Factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.viewmodel.ProductDescriptionViewModel;

import java.util.ArrayList;

public class ProductDescriptionViewModelFactory implements ViewModelProvider.Factory {
    private ArrayList<DinamicaComercial> posters;

    /**
     * Despite the parameter name, the list holds DinamicaComercial values.
     */
    public ProductDescriptionViewModelFactory(ArrayList<DinamicaComercial> posterSeparatePojo) {
        this.posters = posterSeparatePojo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ProductDescriptionViewModel(posters);
    }
}
