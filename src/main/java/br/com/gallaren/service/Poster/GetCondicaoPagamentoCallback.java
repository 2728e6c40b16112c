/*
 * Receives a CondicaoPagamentoResponse on success, the decoded error array when the server rejects
 * the request, or a message otherwise.
 */
package br.com.gallaren.service.Poster;

import br.com.gallaren.model.menus.posterSeparate.CondicaoPagamentoResponse;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;

public interface GetCondicaoPagamentoCallback {

    void onSucess(CondicaoPagamentoResponse response);

    void onProductFailure(SaveTagErrorResponse[] response);

    void onFailure(String message);
}
