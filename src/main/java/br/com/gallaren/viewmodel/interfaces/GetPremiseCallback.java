/*
 * Reports a premise request's outcome: the Premise, or a failure string.
 */
package br.com.gallaren.viewmodel.interfaces;

import br.com.gallaren.model.menus.tags.getPremise.Premise;

public interface GetPremiseCallback {
    void onSucess(Premise premise);

    void onFailure(String str);
}
