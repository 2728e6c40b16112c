package br.com.gallaren.service;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Price-host counterpart of the ESL interceptor, with the same scheme. With no host set, the
 * request keeps the client's base URL.
 */
public class HostPriceSelectionInterceptor implements Interceptor {


    public HostPriceSelectionInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String priceHost = SelectServerProvider.getPriceHost();

        // Caso o host esteja definido, gera uma nova requisição
        // apontando para ele, caso contrário nao fazemos nada
        if (priceHost != null) {

            HttpUrl newUrl = request.url().newBuilder()
                    .scheme(SelectServerProvider.getPricePromoStringScheme())
                    .host(priceHost).build();
            request = request.newBuilder().url(newUrl).build();
        }

        return chain.proceed(request);
    }
}
