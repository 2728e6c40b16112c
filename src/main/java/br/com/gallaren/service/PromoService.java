/*
 * Wraps the promo endpoint proxy and turns each asynchronous Retrofit result into calls on the
 * caller's callback interface. Every method enqueues one request and returns at once, so results
 * arrive later through Retrofit's callback executor. A response with an error body goes to the
 * error callback with that body's text. A response without one goes to the success callback.
 * Transport failures are first logged through GoogleAnalyticsEventsErrorUtil, and in every method
 * except postPhoto, connectivity and socket-timeout failures are held back from the callback, so
 * those calls end without the caller being told.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.demoteList.DemoteForm;
import br.com.gallaren.model.menus.demoteList.ListDemotesResponse;
import br.com.gallaren.model.menus.demoteList.PhotoDemoteResponse;
import br.com.gallaren.model.menus.demoteList.RebaixaResponse;
import br.com.gallaren.service.networkErrors.NoConnectivityException;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoService implements IPromoService {

    /**
     * Proxy created once per PromoService from the shared promo Retrofit, so every request below
     * shares that client's headers, timeouts and interceptors.
     */
    private ApiPromoEndpointInterface service;

    public PromoService() {
        // getRetrofitPromoServicesInstance builds a new client on each call but returns the
        // Retrofit cached on its first call, so every PromoService ends up on that first instance.
        service = RetrofitConfig.getRetrofitPromoServicesInstance().create(ApiPromoEndpointInterface.class);
    }

    @Override
    public void postDemote(DemoteForm demoteForm, DemoteFormCallBack callback) {
        // enqueue returns immediately, and exactly one of the two anonymous methods below runs
        // when the request completes.
        service.postDemote(demoteForm).enqueue(new Callback<RebaixaResponse>() {
            @Override
            public void onResponse(Call<RebaixaResponse> call, Response<RebaixaResponse> response) {
                // Retrofit sets errorBody only for non-2xx responses, so this branch is the HTTP
                // error case and the else branch is success.
                if (response.errorBody() != null) {
                    try {
                        Gson gson = new Gson();
                        // Kept in a local because ResponseBody.string() consumes the stream and
                        // can be read once, while the text is needed both for parsing and as the
                        // raw message.
                        String body = response.errorBody().string();
                        // The caller gets the decoded server error plus the raw JSON. If reading
                        // or parsing throws, for example because the body is not JSON, the catch
                        // passes null and the exception message instead.
                        callback.onFailure( gson.fromJson(body,RebaixaResponse.class), body);
                    } catch (Exception e) {
                        callback.onFailure(null,e.getMessage());
                    }
                } else {
                    // The decoded body is handed over without a null check.
                    callback.onSucess(response.body());
                }
            }
            @Override
            public void onFailure(Call<RebaixaResponse> call, Throwable t) {
                // Logging comes before the filter, so every transport failure is recorded even
                // when the caller hears nothing.
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);

                // For connectivity and timeout failures the callback is never invoked, so a caller
                // must not rely on a reply in those cases. Any other throwable becomes onFailure
                // with a null response.
                if (!(t instanceof NoConnectivityException) && !(t instanceof SocketTimeoutException)) {
                    callback.onFailure(null,t.getMessage());
                }
            }
        });
    }

    @Override
    public void postPhoto(String token, MultipartBody.Part imagePart, PhotoFormCallBack callback) {
        service.postPhoto(token,imagePart).enqueue(new Callback<PhotoDemoteResponse>() {
            @Override
            public void onResponse(Call<PhotoDemoteResponse> call, Response<PhotoDemoteResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        // Only the raw error text is passed. Unlike postDemote, nothing is parsed.
                        callback.onFailure(response.errorBody().string() );
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    callback.onSucess(response.body());
                }
            }
            @Override
            public void onFailure(Call<PhotoDemoteResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                // Unlike the other methods, every transport failure, including connectivity and
                // timeout errors, reaches the callback.
                callback.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void getRebaixa(String id, RebaixaCallBack callback) {
        service.getRebaixa(id).enqueue(new Callback<RebaixaResponse>() {
            @Override
            public void onResponse(Call<RebaixaResponse> call, Response<RebaixaResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        callback.onCallbackError( response.errorBody().string() );
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage());
                    }
                } else {
                    callback.onCallbackSuccess(response.body());
                }
            }
            @Override
            public void onFailure(Call<RebaixaResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);

                // Connectivity and timeout failures go to connectionErrorHandler instead of the
                // callback. Any other throwable is reported with its localized message.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    callback.onCallbackError(t.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void getRebaixasPendentes(String token, String storeId, String startDate, String endDate, String status, String page, ServiceCallback serviceCallback){
        // storeId, the date range, status and page are passed straight to the endpoint as
        // received.
        service.getRebaixasPendentes(storeId, startDate, endDate, status, page).enqueue(new Callback<ListDemotesResponse>() {
            @Override
            public void onResponse(Call<ListDemotesResponse> call, Response<ListDemotesResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        // GET_REBAIXAS_PENDENTES is passed on every path of this request so a shared
                        // ServiceCallback can tell which list a result belongs to. The other list
                        // methods use GET_REBAIXAS_APROVADAS and GET_REBAIXAS_REPROVADAS the same way.
                        serviceCallback.onCallbackError(response.errorBody().string(), PayloadTypePromoConstants.GET_REBAIXAS_PENDENTES);
                    } catch (Exception e) {
                        serviceCallback.onCallbackError(e.getMessage(), PayloadTypePromoConstants.GET_REBAIXAS_PENDENTES);
                    }
                } else {
                    serviceCallback.onCallbackSuccess(response.body(),PayloadTypePromoConstants.GET_REBAIXAS_PENDENTES);
                }
            }
            @Override
            public void onFailure(Call<ListDemotesResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);

                // Same split as getRebaixa: connection problems are diverted, and other failures
                // are reported tagged as the pending list.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    serviceCallback.onCallbackError(t.getLocalizedMessage(), PayloadTypePromoConstants.GET_REBAIXAS_PENDENTES);
                }
            }
        });
    }
    @Override
    public void getRebaixasAprovadas(String token, String storeId, String startDate, String endDate, String page, ServiceCallback serviceCallback){
        // Unlike the pending list, the token is forwarded to the endpoint and no status filter is
        // sent.
        service.getRebaixasAprovadas(token, storeId, startDate, endDate, page).enqueue(new Callback<ListDemotesResponse>() {
            @Override
            public void onResponse(Call<ListDemotesResponse> call, Response<ListDemotesResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        serviceCallback.onCallbackError(response.errorBody().string(), PayloadTypePromoConstants.GET_REBAIXAS_APROVADAS);
                    } catch (Exception e) {
                        serviceCallback.onCallbackError(e.getMessage(), PayloadTypePromoConstants.GET_REBAIXAS_APROVADAS);
                    }
                } else {
                    serviceCallback.onCallbackSuccess(response.body(),PayloadTypePromoConstants.GET_REBAIXAS_APROVADAS);
                }
            }
            @Override
            public void onFailure(Call<ListDemotesResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);

                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    serviceCallback.onCallbackError(t.getLocalizedMessage(), PayloadTypePromoConstants.GET_REBAIXAS_APROVADAS);
                }
            }
        });
    }
    @Override
    public void getRebaixasReprovadas(String token, String storeId, String startDate, String endDate, String page, ServiceCallback serviceCallback){
        // Same arguments and error handling as the approved list, tagged GET_REBAIXAS_REPROVADAS.
        service.getRebaixasReprovadas(token, storeId, startDate, endDate, page).enqueue(new Callback<ListDemotesResponse>() {
            @Override
            public void onResponse(Call<ListDemotesResponse> call, Response<ListDemotesResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        serviceCallback.onCallbackError(response.errorBody().string(), PayloadTypePromoConstants.GET_REBAIXAS_REPROVADAS);
                    } catch (Exception e) {
                        serviceCallback.onCallbackError(e.getMessage(), PayloadTypePromoConstants.GET_REBAIXAS_REPROVADAS);
                    }
                } else {
                    serviceCallback.onCallbackSuccess(response.body(),PayloadTypePromoConstants.GET_REBAIXAS_REPROVADAS);
                }
            }
            @Override
            public void onFailure(Call<ListDemotesResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);

                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    serviceCallback.onCallbackError(t.getLocalizedMessage(), PayloadTypePromoConstants.GET_REBAIXAS_REPROVADAS);
                }
            }
        });
    }


    /**
     * The body is empty, so failures routed here end after the logging done by the caller, with no
     * callback invoked.
     */
    private void connectionErrorHandler() {
    }

}
