package br.com.gallaren.util.tagGenerator

import android.app.Activity
import android.net.Uri
import br.com.gallaren.service.serviceEntities.PosterBody
import br.com.gallaren.util.tagGenerator.base.Listener
import br.com.gallaren.util.tagGenerator.base.Mode
import br.com.gallaren.util.tagGenerator.base.ProgressStep
import br.com.gallaren.util.tagGenerator.base.THandler
import br.com.gallaren.util.tagGenerator.workers.DownloadTHandler
import br.com.gallaren.util.tagGenerator.workers.PrintTHandler
import java.util.Objects

/**
 * The usage of this class is simple, for example when you wanna send a tag to print:
 * val tagGen = TagGenerator(activity)
 * tagGen.setPosters(list)                    //set the list of products to print
 * tagGen.printTo(mapOf("printer" to 1))      //set the printers to print to
 * tagGen.mode(Mode.A4)                       //set the print mode, DEFAULT or A4
 * tagGen.printTheme()                        //set to print with theme
 * tagGen.build(listener)                     //will start the worker
 */
class TagGenerator(private val activity: Activity) {

    companion object {
        const val ENABLE_LOG = true
    }

    private var handler: THandler? = null

    private var posters: List<PosterBody> = listOf()
    private var printers: Map<String, Int>? = null
    private var mode = Mode.DEFAULT
    private var format: String? = null
    private var orderBy: String? = null
    private var ascOrder: Boolean = false
    private var printTheme = false

    /**
     * Stays true until printTo() gets a non-null map, so build() runs the download-only handler by
     * default.
     */
    private var downloadOnly: Boolean = true

    private var listener: Listener? = null

    init {
        Objects.requireNonNull(activity, "activity can't be null")
    }

    /**
     * Set list of products/offers/posters to print
     */
    fun setPosters(posters: List<PosterBody>?): TagGenerator {
        log("setPosters()")
        // An empty list is rejected too, and it also throws NullPointerException.
        if (posters.isNullOrEmpty())
            throw NullPointerException("posters can't be null or empty, make sure you have at least one product to print a new tag...")

        this.posters = posters
        return this
    }

    /**
     * Set the printers to print the tag.
     *
     * Null to just download it
     */
    fun printTo(printers: Map<String?, Int?>?): TagGenerator {
        // The cast is unchecked, so null keys or values are not rejected here.
        this.printers = printers as Map<String, Int>?
        downloadOnly = printers == null //if printer is null, will just download it
        return this
    }

    /**
     * Ordering of products, offers or posters
     * @param orderBy The field that will be used to order
     * @param ascOrder If is ascending or descending
     */
    fun orderBy(orderBy: String?, ascOrder: Boolean): TagGenerator {
        log("orderBy()")
        this.orderBy = orderBy
        this.ascOrder = ascOrder
        return this
    }

    /**
     * Set the format of file
     * @param format Can't be null or blank
     */
    fun setFormat(format: String?): TagGenerator{
        log("setFormat()")
        if (format.isNullOrBlank())
            throw NullPointerException("format can't be null or empty")
        this.format = format
        return this
    }

    /**
     * Set desired mode of printing, DEFAULT or A4
     * @param mode Can't be null
     */
    fun mode(mode: Mode?): TagGenerator {
        log("mode()")
        Objects.requireNonNull(mode, "mode can't be null")
        this.mode = mode!!
        return this
    }

    /**
     * Print with theme
     *
     * False as default
     */
    fun printTheme(): TagGenerator {
        log("printTheme()")
        this.printTheme = true
        return this
    }

    fun printTheme(value: Boolean?): TagGenerator {
        log("printTheme()")
        Objects.requireNonNull(value, "value can't be null")
        this.printTheme = value!!
        return this
    }

    /**
     * Build and start the print task, or the download only task, on a new thread
     * @param listener The listener of all events of the task, called on the UI thread
     */
    fun build(listener: Listener) {
        log("build()")

        // posters starts as an empty list, so build() throws unless setPosters() was called with
        // at least one item.
        if (posters.isNullOrEmpty())
            throw NullPointerException("posters can't be null or empty, make sure you have at least one product to print a new tag...")
        Objects.requireNonNull(listener, "listener can't be null")
        this.listener = listener


        //====call create handler
        if (downloadOnly) //to just download it
            // The choice depends only on downloadOnly. The printers map reaches only
            // PrintTHandler.
            handler = DownloadTHandler(
                activity!!,
                posters,
                mode,
                format,
                orderBy,
                ascOrder,
                printTheme,
                syncListener()
            )
        else handler = PrintTHandler(
            activity!!,
            posters,
            printers,
            mode,
            format,
            orderBy,
            ascOrder,
            printTheme,
            syncListener()
        )

        if (handler == null)
            throw java.lang.RuntimeException("Invalid handler type, illegal state?")
        // start() runs off the calling thread. syncListener() posts each event back to the UI
        // thread.
        Thread {
            handler!!.start()
        }.start()
    }

    /**
     * Forwards the worker events to the listener on the UI thread
     */
    private fun syncListener(): Listener {
        // Each callback reads the listener field when the posted block runs. If build() is called
        // again before then, the event goes to the newer listener.
        return object : Listener {

            override fun onSuccess(uri: Uri?) {
                activity!!.runOnUiThread {
                    listener!!.onSuccess(uri)
                }
            }

            override fun onError(msg: String?, throwable: Throwable?, handler: THandler, isFatal: Boolean) {
                activity!!.runOnUiThread {
                    listener!!.onError(msg, throwable, handler, isFatal)
                }
            }

            override fun onCanceled() {
                activity!!.runOnUiThread {
                    listener!!.onCanceled()
                }
            }

            override fun updateProgress(step: ProgressStep, msg: String?, percentage: Int, handler: THandler) {
                activity!!.runOnUiThread {
                    listener!!.updateProgress(step, msg, percentage, handler)
                }
            }
        }
    }

    private fun log(msg: String) {
        if (ENABLE_LOG)
            println("TAGGen[TagGenerator]:$msg")
    }

}
