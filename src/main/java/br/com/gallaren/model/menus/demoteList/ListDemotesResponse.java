package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/v1/rebaixas: one page of demote requests.
 */
public class ListDemotesResponse {

    @Expose
    @SerializedName("content")
    private PageDemoteContent content;

    public PageDemoteContent getContent() {
        return content;
    }
}
