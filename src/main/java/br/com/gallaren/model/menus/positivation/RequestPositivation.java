/*
 * Outer Gson wrapper whose single content field holds the returned poster.
 */
package br.com.gallaren.model.menus.positivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of app/cartazes/cartazpositivacao: the positivated poster.
 */
public class RequestPositivation {

    /**
     * Null if the reply lacks content.
     */
    @SerializedName("content")
    @Expose
    private RequestPositivationContent content;

    public RequestPositivationContent getContent() {
        return content;
    }
}
