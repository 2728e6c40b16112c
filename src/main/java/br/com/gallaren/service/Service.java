/*
 * Wraps each remote endpoint of the app in one asynchronous method that builds the request
 * arguments, enqueues a Retrofit call on one of two endpoint proxies created in the constructor,
 * and turns the reply into a call on the caller's callback. Most methods report through
 * ServiceCallback with a fixed integer tag per operation, passed on both success and error, so one
 * listener serving several requests can tell which one answered. A few methods report through
 * onSucess/onFailure callbacks instead and carry no tag. Every onError override logs the throwable
 * through GoogleAnalyticsEventsErrorUtil before passing a message on. Most onResponse overrides
 * follow one of three patterns: forward the body with no status check, extract the responseMessage
 * field from a JSON error body, or forward the raw error body text.
 */
package br.com.gallaren.service;

import android.content.Context;

import br.com.gallaren.model.login.Authentication;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.User;
import br.com.gallaren.model.login.UserLogin;
import br.com.gallaren.model.menus.dashboardList.Dashboard;
import br.com.gallaren.model.menus.dashboardList.FormatoLoteImpressao;
import br.com.gallaren.model.menus.dashboardList.ImpressaoCartazesResponse;
import br.com.gallaren.model.menus.dashboardList.LotesImpressaoResponse;
import br.com.gallaren.model.menus.dashboardStores.DashboardStores;
import br.com.gallaren.model.menus.facing.Facing;
import br.com.gallaren.model.menus.facing.FacingBody;
import br.com.gallaren.model.menus.facing.FacingResponse;
import br.com.gallaren.model.menus.facing.SystemParamIndividualResponse;
import br.com.gallaren.model.menus.positivation.Positivation;
import br.com.gallaren.model.menus.positivation.PositivationThumbnail;
import br.com.gallaren.model.menus.positivation.RequestPositivation;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeResponse;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateCallback;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateResponse;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponse;
import br.com.gallaren.model.menus.posterSeparate.ProductResponse;
import br.com.gallaren.model.menus.priceAudit.PostersToAudit;
import br.com.gallaren.model.menus.priceAudit.SavePosterToAudit;
import br.com.gallaren.model.menus.printLot.FiltroCartazesResponse;
import br.com.gallaren.model.menus.printLot.PrintLotResponse;
import br.com.gallaren.model.menus.printLot.PrintPosterLotBody;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercialResponse;
import br.com.gallaren.model.menus.tags.searchTag.SearchTag;
import br.com.gallaren.model.versions.Version;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageAuditBody;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageBody;
import br.com.gallaren.service.serviceEntities.PostersToAuditBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.service.serviceEntities.RequestPositivationBody;
import br.com.gallaren.service.serviceEntities.SaveAuditedPostersBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;
import br.com.gallaren.view.networkError.NetworkHandlerCallback;
import br.com.gallaren.viewmodel.interfaces.GetPremiseCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements IService with no per-request state beyond the two proxies, so several calls can be in
 * flight on one instance, each answering through its own anonymous NetworkHandlerCallback that
 * captures that call's callback.
 */
public class Service implements IService {
    /**
     * Proxy for the main API; every method except getVersion sends its request through it.
     */
    private ApiEndPointInterface service;
    /**
     * Proxy built from the second Retrofit instance returned by RetrofitConfig; getVersion is its
     * only user.
     */
    private ApiEndPointInterfaceAmazon amazonService;

    /**
     * Held weakly so this service does not keep an Activity or other Context reachable after the
     * caller drops it; it is read only in the constructor.
     */
    private WeakReference<Context> context;

    /**
     * Builds both proxies once per instance. The second one reads the Context back out of the weak
     * reference, which cannot be null at this point because the constructor parameter still holds
     * a strong reference to the same object.
     */
    public Service(Context context) {
        this.context = new WeakReference<>(context);
        service = RetrofitConfig.getRetrofitInstance(context).create(ApiEndPointInterface.class);
        amazonService = RetrofitConfig.getRetrofitAmazonInstance(this.context.get()).create(ApiEndPointInterfaceAmazon.class);
    }

    @Override
    public void getAuth(UserLogin userLogin, final ServiceCallback callback) {
        // Form fields for the token request, keyed by the names the endpoint expects; the map is
        // rebuilt on every call, so nothing from a previous login is reused.
        Map<String, String> param = new HashMap<>();
        param.put("grant_type", userLogin.getGrantType());
        param.put("username", userLogin.getUsername());
        param.put("password", userLogin.getPassword());

        // enqueue returns at once and the overrides below run later on Retrofit's callback
        // executor, which on Android is the main thread by default, so no result exists when
        // getAuth returns.
        service.getAuth(param).enqueue(new NetworkHandlerCallback<Authentication>() {
            @Override
            public void onResponse(Call<Authentication> call, Response<Authentication> response) {
                // No status check: Retrofit gives a null body for a non-2xx reply, so a rejected
                // login reaches onCallbackSuccess with tag 0 and a null payload, and the listener
                // has to test for null.
                callback.onCallbackSuccess(response.body(), 0);
            }

            @Override
            public void onError(Call<Authentication> call, Throwable t) {
                // Logging runs before the callback, so the failure is recorded even if the
                // listener throws.
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 0);
            }

            // Overridden with an empty body here and in every other method of this class, so only
            // onResponse and onError produce callbacks to the caller.
            @Override
            public void onNetworkFailure(Call<Authentication> call, Throwable t) {

            }
        });
    }

    @Override
    public void getDinamic(String token, String productCode, final PosterSeparateCallback callback) {
        service.getDinamica(productCode, token).enqueue(new NetworkHandlerCallback<PosterSeparateResponse>() {
            @Override
            public void onResponse(Call<PosterSeparateResponse> call, Response<PosterSeparateResponse> response) {
                // The only method here that branches on isSuccessful(); in Retrofit that picks the
                // same replies as the errorBody() != null checks used elsewhere, because a
                // response carries either a body or an error body. This failure branch does not
                // call registerLogErrorResponse.
                if (response.isSuccessful()) {
                    callback.onSucess(response.body());
                } else {
                    // unsuccessful responses carry their message in the error body
                    try {
                        // Example: an error body {"responseMessage":"not found"} yields
                        // onFailure("not found"); a body that is not a JSON object, or lacks that
                        // key, throws instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        callback.onFailure(jObjError.getString("responseMessage"));
                    } catch (Exception e) {
                        // Catches both the JSONException from parsing and the IOException from
                        // reading the body, so on this branch onFailure is still called exactly
                        // once, with the exception's message.
                        callback.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call<PosterSeparateResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                // Passes getMessage() rather than the localized message that the ServiceCallback
                // methods use.
                callback.onFailure(t.getMessage());
            }

            @Override
            public void onNetworkFailure(Call<PosterSeparateResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getUser(String filial, final ServiceCallback callback) {
        service.getUser().enqueue(new NetworkHandlerCallback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                callback.onCallbackSuccess(response.body(), 1);
            }

            @Override
            public void onError(Call<User> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 1);
            }

            @Override
            public void onNetworkFailure(Call<User> call, Throwable t) {

            }
        });
    }

    @Override
    public void getDashboard(String token, int id, final ServiceCallback callback) {
        // The endpoint takes the id as text, so the int is turned into its decimal string, e.g. 42
        // becomes "42" and -1 becomes "-1".
        String userId = String.valueOf(id);
        service.getDashboard(userId).enqueue(new NetworkHandlerCallback<Dashboard>() {
            @Override
            public void onResponse(Call<Dashboard> call, Response<Dashboard> response) {
                // Tag 2 on both paths, forwarded without a status check.
                callback.onCallbackSuccess(response.body(), 2);

            }

            @Override
            public void onError(Call<Dashboard> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 2);
            }

            @Override
            public void onNetworkFailure(Call<Dashboard> call, Throwable t) {

            }
        });
    }

    @Override
    public void getDashboardStores(String token, final ServiceCallback callback) {
        service.getDashboardStores().enqueue(new NetworkHandlerCallback<DashboardStores>() {
            @Override
            public void onResponse(Call<DashboardStores> call, Response<DashboardStores> response) {
                callback.onCallbackSuccess(response.body(), 3);
            }

            @Override
            public void onError(Call<DashboardStores> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 3);
            }

            @Override
            public void onNetworkFailure(Call<DashboardStores> call, Throwable t) {

            }
        });
    }

    @Override
    public void getSystemParams(final ServiceCallback callback) {
        service.getSystemParams().enqueue(new NetworkHandlerCallback<SystemParam>() {
            @Override
            public void onResponse(Call<SystemParam> call, Response<SystemParam> response) {
                callback.onCallbackSuccess(response.body(), 4);
            }

            @Override
            public void onError(Call<SystemParam> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 4);
            }

            @Override
            public void onNetworkFailure(Call<SystemParam> call, Throwable t) {

            }
        });
    }

    @Override
    public void getVersion(final ServiceCallback callback) {
        amazonService.getVersions().enqueue(new NetworkHandlerCallback<List<Version>>() {
            @Override
            public void onResponse(Call<List<Version>> call, Response<List<Version>> response) {
                callback.onCallbackSuccess(response.body(), 4);
            }

            @Override
            public void onError(Call<List<Version>> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 4);
            }

            @Override
            public void onNetworkFailure(Call<List<Version>> call, Throwable t) {

            }
        });
    }

    @Override
    public void getPositivation(String token, String premiseCode, String datePositivation, final ServiceCallback callback) {
        // The endpoint takes the date first and the premise code second, the reverse of this
        // method's parameter order; swapping them would send each value in the other's place with
        // no error raised. Replies carry tag 5.
        service.getPositivation(datePositivation, premiseCode).enqueue(new NetworkHandlerCallback<Positivation>() {
            @Override
            public void onResponse(Call<Positivation> call, Response<Positivation> response) {
                callback.onCallbackSuccess(response.body(), 5);
            }

            @Override
            public void onError(Call<Positivation> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 5);
            }

            @Override
            public void onNetworkFailure(Call<Positivation> call, Throwable t) {

            }
        });
    }

    @Override
    public void requestPositivation(String token, int userId, String datePositivation, final ServiceCallback callback) {
        // The user id and date travel as a JSON body object rather than as query values.
        RequestPositivationBody requestPositivationBody = new RequestPositivationBody(userId, datePositivation);
        // The literal "application/json" is handed to the endpoint as its content-type argument,
        // matching the JSON body.
        service.requestPositivation("application/json", requestPositivationBody).enqueue(new NetworkHandlerCallback<RequestPositivation>() {
            @Override
            public void onResponse(Call<RequestPositivation> call, Response<RequestPositivation> response) {
                // Retrofit sets errorBody() only for non-2xx replies, so this is the HTTP-error
                // path; the response is logged before its body is read.
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        // string() reads and closes the body stream, so the error text can be read
                        // only once; it is parsed as a JSON object whose responseMessage becomes
                        // the error text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        callback.onCallbackError(error, 6);
                    } catch (Exception e) {
                        // Reached when the error body cannot be read, is not JSON, or has no
                        // responseMessage; the exception message stands in for the server text so
                        // the caller is still notified exactly once.
                        callback.onCallbackError(e.getMessage(), 6);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 6);
                }
            }

            @Override
            public void onError(Call<RequestPositivation> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 6);
            }

            @Override
            public void onNetworkFailure(Call<RequestPositivation> call, Throwable t) {

            }
        });
    }

    @Override
    public void printTag(String token, PrintTagBody printTagBody, final ServiceCallback callback) {
        service.printTag("application/json", printTagBody).enqueue(new NetworkHandlerCallback<PrintTagModel>() {
            @Override
            public void onResponse(Call<PrintTagModel> call, Response<PrintTagModel> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        callback.onCallbackError(error, 7);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 7);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 7);
                }

            }

            @Override
            public void onError(Call<PrintTagModel> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 7);
            }

            @Override
            public void onNetworkFailure(Call<PrintTagModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void saveTag(String token, List<SaveTagBody> savetag, final ServiceCallback callback) {
        service.saveTag("application/json", savetag).enqueue(new NetworkHandlerCallback<List<SaveTag>>() {
            @Override
            public void onResponse(Call<List<SaveTag>> call, Response<List<SaveTag>> response) {

                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        // The error body is passed through as raw text, so for
                        // {"responseMessage":"x"} the listener receives the entire JSON string,
                        // not just x.
                        callback.onCallbackError(response.errorBody().string(), 8);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 8);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 8);
                }

            }

            @Override
            public void onError(Call<List<SaveTag>> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 8);
            }

            @Override
            public void onNetworkFailure(Call<List<SaveTag>> call, Throwable t) {

            }
        });
    }

    @Override
    public void searchTag(String token, String premiseCode, String search, Integer customerId, Integer status, final ServiceCallback callback) {

        // The token is forwarded as the second endpoint argument, between the premise code and the
        // search text.
        service.searchTag(premiseCode, token, search, customerId, status).enqueue(new NetworkHandlerCallback<SearchTag>() {
            @Override
            public void onResponse(Call<SearchTag> call, Response<SearchTag> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        // Tag 9 on every outcome, with the server's responseMessage as the error
                        // text when the body parses.
                        callback.onCallbackError(error, 9);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 9);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 9);
                }
            }

            @Override
            public void onError(Call<SearchTag> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 9);
            }

            @Override
            public void onNetworkFailure(Call<SearchTag> call, Throwable t) {

            }
        });
    }


    @Override
    public void getPremise(String token, final ServiceCallback callback) {

        service.getPremise().enqueue(new NetworkHandlerCallback<Premise>() {
            @Override
            public void onResponse(Call<Premise> call, Response<Premise> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        callback.onCallbackError(error, 10);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 10);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 10);
                }
            }

            @Override
            public void onError(Call<Premise> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 10);
            }

            @Override
            public void onNetworkFailure(Call<Premise> call, Throwable t) {

            }
        });
    }

    @Override
    public void getPremiseCartazes(final GetPremiseCallback callback) {
        service.getPremiseCartazes().enqueue(new NetworkHandlerCallback<Premise>() {
            @Override
            public void onResponse(Call<Premise> call, Response<Premise> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        // onFailure receives the server's responseMessage here, the parse or read
                        // exception's message in the catch below, or the throwable's localized
                        // message in onError.
                        callback.onFailure(error);
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    // A 2xx reply with an empty body may still pass null to onSucess.
                    callback.onSucess(response.body());
                }
            }

            @Override
            public void onError(Call<Premise> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onFailure(t.getLocalizedMessage());
            }

            @Override
            public void onNetworkFailure(Call<Premise> call, Throwable t) {

            }
        });
    }

    @Override
    public void getNumberPrintPage(String token, GetNumberPrintPageBody getNumberPrintPageBody, final ServiceCallback callback) {
        service.getNumberPrintPage("application/json", getNumberPrintPageBody).enqueue(new NetworkHandlerCallback<NumberPrintPage>() {
            @Override
            public void onResponse(Call<NumberPrintPage> call, Response<NumberPrintPage> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 11);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 11);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 11);
                }
            }

            @Override
            public void onError(Call<NumberPrintPage> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 11);
            }

            @Override
            public void onNetworkFailure(Call<NumberPrintPage> call, Throwable t) {

            }
        });
    }

    @Override
    public void getPostersToAudit(String token, PostersToAuditBody postersToAuditBody, String premiseCode, final ServiceCallback callback) {
        // The PostersToAuditBody itself is not sent: getQuantidadeRegistrosPorPagina() and
        // getPaginaPesquisada() are read and passed, in that order, after the premise code.
        service.getPostersToAudit("application/json", premiseCode, postersToAuditBody.getQuantidadeRegistrosPorPagina(), postersToAuditBody.getPaginaPesquisada()).enqueue(new NetworkHandlerCallback<PostersToAudit>() {
            @Override
            public void onResponse(Call<PostersToAudit> call, Response<PostersToAudit> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        // Tag 12; the listener gets the raw error text, not a parsed message.
                        callback.onCallbackError(response.errorBody().string(), 12);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 12);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 12);
                }
            }

            @Override
            public void onError(Call<PostersToAudit> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 12);
            }

            @Override
            public void onNetworkFailure(Call<PostersToAudit> call, Throwable t) {

            }
        });
    }

    @Override
    public void savePostersToAudit(String token, SaveAuditedPostersBody body, String premiseCode, final ServiceCallback callback) {
        // Only getProdCodeList() from the body goes out, together with the premise code; the reply
        // is a list of SavePosterToAudit entries.
        service.savePosterToAudit("application/json", premiseCode, body.getProdCodeList()).enqueue(new NetworkHandlerCallback<List<SavePosterToAudit>>() {
            @Override
            public void onResponse(Call<List<SavePosterToAudit>> call, Response<List<SavePosterToAudit>> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        // Tag 13 with the unparsed error body.
                        callback.onCallbackError(response.errorBody().string(), 13);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 13);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 13);
                }
            }

            @Override
            public void onError(Call<List<SavePosterToAudit>> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 13);
            }

            @Override
            public void onNetworkFailure(Call<List<SavePosterToAudit>> call, Throwable t) {

            }
        });
    }

    @Override
    public void getNumberPrintPageAudit(String token, GetNumberPrintPageAuditBody body, String premiseCode, final ServiceCallback callback) {
        service.getNumberPrintPageAudit("application/json", premiseCode, body).enqueue(new NetworkHandlerCallback<NumberPrintPage>() {
            @Override
            public void onResponse(Call<NumberPrintPage> call, Response<NumberPrintPage> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 14);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 14);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 14);
                }
            }

            @Override
            public void onError(Call<NumberPrintPage> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 14);
            }

            @Override
            public void onNetworkFailure(Call<NumberPrintPage> call, Throwable t) {

            }
        });
    }

    @Override
    public void saveFacing(String token, FacingBody body, final ServiceCallback callback) {
        // Sends body.getContent() rather than the FacingBody wrapper; replies carry tag 15 with
        // raw error text.
        service.saveFacing("application/json", body.getContent()).enqueue(new NetworkHandlerCallback<FacingResponse>() {
            @Override
            public void onResponse(Call<FacingResponse> call, Response<FacingResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 15);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 15);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 15);
                }
            }

            @Override
            public void onError(Call<FacingResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 15);
            }

            @Override
            public void onNetworkFailure(Call<FacingResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getFacing(String token, String premiseCode, String dateRegister, final ServiceCallback callback) {
        // Premise code and registration date go to the endpoint in the same order as this method's
        // parameters; replies carry tag 16.
        service.getFacing(premiseCode, dateRegister).enqueue(new NetworkHandlerCallback<Facing>() {
            @Override
            public void onResponse(Call<Facing> call, Response<Facing> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 16);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 16);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 16);
                }
            }

            @Override
            public void onError(Call<Facing> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 16);
            }

            @Override
            public void onNetworkFailure(Call<Facing> call, Throwable t) {

            }
        });
    }

    @Override
    public void getLotesImpressao(String token, String filterByLoteName, final ServiceCallback callback) {
        service.getLotesImpressao(filterByLoteName).enqueue(new NetworkHandlerCallback<LotesImpressaoResponse>() {
            @Override
            public void onResponse(Call<LotesImpressaoResponse> call, Response<LotesImpressaoResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 17);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 17);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 17);
                }
            }

            @Override
            public void onError(Call<LotesImpressaoResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 17);
            }

            @Override
            public void onNetworkFailure(Call<LotesImpressaoResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getFormatoLoteImpressao(String token, String loteName, final ServiceCallback callback) {
        service.getFormatoLoteImpressao(loteName).enqueue(new NetworkHandlerCallback<FormatoLoteImpressao>() {
            @Override
            public void onResponse(Call<FormatoLoteImpressao> call, Response<FormatoLoteImpressao> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 18);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 18);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 18);
                }
            }

            @Override
            public void onError(Call<FormatoLoteImpressao> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 18);
            }

            @Override
            public void onNetworkFailure(Call<FormatoLoteImpressao> call, Throwable t) {

            }
        });
    }

    @Override
    public void printLot(String token, String contentType, Impressora impressora, final ServiceCallback callback) {
        service.printLot("application/json", contentType, impressora).enqueue(new NetworkHandlerCallback<PrintLotResponse>() {
            @Override
            public void onResponse(Call<PrintLotResponse> call, Response<PrintLotResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 19);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 19);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 19);
                }
            }

            @Override
            public void onError(Call<PrintLotResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 19);
            }

            @Override
            public void onNetworkFailure(Call<PrintLotResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getListaImpressoes(String token, String QueryString, final ServiceCallback callback) {

        // Only QueryString varies per call; every later argument is a fixed literal, so any other
        // argument has to be changed by editing this call in the endpoint's parameter order.
        // Replies carry tag 20.
        service.getListaImpressoesCartazes(QueryString, "", "", "", false, "Id", "", "1", "20", false, "0", true, false).enqueue(new NetworkHandlerCallback<ImpressaoCartazesResponse>() {
            @Override
            public void onResponse(Call<ImpressaoCartazesResponse> call, Response<ImpressaoCartazesResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 20);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 20);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 20);
                }
            }

            @Override
            public void onError(Call<ImpressaoCartazesResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 20);
            }

            @Override
            public void onNetworkFailure(Call<ImpressaoCartazesResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getFiltrarCartazes(String token, String contentType, String premiseCode, final ServiceCallback callback) {
        // Here the caller supplies the content-type argument instead of the fixed JSON literal
        // used by the other requests; replies carry tag 21.
        service.getFiltrarCartazes(contentType, premiseCode).enqueue(new NetworkHandlerCallback<FiltroCartazesResponse>() {
            @Override
            public void onResponse(Call<FiltroCartazesResponse> call, Response<FiltroCartazesResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 21);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 21);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 21);
                }
            }

            @Override
            public void onError(Call<FiltroCartazesResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 21);
            }

            @Override
            public void onNetworkFailure(Call<FiltroCartazesResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void printPosterAsync(String token, PrintPosterLotBody body, final ServiceCallback callback) {
        service.printPosterAsync("application/json", body).enqueue(new NetworkHandlerCallback<PrintLotResponse>() {
            @Override
            public void onResponse(Call<PrintLotResponse> call, Response<PrintLotResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        // Unlike printLot, this path parses the error body and passes on only its
                        // responseMessage.
                        callback.onCallbackError(error, 22);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 22);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 22);
                }


            }

            @Override
            public void onError(Call<PrintLotResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 22);
            }

            @Override
            public void onNetworkFailure(Call<PrintLotResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void getProductsCode(String token, String codebar, final ServiceCallback callback) {
        service.getProductsCode("application/json", codebar).enqueue(new NetworkHandlerCallback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        callback.onCallbackError(error, 23);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 23);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 23);
                }


            }

            @Override
            public void onError(Call<ProductResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 23);
            }

            @Override
            public void onNetworkFailure(Call<ProductResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void getProductsBarCode(String token, String description, final ServiceCallback callback) {
        // Sends description through the getProductsCode endpoint, the same one getProductsCode
        // uses, with the same tag 23, so both methods issue identical requests for the same
        // string.
        service.getProductsCode("application/json", description).enqueue(new NetworkHandlerCallback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        callback.onCallbackError(error, 23);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 23);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 23);
                }


            }

            @Override
            public void onError(Call<ProductResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 23);
            }

            @Override
            public void onNetworkFailure(Call<ProductResponse> call, Throwable t) {
            }
        });
    }


    @Override
    public void getProductsDecription(String token, String description, final ServiceCallback callback) {
        service.getProductsDecription("application/json", description).enqueue(new NetworkHandlerCallback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        callback.onCallbackError(error, 23);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 23);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 23);
                }


            }

            @Override
            public void onError(Call<ProductResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 23);
            }

            @Override
            public void onNetworkFailure(Call<ProductResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void getPosterSeparateCodeProduct(String token, String query, String dinId, String premiseCode
            , final ServiceCallback callback) {
        service.getPosterSeparateCodeProduct("application/json", query, dinId, premiseCode).enqueue(new NetworkHandlerCallback<List<PosterSeparate>>() {
            @Override
            public void onResponse(Call<List<PosterSeparate>> call, Response<List<PosterSeparate>> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        callback.onCallbackError(error, 24);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 24);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 24);
                }

            }

            @Override
            public void onError(Call<List<PosterSeparate>> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 24);

            }

            @Override
            public void onNetworkFailure(Call<List<PosterSeparate>> call, Throwable t) {
            }
        });
    }

    @Override
    public void getPosterPrevisualize(PosterPrevisualizeBody posterPrevisualizeBody, final PosterPreviewCallBack callBack) {

        service.getPosterPrevisualize("application/json", posterPrevisualizeBody).enqueue(new NetworkHandlerCallback<PosterPrevisualizeResponse>() {
            @Override
            public void onResponse(Call<PosterPrevisualizeResponse> call, Response<PosterPrevisualizeResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        // The failure text is the server's responseMessage here, the exception
                        // message from the catch, or the throwable's localized message from
                        // onError.
                        callBack.onFailure(error);
                    } catch (Exception e) {
                        callBack.onFailure(e.getMessage());
                    }
                } else {
                    callBack.onSucess(response.body());
                }

            }

            @Override
            public void onError(Call<PosterPrevisualizeResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callBack.onFailure(t.getLocalizedMessage());

            }

            @Override
            public void onNetworkFailure(Call<PosterPrevisualizeResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getThumbnail(String token, int fotoId, final ServiceCallback callback) {
        service.getThumbnail(fotoId).enqueue(new NetworkHandlerCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        // An HTTP error is reported with a null message because the error body is
                        // never read, so listeners must accept null text under tag 26.
                        callback.onCallbackError(null, 26);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 26);
                    }
                } else {
                    try {
                        // bytes() loads the whole body into memory at once. fotoId can be used
                        // inside this anonymous class because the parameter is never reassigned,
                        // which makes it effectively final.
                        callback.onCallbackSuccess(new PositivationThumbnail(fotoId, response.body().bytes()), 26);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A read failure during bytes() becomes an error callback after its stack
                        // trace is printed, so the listener still hears back once.
                        callback.onCallbackError(e.getMessage(), 26);
                    }
                }

            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 26);
            }

            @Override
            public void onNetworkFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void logOffTokenInvalid() {
    }

    @Override
    public void getDownloadLotesImpressao(String token, String path, final ServiceCallback callback) {
        service.getDownloadLotesImpressao(path).enqueue(new NetworkHandlerCallback<PrintLotResponse>() {
            @Override
            public void onResponse(Call<PrintLotResponse> call, Response<PrintLotResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 27);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 27);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 27);
                }
            }

            @Override
            public void onError(Call<PrintLotResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 27);
            }

            @Override
            public void onNetworkFailure(Call<PrintLotResponse> call, Throwable t) {

            }
        });
    }


    @Override
    public void printTagDownload(String token, PrintTagBody body, final ServiceCallback callback) {
        service.printTagDownload("application/json", body).enqueue(new NetworkHandlerCallback<PrintTagModel>() {
            @Override
            public void onResponse(Call<PrintTagModel> call, Response<PrintTagModel> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        // responseMessage extraction, as in printTag.
                        callback.onCallbackError(error, 28);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 28);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 28);
                }
            }

            @Override
            public void onError(Call<PrintTagModel> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 28);
            }

            @Override
            public void onNetworkFailure(Call<PrintTagModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void getStatusPdf(String token, String uuid, final ServiceCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("urlArquivo", uuid);

        // uuid is the value sent to the status endpoint; replies carry tag 29 with raw error text.
        service.getStatusPdf(uuid).enqueue(new NetworkHandlerCallback<StatusPdfModel>() {
            @Override
            public void onResponse(Call<StatusPdfModel> call, Response<StatusPdfModel> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 29);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 29);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 29);
                }
            }

            @Override
            public void onError(Call<StatusPdfModel> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 29);
            }

            @Override
            public void onNetworkFailure(Call<StatusPdfModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void getLotesImpressaoHistorico(String token, String filterByLoteName, int page, String startDate, String endDate, Boolean returnTypePost, final ServiceCallback callback) {
        service.getLotesImpressaoHistorico(filterByLoteName, page, startDate, endDate, returnTypePost).enqueue(new NetworkHandlerCallback<LotesImpressaoResponse>() {
            @Override
            public void onResponse(Call<LotesImpressaoResponse> call, Response<LotesImpressaoResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 30);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 30);
                    }
                } else {
                    // Shares LotesImpressaoResponse with getLotesImpressao but reports under tag
                    // 30, so the two lists stay distinguishable.
                    callback.onCallbackSuccess(response.body(), 30);
                }
            }

            @Override
            public void onError(Call<LotesImpressaoResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 30);
            }

            @Override
            public void onNetworkFailure(Call<LotesImpressaoResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getDinamicas(String token, String dinCommercialDescription, final ServiceCallback callback) {
        service.getDinamicas(dinCommercialDescription).enqueue(new NetworkHandlerCallback<DinamicaComercialResponse>() {
            @Override
            public void onResponse(Call<DinamicaComercialResponse> call, Response<DinamicaComercialResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        callback.onCallbackError(response.errorBody().string(), 31);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 31);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 31);
                }
            }

            @Override
            public void onError(Call<DinamicaComercialResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 31);
            }

            @Override
            public void onNetworkFailure(Call<DinamicaComercialResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getProductsFilter(String token, ProductFilterBody body, final ServiceCallback callback) {
        service.getProductsFilter("application/json", body).enqueue(new NetworkHandlerCallback<ProductFilterResponse>() {
            @Override
            public void onResponse(Call<ProductFilterResponse> call, Response<ProductFilterResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String error = jObjError.getString("responseMessage");
                        callback.onCallbackError(error, 32);
                    } catch (Exception e) {
                        callback.onCallbackError(e.getMessage(), 32);
                    }
                } else {
                    callback.onCallbackSuccess(response.body(), 32);
                }
            }

            @Override
            public void onError(Call<ProductFilterResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 32);
            }

            @Override
            public void onNetworkFailure(Call<ProductFilterResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getSystemParamIndividual(String token, final ServiceCallback callback) {
        // Passes the token itself as the endpoint's only argument.
        service.getSystemParamIndividual(token).enqueue(new NetworkHandlerCallback<SystemParamIndividualResponse>() {
            @Override
            public void onResponse(Call<SystemParamIndividualResponse> call, Response<SystemParamIndividualResponse> response) {
                // No error-body check here, so an HTTP error reaches onCallbackSuccess with a null
                // body under tag 33.
                callback.onCallbackSuccess(response.body(), 33);
            }

            @Override
            public void onError(Call<SystemParamIndividualResponse> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onCallbackError(t.getLocalizedMessage(), 33);
            }

            @Override
            public void onNetworkFailure(Call<SystemParamIndividualResponse> call, Throwable t) {

            }
        });
    }
}
