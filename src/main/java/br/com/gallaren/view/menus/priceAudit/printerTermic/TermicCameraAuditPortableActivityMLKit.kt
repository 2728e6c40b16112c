/*
 * Runs a camera price-audit screen that reads QR codes and, when a scanned product needs a new
 * label, asks the user to confirm and then drives a thermal-print pipeline through
 * PriceAuditViewModel. A scan enters through sendGtinForTermicPrint, which may first fetch the
 * product description and then shows a confirmation dialog; confirming requests an audit tag. The
 * resulting lot id is polled for PDF status until it reads "finalizado", after which the file is
 * downloaded and printed. The shared canPrint flag acts as a lock: every print flow sets it false,
 * and error observers, Cancel (after 1.5 s) or a 3 s timer after dispatch set it back to true.
 * executeBeep plays audio feedback and limits the invalid-QR warning to once every 5 seconds.
 */
package br.com.gallaren.view.menus.priceAudit.printerTermic

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import br.com.gallaren.R
import br.com.gallaren.errorModels.SingleError
import br.com.gallaren.model.menus.priceAudit.AuditProductContent
import br.com.gallaren.model.menus.priceAudit.AuditQrCodeActions
import br.com.gallaren.util.ControlCanThermalPrinter
import br.com.gallaren.util.DownloadPrintThermalFile
import br.com.gallaren.util.EventObserver
import br.com.gallaren.util.GoogleAnalyticsSignalingEvents
import br.com.gallaren.util.Stack
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsAuditEvents
import br.com.gallaren.util.mlKit.PrinterGenericMLBarcodeReader
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper
import br.com.gallaren.view.CustomDialog
import br.com.gallaren.view.dialog.ChoiceDialog
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.dialog.IDialogCallback
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton
import br.com.gallaren.view.menus.priceAudit.tagReader.IFoundProductAuditPrintCallBack
import br.com.gallaren.view.menus.priceAudit.tagReader.ISoundCallback
import br.com.gallaren.viewmodel.PriceAuditViewModel

import java.text.NumberFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Subclasses can override onFinishAudit to react when the audit is closed; tagType is passed
 * unchanged to every getAuditTag request.
 */
abstract class TermicCameraAuditPortableActivityMLKit(activity: Activity?, private val tagType: String) :
    PrinterGenericMLBarcodeReader(
        activity,
        // 256: QR code barcode format
        256
    ), IFoundProductAuditPrintCallBack, ISoundCallback {
    /**
     * Holds the last confirmation dialog built; while it is showing, new scans are ignored by
     * sendGtinForTermicPrint.
     */
    private var modal: CustomDialog? = null
    /**
     * Set on every accepted scan; the product observer shows the dialog for this value after the
     * description lookup returns, and does nothing if it is still null.
     */
    private var productFounded: AuditProductContent? = null
    private var progressDialog: CustomProgressDialog? = null
    private lateinit var viewModel: PriceAuditViewModel

    /**
     * The same ControlCanThermalPrinter object is handed to DownloadPrintThermalFile, and its
     * value is written both from the main thread and from the scheduler thread.
     */
    @Volatile
    private var canPrint: ControlCanThermalPrinter = ControlCanThermalPrinter(true)
    /**
     * One scheduler thread runs all the delayed re-enables of canPrint, for Cancel and after a
     * print is dispatched.
     */
    private val scheduleDelayDialog: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    override fun onCreate(activity: ViewWrapper) {
        super.onCreate(activity)
        this.setSearchButtonVisible(false)
        this.clearCanvasDrawers()
        // The activity itself fills two callback arguments, so scan results and sound requests
        // from the drawer come back to sendGtinForTermicPrint and executeBeep.
        this.addCanvasDrawer(
            TermicAuditCanvasDrawer(
                this.cameraActivity,
                this, this
            )
        )
        this.setBottomText(R.string.point_the_camera_qrcode)
        // The listener reads viewModel only when clicked, by which time the lateinit property
        // below has been assigned; finishing clears both the ViewModel's audit products and
        // ProductAuditSingleton before stopping.
        this.setFinishButtonClickListener { v: View? ->
            viewModel.deleteAllAuditProducts()
            ProductAuditSingleton.deleteAllAuditContent()
            this.stop()
            this.onFinishAudit()
        }

        // Any single error re-enables printing, so a failed request does not leave the scanner
        // locked with canPrint false.
        val singleErrorObserver =
            Observer { singleError: SingleError? ->
                Toast.makeText(
                    cameraActivity,
                    singleError?.errorMessage ?: getString(R.string.unespected_Error),
                    Toast.LENGTH_LONG
                ).show()
                progressDialog?.let { if (it.isShowing) it.dismiss() }
                enableCanPrint()
            }

        progressDialog = CustomProgressDialog(cameraActivity, getString(R.string.loading), false)
        // The ViewModel is scoped to the camera activity, so observers registered here outlive
        // configuration changes of this reader only as far as that activity does.
        viewModel = ViewModelProvider(cameraActivity as ViewModelStoreOwner).get(PriceAuditViewModel::class.java)
        viewModel.setContext(cameraActivity)
        viewModel.getSingleErrorLD().observe(cameraActivity as LifecycleOwner, singleErrorObserver)
        // Must run after viewModel is assigned, because it registers on the ViewModel's LiveData.
        loadObsevers()
    }

    private fun loadObsevers() {
        viewModel.getProductLD().observe(cameraActivity as LifecycleOwner,
            { productModel ->
                progressDialog?.dismiss()
                ProductAuditSingleton.setProductDescription(
                    productModel.descricaoEtiqueta,
                    productModel.ean
                )
                // canPrint is set false again here because the description lookup set it false
                // before the dialog could open; the lock stays closed until the dialog resolves.
                productFounded?.let {
                    canPrint.value = false
                    setModalDialogAuditPrint(it)
                }
            })
        viewModel.getPrintDownloadLD().observe(cameraActivity as LifecycleOwner) { value ->
            Log.i("APAS", "mudou printDownloadLD" + value?.content)
            val lotId: String? = value?.content?.valor?.get(0)
            // A null or empty lot id means the PDF request produced nothing to poll, so the flow
            // is aborted and printing unlocked.
            if (lotId != null && !TextUtils.isEmpty(lotId)) {
                Log.i("APAS", lotId)
                viewModel.getStatusPdf(lotId)
            } else {
                Toast.makeText(
                    cameraActivity,
                    "Ocorreu erro na geracao do pdf, tente novamente",
                    Toast.LENGTH_SHORT
                ).show()
                progressDialog?.let { if (it.isShowing) it.dismiss() }
                enableCanPrint()
            }
        }
        viewModel.getStatusPdfLD().observe(cameraActivity as LifecycleOwner) { statusModel ->
            Log.i(
                "APAS",
                "mudou statusPdfLD" + statusModel.content
            )
            val contentStatus = statusModel.content
            // Only the exact lowercase string "finalizado" counts as done. Any other status
            // re-polls after 600 ms with the httpArquivo of the received status, with no retry
            // limit, until it finishes or an error arrives.
            if (contentStatus.status == "finalizado") {
                sendLotToDownload(contentStatus.httpArquivo)
                Log.i("APAS", "pdf concluido")
            } else {
                // PDF not ready yet: poll the status again
                Handler().postDelayed(
                    { viewModel.getStatusPdf(contentStatus.httpArquivo) },
                    600
                )
            }
        }
        // A second observer on the same error LiveData, so each error both shows the toast from
        // onCreate and dismisses the progress dialog here.
        viewModel.getSingleErrorLD().observe(cameraActivity as LifecycleOwner) { error ->
            Log.i(
                "APAS",
                "mudou statusPdfLD" + error.errorMessage
            )
            progressDialog?.let { if (it.isShowing) it.dismiss() }
        }

        // Reached when the download-and-print step gives up; it unlocks printing so the next scan
        // can start a new attempt.
        viewModel.getPrintDownloadFailedLD()
            .observe(
                cameraActivity as LifecycleOwner,
                EventObserver { lot: String? ->
                    Toast.makeText(
                        cameraActivity,
                        "Não foi possível imprimir a etiqueta térmica mesmo após 3 tentativas.",
                        Toast.LENGTH_LONG
                    ).show()
                    progressDialog?.let { if (it.isShowing) it.dismiss() }
                    enableCanPrint()
                })


        // Same handling for a failed tag save, which otherwise would leave canPrint false.
        viewModel.getSaveTagFailedLD()
            .observe(cameraActivity as LifecycleOwner, EventObserver { saveTag ->
                Toast.makeText(
                    cameraActivity,
                    "Não foi possível imprimir a etiqueta térmica mesmo após 3 tentativas.",
                    Toast.LENGTH_LONG
                ).show()
                progressDialog?.let { if (it.isShowing) it.dismiss() }
                enableCanPrint()
            })
    }

    private fun enableCanPrint() {
        canPrint.value = true
    }

    override fun sendGtinForTermicPrint(productContent: AuditProductContent) {
        Log.i("AUDITORIA_APAS", "canAnotherPrint: ${canPrint.value}")
        // Scans that arrive while a print flow is running are dropped silently rather than queued.
        if (!canPrint.value) {
            return
        }

        if ((modal != null) && (modal!!.isShowing())) {
            return
        }

        productFounded = productContent

        // With no description the product is fetched first and the dialog opens from the product
        // observer. The lock is set before the asynchronous result, so repeated scans of the same
        // tag meanwhile are ignored.
        if (TextUtils.isEmpty(productContent.description)) {
            progressDialog?.show()
            viewModel.getProduct(productContent.gtin)
            canPrint.value = false
            return
        }
        canPrint.value = false
        setModalDialogAuditPrint(productContent)
    }

    /**
     * The dialog content depends on codeDynamic, compared in uppercase with Locale.ROOT, so
     * "de-por" matches "DE-POR" on any device locale.
     */
    private fun setModalDialogAuditPrint(product: AuditProductContent) {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())

        if (product.codeDynamic.uppercase(Locale.ROOT) == "DE-POR") {
            modal = CustomDialog()
                .setCustomTitle("Imprimir etiqueta", 24f, R.color.popup_yellow)
                .setMessage("Deseja gerar uma etiqueta com o preço correto?")
                .setNegativeTitle("Cancelar") {
                    // Cancel re-enables scanning only after 1.5 s, so a tag still in frame does
                    // not reopen the dialog at once.
                    scheduleDelayDialog.schedule(
                        { enableCanPrint() },
                        1500, TimeUnit.MILLISECONDS
                    )
                }
                .setPositiveTitle("Imprimir") {
                    prepareProductForPrint(product)
                }
                .withInfoView(
                    product.description,
                    "Preco De: " + format.format(product.currentPrice),
                    "Preco Por: " + format.format(product.discountedPrice)
                )
        } else if (product.codeDynamic.uppercase(Locale.ROOT) == "FIDELIDADE") {
            modal = CustomDialog()
                .setCustomTitle("Imprimir etiqueta", 24f, R.color.popup_yellow)
                .setMessage("Deseja gerar uma etiqueta com o preço correto?")
                .setNegativeTitle("Cancelar") {
                    scheduleDelayDialog.schedule(
                        { enableCanPrint() },
                        1500, TimeUnit.MILLISECONDS
                    )
                }
                .setPositiveTitle("Imprimir") {
                    prepareProductForPrint(product)
                }
                .withInfoView(
                    product.description,
                    "Preco Regular: " + format.format(product.regularPrice),
                    "Preco Fidelidade: " + format.format(product.priceFidelity)
                )
        } else if (product.codeDynamic.uppercase(Locale.ROOT) == "REGULAR") {
            modal = CustomDialog()
                .setCustomTitle("Imprimir etiqueta", 24f, R.color.popup_yellow)
                .setMessage("Deseja gerar uma etiqueta com o preço correto?")
                .setNegativeTitle("Cancelar") {
                    scheduleDelayDialog.schedule(
                        { enableCanPrint() },
                        1500, TimeUnit.MILLISECONDS
                    )
                }
                .setPositiveTitle("Imprimir") {
                    prepareProductForPrint(product)
                }
                .withInfoView(
                    product.description,
                    "Preco Regular: " + format.format(product.regularPrice)
                )
        } else {
            enableCanPrint()
            return
        }

        // Non-cancelable, so the dialog closes only through its buttons and one of them always
        // decides how canPrint is restored.
        with(modal!!) {
            isCancelable = false
            show(this@TermicCameraAuditPortableActivityMLKit.getSupportFragmentManager(), "")
        }
    }

    /**
     * The generated tag comes back through the print-download observer, which starts PDF status
     * polling.
     */
    private fun prepareProductForPrint(product: AuditProductContent) {
        progressDialog?.show()
        Toast.makeText(cameraActivity, "Etiqueta sendo gerada", Toast.LENGTH_SHORT).show()
        GoogleAnalyticsAuditEvents.registerAuditThermal(1, 1, 0, 0)
        viewModel.getAuditTag(product, tagType)
        canPrint.value = false
    }

    open fun onFinishAudit() {}

    /**
     * Takes the text after the last slash as the file name, for example "a/b/label.pdf" gives
     * "label.pdf". With no slash, lastIndexOf returns -1 and the whole string is used.
     */
    private fun sendLotToDownload(caminhoLoteDownload: String) {

        val tamanho = caminhoLoteDownload.length
        val indexUltimaBarra = caminhoLoteDownload.lastIndexOf('/')
        val nomeArquivo = caminhoLoteDownload.substring(indexUltimaBarra + 1, tamanho)
        downloadFileTermic(caminhoLoteDownload, nomeArquivo)
    }

    private fun downloadFileTermic(caminhoLoteDownload: String, nomeArquivo: String) {
        Toast.makeText(
            cameraActivity,
            "Pdf pronto e sendo enviado para impressão",
            Toast.LENGTH_SHORT
        ).show()
        // The printer address comes from the ViewModel's connected mobile printer; the app name is
        // passed as the third execute argument.
        DownloadPrintThermalFile(
            cameraActivity,
            progressDialog,
            viewModel.getMobilePrinterConnect().address.toString(), canPrint
        ).execute(caminhoLoteDownload, nomeArquivo, getString(R.string.app_name))
        GoogleAnalyticsSignalingEvents.sendEvent(
            "Auditoria_Termica",
            "Etiqueta",
            "Impressora_Termica",
            1
        )
        // Unlocks after 3 s whether or not the download and print have finished by then.
        scheduleDelayDialog.schedule(
            { canPrint.value = true },
            3000, TimeUnit.MILLISECONDS
        )
    }


    /**
     * Back does not close the screen directly; leaving goes through the same confirmation as
     * finishing.
     */
    override fun onBackPressed() {
        displayExitPopup()
    }

    private fun displayExitPopup() {
        ChoiceDialog(
            cameraActivity, object : IDialogCallback {
                // Performs the same cleanup as the finish button, so audit data is discarded
                // whichever way the user leaves.
                override fun rightButtonPressed(type: Int) {
                    viewModel.deleteAllAuditProducts()
                    ProductAuditSingleton.deleteAllAuditContent()
                    this@TermicCameraAuditPortableActivityMLKit.stop()
                    this@TermicCameraAuditPortableActivityMLKit.onFinishAudit()
                }

                override fun leftButtonPressed(type: Int) {
                }
            }, getString(R.string.upper_no), getString(R.string.upper_yes),
            getString(R.string.sure_leave_audit),
            getString(R.string.audit_will_be_lost),
            1, R.drawable.background_rounded_red,
            R.drawable.ic_alert
        ).show()
    }

    @Volatile
    private var beepDebounceAux = true

    override fun executeBeep(type: Int) {
        Stack.dump()

        when (type) {
            AuditQrCodeActions.PRICE_OK -> {
                // Each sound is a raw resource addressed through an android.resource URI built
                // from the package name and resource id.
                val m = RingtoneManager.getRingtone(
                    cameraActivity,
                    Uri.parse("android.resource://" + cameraActivity.packageName + "/" + R.raw.ok)
                )
                m.play()
            }

            AuditQrCodeActions.ERROR_READ -> {
                val m = RingtoneManager.getRingtone(
                    cameraActivity,
                    Uri.parse("android.resource://" + cameraActivity.packageName + "/" + R.raw.erro)
                )
                m.play()
            }

            AuditQrCodeActions.PREPARE_FOR_PRINT -> {
                val m = RingtoneManager.getRingtone(
                    cameraActivity,
                    Uri.parse("android.resource://" + cameraActivity.packageName + "/" + R.raw.print)
                )
                m.play()
            }

            AuditQrCodeActions.QR_CODE_INVALID -> {
                // Debounce: play the invalid QR code warning at most once every 5 seconds
                if (beepDebounceAux) {
                    beepDebounceAux = false
                    val m = RingtoneManager.getRingtone(
                        cameraActivity,
                        Uri.parse("android.resource://" + cameraActivity.packageName + "/" + R.raw.erro)
                    )
                    m.play()
                    Toast.makeText(cameraActivity, R.string.invalid_qrcode, Toast.LENGTH_LONG)
                        .show()
                    // The Timer runs on its own thread, resets the flag after 5000 ms and then
                    // cancels itself so that thread ends.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            beepDebounceAux = true
                            timer.cancel()
                        }
                    }, 5000L)
                }
            }
        }
    }
}
