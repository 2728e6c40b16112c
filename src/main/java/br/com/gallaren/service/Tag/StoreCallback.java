/*
 * Callback that receives the store data, or an error text, from the asynchronous store lookup.
 */
package br.com.gallaren.service.Tag;

import br.com.gallaren.model.menus.tags.getPremise.StoreResponse;

public interface StoreCallback {
    void onSuccess(StoreResponse dados);
    void onFailure(String erro);
}
