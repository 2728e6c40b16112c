/*
 * Logs an ESL tag association to Firebase Analytics with the base session parameters and the
 * caller's count under the shared quantity key. No feature value is set.
 */
package br.com.gallaren.util.googleAnalytics

import br.com.gallaren.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

class GoogleAnalyticsESLEvents {

    companion object : GoogleAnalyticsEventsBase() {

        @JvmStatic
        fun associateTag(quantity: Int) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val bundle            = baseParamEvents

            bundle.putInt(GABaseConstants.DIMENSION_QUANTITY, quantity)
            firebaseAnalytics.logEvent(GAESLConstants.EVENT_NAME, bundle)
        }
    }


}
