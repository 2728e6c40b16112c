package br.com.gallaren.service;

import br.com.gallaren.util.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A 401 answer during a session means the token expired: the session ends and the login screen
 * opens with the expired-token notice. Without a session (a login attempt) the answer passes on.
 */
public class HostExpiredTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401 && SessionManager.getInstance().isActive()) {
            SessionManager.getInstance().logoutAppTokenExpired();
        }
        return response;
    }
}
