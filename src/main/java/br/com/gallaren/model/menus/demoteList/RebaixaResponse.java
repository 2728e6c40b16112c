package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a demote request, sent or fetched by id.
 */
public class RebaixaResponse {

    @Expose
    @SerializedName("content")
    private RebaixaContent content;

    public RebaixaContent getContent() {
        return content;
    }
}
