/*
 * Supplies empty bodies for the four Listener callbacks it overrides, so a subclass can override
 * only the events it needs.
 */
package br.com.gallaren.util.tagGenerator.utils

import android.net.Uri

import br.com.gallaren.util.tagGenerator.base.Listener
import br.com.gallaren.util.tagGenerator.base.ProgressStep
import br.com.gallaren.util.tagGenerator.base.THandler

open class AbsListener : Listener {
    override fun updateProgress(step: ProgressStep, msg: String?, percentage: Int, handler: THandler) {}

    override fun onError(msg: String?, throwable: Throwable?, handler: THandler, isFatal: Boolean) {}

    override fun onSuccess(uri: Uri?) {}

    override fun onCanceled() {}
}
