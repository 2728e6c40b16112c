/*
 * Wraps the store reply's "content" object; getContent returns null when the body has no content
 * key.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GallarenAPI/api/lojas/{id}.
 */
public class StoreResponse {

    @SerializedName("content")
    @Expose
    private StoreContent content;

    public StoreContent getContent() {
        return content;
    }
}
