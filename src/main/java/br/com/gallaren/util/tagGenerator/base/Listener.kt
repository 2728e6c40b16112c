/*
 * Callback contract through which a THandler reports progress, success with an optional Uri,
 * cancellation, and errors marked fatal or not.
 */
package br.com.gallaren.util.tagGenerator.base

import android.net.Uri

/**
 * Listener of all events of print/download phases
 */
interface Listener {

    fun onSuccess(uri: Uri?)

    fun onError(msg: String?, throwable: Throwable?, handler: THandler, isFatal: Boolean)

    fun onCanceled()

    fun updateProgress(step: ProgressStep, msg: String?, percentage: Int, handler: THandler)
}
