/*
 * Carries a Context, a product code, a GTIN and a list of photo path strings into a
 * DemoteFormViewModel made on request. The values are stored unchanged and passed in the same
 * order to the view model's constructor.
 */
package br.com.gallaren.viewmodel.Factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.viewmodel.DemoteFormViewModel;

import java.util.ArrayList;

public class DemoteFormViewModelFactory implements ViewModelProvider.Factory {

    private Context context;
    private String productCode;
    private String productGtin;
    private ArrayList<String> caminhoFoto;

    public DemoteFormViewModelFactory(Context context, String productCode, String productGtin, ArrayList<String> caminhoFoto) {

        this.context = context;
        this.productCode = productCode;
        this.productGtin = productGtin;
        this.caminhoFoto = caminhoFoto;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Built whatever class is requested; the cast to T is unchecked.
        return (T) new DemoteFormViewModel(context, productCode, productGtin, caminhoFoto);
    }
}
