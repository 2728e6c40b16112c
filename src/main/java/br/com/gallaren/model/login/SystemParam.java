/*
 * Gson maps the reply's content list, its response code and its message; each item in the list is
 * one SystemParamContent.
 */
package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GallarenApi/api/parametros: every system parameter as a key and a value.
 */
public class SystemParam {

    /**
     * null when the reply has no content key.
     */
    @SerializedName("content")
    private List<SystemParamContent> content = null;
    /**
     * The response code is kept as text, as the JSON gives it.
     */
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("responseMessage")
    private String responseMessage;

    public List<SystemParamContent> getContent() {
        return content;
    }

    public void setContent(List<SystemParamContent> content) {
        this.content = content;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
