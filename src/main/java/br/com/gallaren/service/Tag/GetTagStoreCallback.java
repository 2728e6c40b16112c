/*
 * Callback that receives the result of the asynchronous store tag audit request.
 */
package br.com.gallaren.service.Tag;

import br.com.gallaren.model.menus.priceAudit.AuditTagResponse;

public interface GetTagStoreCallback {

        void onSuccess(AuditTagResponse dados);
        void onFailure(String erro);

}
