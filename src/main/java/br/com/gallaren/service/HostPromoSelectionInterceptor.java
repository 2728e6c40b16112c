package br.com.gallaren.service;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the price and ESL interceptors, this one also replaces the port, so the promo server can
 * listen on a port of its own.
 */
public class HostPromoSelectionInterceptor implements Interceptor {
    public HostPromoSelectionInterceptor() {
        // Do nothing
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String promoHost = SelectServerProvider.getPromoHost();

        // Caso o host esteja definido, gera uma nova requisição
        // apontando para ele, caso contrário nao fazemos nada
        if (promoHost != null) {
            // OkHttp throws unless the port is between 1 and 65535.
            HttpUrl newUrl = request.url().newBuilder()
                    .scheme(SelectServerProvider.getPricePromoStringScheme())
                    .host(promoHost)
                    .port(SelectServerProvider.getPromoPort())
                    .build();
            request = request.newBuilder().url(newUrl).build();
        }

        return chain.proceed(request);
    }
}
