/*
 * Static wrappers that enqueue each IPosterService request asynchronously and turn the Retrofit
 * outcome into calls on a callback the caller supplies. All methods share one service instance
 * built when the class loads. Each reply is split into success or server error, and the error text
 * comes from a JSON responseMessage field, the raw body, or a Gson-decoded SaveTagErrorResponse
 * array, depending on the method. Transport failures are logged through
 * GoogleAnalyticsEventsErrorUtil. In every method except getDynamics, a lost connection or a
 * timeout opens NetworkErrorScreen instead of notifying the callback, while any other throwable
 * reaches onFailure with its message.
 */
package br.com.gallaren.service.Poster;

import android.content.Context;
import android.content.Intent;

import br.com.gallaren.MyApplication;
import br.com.gallaren.model.menus.posterSeparate.ChangeFormatCallback;
import br.com.gallaren.model.menus.posterSeparate.ChangeFormatResponse;
import br.com.gallaren.model.menus.posterSeparate.CondicaoPagamentoResponse;
import br.com.gallaren.model.menus.posterSeparate.DynamicPosterResponse;
import br.com.gallaren.model.menus.posterSeparate.FeesResponse;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeResponse;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateCallback;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateResponse;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.service.PosterPreviewCallBack;
import br.com.gallaren.service.RetrofitConfig;
import br.com.gallaren.service.networkErrors.NoConnectivityException;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;
import br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBackgroundPayload;
import br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterFormatPayload;
import br.com.gallaren.view.networkError.NetworkErrorScreen;
import br.com.gallaren.viewmodel.interfaces.GetPremiseCallback;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PosterService {

    /**
     * Obtained once when the class is initialized and reused by every request below, so all calls
     * go through the same Retrofit-generated implementation.
     */
    static IPosterService service = RetrofitConfig.getPosterService();

    /**
     * Fetches the Premise for posters; any non-2xx reply is read as JSON and its responseMessage
     * forwarded, while a 2xx reply hands its body to onSucess.
     */
    public static void getPremiseCartazes(final GetPremiseCallback callback) {
        Call call = service.getPremiseCartazes();
        call.enqueue(new Callback<Premise>() {
            @Override
            public void onResponse(Call<Premise> call, Response<Premise> response) {

                // Retrofit sets errorBody only for non-2xx responses, so this test alone separates
                // server errors from success.
                if (response.errorBody() != null) {
                    try {
                        // The error body can be read only once; if it is not JSON or has no
                        // responseMessage, the JSONException's own message goes to onFailure.
                        // Example: {"responseMessage":"X"} yields onFailure("X").
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        String message = obj.getString("responseMessage");
                        callback.onFailure(message);
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    // body() is null for an empty 2xx reply such as 204, and that null is passed
                    // on unchanged.
                    callback.onSucess(response.body());
                }

            }

            @Override
            public void onFailure(Call<Premise> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                // Only these two types count as connectivity problems; any other throwable, a body
                // conversion error for instance, goes to the callback.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    // The callback is not invoked on this path, so the error screen is the only
                    // visible outcome for the caller.
                    connectionErrorHandler();
                } else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }


    /**
     * Same success and error routing as getPremiseCartazes, but the request carries a
     * PosterPrevisualizeBody as its body.
     */
    public static void getPosterPrevisualize(PosterPrevisualizeBody body, PosterPreviewCallBack callback) {
        service.getPosterPrevisualize("application/json", body).enqueue(new Callback<PosterPrevisualizeResponse>() {
            @Override
            public void onResponse(Call<PosterPrevisualizeResponse> call, Response<PosterPrevisualizeResponse> response) {

                if (response.errorBody() != null) {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        String message = obj.getString("responseMessage");
                        callback.onFailure(message);
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    callback.onSucess(response.body());
                }

            }

            @Override
            public void onFailure(Call<PosterPrevisualizeResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Argument order differs from IPosterService.getDinamica, which takes lojaCodigo first; the
     * next line puts the values in the right order. This method checks isSuccessful first and then
     * falls back through a parsed body, the raw errorBody text and finally the literal ERROR.
     */
    public static void getDinamic(String produto, String lojaCodigo, Integer produtoId, String produtoCodigo, Integer prioridadePesquisa, PosterSeparateCallback callback) {
        Call call = service.getDinamica(lojaCodigo, produto, produtoId, produtoCodigo, prioridadePesquisa);
        call.enqueue(new Callback<PosterSeparateResponse>() {
            @Override
            public void onResponse(Call call, Response response) {
                PosterSeparateResponse body;
                // Any 2xx status counts as success, including one whose body is null.
                if (response.isSuccessful()) {
                    body = (PosterSeparateResponse) response.body();
                    callback.onSucess(body);
                } else if (response.body() != null) {
                    body = (PosterSeparateResponse) response.body();
                    callback.onFailure(body.getResponseMessage());
                } else if (response.errorBody() != null) {
                    try {
                        callback.onFailure(response.errorBody().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reading the error body threw, for example an IOException, so the fixed
                        // string ERROR is reported.
                        callback.onFailure("ERROR");
                    }
                } else {
                    callback.onFailure("ERROR");
                }

            }

            public void onFailure(Call<PosterSeparateResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Submits a batch format change. The callback gets the body on 2xx, the body's responseMessage
     * when a non-2xx reply still has a body, and ERROR otherwise, because errorBody is not read
     * here.
     */
    public static void changeFormat(ChangeFormatCallback callback, EditPosterFormatPayload payload) {
        Call call = service.changeFormat("application/json", payload);
        call.enqueue(new Callback<ChangeFormatResponse>() {
            public void onResponse(Call<ChangeFormatResponse> call, Response<ChangeFormatResponse> response) {
                ChangeFormatResponse body;
                if (response.isSuccessful()) {
                    body = response.body();
                    callback.onSucess(body);
                } else if (response.body() != null) {
                    body = response.body();
                    callback.onFailure(body.getResponseMessage());
                } else {
                    callback.onFailure("ERROR");
                }
            }

            public void onFailure(Call<ChangeFormatResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Same routing as changeFormat, with the same ChangeFormatCallback and response type, for an
     * EditPosterBackgroundPayload.
     */
    public static void changeBackground(ChangeFormatCallback callback, EditPosterBackgroundPayload payload) {
        Call call = service.changeBackground("application/json", payload);
        call.enqueue(new Callback<ChangeFormatResponse>() {
            public void onResponse(Call<ChangeFormatResponse> call, Response<ChangeFormatResponse> response) {
                ChangeFormatResponse body;
                if (response.isSuccessful()) {
                    body = response.body();
                    callback.onSucess(body);
                } else if (response.body() != null) {
                    body = response.body();
                    callback.onFailure(body.getResponseMessage());
                } else {
                    callback.onFailure("ERROR");
                }
            }

            public void onFailure(Call<ChangeFormatResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Loads dynamics with the same JSON error parsing as getPremiseCartazes; only the
     * transport-failure path differs.
     */
    public static void getDynamics(final DynamicsCallBack callback) {
        Call call = service.getDynamics();
        call.enqueue(new Callback<DynamicPosterResponse>() {
            @Override
            public void onResponse(Call<DynamicPosterResponse> call, Response<DynamicPosterResponse> response) {

                if (response.errorBody() != null) {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        String message = obj.getString("responseMessage");
                        callback.onFailure(message);
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    callback.onSuccess(response.body());
                }

            }

            @Override
            public void onFailure(Call<DynamicPosterResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                // Every throwable reaches onFailure here, connectivity ones included, so this
                // request never opens NetworkErrorScreen.
                callback.onFailure(t.getMessage());
            }
        });
    }


    /**
     * Posts the whole list in one request; the callback receives the SaveTag list on 2xx or a
     * decoded error array otherwise.
     */
    public static void saveTag(List<SaveTagBody> saveTagBody, SaveTagCallback saveTagCallback) {
        Call call = service.saveTag("application/json", saveTagBody);
        call.enqueue(new Callback<List<SaveTag>>() {
            @Override
            public void onResponse(Call<List<SaveTag>> call, Response<List<SaveTag>> response) {

                if (response.errorBody() != null) {
                    try {
                        Gson gson = new Gson();
                        // Gson reads the stream straight into an array. A JSON object instead of
                        // an array throws and is reported through onFailure, while an empty body
                        // makes fromJson return null, which is passed to onProductFailure.
                        SaveTagErrorResponse[] error_response = gson.fromJson(response.errorBody().charStream(), SaveTagErrorResponse[].class);
                        saveTagCallback.onProductFailure(error_response);

                    } catch (Exception e) {
                        saveTagCallback.onFailure(e.getMessage());
                    }
                } else {
                    // Reached for any 2xx status, so an empty reply passes null instead of a list.
                    saveTagCallback.onSucess(response.body());
                }

            }

            @Override
            public void onFailure(Call<List<SaveTag>> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    saveTagCallback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }


    /**
     * marcaId is sent as the {id} segment of the condicoespagamentos/loja route; error bodies are
     * decoded as a SaveTagErrorResponse array, as in saveTag.
     */
    public static void getCondicaoPagamento(String marcaId, final GetCondicaoPagamentoCallback callback) {

        Call call = service.getCondicaoPagamento(marcaId);
        call.enqueue(new Callback<CondicaoPagamentoResponse>() {
            @Override
            public void onResponse(Call<CondicaoPagamentoResponse> call, Response<CondicaoPagamentoResponse> response) {

                if (response.errorBody() != null) {
                    try {
                        Gson gson = new Gson();
                        SaveTagErrorResponse[] error_response = gson.fromJson(response.errorBody().charStream(), SaveTagErrorResponse[].class);
                        callback.onProductFailure(error_response);

                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    callback.onSucess(response.body());
                }

            }

            @Override
            public void onFailure(Call<CondicaoPagamentoResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }


    /**
     * Arguments fill the path by position: quantidade goes to parcela, valorParcela to valor,
     * aPartirId to tipo and deVenda to produto. E.g. getFees("c", "l", "10", "99.90", "t", "p")
     * requests condicoespagamentos/c/juros/l/10/99.90/t/p.
     */
    public static void getFees(String condicoesPagamentoCodigo, String loja, String quantidade, String valorParcela, String aPartirId, String deVenda, final GetFeesCallback callback) {

        Call call = service.getFees(condicoesPagamentoCodigo, loja, quantidade, valorParcela, aPartirId, deVenda);
        call.enqueue(new Callback<FeesResponse>() {
            @Override
            public void onResponse(Call<FeesResponse> call, Response<FeesResponse> response) {

                if (response.errorBody() != null) {
                    try {
                        Gson gson = new Gson();
                        SaveTagErrorResponse[] error_response = gson.fromJson(response.errorBody().charStream(), SaveTagErrorResponse[].class);
                        callback.onProductFailure(error_response);

                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    callback.onSucess(response.body());
                }

            }

            @Override
            public void onFailure(Call<FeesResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    connectionErrorHandler();
                } else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }


    /**
     * Starts NetworkErrorScreen from the application context, so it can run from any network
     * callback without a reference to an Activity.
     */
    private static void connectionErrorHandler() {
        Context myContext = MyApplication.getContext();
        Intent intent = new Intent(myContext, NetworkErrorScreen.class);
        // Android requires this flag when an activity is started from a context that is not an
        // Activity, as the application context here is.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myContext.startActivity(intent);
    }


}
