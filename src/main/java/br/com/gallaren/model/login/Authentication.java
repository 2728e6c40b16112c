/*
 * Gson fills the fields from the token reply using the keys in @SerializedName, and the setters
 * allow building or changing a reply by hand.
 */
package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token request (GallarenSecurity/api/security/token).
 */
public class Authentication {

    /**
     * The JSON keys differ from the field names, so each field needs the annotation; once it is
     * present, Gson uses the given key instead of the field name.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Kept as the integer the server sends; it stays 0 if the key is absent.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * The key starts with a dot, so only the annotation can map it; the value is kept as text and
     * not parsed as a date.
     */
    @SerializedName(".issued")
    private String issued;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getIssued() {
        return issued;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }
}
