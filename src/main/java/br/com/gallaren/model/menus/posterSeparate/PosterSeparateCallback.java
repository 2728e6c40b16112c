/*
 * Receives a poster request result: a PosterSeparateResponse, or a failure message.
 */
package br.com.gallaren.model.menus.posterSeparate;

public interface PosterSeparateCallback {
    void onSucess(PosterSeparateResponse response);
    void onFailure(String message);
}
