/*
 * Builds and caches the Retrofit instances the app uses, one static slot per backend, each paired
 * with an OkHttp client carrying logging, a ConnectivityInterceptor and, for most, header or
 * host-selection interceptors. Each getter creates its Retrofit only while its slot is still null,
 * so the first call fixes the client for the rest of the process and later calls return the cached
 * one. Most getters build a fresh Gson and client before that null check, so their setup,
 * including any SelectServerProvider lookup, runs on every call. Header values are read inside the
 * interceptor lambdas when each request is sent, so a new access token applies to later requests.
 * The service getters all derive from the main instance.
 */
package br.com.gallaren.service;

import android.content.Context;

import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.service.Poster.IPosterService;
import br.com.gallaren.service.Tag.ITagService;
import br.com.gallaren.service.communicate.ICommunicateEndpointService;
import br.com.gallaren.service.networkErrors.ConnectivityInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {
    private static final String BASE_URL                = "https://app.retail-app.example/";
    private static final String BASE_URL_PRICE_SERVICES = "https://api.retail-app.example/";
    private static final String BASE_URL_PROMO_SERVICES = "https://promo.retail-app.example/";
    private static final String ESL_AMAZON_BASE_URL     = "https://esl.retail-app.example/";
    private static final String AMAZON_BASE_URL         = "https://storage.retail-app.example/";

    /**
     * Each slot stays null until its getter first runs and is never reset in this class, so the
     * first instance built is the one kept.
     */
    private static Retrofit retrofit                 = null;
    private static Retrofit retrofitAmazon           = null;
    private static Retrofit retrofitRavioli          = null;
    private static Retrofit retrofitRestaurante      = null;
    private static Retrofit retrofitESLAmazon        = null;
    private static Retrofit retrofitPriceServices    = null;
    private static Retrofit retrofitPromoServices    = null;


    public static Retrofit getRetrofitInstance(Context context) {

        HostSelectionInterceptor selectedHostInterceptor = SelectServerProvider.getHostSelector();
        HostExpiredTokenInterceptor expiredTokenInterceptor = new HostExpiredTokenInterceptor();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of every call made through this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order added. Logging sees the request before host
        // selection and the Authorization header are applied, so logged requests lack both, and
        // the ConnectivityInterceptor runs last, right before the network call.
        OkHttpClient okClient = getUnsafeOkHttpClient()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(selectedHostInterceptor)
                .addInterceptor(expiredTokenInterceptor)
                .addInterceptor(chain -> {
                    // A null token yields "Bearer " with an empty credential rather than no
                    // header.
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("Authorization", "Bearer " + (AuthenticationSingleton.getInstance().getAccessToken() == null ? "" : AuthenticationSingleton.getInstance().getAccessToken()))
                            .build();
                    return chain.proceed(newRequest);
                })
                .addInterceptor(new ConnectivityInterceptor())
                .build();

        // Only the first call's client is wired in. On later calls the client just built is left
        // unused and the cached instance is returned.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .callFactory(okClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }


    public static Retrofit getRetrofitPriceInstance() {
        HostPriceSelectionInterceptor selectedPriceHostInterceptor = SelectServerProvider.getHostPriceSelector();
        Gson gson = createGsonBuilder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Here the ConnectivityInterceptor runs before the header lambda, unlike the main client
        // where it comes last.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(selectedPriceHostInterceptor)
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(chain -> {
                    Request newRequest  = chain.request().newBuilder()
                            .addHeader("X-Origin", SelectServerProvider.getHostName())
                            .addHeader("X-API-Key", UserSingleton.getInstance().getContent().getCliente().getApiKey())
                            .build();
                    return chain.proceed(newRequest);
                })
                .build();

        if (retrofitPriceServices == null) {
            retrofitPriceServices = createRetrofitInstance(gson,okClient,BASE_URL_PRICE_SERVICES);
        }
        return retrofitPriceServices;
    }

    public static Retrofit getRetrofitPromoServicesInstance() {
        HostPromoSelectionInterceptor selectedPromoHostInterceptor = SelectServerProvider.getHostPromoSelector();
        Gson gson = createGsonBuilder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Same order as the price client: logging, host selection and connectivity run before the
        // header lambda adds credentials.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(selectedPromoHostInterceptor)
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(chain -> {
                    // As in the main client, a null token becomes "Bearer " with an empty
                    // credential.
                    Request newRequest  = chain.request().newBuilder()
                            .addHeader("Authorization", "Bearer " + (AuthenticationSingleton.getInstance().getAccessToken() == null ? "" : AuthenticationSingleton.getInstance().getAccessToken()))
                            .addHeader("X-Origin", SelectServerProvider.getHostName())
                            .addHeader("X-API-Key", UserSingleton.getInstance().getContent() == null ? "" : UserSingleton.getInstance().getContent().getCliente().getApiKey())
                            .build();
                    return chain.proceed(newRequest);
                })
                .build();

        if (retrofitPromoServices == null) {
            retrofitPromoServices = createRetrofitInstance(gson,okClient,BASE_URL_PROMO_SERVICES);
        }
        return retrofitPromoServices;
    }

    /**
     * Each of these getters makes a new proxy from the shared main instance. Passing null is
     * accepted because getRetrofitInstance never reads its Context.
     */
    public static ILoginService getLoginService() {
        Retrofit retrofit = getRetrofitInstance(null);
        return retrofit.create(ILoginService.class);
    }

    public static IPosterService getPosterService()  {
        Retrofit retrofit = getRetrofitInstance(null);
        return retrofit.create(IPosterService.class);
    }

    public static ITagService getTagService()  {
        Retrofit retrofit = getRetrofitInstance(null);
        return retrofit.create(ITagService.class);
    }

    public static ICommunicateEndpointService getCommunicateService()  {
        Retrofit retrofit = getRetrofitInstance(null);
        return retrofit.create(ICommunicateEndpointService.class);
    }

    /**
     * Gson for the secondary clients: dates are read with the pattern yyyy-MM-dd'T'HH:mm:ss, with
     * no zone or fraction of a second, and lenient mode tolerates loosely formed JSON. The main
     * and restaurant instances build their own lenient Gson without this date pattern.
     */
    private static Gson createGsonBuilder() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .setLenient()
                .create();
    }

    /**
     * Plain client with equal connect, read and write timeouts in seconds, plus logging and the
     * ConnectivityInterceptor. It adds no auth or API-key headers.
     */
    private static OkHttpClient createClient(
            WeakReference<Context> contextRef,
            HttpLoggingInterceptor logging, int timeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new ConnectivityInterceptor())
                .build();
    }

    private static Retrofit createRetrofitInstance(
            Gson gson,
            OkHttpClient okClient,
            String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Shares BASE_URL with the main instance but uses a 40-second client without the header
     * interceptor, so its requests carry no Authorization header.
     */
    public static Retrofit getRetrofitRavioliInstance(Context c) {
        WeakReference<Context> contextRef = new WeakReference<>(c);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        Gson gson = createGsonBuilder();
        OkHttpClient okClient = createClient(contextRef, logging, 40);

        if (retrofitRavioli == null)
            retrofitRavioli = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okClient)
                    .build();
        return retrofitRavioli;
    }

    /**
     * Storage base URL with 20-second timeouts and no added headers.
     */
    public static Retrofit getRetrofitAmazonInstance(Context c) {
        WeakReference<Context> contextRef = new WeakReference<>(c);
        Gson gson = createGsonBuilder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okClient = createClient(contextRef, logging, 20);

        if (retrofitAmazon == null) {
            retrofitAmazon = createRetrofitInstance(gson,okClient,AMAZON_BASE_URL);
        }
        return retrofitAmazon;
    }

    /**
     * Unlike the other getters, all setup sits inside the null check, so the client is built only
     * once. The base URL is taken from SelectServerProvider at that first call, and a later change
     * there does not reach this instance.
     */
    public static Retrofit getRetrofitRestauranteInstance(Context context) {
        if (retrofitRestaurante == null) {
            HostExpiredTokenInterceptor expiredTokenInterceptor = new HostExpiredTokenInterceptor();
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient okClient = getUnsafeOkHttpClient()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .addInterceptor(expiredTokenInterceptor)
                    .addInterceptor(chain -> {
                        // Credentials are added after logging and before the
                        // ConnectivityInterceptor. getContent() has no null fallback, so user
                        // content must be loaded before the first request.
                        Request newRequest = chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer " + (AuthenticationSingleton.getInstance().getAccessToken() == null ? "" : AuthenticationSingleton.getInstance().getAccessToken()))
                                .addHeader("X-Origin", SelectServerProvider.getHostName())
                                .addHeader("X-API-Key", UserSingleton.getInstance().getContent().getCliente().getApiKey())
                                .build();
                        return chain.proceed(newRequest);
                    })
                    .addInterceptor(new ConnectivityInterceptor())
                    .build();
            retrofitRestaurante = new Retrofit.Builder()
                    .baseUrl(SelectServerProvider.getApiRestaurante())
                    .callFactory(okClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofitRestaurante;
    }

    public static Retrofit getRetrofitESLAmazonInstance() {
        Gson gson = createGsonBuilder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        HostEslSelectionInterceptor selectedHostInterceptor = SelectServerProvider.getHostEslSelector();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(selectedHostInterceptor)
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(chain -> {
                    // Here x-origin comes from the user content's origin instead of
                    // SelectServerProvider.getHostName(), as the price and promo clients do.
                    // Header names are case-insensitive in HTTP, so the lower-case spelling is
                    // equivalent.
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("x-origin", UserSingleton.getInstance().getContent().getOrigin() )
                            .addHeader("x-api-key", UserSingleton.getInstance().getContent().getCliente().getApiKey())
                            .addHeader("Content-Type", "application/json")
                            .build();
                    return chain.proceed(newRequest);
                })
                .build();

        if (retrofitESLAmazon == null)
            retrofitESLAmazon = createRetrofitInstance(gson, okClient, ESL_AMAZON_BASE_URL);
        return retrofitESLAmazon;
    }

    // Builder that keeps the platform's default certificate and hostname checks.
    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
        // Returns a fresh builder on every call, so settings one caller adds never reach another
        // caller's client.
        return new OkHttpClient.Builder();
    }

}
