package br.com.gallaren.adapter.posterFields.fields;

import android.app.Activity;

import br.com.gallaren.view.menus.posterSeparate.PreviewDadosDinamica;
import br.com.gallaren.viewmodel.PosterPreviewViewModel;

import java.util.List;

/**
 * Contract for the list that holds the field elements. Elements call back into it to revalidate,
 * refresh and update the save-button block.
 */
public interface IAdapter {
    void revalidate();

    void delete(BaseFieldElement baseFieldElement);

    BaseFieldElement findElement(String name);

    void refreshElement(BaseFieldElement baseFieldElement);


    /**
     * Chama o refresh do preview
     */
    void refreshPreview();

    /**
     * Called by BaseFieldElement.setShouldBlockSaveButton, only when the flag changes.
     */
    void updateShouldBlock();

    void sortElementsBasedOnAdapter(List<PreviewDadosDinamica> currentValues);

    /**
     * Permite a inflação de um elemento implementando o IAdapter
     */
    void inflate(BaseFieldElement baseFieldElement);

    /**
     * Adds newSieve right after existentSieve.
     */
    void inflateAfter(BaseFieldElement existentSieve, BaseFieldElement newSieve);

    /**
     * Pega a viewModel que está referenciada lá
     */
    PosterPreviewViewModel getViewModel();

    /**
     * Pega a activity referenciada a esse adapter
     */
    Activity getActivity();
}
