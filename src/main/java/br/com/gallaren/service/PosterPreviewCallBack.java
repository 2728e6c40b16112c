/*
 * Callback for a poster preview request: the preview response on success, otherwise a message.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeResponse;

public interface PosterPreviewCallBack {
    void onSucess(PosterPrevisualizeResponse response);
    void onFailure(String message);
}
