/*
 * Scans QR codes on shelf tags with a Play Services Vision camera source and runs a thermal-label
 * print for a product that a scan reports. Scanned products arrive through sendGtinForTermicPrint,
 * which shows the price dialog at once or first asks PriceAuditViewModel for the product, whose
 * productLD observer then shows it. Confirming the dialog requests a tag, and the observers in
 * loadObsevers follow the chain from printDownloadLD to polling statusPdfLD to downloadFileTermic.
 * canPrint is the shared gate: it goes false when a product is taken and returns to true on
 * cancel, on errors, on unknown tag types and on a timer after the download starts.
 */
package br.com.gallaren.view.menus.priceAudit.printerTermic

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.hardware.Camera
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import br.com.gallaren.R
import br.com.gallaren.dao.MobilePrinterConnectRepository
import br.com.gallaren.databinding.ActivityCameraAuditPortableBinding
import br.com.gallaren.errorModels.SingleError
import br.com.gallaren.extensions.navigator
import br.com.gallaren.model.menus.priceAudit.AuditProductContent
import br.com.gallaren.model.menus.priceAudit.AuditQrCodeActions
import br.com.gallaren.util.ControlCanThermalPrinter
import br.com.gallaren.util.DownloadPrintThermalFile
import br.com.gallaren.util.EventObserver
import br.com.gallaren.util.GoogleAnalyticsSignalingEvents
import br.com.gallaren.util.PermissionHandler
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsAuditEvents
import br.com.gallaren.view.CustomDialog
import br.com.gallaren.view.abstracts.PermissionHandlerActivity
import br.com.gallaren.view.dialog.ChoiceDialog
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.dialog.IDialogCallback
import br.com.gallaren.view.menus.dashboard.DashboardActivity
import br.com.gallaren.view.menus.priceAudit.PriceAuditPrintListActivity
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton
import br.com.gallaren.view.menus.priceAudit.tagReader.CameraSourcePreview
import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlay
import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlayOCR
import br.com.gallaren.view.menus.priceAudit.tagReader.IFoundProductAuditPrintCallBack
import br.com.gallaren.view.menus.priceAudit.tagReader.ISoundCallback
import br.com.gallaren.viewmodel.PriceAuditViewModel

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import java.io.IOException
import java.lang.reflect.Field
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import gallaren.com.components.dialogs.PopupDialog

/**
 * Request code passed to the Play Services error dialog in startCameraSource.
 */
const val RC_HANDLE_GMS = 9001
/**
 * Request code for PriceAuditPrintListActivity, which rightButtonPressed starts. onActivityResult
 * closes this screen when that activity returns RESULT_OK under this code.
 */
const val REQUEST_CODE_FINISH = 100

@Deprecated(message = "Use the new camera")
class CameraAuditPortableActivity : PermissionHandlerActivity(), IDialogCallback, ISoundCallback,
    IFoundProductAuditPrintCallBack {

    private lateinit var binding: ActivityCameraAuditPortableBinding
    /**
     * Product captured by sendGtinForTermicPrint. productLD's observer shows the print dialog for
     * it once the product lookup answers.
     */
    private var productFounded: AuditProductContent? = null
    private lateinit var mPreview: CameraSourcePreview
    private lateinit var mGraphicOverlay: GraphicOverlay
    private lateinit var mGraphicOverlayOCR: GraphicOverlayOCR<*>
    private var mCameraSource: CameraSource? = null
    /**
     * Last print dialog built by setModalDialogAuditPrint. While it is showing, new scans are
     * ignored.
     */
    private var modal: CustomDialog? = null
    private val repository = MobilePrinterConnectRepository()
    private lateinit var viewModel: PriceAuditViewModel
    private lateinit var barcodeFactory: BarcodeTrackerFactoryMobilePrinter
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * Debounce flag for the invalid-QR sound and toast in executeBeep. It stays false for 5 s
     * after each one is played.
     */
    private var debounceAux = true

    /**
     * Print gate read by sendGtinForTermicPrint. It is written from the main thread, from
     * scheduleDelayDialog's worker, and by DownloadPrintThermalFile, which receives this same
     * instance. The reference is never reassigned; only its value changes.
     */
    @Volatile
    private var canPrint: ControlCanThermalPrinter = ControlCanThermalPrinter(true)

    /**
     * Single worker that reopens the gate after a delay: 1.5 s after a cancelled dialog and 3 s
     * after a download starts. It is shut down in onDestroy.
     */
    private val scheduleDelayDialog: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    private val scheduleDelayPrepareModalPrint: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraAuditPortableBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val activity = this
        activity.navigator.activity = activity

        mGraphicOverlay = binding.faceOverlay
        mPreview = binding.preview
        mGraphicOverlayOCR = binding.faceOverlayOCR

        viewModel = ViewModelProvider(this).get(PriceAuditViewModel::class.java)
        viewModel.setContext(this)
        // progressDialog is created a few lines below this observer; that works because LiveData
        // delivers to a lifecycle-bound observer only once the activity is started. A null error
        // falls back to the generic message. loadObsevers registers a second observer on
        // singleErrorLD, and both run.
        viewModel.singleErrorLD.observe(this) {
            val mss = if (it != null) it.errorMessage else getString(R.string.unespected_Error)
            Toast.makeText(baseContext, mss, Toast.LENGTH_LONG).show()
            if (progressDialog.isShowing) progressDialog.dismiss()
        }

        progressDialog = CustomProgressDialog(activity, getString(R.string.loading), false)

        // The camera source and barcodeFactory exist only after camera permission is granted.
        // Until then, startCameraSource in onStart and onResume does nothing, because
        // mCameraSource is null.
        requestCameraPermission()
        loadToolbarPrint()
        loadObsevers()

        // Returns the same result as the finish path in onActivityResult: RESULT_OK with
        // requestCode "startPortablePrinter". barcodeFactory is lateinit and is set only in
        // createCameraSource, so this handler needs camera permission to have been granted.
        binding.finishQrcodeReaderBtn.setOnClickListener {
            progressDialog.show()
            barcodeFactory.finishAudit()
            progressDialog.dismiss()
            val returnIntent = Intent()
            returnIntent.putExtra("requestCode", "startPortablePrinter")
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        binding.chkFlash.setOnCheckedChangeListener { _, isChecked -> activeFlash(isChecked) }

        // The touch listener returns cameraFocus's result, so the event counts as handled only
        // when the focus parameters were applied.
        binding.preview.setOnTouchListener { _, event -> cameraFocus(event, mCameraSource, "auto") }

        // The toolbar arrow asks the same confirmation as onBackPressed. rightButtonPressed's
        // branch for type 1 clears the audit and opens the dashboard.
        binding.toolbar.setNavigationOnClickListener {
            ChoiceDialog(
                this,
                this,
                getString(R.string.upper_no),
                getString(R.string.upper_yes),
                getString(R.string.sure_leave_audit),
                getString(R.string.audit_will_be_lost),
                1,
                R.drawable.background_rounded_red,
                R.drawable.ic_alert
            ).show()
        }
    }

    private fun loadToolbarPrint() {
        // The title shows the first printer returned by getAllPrinters(true), or a fixed text when
        // that list is empty.
        val printers = repository.getAllPrinters(true)
        if (printers.isEmpty()) {
            binding.toolbar.title = "Sem impressora conectada"
        } else {
            binding.toolbar.title = printers[0].name
        }
    }

    /**
     * Tap-to-focus. Camera.Area uses coordinates from -1000 to 1000 across the preview. The touch
     * rectangle (touchMajor by touchMinor, centred on the first pointer) is therefore scaled by
     * 2000 / view size and shifted by -1000, in integer arithmetic. Example: on a 1000×2000
     * preview, a 40×40 touch at (500, 1000) gives the rectangle (480, 980, 520, 1020) and the
     * focus area (-40, -20, 40, 20).
     */
    private fun cameraFocus(pEvent: MotionEvent, camera: CameraSource?, pFocusMode: String): Boolean {
        var mCaamera: Field? = null
        val fields = CameraSource::class.java.declaredFields

        val pointerId = pEvent.getPointerId(0)
        val pointerIndex = pEvent.findPointerIndex(pointerId)
        // Get the pointer's current position
        val x = pEvent.getX(pointerIndex)
        val y = pEvent.getY(pointerIndex)

        val touchMajor = pEvent.touchMajor
        val touchMinor = pEvent.touchMinor

        val touchRect =
            Rect(
                (x - touchMajor / 2).toInt(),
                (y - touchMinor / 2).toInt(),
                (x + touchMajor / 2).toInt(),
                (y + touchMinor / 2).toInt()
            )

        val focusArea = Rect().apply {
            set(
                touchRect.left * 2000 / mPreview.width - 1000,
                touchRect.top * 2000 / mPreview.height - 1000,
                touchRect.right * 2000 / mPreview.width - 1000,
                touchRect.bottom * 2000 / mPreview.height - 1000
            )
        }

        // A single area, with weight 1000, the largest Camera.Area allows.
        val focusAreaList = arrayListOf(Camera.Area(focusArea, 1000))

        // CameraSource keeps its android.hardware.Camera private, so the field is found by its
        // type and read through reflection. The method returns false when there is no such field,
        // when the source or the field value is null or not a Camera, when the focus mode is
        // unsupported, or when setParameters throws.
        for (field in fields) {
            if (field.type == Camera::class.java) {
                mCaamera = field
                mCaamera.isAccessible = true
                try {
                    //now, the field has the camera object
                    val cam = camera?.let { field.get(it) as? Camera } ?: return false
                    val p = cam.parameters

                    if (p.supportedFocusModes != null &&
                        !p.supportedFocusModes.contains(pFocusMode)
                    ) {
                        return false
                    }

                    // Barcode scene mode and video stabilisation are switched on only when the
                    // device lists them; otherwise those parameters stay as they were.
                    if (p.supportedSceneModes != null &&
                        p.supportedSceneModes.contains(Camera.Parameters.SCENE_MODE_BARCODE)
                    ) {
                        p.sceneMode = Camera.Parameters.SCENE_MODE_BARCODE
                    }

                    if (p.isVideoStabilizationSupported) {
                        p.videoStabilization = true
                    }

                    p.focusMode = pFocusMode
                    p.focusAreas = focusAreaList

                    try {
                        cam.parameters = p
                        return true
                    } catch (rte: RuntimeException) {
                        return false
                    }
                } catch (e: IllegalAccessException) {
                    // An access failure is printed, and the loop goes on to any further Camera
                    // field.
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Applies the flash state to every Camera-typed field of CameraSource, found by reflection in
     * the same way as in cameraFocus.
     */
    private fun activeFlash(pActive: Boolean) {
        var mCaamera: Field? = null
        val fields = CameraSource::class.java.declaredFields
        for (field in fields) {
            if (field.type == Camera::class.java) {
                mCaamera = field
                mCaamera.isAccessible = true
                try {
                    activateCameraFlash(pActive, field)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shows the flash checkbox only on devices that report a camera flash. It is called after each
     * successful preview start.
     */
    private fun hiddenCamera(chk: CheckBox) {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // this device has a camera flash
            chk.visibility = View.VISIBLE
        } else {
            // no camera flash on this device
            chk.visibility = View.GONE
        }
    }

    // Util function
    @Throws(IllegalAccessException::class)
    private fun activateCameraFlash(pActive: Boolean, field: Field) {

        //now, the field has the camera object
        val cam = field.get(mCameraSource) as Camera
        val p = cam.parameters

        // The Camera API reports a null flash mode when the device has no flash, so nothing is
        // changed in that case.
        if (p.flashMode == null) {
            return
        }

        // TORCH keeps the light on continuously, instead of firing it with a capture.
        if (pActive) {
            p.flashMode = Camera.Parameters.FLASH_MODE_TORCH
        } else {
            p.flashMode = Camera.Parameters.FLASH_MODE_OFF
        }

        // getParameters returns a copy, so changes take effect only when the copy is written back.
        cam.parameters = p
    }

    /**
     * Only an OK result from PriceAuditPrintListActivity ends this screen, with the same result as
     * the finish button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FINISH && resultCode == RESULT_OK) {
            val returnIntent = Intent()
            returnIntent.putExtra("requestCode", "startPortablePrinter")
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    fun loadObsevers() {
        // productLD answers the lookup that sendGtinForTermicPrint starts for a product without a
        // description. The label text and the EAN are stored in ProductAuditSingleton. If a
        // scanned product is pending, the print dialog then opens for it with the gate kept
        // closed.
        viewModel.productLD.observe(this, Observer { productRequestContent ->
        productRequestContent.apply {
            ProductAuditSingleton.setProductDescription(descricaoEtiqueta, ean)
        }

        productFounded?.also {
            canPrint.value = false
            setModalDialogAuditPrint(it)
        }
    })

    viewModel.printDownloadLD.observe(this, androidx.lifecycle.Observer { printTagModel ->
        Log.i("APAS", "mudou printDownloadLD" + printTagModel?.content)
        // The first entry of content.valor names the generated file. When it is present, its
        // status is polled; otherwise the user is told, the spinner closes and the gate reopens.
        val arquivo = printTagModel?.content?.valor?.get(0)
        if (!TextUtils.isEmpty(arquivo)) {
            Log.i("APAS", "$arquivo")
            viewModel.getStatusPdf(arquivo!!)
        } else {
            Toast.makeText(
                this,
                "Ocorreu erro na geracao do pdf, tente novamente",
                Toast.LENGTH_SHORT
            ).show()
            if (progressDialog.isShowing) progressDialog.dismiss()
            canPrint.value = true
        }
    })

    viewModel.statusPdfLD.observe(this, androidx.lifecycle.Observer { response ->
        Log.i("APAS", "mudou statusPdfLD" + response.content)
        val statusPdf = response.content
        // Only the status "finalizado" leads to the download, which uses httpArquivo. Every other
        // status schedules one more query 600 ms later on the main thread, so polling lasts as
        // long as unfinished statuses keep arriving.
        if (statusPdf.status == "finalizado") {
            val arquivo = statusPdf.httpArquivo
            sendLotToDownload(arquivo)
            Log.i("APAS", "pdf concluido")
        } else {
            // poll the PDF status again until it is finished
            Handler().postDelayed({
                viewModel.getStatusPdf(statusPdf.httpArquivo)
            }, 600)
        }
    })

    // Any error from the view model ends the current print attempt: the spinner closes and the
    // gate reopens.
    viewModel.singleErrorLD.observe(this, androidx.lifecycle.Observer { response: SingleError ->
        Log.i("APAS", "mudou statusPdfLD" + response.errorMessage)
        if (progressDialog.isShowing) progressDialog.dismiss()
        canPrint.value = true
    })

    // EventObserver handles each failure event once. Both failure streams close the spinner and
    // reopen the gate, as the error path does.
    viewModel.printDownloadFailedLD.observe(this, EventObserver {
        Toast.makeText(
            this,
            "Não foi possível imprimir a etiqueta térmica mesmo após 3 tentativas.",
            Toast.LENGTH_LONG
        ).show()
        if (progressDialog.isShowing) progressDialog.dismiss()
        canPrint.value = true
    })

    viewModel.saveTagFailedLD.observe(this, EventObserver {
        Toast.makeText(
            this,
            "Não foi possível imprimir a etiqueta térmica mesmo após 3 tentativas.",
            Toast.LENGTH_LONG
        ).show()
        if (progressDialog.isShowing) progressDialog.dismiss()
        canPrint.value = true
    })
}

/**
 * startCameraSource is called from both onStart and onResume, so the preview is started in each.
 * onPause only stops the preview, while onDestroy releases the camera and shuts down both
 * executors.
 */
override fun onStart() {
    super.onStart()
    startCameraSource()
}

override fun onResume() {
    super.onResume()
    startCameraSource()
}

override fun onPause() {
    super.onPause()
    mPreview.stop()
}

override fun onDestroy() {
    super.onDestroy()
    mCameraSource?.release()
    scheduleDelayDialog.shutdown()
    scheduleDelayPrepareModalPrint.shutdown()
}

override fun onBackPressed() {
    ChoiceDialog(
        this,
        this,
        getString(R.string.upper_no),
        getString(R.string.upper_yes),
        getString(R.string.sure_leave_audit),
        getString(R.string.audit_will_be_lost),
        1,
        R.drawable.background_rounded_red,
        R.drawable.ic_alert
    ).show()
}

private fun startCameraSource() {
    // check that the device has play services available.
    val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
        applicationContext
    )
    // The camera is still started when Play Services is unavailable, and the error dialog only
    // informs the user. RC_HANDLE_GMS is that dialog's request code.
    if (code != ConnectionResult.SUCCESS) {
        val dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS)
        dlg?.show()
    }
    // If the preview fails to start, the source is released and cleared. Because
    // createCameraSource runs only when permission is granted, the preview then stays off until
    // the activity is created again.
    if (mCameraSource != null) {
        try {
            mPreview.start(mCameraSource!!, mGraphicOverlay)
            hiddenCamera(binding.chkFlash)
        } catch (e: IOException) {
            mCameraSource!!.release()
            mCameraSource = null
        }
    }
}

/**
 * Builds a detector for the given formats (QR_CODE, from requestCameraPermission). A
 * MultiProcessor creates a tracker for each detected barcode from barcodeFactory, which receives
 * this activity for three of its arguments. The back camera is asked for 1 fps at a 1200×720
 * preview, with autofocus on.
 */
private fun createCameraSource(pFormatBarCode: Int) {
    val context = applicationContext

    val barcodeDetector = BarcodeDetector.Builder(context)
        .setBarcodeFormats(pFormatBarCode)
        .build()
    barcodeFactory =
        BarcodeTrackerFactoryMobilePrinter(mGraphicOverlay, this, this, this)
    barcodeDetector.setProcessor(MultiProcessor.Builder(barcodeFactory).build())


    mCameraSource = CameraSource.Builder(applicationContext, barcodeDetector)
        .setFacing(CameraSource.CAMERA_FACING_BACK)
        .setAutoFocusEnabled(true)
        .setRequestedFps(1.0f)
        .setRequestedPreviewSize(1200, 720)
        .build()
}

/**
 * If permission is granted, the camera source is created. If it is denied, a warning is shown
 * whose confirm button closes the activity.
 */
private fun requestCameraPermission() {
    val activity = this
    requirePermission(
        PermissionHandler.CAMERA,
        object : PermissionHandler.Listener {

            override fun onPermissionGranted() {
                createCameraSource(Barcode.QR_CODE)
            }

            override fun onPermissionDenied() {
                PopupDialog.Builder()
                    .with(activity)
                    .useWarningTheme()
                    .setTitle("POC RA")
                    .setMessage(getString(R.string.no_camera_permission))
                    .setConfirmButton(getString(R.string.dismiss_camera)) { activity.finish() }
                    .show()
            }
        }
    )
}

override fun leftButtonPressed(type: Int) {}

/**
 * Type 0 opens the print list for a result under REQUEST_CODE_FINISH. Type 1 deletes all audit
 * products in the view model and in ProductAuditSingleton, then opens DashboardActivity with
 * fragType 1 and closes this screen. Any other type does nothing.
 */
override fun rightButtonPressed(type: Int) {
    when (type) {
        0 -> {
            val returnIntent = Intent(this, PriceAuditPrintListActivity::class.java)
            startActivityForResult(returnIntent, REQUEST_CODE_FINISH)
        }
        1 -> {
            viewModel.deleteAllAuditProducts()
            ProductAuditSingleton.deleteAllAuditContent()
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("fragType", 1)
            startActivity(intent)
            finish()
        }
    }
}

/**
 * Each case plays a raw sound through RingtoneManager; any type not listed plays nothing.
 */
override fun executeBeep(type: Int) {
    when (type) {
        AuditQrCodeActions.PRICE_OK -> {
            val audio =
                RingtoneManager.getRingtone(
                    this,
                    Uri.parse("android.resource://$packageName/${R.raw.ok}")
                )
            audio.play()
        }
        AuditQrCodeActions.ERROR_READ -> {
            val audio =
                RingtoneManager.getRingtone(
                    this,
                    Uri.parse("android.resource://$packageName/${R.raw.erro}")
                )
            audio.play()
        }
        AuditQrCodeActions.PREPARE_FOR_PRINT -> {
            val audio =
                RingtoneManager.getRingtone(
                    this,
                    Uri.parse("android.resource://$packageName/${R.raw.print}")
                )
            audio.play()
        }
        // The first invalid code plays the error sound and shows a toast. Later invalid codes stay
        // silent until a lifecycleScope coroutine resets the flag 5 s later. Example: invalid
        // codes at 0 s, 2 s and 6 s make a sound at 0 s and 6 s only. If the activity is destroyed
        // first, the coroutine is cancelled along with it.
        AuditQrCodeActions.QR_CODE_INVALID -> if (debounceAux) {
            debounceAux = false
            val audio =
                RingtoneManager.getRingtone(
                    this,
                    Uri.parse("android.resource://$packageName/${R.raw.erro}")
                )
            audio.play()
            Toast.makeText(this, R.string.invalid_qrcode, Toast.LENGTH_LONG).show()
            lifecycleScope.launch {
                delay(5000)
                debounceAux = true
            }
        }
    }
}

/**
 * Entry point for a scanned product. The scan is ignored while the gate is closed or a print
 * dialog is showing. Otherwise the product is stored, the gate is closed, and the dialog is shown
 * either now or, when the description is empty, after getProduct answers.
 */
override fun sendGtinForTermicPrint(productContent: AuditProductContent) {
    Log.i("AUDITORIA_APAS", "canAnotherPrint: ${canPrint.value}")
    if (!canPrint.value) return
    if (modal?.isShowing() == true) return

    productFounded = productContent
    if (TextUtils.isEmpty(productContent.description)) {
        viewModel.getProduct(productContent.gtin)
        canPrint.value = false
    } else {
        canPrint.value = false
        setModalDialogAuditPrint(productContent)
    }
}

/**
 * codeDynamic is upper-cased with Locale.ROOT, so the match does not depend on the device
 * language. "DE-POR" shows current and discounted prices, "FIDELIDADE" shows regular and loyalty
 * prices, and "REGULAR" shows the regular price only. Any other code reopens the gate and shows
 * nothing. Prices use the device locale's currency format.
 */
private fun setModalDialogAuditPrint(productContent: AuditProductContent) {
    val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
    when (productContent.codeDynamic.uppercase(Locale.ROOT)) {
        "DE-POR" -> {
            modal = CustomDialog()
                .setCustomTitle("Imprimir etiqueta", 24f, R.color.popup_yellow)
                .setMessage("Deseja gerar uma etiqueta com o preço correto?")
                .setNegativeTitle("Cancelar") {
                    // Cancel reopens the gate only 1.5 s later, on scheduleDelayDialog's worker.
                    // sendGtinForTermicPrint drops any scans that arrive in between.
                    scheduleDelayDialog.schedule(
                        Runnable { canPrint.value = true },
                        1500,
                        TimeUnit.MILLISECONDS
                    )
                }
                .setPositiveTitle("Imprimir") {
                    prepareProductForPrint(productContent)
                }
                .withInfoView(
                    productContent.description,
                    "Preco De: " + formatter.format(productContent.currentPrice),
                    "Preco Por: " + formatter.format(productContent.discountedPrice)
                )
        }
        "FIDELIDADE" -> {
            modal = CustomDialog()
                .setCustomTitle("Imprimir etiqueta", 24f, R.color.popup_yellow)
                .setMessage("Deseja gerar uma etiqueta com o preço correto?")
                .setNegativeTitle("Cancelar") {
                    scheduleDelayDialog.schedule(
                        Runnable { canPrint.value = true },
                        1500,
                        TimeUnit.MILLISECONDS
                    )
                }
                .setPositiveTitle("Imprimir") {
                    prepareProductForPrint(productContent)
                }
                .withInfoView(
                    productContent.description,
                    "Preco Regular: " + formatter.format(productContent.regularPrice),
                    "Preco Fidelidade: " + formatter.format(productContent.priceFidelity)
                )
        }
        "REGULAR" -> {
            modal = CustomDialog()
                .setCustomTitle("Imprimir etiqueta", 24f, R.color.popup_yellow)
                .setMessage("Deseja gerar uma etiqueta com o preço correto?")
                .setNegativeTitle("Cancelar") {
                    scheduleDelayDialog.schedule(
                        Runnable { canPrint.value = true },
                        1500,
                        TimeUnit.MILLISECONDS
                    )
                }
                .setPositiveTitle("Imprimir") {
                    prepareProductForPrint(productContent)
                }
                .withInfoView(
                    productContent.description,
                    "Preco Regular: " + formatter.format(productContent.regularPrice)
                )
        }
        else -> {
            canPrint.value = true
            return
        }
    }
    // The dialog cannot be dismissed by back or by tapping outside it, so it closes only through
    // its buttons.
    modal!!.apply {
        isCancelable = false
        show(supportFragmentManager, "")
    }
}

/**
 * Starts the tag request for the confirmed product: spinner, toast, analytics event, then
 * getAuditTag. The gate stays closed until an observer in loadObsevers or the timer in
 * downloadFileTermic reopens it.
 */
private fun prepareProductForPrint(productContent: AuditProductContent) {
    progressDialog.show()
    Toast.makeText(
        this,
        "Etiqueta sendo gerada",
        Toast.LENGTH_SHORT
    ).show()
    GoogleAnalyticsAuditEvents.registerAuditThermal(1, 1, 0, 0)
    viewModel.getAuditTag(productContent, null)
    canPrint.value = false
}

/**
 * Uses the text after the last '/' as the file name: "a/b/tag.pdf" gives "tag.pdf". With no '/',
 * lastIndexOf returns -1 and the whole string is kept.
 */
fun sendLotToDownload(caminhoLoteDownload: String) {
    val cuttedUrl = caminhoLoteDownload.run {
        val lastIndex = lastIndexOf('/')
        substring(lastIndex + 1, length)
    }
    downloadFileTermic(caminhoLoteDownload, cuttedUrl)
}

/**
 * Hands the file to DownloadPrintThermalFile together with the spinner, the saved printer's
 * address as text and the shared gate, then logs an analytics event.
 */
fun downloadFileTermic(caminhoLoteDownload: String, nomeArquivo: String) {
    val context = this
    Toast.makeText(context, "Pdf pronto e sendo enviado para impressão", Toast.LENGTH_SHORT)
        .show()
    val downloadPrintThermalFile = DownloadPrintThermalFile(
        context,
        progressDialog,
        viewModel.mobilePrinterConnect.address.toString(),
        canPrint
    )
    downloadPrintThermalFile.execute(
        caminhoLoteDownload,
        nomeArquivo,
        getString(R.string.app_name)
    )

    GoogleAnalyticsSignalingEvents.sendEvent(
        "Auditoria_Termica",
        "Etiqueta",
        "Impressora_Termica",
        1
    )

    // The gate reopens 3 s after the download starts, whatever the download does.
    scheduleDelayDialog.schedule(Runnable { canPrint.value = true }, 3000, TimeUnit.MILLISECONDS)
}
}
