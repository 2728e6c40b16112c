/*
 * Creates a PrintAuditViewModel from a format code and an integer origin value stored at
 * construction. create passes both through unchanged and returns that view model whatever class is
 * requested.
 */
package br.com.gallaren.viewmodel.Factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.viewmodel.PrintAuditViewModel;

public class PrintAuditFactory implements ViewModelProvider.Factory {

    private String formatCode;
    private int originSignaling;

    public PrintAuditFactory(String formatCode, int originSignaling){

        this.formatCode = formatCode;
        this.originSignaling = originSignaling;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PrintAuditViewModel(formatCode, originSignaling);
    }
}
