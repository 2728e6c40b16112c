/*
 * Gson maps the reply's "content" key onto its single field, which is read back only through the
 * getter.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of cartazes/obtemPrevisualizacao.
 */
public class PosterPrevisualizeResponse {

    @SerializedName("content")
    @Expose
    private PosterPrevisualizeContent content;

    /**
     * Returns null when the reply has no content key, as Gson then leaves the field unset.
     */
    public PosterPrevisualizeContent getContent() {
        return content;
    }
}
