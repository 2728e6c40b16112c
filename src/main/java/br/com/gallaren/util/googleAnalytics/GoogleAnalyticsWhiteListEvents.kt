package br.com.gallaren.util.googleAnalytics

import android.os.Bundle
import br.com.gallaren.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

class GoogleAnalyticsWhiteListEvents {

    companion object : GoogleAnalyticsEventsBase() {

        @JvmStatic
        fun registerWhitelistLogin(tryLogin: String, newAmbient: String ) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            // A bare Bundle is used instead of baseParamEvents, so no client, store or email is
            // sent. The ambient is the caller's new value rather than the current host name.
            val bundle            = Bundle()

            bundle.putString(GABaseConstants.DIMENSION_AMBIENT, newAmbient)
            bundle.putString(GAWhitelistConstants.DIMENSION_LOGIN_TRY, tryLogin)
            firebaseAnalytics.logEvent(GAWhitelistConstants.EVENT_NAME, bundle)
        }
    }
}
