/*
 * Callback that receives the tag formatting data, or an error text, from the asynchronous tag
 * search.
 */
package br.com.gallaren.service.Tag;

import br.com.gallaren.model.menus.priceAudit.SearchTagList;

public interface SearchTagCallback {

    void onSuccess(SearchTagList dados);
    void onFailure(String erro);

}
