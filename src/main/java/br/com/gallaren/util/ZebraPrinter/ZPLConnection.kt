/*
 * Keeps one Bluetooth link to a Zebra printer alive and prints PDFs over it as ZPL. Construction
 * starts a background probe that writes a zero byte every second. If reconnecting through the
 * ConnectionListener fails, the probe reports the loss with onDisconnected. print renders each PDF
 * page to a bitmap, converts it with ZPLUtils and writes the pages on a worker thread,
 * reconnecting when needed. The shared printing flag pauses the probe while a job writes, so probe
 * bytes never land between pages.
 */
package br.com.gallaren.util.ZebraPrinter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import br.com.gallaren.util.zpl.ZPLUtils

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.zebra.sdk.comm.BluetoothConnection
import com.zebra.sdk.comm.ConnectionException

import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor takes an open connection and its printer. tryReconect later swaps both, and
 * closeConnection or a failed probe sets them to null, so they are held as nullable vars.
 */
class ZPLConnection(
    printerConnection: BluetoothConnection,
    printer: com.zebra.sdk.printer.ZebraPrinter,
    private val address: String,
    val activity: Activity,
    private val connectionListener: ConnectionListener
) {

    private var checkThread: Thread? = null
    /**
     * Set by closeConnection; the probe thread reads it to leave its loop.
     */
    private val stoped = AtomicBoolean()
    /**
     * True while printZpl is writing, so the probe skips its write; printZpl's finally clears it
     * even when the job fails.
     */
    private val printing = AtomicBoolean()
    private var printerConnection: BluetoothConnection? = printerConnection
    private var printer: com.zebra.sdk.printer.ZebraPrinter? = printer

    init {
        aliveCheckRoutine()
    }

    /**
     * Checks the state of the bluetooth connection by periodically writing to it.
     */
    private fun aliveCheckRoutine() {
        // The probe runs on its own thread. It ends when stoped is seen or after it reports a
        // disconnection.
        checkThread = Thread {
            while (!stoped.get()) {
                // Counts attempts within one probe cycle. With the link down, attempts 0 and 1
                // each call tryReconect and attempt 2 reports onDisconnected and ends the thread.
                var errorCount = 0
                //if the program is sending data, we wont interfere
                while (!printing.get()) {
                    //writes a single zero byte to probe the connection
                    try {
                        if (printerConnection == null || !printerConnection!!.isConnected()) {
                            if (errorCount < 2) {
                                tryReconect()
                            } else {
                                //if forced stoped, leave
                                if (stoped.get()) return@Thread
                                connectionListener.onDisconnected()
                                return@Thread
                            }
                        } else {
                            printerConnection!!.write(ByteArray(1))
                            // One successful write ends this cycle; the thread then sleeps before
                            // the next probe.
                            break
                        }
                    } catch (ex: ConnectionException) {
                        // Clearing the reference makes the next pass take the reconnect branch
                        // instead of writing to the failed link.
                        printerConnection = null
                        ex.printStackTrace()
                        if (errorCount < 2) {
                            // continue skips the shared increment below, so each failure is
                            // counted once.
                            errorCount++
                            continue
                        } else {
                            connectionListener.onDisconnected()
                            return@Thread
                        }
                    }
                    // Reached after a reconnect attempt, whether it worked or not; if it worked,
                    // the next pass writes the probe byte.
                    errorCount++
                }
                // This also runs while printing is true, so during a job the probe only sleeps and
                // checks again each second.
                Thread.sleep(1000)
            }
        }

        checkThread?.start()
    }

    /**
     * Fetches a printer only for a connection that came up. Otherwise printerConnection is left
     * null or unconnected, which callers notice on their next isConnected check.
     */
    private fun tryReconect() {
        printerConnection = connectionListener.openConnection()
        if (printerConnection != null && printerConnection!!.isConnected) {
            printer = connectionListener.getPrinter(address, printerConnection!!)
        }
    }

    fun isPrinterConnected(): Boolean {
        // False once a probe failure or closeConnection has cleared the connection.
        return printerConnection?.isConnected ?: false
    }

    /**
     * Closing runs on a separate thread so the caller does not wait on the close calls. Errors,
     * including a printer that is already null, are only logged.
     */
    fun closeConnection() {
        stoped.set(true)
        checkThread = null
        Thread {
            try {
                printer!!.connection.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            printer = null

            try {
                printerConnection!!.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            printerConnection = null
        }.start()
    }

    /**
     * Returns at once through noPrinterFound on the caller's thread when there is no live link.
     * Every other outcome is delivered later on the UI thread of context.
     */
    fun print(pdfFile: Uri, context: Activity, printListener: PrintListener) {
        if (printerConnection == null || !isPrinterConnected()) {
            return printListener.noPrinterFound()
        }

        Thread {
            // A PDF that fails to load gives no pages, which is reported as an error.
            val zpls = pdfToBitmapPages(pdfFile, context)
                .map {
                    // Gives one ZPL string per page, kept in page order.
                    ZPLUtils.getZplCode(it, true)
                }
            if (zpls.isEmpty()) {
                context.runOnUiThread { printListener.onError(RuntimeException("No page could be read from the PDF")) }
                return@Thread
            }

            try {
                printZpl(
                    zpls,
                    printListener,
                    context
                )
            } catch (ex: RuntimeException) {
                // printZpl throws RuntimeException after its reconnect attempts run out, and this
                // is reported as noPrinterFound rather than onError.
                ex.printStackTrace()
                context.runOnUiThread {
                    printListener.noPrinterFound()
                }
            }
        }.start()
    }

    /**
     * Writes every page in order, retrying the whole batch; tries 0 and 1 may reconnect, and tries
     * 2 gives up. A link still down at tries 2 throws RuntimeException to print, while a
     * ConnectionException at tries 2 goes to onError. A retry after a failed write sends all pages
     * again from the first.
     */
    private fun printZpl(resp: List<String>, printListener: PrintListener, context: Activity) {
        // Set before the first write so the probe thread stays off the link for the whole job.
        printing.set(true)
        try {
            var tries = 0
            while (true) {
                try {
                    if (printerConnection == null || !printerConnection!!.isConnected) {
                        if (tries < 2) {
                            tryReconect()
                        } else {
                            throw RuntimeException("Printer connection failed")
                        }
                    } else {
                        resp.forEach {
                            printerConnection!!.write(it.toByteArray())
                        }
                        break
                    }
                } catch (ex: ConnectionException) {
                    ex.printStackTrace()
                    if (tries < 2) {
                        tries++
                        tryReconect()
                        continue
                    } else {
                        Log.i("APAS", ex.message!!)
                        context.runOnUiThread {
                            printListener.onError(ex)
                        }
                        return
                    }
                }
                tries++
            }
            // Reached only through break, after every page was written.
            context.runOnUiThread {
                printListener.onSuccess()
            }
        } finally {
            printing.set(false)
        }
    }

    /**
     * Renders each page at 203 DPI. Any failure, including a URI that cannot be opened, yields an
     * empty list, which print reports as an error.
     */
    private fun pdfToBitmapPages(pdfFile: Uri, context: Context): MutableList<Bitmap> {
        val lis = mutableListOf<Bitmap>()

        try {
            // Prepares the resources of the PDFBox Android port before a document is loaded.
            PDFBoxResourceLoader.init(context)

            // A null stream is turned into an exception here so it reaches the same catch and
            // empties the list.
            val inp = getInputStreamByUri(context, pdfFile) ?: throw NullPointerException("Can't open URI")
            // The stream and the document are closed once the pages are rendered.
            inp.use {
                PDDocument.load(inp).use { pdfDocument ->
                    val pageCount = pdfDocument.pages.count
                    for (i in 0 until pageCount) {
                        lis.add(PDFRenderer(pdfDocument).renderImageWithDPI(i, 203f))
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Pages rendered before a failure are dropped, so a broken PDF is never half printed.
            lis.clear()
        }
        return lis
    }

    private fun getInputStreamByUri(context: Context, uri: Uri): InputStream? {
        // Returns null instead of throwing when the content resolver cannot open the URI.
        return try {
            context.contentResolver.openInputStream(uri)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * print reports the outcome of each job through one of these callbacks.
     */
    interface PrintListener {
        fun onSuccess()
        fun onError(throwable: Throwable?)
        fun noPrinterFound()
    }
}
