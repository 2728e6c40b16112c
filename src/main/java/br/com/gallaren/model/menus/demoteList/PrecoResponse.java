package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v2/precos: the current price of a product in a store.
 */
public class PrecoResponse {

    @Expose
    @SerializedName("content")
    private PrecoContent content;

    public PrecoContent getContent() {
        return content;
    }
}
