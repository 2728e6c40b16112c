/*
 * Helpers that put the current user's and store's details into a Firebase analytics Bundle under a
 * key chosen by the caller, and that fill the fixed error keys from an exception.
 * getStringEventAnalytics is the shared fallback that turns null or empty text into Não
 * identificado; the error util also uses it.
 */
package br.com.gallaren.util;

import android.os.Bundle;
import android.text.TextUtils;

import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

public class GoogleAnalyticsEventsUtil {

    public static String getStringEventAnalytics(String text) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both map to the
        // fixed text.
        return (TextUtils.isEmpty(text)) ? "Não identificado" : text;
    }

    public static void setParamClient(Bundle bundle, String referrer) {
        if (UserSingleton.getInstance().getContent() != null && UserSingleton.getInstance().getContent().getCliente() != null) {
            bundle.putString(referrer, GoogleAnalyticsEventsUtil.getStringEventAnalytics(UserSingleton.getInstance().getContent().getCliente().getNome()));
        }
    }

    /**
     * Params
     */
    public static void setParamStore(Bundle bundle, String referrer) {
        if (ObserverStore.getInstance().getCurrentStore() != null) {
            // Unlike the error util, the name here comes from PremiseSingleton's lookup by the
            // current store's id, not from the store object itself.
            bundle.putString(referrer, PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getNome());
        }
    }

    public static void setParamEmail(Bundle bundle, String referrer) {
        // The email is put even when it is null.
        if (UserSingleton.getInstance().getContent() != null)
            bundle.putString(referrer, UserSingleton.getInstance().getContent().getEmail());
    }

    /**
     * Error Params
     */
    public static void setParamErrorException(Throwable e, Bundle bundle) {
        if (e != null) {
            bundle.putString("MensagemErroInterna", GoogleAnalyticsEventsUtil.getStringEventAnalytics(e.toString()));
            bundle.putString("MensagemErro", GoogleAnalyticsEventsUtil.getStringEventAnalytics(e.getMessage()));
        }
    }

    /**
     * When given an Exception, Java picks this overload because it is the more specific one; both
     * overloads write the same two keys.
     */
    public static void setParamErrorException(Exception e, Bundle bundle) {
        if (e != null) {
            bundle.putString("MensagemErroInterna", GoogleAnalyticsEventsUtil.getStringEventAnalytics(e.toString()));
            bundle.putString("MensagemErro", GoogleAnalyticsEventsUtil.getStringEventAnalytics(e.getMessage()));
        }
    }

}
