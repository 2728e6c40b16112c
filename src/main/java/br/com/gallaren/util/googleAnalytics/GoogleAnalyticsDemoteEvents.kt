/*
 * Logs the outcome of a demote request to Firebase Analytics as one event per call. Each event
 * carries the base session parameters, a quantity fixed at 1, and a success or failure status.
 */
package br.com.gallaren.util.googleAnalytics

import br.com.gallaren.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

class GoogleAnalyticsDemoteEvents {


    companion object : GoogleAnalyticsEventsBase() {

        @JvmStatic
        fun registerDemoteSuccess() {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val bundle            = baseParamEvents

            // Quantity is fixed at 1 because each call records a single request.
            bundle.putInt(GABaseConstants.DIMENSION_QUANTITY, 1)
            bundle.putString(GADemoteConstants.STATUS, GADemoteConstants.STATUS_SUCCESS)
            firebaseAnalytics.logEvent(GADemoteConstants.EVENT_NAME, bundle)
        }

        @JvmStatic
        fun registerDemoteFail() {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val bundle            = baseParamEvents

            bundle.putInt(GABaseConstants.DIMENSION_QUANTITY, 1)
            // The failure status is a literal string, not a constant.
            bundle.putString(GADemoteConstants.STATUS, "Falha")
            firebaseAnalytics.logEvent(GADemoteConstants.EVENT_NAME, bundle)
        }
    }


}
