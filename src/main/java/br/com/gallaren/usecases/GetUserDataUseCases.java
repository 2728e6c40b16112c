/*
 * Runs the login and user-loading sequence against one Retrofit service. Each step is asynchronous
 * and starts the next step from its own success callback. doAuth posts credentials, keeps the
 * tokens in AuthenticationSingleton and SessionManager, then calls getPremise, which loads premise
 * data once and caches it in PremiseSingleton. getUserData fetches the user, checks app
 * permission, loads dashboard stores, makes sure premise data is present, then fetches system
 * parameters and reads the GTIN zero-fill setting before it reports success with UserSingleton.
 * Results are shared through singletons rather than return values, and a failing step ends its
 * chain through callback.onFailure.
 */
package br.com.gallaren.usecases;

import br.com.ixravex.DefaultServerName;
import br.com.gallaren.MyApplication;
import br.com.gallaren.R;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.login.Authentication;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.login.User;
import br.com.gallaren.model.login.UserLogin;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStores;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresSingleton;
import br.com.gallaren.model.menus.tags.getPremise.CompletaPesquisaGTINComZeroEsquerda;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.service.ILoginService;
import br.com.gallaren.service.IUserAuthenticationCallback;
import br.com.gallaren.service.RetrofitConfig;
import br.com.gallaren.service.ServerName;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.SharedPreferencesUtil;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.view.networkError.NetworkHandlerCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GetUserDataUseCases {

    /**
     * Created once when the class loads, from the application context; every request in this class
     * goes through this one instance.
     */
    private static ILoginService service = RetrofitConfig.getRetrofitInstance(MyApplication.getContext()).create(ILoginService.class);

    /**
     * An empty saved "selectedServer" value falls back to DefaultServerName.getDefault(); any
     * other value is mapped by ServerName.toEnum. The preferences are read again on each call, so
     * doAuth reads them twice.
     */
    private static ServerName getServer() {

        String server = SharedPreferencesUtil.getInstance(MyApplication.getContext())
                .getValue("selectedServer", "");

        if (server.isEmpty()) return DefaultServerName.getDefault();

        return ServerName.toEnum(server);
    }

    /**
     * Returns the raw error body text, or a string-resource message when there is no error body.
     * If reading the body throws, it returns the exception message instead. For example, a
     * successful response with an empty body has no error body, so callers get the null-payload
     * message.
     */
    private static String getErrorText(Response<?> response) {
        if (response.errorBody() == null)
            return MyApplication.getContext().getString(R.string.null_payload_error);
        try {
            return response.errorBody().string();
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Sends grant_type, username and password as a map to getAuth. On success the tokens are
     * stored, and the caller's callback is then completed by getPremise rather than here.
     */
    public static void doAuth(UserLogin login, IUserAuthenticationCallback callback) {

        Map<String, String> body = new HashMap<>();
        body.put("grant_type",login.getGrantType());
        body.put("username",login.getUsername());
        body.put("password",login.getPassword());

        // tipoAutenticacao is added only when the selected server reports AD authentication;
        // otherwise the request carries just the three credential fields.
        if (getServer().getAutenticacaoAD())
            body.put("tipoAutenticacao", getServer().getTipoAutenticacao());

        service.getAuth(body).enqueue(new NetworkHandlerCallback<Authentication>(){

            @Override
            public void onError(Call<Authentication> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onFailure(t.getMessage());
            }

            @Override
            public void onResponse(Call<Authentication> call, Response<Authentication> response) {
                // On a successful status the body is treated as non-null, and its token fields are
                // copied into the shared Authentication singleton.
                if (response.isSuccessful()) {

                    Authentication authentication = AuthenticationSingleton.getInstance();
                    authentication.setTokenType(response.body().getTokenType());
                    authentication.setRefreshToken(response.body().getRefreshToken());
                    authentication.setIssued(response.body().getIssued());
                    authentication.setExpiresIn(response.body().getExpiresIn());
                    authentication.setRefreshToken(response.body().getRefreshToken());
                    authentication.setAccessToken(response.body().getAccessToken());

                    // The access token is saved before getPremise is called, so the premise
                    // request starts only after it has been stored.
                    SessionManager.getInstance().setAccessToken(response.body().getAccessToken());

                    GetUserDataUseCases.getPremise(callback);

                } else {
                    // A non-success status is logged to analytics and reported with the error body
                    // text from getErrorText.
                    GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                    callback.onFailure(getErrorText(response));
                }
            }

            @Override
            public void onNetworkFailure(Call<Authentication> call, Throwable t) {

            }
        });
    }

    /**
     * If PremiseSingleton already holds a value, this succeeds at once with no request. So premise
     * data is fetched at most once while the singleton keeps it.
     */
    public static void getPremise(IUserAuthenticationCallback callback) {

        Premise res = PremiseSingleton.getPremise();

        if (res != null) {
            callback.onSucess(AuthenticationSingleton.getInstance());
            return;
        }

        service.getPremise().enqueue(new NetworkHandlerCallback<Premise>() {

            @Override
            public void onResponse(Call<Premise> call, Response<Premise> response) {

                // Whenever an error body is present, it is parsed as JSON and its responseMessage
                // is reported. Invalid JSON or a missing key reports the exception message
                // instead. The return keeps the payload checks below from running.
                if (response.errorBody() != null) {

                    try {

                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        JSONObject errorMensage = new JSONObject(response.errorBody().string());
                        String messageText = errorMensage.getString("responseMessage");
                        callback.onFailure(messageText);

                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                    return;
                }

                // The premise is cached only when the body, its content, and the formats,
                // commercial dynamics and stores lists are all non-null. If any of them is null,
                // the caller gets the null-payload error string and nothing is cached.
                if (response.body() == null
                        || response.body().getContent() == null
                        || response.body().getContent().getTodosFormatos()==null
                        || response.body().getContent().getTodasDinamicasComerciais()==null
                        || response.body().getContent().getLojas()==null)
                    callback.onFailure(MyApplication.getContext().getString(R.string.null_payload_error));
                else {
                    PremiseSingleton.setPremise(response.body());
                    callback.onSucess(AuthenticationSingleton.getInstance());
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

    /**
     * Entry point of the user-data chain: user, then permission check, dashboard stores, premise,
     * and system parameters.
     */
    public static void getUserData(GetUserDataCallback callback) {
        getUserContent(callback);
    }


    public static void getUserContent(GetUserDataCallback callback) {

        service.getUser().enqueue(new NetworkHandlerCallback<User>() {

            @Override
            public void onError(Call<User> call, Throwable t) {

                // Besides the analytics log, the exception is recorded in Crashlytics with the
                // request URL attached.
                FirebaseCrashlytics.getInstance().recordException(new Throwable("ServiceError: " + call.request().url(), t));

                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onFailure(t.getMessage());
            }

            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                // Requires a successful status, a body and content. Otherwise the error text comes
                // from getErrorText, which for a successful but empty body is the null-payload
                // message.
                if (response.isSuccessful() && response.body() != null && response.body().getContent() != null) {

                    // A null or empty name counts as a failed login: the user id goes to
                    // Crashlytics and the caller gets a fixed retry message.
                    if (response.body().getContent().getNome() != null && !response.body().getContent().getNome().isEmpty()) {

                        // The user content is stored before the permission check, so it stays in
                        // UserSingleton even when that check fails.
                        UserSingleton user = UserSingleton.getInstance();
                        user.setContent(response.body().getContent());
                        user.setResponseCode(response.body().getResponseCode());
                        user.setResponseMessage(response.body().getResponseMessage());

                        FeaturePermissionsSingleton.getInstance().setAccessGroups(user.getContent().getGruposAcesso());

                        // Only a user whose access groups grant app permission continues to the
                        // dashboard stores; otherwise the chain ends with a fixed no-permission
                        // message.
                        if (FeaturePermissionsSingleton.getInstance().haveHaveAppPermission()) {

                            getDashBoardStores(callback);

                        } else callback.onFailure("N\u00e3o foi poss\u00edvel efetuar o login, usu\u00e1rio sem permiss\u00f5es para acessar o aplicativo.");

                    } else {
                        GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                        FirebaseCrashlytics.getInstance().recordException(new Throwable(
                                "UserContentNome isNullOrEmpty " + response.body().getContent().getId()
                        ));

                        callback.onFailure("N\u00e3o foi poss\u00edvel efetuar o login, tente novamente mais tarde.");
                    }
                } else callback.onFailure(getErrorText(response));
            }

            @Override
            public void onNetworkFailure(Call<User> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the dashboard content, then runs getPremise through an adapter callback. The adapter
     * ignores the Authentication argument and turns premise success into the system-parameters
     * step, while premise failures are passed straight to the caller.
     */
    private static void getDashBoardStores(GetUserDataCallback callback) {

        service.getDashboardStores().enqueue(new NetworkHandlerCallback<DashboardStores>() {
            @Override
            public void onError(Call<DashboardStores> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onFailure(t.getMessage());
            }

            @Override
            public void onResponse(Call<DashboardStores> call, Response<DashboardStores> response) {
                if (response.isSuccessful()) {
                    // On a successful status the body is treated as non-null here.
                    DashboardStoresSingleton.getInstance().setContent(response.body().getContent());
                    getPremise(new IUserAuthenticationCallback() {
                        @Override
                        public void onSucess(Authentication authentication) {
                            getSystemParams(callback);
                        }

                        @Override
                        public void onFailure(String error) {
                            callback.onFailure(error);
                        }
                    });
                } else {
                    GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                    callback.onFailure(getErrorText(response));
                }
            }

            @Override
            public void onNetworkFailure(Call<DashboardStores> call, Throwable t) {

            }
        });
    }

    /**
     * Finds the CompletaPesquisaGTINComZeroEsquerda parameter and reads its valor as JSON with
     * keys Habilitado (boolean) and TamanhoMaximo (int). For example,
     * {"Habilitado":true,"TamanhoMaximo":13} sets enabled and a size of 13. Any exception, such as
     * bad JSON, a missing key or a null list, is caught and leaves the user's setting unchanged.
     */
    private static void setAutoCompleteZerosProduct(SystemParam systemParams){

        try {
            SystemParamContent systemParamContent = getParameterGtinCompleteZero(systemParams.getContent());
            if(systemParamContent!=null){

                CompletaPesquisaGTINComZeroEsquerda completaPesquisaGTINComZeroEsquerda = new CompletaPesquisaGTINComZeroEsquerda();

                JSONObject obj = new JSONObject(systemParamContent.getValor());
                completaPesquisaGTINComZeroEsquerda.setHabilitado(obj.getBoolean("Habilitado"));
                completaPesquisaGTINComZeroEsquerda.setTamanhoMaximo(obj.getInt("TamanhoMaximo"));

                if(UserSingleton.getInstance()!=null)
                    UserSingleton.getInstance().setPesquisaGTINComZeroEsquerda(completaPesquisaGTINComZeroEsquerda);
            }
        } catch (Exception e){
        }

    }

    /**
     * Linear search with case-insensitive key matching; the first match wins, and null is returned
     * when no key matches.
     */
    private static SystemParamContent getParameterGtinCompleteZero(List<SystemParamContent> systemParamContent){
        for(SystemParamContent parameter : systemParamContent){
            if(parameter.getChave().equalsIgnoreCase("CompletaPesquisaGTINComZeroEsquerda"))
                return parameter;
        }

        return null;
    }

    /**
     * Last step of the chain: on success the GTIN setting is applied, then the caller gets
     * UserSingleton and the parameters.
     */
    private static void getSystemParams(GetUserDataCallback callback) {

        service.getSystemParams().enqueue(new NetworkHandlerCallback<SystemParam>() {

            @Override
            public void onError(Call<SystemParam> call, Throwable t) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
                callback.onFailure(t.getMessage());
            }

            @Override
            public void onResponse(Call<SystemParam> call, Response<SystemParam> response) {
                if (response.isSuccessful()) {

                    SystemParam systemParam = response.body();

                    systemParam.setResponseCode(systemParam.getResponseCode());
                    systemParam.setResponseMessage(systemParam.getResponseMessage());
                    systemParam.setContent(systemParam.getContent());

                    // Runs before onSucess, so UserSingleton already holds the GTIN setting when
                    // the caller receives it.
                    setAutoCompleteZerosProduct(systemParam);

                    callback.onSucess(UserSingleton.getInstance(), systemParam);

                } else {
                    GoogleAnalyticsEventsErrorUtil.registerLogErrorResponse(call, response);
                    callback.onFailure(getErrorText(response));
                }
            }

            @Override
            public void onNetworkFailure(Call<SystemParam> call, Throwable t) {

            }
        });
    }
}
