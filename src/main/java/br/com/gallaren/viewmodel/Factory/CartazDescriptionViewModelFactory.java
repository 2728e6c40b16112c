/*
 * Supplies ViewModelProvider with a PosterPreviewViewModel over a list of PosterSeparate items
 * fixed when the factory is built. create hands that exact list object to the view model. If a
 * caller passed in its own list and changes it later, the view model sees those changes too.
 */
package br.com.gallaren.viewmodel.Factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.printLot.Produto;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.viewmodel.PosterPreviewViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a PosterPreviewViewModel from the given list, or from a one-item list holding the given poster.
 */
public class CartazDescriptionViewModelFactory implements ViewModelProvider.Factory {

    private PosterSeparate poster;
    private List<DadosDinamica> labelData;
    private DinamicaComercial dynamic;
    private ArrayList<PosterSeparate> posterSeparatePojo;
    private PosterPrevisualizeBody posterPreviewRequest;
    private Produto product;
    int cartazId;

    /**
     * Builds a new ArrayList on each call, so the caller holds no reference to it. A null poster
     * still yields a one-item list holding null.
     */
    public CartazDescriptionViewModelFactory(PosterSeparate poster) {
        cartazId = cartazId;
        this.poster = poster;
        this.posterSeparatePojo = new ArrayList<>();
        this.posterSeparatePojo.add(poster);


    }

    public CartazDescriptionViewModelFactory(ArrayList<PosterSeparate> posterSeparatePojo) {
        this.posterSeparatePojo = posterSeparatePojo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds PosterPreviewViewModel. The cast to T is unchecked,
        // so asking for an unrelated class fails only where the caller uses the result.
        return (T) new PosterPreviewViewModel(posterSeparatePojo);
    }
}
