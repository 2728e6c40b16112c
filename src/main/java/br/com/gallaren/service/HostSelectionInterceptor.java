/*
 * Rewrites the scheme and host of each outgoing OkHttp request to the values SelectServerProvider
 * holds when the request is made, so the target server can change without rebuilding the client.
 */
package br.com.gallaren.service;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSelectionInterceptor implements Interceptor {

    private volatile String host;

    public HostSelectionInterceptor()  { }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String stringHost = SelectServerProvider.getStringHost();
        // A null host leaves the request untouched; the path and query of the original URL are
        // kept in both cases.
        if (stringHost != null) {
            HttpUrl newUrl = request.url().newBuilder()
                    .scheme(SelectServerProvider.getStringScheme())
                    .host(stringHost)
                    .build();
            request = request.newBuilder().url(newUrl).build();
        }

        return chain.proceed(request);
    }
}
