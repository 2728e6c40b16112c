/*
 * Logs the signaling event to Firebase Analytics through static helpers. Each helper takes the
 * Bundle from baseParamEvents, adds a Feature string, the signaling type, the output and the
 * quantity, then logs it under EVENT_NAME. The six fixed helpers cover tag or poster combined with
 * cloud print, download or save. sendEvent accepts any signaling and output strings and is the
 * only shown way to log values such as OUT_THERMAL_PRINT.
 */
package br.com.gallaren.util

import android.os.Bundle

import br.com.gallaren.MyApplication
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsEventsBase

import com.google.firebase.analytics.FirebaseAnalytics

class GoogleAnalyticsSignalingEvents : GoogleAnalyticsEventsBase() {
    companion object {
        @JvmStatic
        fun sendEventCloudPrintTag(feature: String, quantity: Int) {
            // getInstance returns the shared FirebaseAnalytics instance for the application, so
            // fetching it on every event does not create separate loggers.
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            // Parameters are put onto the Bundle that baseParamEvents yields, so any keys it
            // already carries are sent with this event.
            val params: Bundle = baseParamEvents
            // Feature is a literal key, unlike the other three keys, which come from
            // GASignalingConstants.
            params.putString("Feature", feature)
            params.putString(GASignalingConstants.DIMENSION_SIGNALING, GASignalingConstants.SIGNALING_TAG)
            params.putString(GASignalingConstants.DIMENSION_OUT, GASignalingConstants.OUT_CLOUD_PRINT)
            params.putInt(GASignalingConstants.DIMENSION_QUANTITY, quantity)
            mFirebaseAnalytics.logEvent(GASignalingConstants.EVENT_NAME, params)
        }

        @JvmStatic
        fun sendEventCloudPrintPoster(feature: String, quantity: Int) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val params: Bundle = baseParamEvents
            params.putString("Feature", feature)
            params.putString(GASignalingConstants.DIMENSION_SIGNALING, GASignalingConstants.SIGNALING_POSTER)
            params.putString(GASignalingConstants.DIMENSION_OUT, GASignalingConstants.OUT_CLOUD_PRINT)
            params.putInt(GASignalingConstants.DIMENSION_QUANTITY, quantity)
            mFirebaseAnalytics.logEvent(GASignalingConstants.EVENT_NAME, params)
        }

        @JvmStatic
        fun sendEventDownloadTag(feature: String, quantity: Int) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val params: Bundle = baseParamEvents
            params.putString("Feature", feature)
            params.putString(GASignalingConstants.DIMENSION_SIGNALING, GASignalingConstants.SIGNALING_TAG)
            params.putString(GASignalingConstants.DIMENSION_OUT, GASignalingConstants.OUT_DOWNLOAD)
            params.putInt(GASignalingConstants.DIMENSION_QUANTITY, quantity)
            mFirebaseAnalytics.logEvent(GASignalingConstants.EVENT_NAME, params)
        }

        @JvmStatic
        fun sendEventDownloadPoster(feature: String, quantity: Int) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val params: Bundle = baseParamEvents
            params.putString("Feature", feature)
            params.putString(GASignalingConstants.DIMENSION_SIGNALING, GASignalingConstants.SIGNALING_POSTER)
            params.putString(GASignalingConstants.DIMENSION_OUT, GASignalingConstants.OUT_DOWNLOAD)
            params.putInt(GASignalingConstants.DIMENSION_QUANTITY, quantity)
            mFirebaseAnalytics.logEvent(GASignalingConstants.EVENT_NAME, params)
        }

        @JvmStatic
        fun sendEventSaveTag(feature: String, quantity: Int) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val params: Bundle = baseParamEvents
            params.putString("Feature", feature)
            params.putString(GASignalingConstants.DIMENSION_SIGNALING, GASignalingConstants.SIGNALING_TAG)
            params.putString(GASignalingConstants.DIMENSION_OUT, GASignalingConstants.OUT_SAVE)
            params.putInt(GASignalingConstants.DIMENSION_QUANTITY, quantity)
            mFirebaseAnalytics.logEvent(GASignalingConstants.EVENT_NAME, params)
        }

        @JvmStatic
        fun sendEventSavePoster(feature: String, quantity: Int) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val params: Bundle = baseParamEvents
            params.putString("Feature", feature)
            params.putString(GASignalingConstants.DIMENSION_SIGNALING, GASignalingConstants.SIGNALING_POSTER)
            params.putString(GASignalingConstants.DIMENSION_OUT, GASignalingConstants.OUT_SAVE)
            params.putInt(GASignalingConstants.DIMENSION_QUANTITY, quantity)
            mFirebaseAnalytics.logEvent(GASignalingConstants.EVENT_NAME, params)
        }

        /**
         * General form of the helpers above: signaling and out are not checked against
         * GASignalingConstants, so any string passed is logged as given.
         */
        @JvmStatic
        fun sendEvent(feature: String, signaling: String, out: String, quantity: Int) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
            val params: Bundle = baseParamEvents
            params.putString("Feature", feature)
            params.putString(GASignalingConstants.DIMENSION_SIGNALING, signaling)
            params.putString(GASignalingConstants.DIMENSION_OUT, out)
            // Quantity is stored as an int parameter, not a string, unlike the three dimensions
            // above.
            params.putInt(GASignalingConstants.DIMENSION_QUANTITY, quantity)
            mFirebaseAnalytics.logEvent(GASignalingConstants.EVENT_NAME, params)
        }
    }
}
