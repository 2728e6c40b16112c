package br.com.gallaren.model.login;

/**
 * What the user typed on the login screen, sent as the token request's form fields.
 */
public class UserLogin {

    private String grantType;
    private String username;
    private String password;

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
