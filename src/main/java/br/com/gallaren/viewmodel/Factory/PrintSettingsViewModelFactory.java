/*
 * Builds a PrintSettingsViewModel over a list of PosterSeparatePojo records given at construction.
 * The same list reference goes to the view model, and create returns that type regardless of the
 * requested class.
 */
package br.com.gallaren.viewmodel.Factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.viewmodel.PrintSettingsViewModel;

import java.util.List;

public class PrintSettingsViewModelFactory implements ViewModelProvider.Factory {

    private List<PosterSeparatePojo> tags;


    public PrintSettingsViewModelFactory(List<PosterSeparatePojo> tags) {
        this.tags = tags;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PrintSettingsViewModel(tags);
    }
}
