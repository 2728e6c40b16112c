/*
 * Downloads generated tag PDFs through a chain of asynchronous steps. First a print-tag POST
 * returns a URL, then that URL is polled for generation status with a sleep between polls, and
 * once the status is finalizado the file at the returned path is fetched by a PDFDownloader. Each
 * step checks checkCancel first and returns without doing anything if it reports true. Progress
 * goes out through publishProgress and outcomes reach the listener. Service failures are resent
 * per call, while two counters bound the outer loops.
 */
package br.com.gallaren.util.tagGenerator.workers

import android.app.Activity
import android.net.Uri

import br.com.gallaren.R
import br.com.gallaren.model.login.AuthenticationSingleton
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel
import br.com.gallaren.model.menus.tags.printTag.StatusPdfContent
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel
import br.com.gallaren.service.ServiceCallback
import br.com.gallaren.service.serviceEntities.PosterBody
import br.com.gallaren.service.serviceEntities.PrintTagBody
import br.com.gallaren.util.tagGenerator.base.Listener
import br.com.gallaren.util.tagGenerator.base.Mode
import br.com.gallaren.util.tagGenerator.base.ProgressStep
import br.com.gallaren.util.tagGenerator.base.THandler
import br.com.gallaren.util.tagGenerator.utils.PDFDownloader

class DownloadTHandler(activity: Activity, posters: List<PosterBody>, mode: Mode, format: String?, orderBy: String?, ascOrder: Boolean, printTheme: Boolean, listener: Listener) : THandler(activity, posters, null, mode, format, orderBy, ascOrder, printTheme, listener) {

    /**
     * Counts tryAgain rounds, and start does not reset it; once it reaches MAX_TRY_GENERATE_PDF, a
     * print-tag reply without a file becomes a fatal error.
     */
    private var currentTryPrintTag: Int = 0
    /**
     * Set only while a download is in flight so cancel can reach it; every PDFDownloader callback
     * sets it back to null.
     */
    private var downloadTask: PDFDownloader? = null
    /**
     * Holds -1 before any print-tag reply and is set to 0 when one arrives; it is raised only when
     * status verification throws, so ordinary not-yet-finished polls leave it unchanged.
     */
    private var currentTryStatus = -1

    private fun log(msg: String) {
        println("TAGGen[DownloadTHandler]:$msg")
    }

    override fun start() {
        log("start()")
        currentTryStatus = -1
        tryAgain()
    }

    override fun cancel() {
        log("cancel()")
        // After the base cancel, any download still running is also cancelled; between steps the
        // chain relies on checkCancel instead.
        super.cancel()
        if (downloadTask != null) {
            downloadTask!!.cancel(true)
        }
    }

    private fun tryAgain() {
        //1 - send POST print tag
        log("tryAgain()")
        if (checkCancel()) return
        currentTryPrintTag++
        postPrintTagDownload(buildBody(), 0)
    }

    private fun postPrintTagDownload(body: PrintTagBody, tryCount: Int) {
        //1 - send POST print tag
        log("postPrintTagDownload()")
        if (checkCancel()) return
        val accessToken = AuthenticationSingleton.getInstance().accessToken
        service.printTagDownload(accessToken, body, object : ServiceCallback {

            override fun onCallbackSuccess(payload: Any?, payloadType: Int) {
                if (payload != null) {
                    onPrintTagDownloadSuccess(payload)
                } else {
                    // A successful call with no payload is fatal and is not resent.
                    listener.onError("Step[postPrintTagDownload:onCallbackSuccess]:payload null", null, this@DownloadTHandler, true)
                }
            }

            override fun onCallbackError(error: String?, payloadType: Int) {
                // tryCount counts resends of the same body: failures at 0, 1 and 2 resend, and the
                // failure at 3 is fatal, so at most four requests go out.
                if (tryCount < 3) {
                    postPrintTagDownload(body, tryCount + 1)
                } else {
                    listener.onError("Step[postPrintTagDownload:onCallbackError]:$error", null, this@DownloadTHandler, true)
                }
            }
        })
    }

    private fun onPrintTagDownloadSuccess(payload: Any) {
        //2 - on POST print tag success
        log("onPrintTagDownloadSuccess()")
        if (checkCancel()) return
        // The cast throws if the payload is not a PrintTagModel.
        val printTagModel = payload as PrintTagModel
        currentTryStatus = 0
        // The first entry of valor, taken as a String, is the URL to poll; a reply with no entries
        // reruns the whole POST through tryAgain until currentTryPrintTag reaches the limit.
        if (printTagModeHaveFile(printTagModel)) {
            //2.1 - start echo status len generation
            getStatusPdf(printTagModel.content!!.valor[0] as String, 0)
        } else {
            //2.2 - When server not encounter file to print tag mode
            if (currentTryPrintTag >= MAX_TRY_GENERATE_PDF) {
                listener.onError("Step[onPrintTagSuccess]:" + activity.getString(R.string.ErrorPdfExceeded), null, this, true)
            } else {
                //2.2.1 - try again
                tryAgain()
            }
        }
    }

    private fun getStatusPdf(urlPdf: String, tryCount: Int) {
        //3 - echo pdf status
        log("checkCancel()")
        if (checkCancel()) return
        val accessToken = AuthenticationSingleton.getInstance().accessToken
        service.getStatusPdf(accessToken, urlPdf, object : ServiceCallback {

            override fun onCallbackSuccess(payload: Any?, payloadType: Int) {
                val statusPdfModel = payload as StatusPdfModel
                //3.1 - if exceeds your attempt limit terminates with error
                if (currentTryStatus >= MAX_TRY_GENERATE_PDF) {
                    listener.onError("Step[getStatusPdf]:" + activity.getString(R.string.ErrorPdfExceeded), null, this@DownloadTHandler, true)
                    return
                }

                // Any exception from verification, such as an interrupted sleep or a null content,
                // is reported as non-fatal and counted. A delayed fresh poll of the same URL
                // follows, with tryCount back at 0.
                try {
                    tryVerifyStatusPdf(statusPdfModel)
                } catch (ex: Exception) {
                    //3.2 - else try again (loop attempt find pdf list)
                    listener.onError("Step[getStatusPdf]:tryVerifyStatusPdf exception", ex, this@DownloadTHandler, false)
                    currentTryStatus++
                    retryGeneratePdf(urlPdf)
                }

            }

            override fun onCallbackError(error: String?, payloadType: Int) {
                // Same rule as the print-tag call: up to three resends of the status request
                // before a fatal error.
                if (tryCount < 3) {
                    getStatusPdf(urlPdf, tryCount + 1)
                } else {
                    listener.onError("Step[getStatusPdf:onCallbackError]:$error", null, this@DownloadTHandler, true)
                }
            }
        })
    }

    @Throws(InterruptedException::class)
    private fun tryVerifyStatusPdf(statusPdfModel: StatusPdfModel) {
        //4 - check if pdf generation ended
        log("tryVerifyStatusPdf()")
        if (checkCancel()) return
        val statusPdfContent = statusPdfModel.content
        //4.1 - if pdf loaded go to send print list
        if (statusPdfContent!!.status == "finalizado") {
            val httpArquivo = statusPdfContent!!.httpArquivo
            sendLotToDownload(httpArquivo)
        } else {
            //4.2 - else try again (loop attempt find pdf list)
            executeNewGetStatus(statusPdfContent)
        }
    }

    private fun retryGeneratePdf(urlPdf: String) {
        //5 - wait before trying again
        log("retryGeneratePdf()")
        if (checkCancel()) return
        // Blocks the calling thread for DELAY_VERIFY_STATUS_PDF before polling again.
        Thread.sleep(DELAY_VERIFY_STATUS_PDF)

        getStatusPdf(urlPdf, 0)
    }

    private fun sendLotToDownload(caminhoLoteDownload: String) {
        //6 - prepare send print list
        log("sendLotToDownload()")
        if (checkCancel()) return
        // For dir/sub/file.pdf the last slash is at index 7, so the name starts at 8 and is
        // file.pdf; with no slash, -1 + 1 = 0 and the whole path becomes the name.
        val posRestInfo = caminhoLoteDownload.lastIndexOf('/') + 1
        val fileName = caminhoLoteDownload.substring(posRestInfo, caminhoLoteDownload.length)
        downloadFile(caminhoLoteDownload, fileName)
    }

    private fun downloadFile(caminhoLoteDownload: String, nomeArquivo: String) {
        //7 - Start progress download
        log("downloadFile()")
        if (checkCancel()) return
        // Announces the download step before the downloader reports its own percentages as
        // DOWNLOADING.
        publishProgress(ProgressStep.STARTING_DOWNLOAD)
        downloadTask = PDFDownloader(
                activity,
                caminhoLoteDownload,
                nomeArquivo,
                activity.getString(R.string.app_name),
                object : PDFDownloader.Listener {
                    override fun onSuccess(uri: Uri) {
                        // Each outcome clears downloadTask before telling the listener, so a later
                        // cancel does not reach a finished download.
                        downloadTask = null
                        listener.onSuccess(uri)
                    }

                    override fun onProgressUpdate(progress: Int) {
                        publishProgress(ProgressStep.DOWNLOADING, progress)
                    }

                    override fun onFailed(message: String?, throwable: Throwable?) {
                        downloadTask = null
                        listener.onError(message, throwable, this@DownloadTHandler, true)
                    }

                    override fun onCanceled() {
                        downloadTask = null
                        listener.onCanceled()
                    }
                }
        )
    }

    @Throws(InterruptedException::class)
    private fun executeNewGetStatus(statusPdf: StatusPdfContent) {
        log("executeNewGetStatus()")
        if (checkCancel()) return
        Thread.sleep(DELAY_VERIFY_STATUS_PDF)

        // Progress is shown only when the batch has a page total, which also keeps the division in
        // updateProgressDialog from dividing by zero.
        if (statusHasPage(statusPdf)) {
            updateProgressDialog(statusPdf)
        }
        // The next poll uses httpArquivo from this status reply, not the earlier URL, and restarts
        // its resend count at 0.
        getStatusPdf(statusPdf!!.httpArquivo, 0)
    }

    private fun statusHasPage(statusPdf: StatusPdfContent): Boolean {
        log("statusHasPage()")
        return statusPdf!!.totalPaginasLote != 0
    }

    private fun updateProgressDialog(statusPdf: StatusPdfContent) {
        //4.1 - update generation page progress
        log("updateProgressDialog()")
        // The message puts the generated and total page counts between string resources; the
        // percentage uses integer division, so 5 of 12 pages gives 500 / 12 = 41.
        publishProgress(ProgressStep.GENERATING_PDF,
                activity.getString(R.string.generating_pdf_page) + statusPdf!!.totalPaginasGeradas + activity.getString(R.string.of) + statusPdf!!.totalPaginasLote,
                statusPdf!!.totalPaginasGeradas * 100 / statusPdf!!.totalPaginasLote)
    }

    private fun printTagModeHaveFile(printTagModel: PrintTagModel?): Boolean {
        //2.1 - verify if list has pdf
        log("printTagModeHaveFile()")
        // The reply has a file only when the model, its content and valor are all present and
        // valor has at least one entry.
        return (printTagModel != null
                && printTagModel!!.content != null
                && printTagModel!!.content!!.valor != null
                && printTagModel!!.content!!.valor.size > 0)
    }
}
