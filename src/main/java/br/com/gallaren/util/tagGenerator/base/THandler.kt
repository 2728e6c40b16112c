/*
 * Base class for the print and download workers: it holds the request settings, builds the
 * PrintTagBody for the Service, and reports to a Listener. Subclasses must override start(), which
 * TagGenerator runs on a new thread; the base start() throws. cancel() only sets a flag, so a
 * worker has to poll checkCancel(), which calls onCanceled at most once. publishProgress drops any
 * call that repeats the last step and percentage, and -1 stands for no percentage.
 */
package br.com.gallaren.util.tagGenerator.base

import android.app.Activity
import br.com.gallaren.service.IService
import br.com.gallaren.service.Service
import br.com.gallaren.service.serviceEntities.PosterBody
import br.com.gallaren.service.serviceEntities.PrintTagBody
import br.com.gallaren.util.tagGenerator.TagGenerator.Companion.ENABLE_LOG

/**
 * @param printTheme True or false to print
 * @param listener The subscribe listener of all events
 */
open class THandler(
    val activity: Activity,
    var posters: List<PosterBody>,
    val printers: Map<String, Int>?,
    val mode: Mode,
    val format: String?,
    val orderBy: String?,
    val ascOrder: Boolean,
    val printTheme: Boolean,
    val listener: Listener
) {

    /**
     * Makes sure onCanceled fires only once, however often checkCancel is polled.
     */
    private var cancelListenerCalled = false
    private var cancelled = false; fun getCancelled(): Boolean { return cancelled }
    private var lastStep: ProgressStep? = null

    val MAX_TRY_GENERATE_PDF = 3
    val DELAY_VERIFY_STATUS_PDF = 1500L

    /**
     * -1 also marks a call without a percentage; because lastStep starts null, the first publish
     * always gets through.
     */
    private var lastProgress = -1

    val service: IService = Service(activity)

    open fun start() {
        throw java.lang.RuntimeException("Override this method at ${javaClass.name}")
    }

    open fun cancel() {
        log("cancel()")
        // Nothing stops here; the worker only notices at its next checkCancel() call.
        cancelled = true
    }

    /**
     * Return the print request body
     */
    fun buildBody(): PrintTagBody {
        log("buildBody()")
        // Argument order must match PrintTagBody's constructor; mode is reduced to the A4 flag.
        val body = PrintTagBody(
            posters!!,
            printers,
            printTheme!!,
            mode == Mode.A4,
            orderBy,
            ascOrder,
            format
        )
        println("body:$body")
        return body
    }

    /**
     * Will call listener onCanceled() once if it's cancelled
     * @return True if it's cancelled
     */
    fun checkCancel(): Boolean {
        log("printTagModeHaveFile()")
        if (cancelled) {
            if (!cancelListenerCalled) {
                cancelListenerCalled = true
                listener!!.onCanceled()
            }
            return true
        }
        return false
    }

    fun publishProgress(step: ProgressStep, msg: String?, percentage: Int) {
        log("publishProgress()")
        // Example: (DOWNLOADING, 40) twice sends one update; a following (DOWNLOADING, 41) sends
        // another.
        if (lastStep != step || lastProgress != percentage) { //prevent duplicated messages
            lastStep = step
            lastProgress = percentage
            listener!!.updateProgress(step, msg, percentage, this)
        }
    }

    fun publishProgress(step: ProgressStep, percentage: Int) {
        log("publishProgress()")
        if (lastStep != step || lastProgress != percentage) { //prevent duplicated messages
            lastStep = step
            lastProgress = percentage
            listener!!.updateProgress(step, null, percentage, this)
        }
    }

    fun publishProgress(step: ProgressStep, msg: String) {
        log("publishProgress()")
        // These overloads record -1, so two message-only calls for the same step collapse into one
        // even when their messages differ.
        if (lastStep != step || lastProgress != -1) { //prevent duplicated messages
            lastStep = step
            lastProgress = -1
            listener!!.updateProgress(step, msg, -1, this)
        }
    }

    fun publishProgress(step: ProgressStep) {
        log("publishProgress()")
        if (lastStep != step || lastProgress != -1) { //prevent duplicated messages
            lastStep = step
            lastProgress = -1
            listener!!.updateProgress(step, null, -1, this)
        }
    }

    private fun log(msg: String) {
        if (ENABLE_LOG)
            println("TAGGen[THandler]:$msg")
    }

}
