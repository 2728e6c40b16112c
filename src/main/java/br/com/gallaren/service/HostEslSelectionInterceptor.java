package br.com.gallaren.service;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points each request at the ESL host held by SelectServerProvider. The host is read on every
 * call, so a changed host applies to the next request.
 */
public class HostEslSelectionInterceptor implements Interceptor {
    private volatile String host;

    public HostEslSelectionInterceptor() {
        // Do nothing
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String eslHost = SelectServerProvider.getEslHost();

        // Caso o host esteja definido, gera uma nova requisição
        // apontando para ele, caso contrário nao fazemos nada
        if (eslHost != null) {
            // Only scheme and host are replaced; path, query and a non-default port carry over.
            // OkHttp rejects any scheme other than http or https here.
            HttpUrl newUrl = request.url().newBuilder()
                    .scheme(SelectServerProvider.getPricePromoStringScheme())
                    .host(eslHost).build();
            request = request.newBuilder().url(newUrl).build();
        }

        return chain.proceed(request);
    }
}
