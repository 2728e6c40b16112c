/*
 * Implements IProductService on the general Retrofit instance built with the application context.
 * It enqueues the filter call and passes back only the page content from the response wrapper.
 * Errors follow the same split as PriceService: an error body goes to onFailure with its text, and
 * connectivity and timeout failures are left unreported.
 */
package br.com.gallaren.service;

import br.com.gallaren.MyApplication;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponse;
import br.com.gallaren.service.networkErrors.NoConnectivityException;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductService implements IProductService {

    private ApiProductEndpointService service;

    public ProductService() {
        // Uses MyApplication's context rather than one supplied by the caller.
        service = RetrofitConfig.getRetrofitInstance(MyApplication.getContext())
                .create(ApiProductEndpointService.class);
    }

    @Override
    public void getProductsFilter(ProductFilterBody body, ProductServiceCallback callback) {
        Call<ProductFilterResponse> call = this.service.getProductsFilter(body);

        call.enqueue(new Callback<ProductFilterResponse>() {
            @Override
            public void onResponse(Call<ProductFilterResponse> call, Response<ProductFilterResponse> response) {
                if(response.errorBody() != null) {
                    try {
                        callback.onFailure(response.errorBody().string());
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    // Unwraps the ProductFilterResponse so callers receive the
                    // ProductFilterResponsePage directly.
                    callback.onSuccess(response.body().getContent());
                }
            }

            @Override
            public void onFailure(Call<ProductFilterResponse> call, Throwable t) {

                // NoConnectivityException and SocketTimeoutException end the call without any
                // callback, and nothing is logged here.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    // Do nothing
                } else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }

}
