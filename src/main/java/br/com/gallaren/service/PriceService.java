/*
 * Implements IPriceService on the Retrofit price instance and enqueues each call so it runs
 * asynchronously. Every method follows the same pattern. A response with an error body goes to
 * onFailure with that body's text. Any other response goes to success with the body. A transport
 * failure reaches onFailure unless it is a NoConnectivityException or a SocketTimeoutException;
 * those are dropped, and the caller hears nothing. Only getPrice logs transport failures to
 * analytics.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.demoteList.PrecoResponse;
import br.com.gallaren.model.menus.priceAudit.OfferAuditResponse;
import br.com.gallaren.model.menus.priceAudit.PrecoAuditResponse;
import br.com.gallaren.service.networkErrors.NoConnectivityException;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriceService implements IPriceService {

    private ApiPriceEndpointService service;

    public PriceService() {
        // The endpoint proxy is created once per PriceService and reused for every call it makes.
        this.service = RetrofitConfig.getRetrofitPriceInstance().create(ApiPriceEndpointService.class);
    }

    @Override
    public void getPrice(String token, String codigo, String ponto_venda, PriveServiceCallBack priceServiceCallback) {
        Call<PrecoResponse> call =  this.service.getPrice(token, codigo, ponto_venda);

        call.enqueue(new Callback<PrecoResponse>() {
            @Override
            public void onResponse(Call<PrecoResponse> call, Response<PrecoResponse> response) {
                // Retrofit fills errorBody only for non-2xx responses, so this check separates
                // HTTP errors from successes. A 2xx response with an empty body still goes to
                // onSucess, with null.
                if (response.errorBody() != null) {
                    try {
                        // string() reads and closes the error body, so it can be consumed only
                        // once. An exception while reading falls to the catch, which reports that
                        // exception's message instead.
                        priceServiceCallback.onFailure(response.errorBody().string());
                    } catch (Exception e) {
                        priceServiceCallback.onFailure(e.getMessage());
                    }
                } else {
                    priceServiceCallback.onSucess(response.body());
                }
            }

            @Override
            public void onFailure(Call<PrecoResponse> call, Throwable t) {

                // Logging happens before the filter below, so connectivity and timeout failures
                // are still recorded even though the caller is not told about them.
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);


                // When the call ends in NoConnectivityException or SocketTimeoutException, neither
                // callback method runs. A caller waiting on it gets no signal and must cover those
                // cases some other way.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    // Do nothing
                } else {
                    priceServiceCallback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void getAuditPrices(String token,
                               int page,
                               int size,
                               PriceAuditServiceCallBack priceAuditServiceCallBack) {
        Call<PrecoAuditResponse> call = this.service.getAuditPrices(token, page, size);

        call.enqueue(new Callback<PrecoAuditResponse>() {
            @Override
            public void onResponse(Call<PrecoAuditResponse> call, Response<PrecoAuditResponse> response) {
                // Uses the same error-body split as getPrice. page and size go straight to the
                // endpoint with no range check.
                if (response.errorBody() != null) {
                    try {
                        priceAuditServiceCallBack.onFailure(response.errorBody().string());
                    } catch (Exception e) {
                        priceAuditServiceCallBack.onFailure(e.getMessage());
                    }
                } else {
                    priceAuditServiceCallBack.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<PrecoAuditResponse> call, Throwable t) {

                // Unlike getPrice, transport failures here are not logged to analytics before
                // filtering.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    // Do nothing
                } else {
                    priceAuditServiceCallBack.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void getAuditOffers(String token,
                               int page,
                               int size,
                               OfferAuditServiceCallBack serviceCallBack) {

        Call<OfferAuditResponse> call = this.service.getAuditOffers(token, page, size);

        call.enqueue(new Callback<OfferAuditResponse>() {
            @Override
            public void onResponse(Call<OfferAuditResponse> call, Response<OfferAuditResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        serviceCallBack.onFailure(response.errorBody().string());
                    } catch (Exception e) {
                        serviceCallBack.onFailure(e.getMessage());
                    }
                } else {
                    serviceCallBack.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<OfferAuditResponse> call, Throwable t) {

                // Connectivity and timeout failures are again dropped, without logging.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    // Do nothing
                } else {
                    serviceCallBack.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }
}
