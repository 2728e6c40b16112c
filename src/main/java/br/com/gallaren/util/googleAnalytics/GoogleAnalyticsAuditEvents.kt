/*
 * Logs audit results to Firebase Analytics under one event name. Regular and thermal audits are
 * told apart only by the feature parameter. Each function takes a fresh bundle holding the
 * session's ambient, client, store and email from the inherited base getter, adds four counts and
 * the feature, then logs it.
 */
package br.com.gallaren.util.googleAnalytics

import br.com.gallaren.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

class GoogleAnalyticsAuditEvents {

    companion object : GoogleAnalyticsEventsBase() {

        @JvmStatic
        fun finishAuditFull(quantityTags: Int, quantityTotalAuditPrices: Int, quantityCorrectPrices: Int, quantityNotFoundedPrices: Int ) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            // baseParamEvents is a getter that builds a new Bundle on each read, so keys added
            // here do not carry over into other events.
            val bundle            = baseParamEvents

            bundle.putInt(GAAuditConstants.DIMENSION_QUANTITY_AUDIT_PRICES, quantityTotalAuditPrices)
            bundle.putInt(GAAuditConstants.DIMENSION_QUANTITY_AUDIT_CORRECT_PRICES, quantityCorrectPrices)
            bundle.putInt(GAAuditConstants.DIMENSION_QUANTITY_AUDIT_NOT_FOUNDED_PRICES, quantityNotFoundedPrices)

            // The tag count goes under the shared quantity key rather than an audit key, so it
            // lines up with the quantities other events log.
            bundle.putInt(GABaseConstants.DIMENSION_QUANTITY, quantityTags)
            bundle.putString(GABaseConstants.DIMENSION_FEATURE, GABaseConstants.FEATURE_AUDIT_TAGS)
            firebaseAnalytics.logEvent(GAAuditConstants.EVENT_NAME, bundle)
        }

        /**
         * This matches finishAuditFull except for the feature value, so any change to the
         * parameter set has to be made in both.
         */
        @JvmStatic
        fun registerAuditThermal(quantityTags: Int, quantityTotalAuditPrices: Int, quantityCorrectPrices: Int, quantityNotFoundedPrices: Int ) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val bundle            = baseParamEvents

            bundle.putInt(GAAuditConstants.DIMENSION_QUANTITY_AUDIT_PRICES, quantityTotalAuditPrices)
            bundle.putInt(GAAuditConstants.DIMENSION_QUANTITY_AUDIT_CORRECT_PRICES, quantityCorrectPrices)
            bundle.putInt(GAAuditConstants.DIMENSION_QUANTITY_AUDIT_NOT_FOUNDED_PRICES, quantityNotFoundedPrices)
            bundle.putInt(GABaseConstants.DIMENSION_QUANTITY, quantityTags)
            bundle.putString(GABaseConstants.DIMENSION_FEATURE, GABaseConstants.FEATURE_THERMAL_AUDIT)
            firebaseAnalytics.logEvent(GAAuditConstants.EVENT_NAME, bundle)
        }
    }
}
