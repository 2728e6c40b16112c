package br.com.gallaren.model.menus.demoteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a demote product photo upload.
 */
public class PhotoDemoteResponse {

    @Expose
    @SerializedName("content")
    private ContentResponse content;

    public ContentResponse getContent() {
        return content;
    }
}
