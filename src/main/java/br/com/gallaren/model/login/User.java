/*
 * Gson maps content, responseCode and responseMessage, with the user's data in a UserContent
 * object. UserSingleton extends this class to keep that reply for the whole app.
 */
package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GallarenSecurity/api/usuariologado: the logged user in content.
 */
public class User {

    /**
     * null when the reply has no content key.
     */
    @SerializedName("content")
    private UserContent content;
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("responseMessage")
    private String responseMessage;

    public UserContent getContent() {
        return content;
    }

    public void setContent(UserContent content) {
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
