/*
 * Three outcomes of a fees request: the parsed FeesResponse, the decoded server error array, or a
 * failure message.
 */
package br.com.gallaren.service.Poster;

import br.com.gallaren.model.menus.posterSeparate.FeesResponse;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;

public interface GetFeesCallback {

    void onSucess(FeesResponse response);

    void onProductFailure(SaveTagErrorResponse[] response);

    void onFailure(String message);
}
