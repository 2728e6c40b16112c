/*
 * Callback receiving either the dynamics response or a plain failure message.
 */
package br.com.gallaren.service.Poster;

import br.com.gallaren.model.menus.posterSeparate.DynamicPosterResponse;

public interface DynamicsCallBack {

    void onSuccess(DynamicPosterResponse response);

    void onFailure(String message);


}
