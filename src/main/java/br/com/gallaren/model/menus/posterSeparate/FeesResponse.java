package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the fees calculation for one payment condition and instalment count.
 */
public class FeesResponse {

    @SerializedName("content")
    @Expose
    private FeesContent content;

    public FeesContent getContent() {
        return content;
    }
}
