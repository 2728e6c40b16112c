/*
 * Gson model for an error reply, carrying only its message.
 */
package br.com.gallaren.model.menus.associatePlates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of the restaurant API.
 */
public class PlateFilterResponseError {

    /**
     * Gson ignores any other keys in the error body.
     */
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }
}
