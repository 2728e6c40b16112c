package br.com.gallaren.model.login;

public class AuthenticationSingleton extends Authentication {

    private static AuthenticationSingleton auth = null;

    /**
     * Built on the first call and reused until clearInstance. The private constructor makes this
     * the only way to get an instance.
     */
    public static AuthenticationSingleton getInstance() {
        if (auth == null) {
            auth = new AuthenticationSingleton();
        }
        return auth;
    }

    public static void clearInstance() {
        auth = null;
    }

    private AuthenticationSingleton() {
    }
}
