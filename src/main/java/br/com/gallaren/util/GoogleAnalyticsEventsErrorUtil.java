/*
 * Reports failures to Firebase. Each register method builds an analytics event named Erro with a
 * fixed category and the current server host. It then adds whatever details it has (request path,
 * exception text, HTTP response message and body, the logged-in client and the current store) and
 * records a non-fatal in Crashlytics. Calls without a real exception record a new Throwable whose
 * message carries the URL or the given text. The private setters leave a field out when the user,
 * store, exception, response or URL they read is null.
 */
package br.com.gallaren.util;

import android.os.Bundle;
import android.text.TextUtils;

import br.com.gallaren.MyApplication;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.service.SelectServerProvider;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.Call;
import retrofit2.Response;

public class GoogleAnalyticsEventsErrorUtil {
    /**
     * call must not be null, since setParamsApiUrl reads its request URL without a check.
     */
    public static void registerLogErrorThrowable(Call call, Throwable e) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("CategoriaErro", "Servicos");
        bundle.putString("OrigemErro", SelectServerProvider.getHostName());
        setParamsApiUrl(call, bundle);
        setParamErrorException(e, bundle);
        setParamErrorClient(bundle);
        setParamErrorStore(bundle);
        firebaseAnalytics.logEvent("Erro", bundle);

        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void registerLogException(Exception e) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("CategoriaErro", "Servicos");
        bundle.putString("OrigemErro", SelectServerProvider.getHostName());
        setParamErrorException(e, bundle);
        setParamErrorClient(bundle);
        setParamErrorStore(bundle);
        firebaseAnalytics.logEvent("Erro", bundle);

        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * For a response without an exception: the event carries the response details, and Crashlytics
     * gets a new Throwable naming the full request URL, because there is no exception to record.
     */
    public static void registerLogErrorResponse(Call call, Response response) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("CategoriaErro", "Servicos");
        bundle.putString("OrigemErro", SelectServerProvider.getHostName());
        setParamsApiUrl(call, bundle);
        setParamErrorResponse(response, bundle);
        setParamErrorClient(bundle);
        setParamErrorStore(bundle);
        firebaseAnalytics.logEvent("Erro", bundle);

        FirebaseCrashlytics.getInstance().recordException(new Throwable("RegisterLogErrorResponse: " + call.request().url()));
    }

    /**
     * messageLog goes only into the Crashlytics throwable; the analytics event carries just the
     * shared host, client and store fields.
     */
    public static void registerLogMessage(String messageLog) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("CategoriaErro", "Servicos");
        bundle.putString("OrigemErro", SelectServerProvider.getHostName());
        setParamErrorClient(bundle);
        setParamErrorStore(bundle);
        firebaseAnalytics.logEvent("Erro", bundle);

        FirebaseCrashlytics.getInstance().recordException(new Throwable("registerLogMessage: " + messageLog));
    }

    private static void setParamErrorStore(Bundle bundle) {
        if (ObserverStore.getInstance().getCurrentStore() != null) {
            // The store name is put as it is, without the Não identificado fallback.
            bundle.putString("LojaErro", ObserverStore.getInstance().getCurrentStore().getNome());
        }
    }

    /**
     * The client name passes through getStringEventAnalytics, so an empty name is sent as Não
     * identificado. The email is sent only when non-null and gets no such fallback.
     */
    private static void setParamErrorClient(Bundle bundle) {
        if (UserSingleton.getInstance().getContent() != null) {
            if (UserSingleton.getInstance().getContent().getCliente() != null) {
                bundle.putString("ClienteErro",
                        GoogleAnalyticsEventsUtil.getStringEventAnalytics(UserSingleton.getInstance().getContent().getCliente().getNome()));
            }
            if (UserSingleton.getInstance().getContent().getEmail() != null) {
                bundle.putString("EmailErro", UserSingleton.getInstance().getContent().getEmail());
            }
        }
    }

    /**
     * Throwable.toString prefixes the class name to the message, so the two keys differ. A null or
     * empty message becomes Não identificado.
     */
    private static void setParamErrorException(Throwable e, Bundle bundle) {
        if (e != null) {
            bundle.putString("MensagemErroInterna", GoogleAnalyticsEventsUtil.getStringEventAnalytics(e.toString()));
            bundle.putString("MensagemErro", GoogleAnalyticsEventsUtil.getStringEventAnalytics(e.getMessage()));
        }
    }

    private static void setParamErrorResponse(Response response, Bundle bundle) {
        if (response != null) {
            // The HTTP status message taken from the raw OkHttp response.
            if (response.raw() != null && response.raw().message() != null) {
                bundle.putString("MensagemErroResponseRaw", GoogleAnalyticsEventsUtil.getStringEventAnalytics(response.raw().message()));
            }
            try {
                if (response.errorBody() != null) {
                    // Peeked, so the caller can still read the body after it is logged.
                    String errorBody = response.errorBody().source().peek().readUtf8();
                    if (!TextUtils.isEmpty(errorBody)) {
                        bundle.putString("MensagemErroResponseBody", GoogleAnalyticsEventsUtil.getStringEventAnalytics(errorBody));
                    }
                }
            } catch (Exception ex) {
                // If reading the body fails, the failure is added to the event under its own key
                // and recorded separately in Crashlytics, and the rest of the event is still sent.
                bundle.putString("MensagemErroResponseBodyException", GoogleAnalyticsEventsUtil.getStringEventAnalytics(ex.getMessage()));
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    private static void setParamsApiUrl(Call call, Bundle bundle) {
        if (call.request().url() != null) {
            // Example: for the path /vendas/pedidos the segments are vendas and pedidos, so
            // ApiServerErro is vendas and EndpointErro is the whole encoded path /vendas/pedidos.
            if (call.request().url().encodedPathSegments().size() > 0) {
                bundle.putString("ApiServerErro", call.request().url().encodedPathSegments().get(0));
            }
            bundle.putString("EndpointErro", GoogleAnalyticsEventsUtil.getStringEventAnalytics(call.request().url().encodedPath()));
        }
    }

}
