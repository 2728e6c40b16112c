/*
 * Runs a price-audit camera screen on top of GenericMLBarcodeReader. onCreate sets up the reader's
 * UI, a loading dialog and a PriceAuditViewModel. executeBeep maps AuditQrCodeActions codes to
 * sounds. Leaving through the back button or a back press asks for confirmation. On "yes" it
 * clears the audit data from both the view model and ProductAuditSingleton, then calls stop() and
 * the onFinishAudit() hook. The finish button opens the report screen, and only a RESULT_OK reply
 * ends the audit, without clearing that data.
 */
package br.com.gallaren.view.menus.priceAudit.tagReader

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import br.com.gallaren.R
import br.com.gallaren.model.menus.priceAudit.AuditQrCodeActions
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper
import br.com.gallaren.view.dialog.ChoiceDialog
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.dialog.IDialogCallback
import br.com.gallaren.view.menus.priceAudit.PriceAuditReportActivity
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton
import br.com.gallaren.viewmodel.PriceAuditViewModel

import java.util.Timer
import java.util.TimerTask

open class CameraAuditPortableActivityMLKit (activity: Activity?, private var tagType: String) : GenericMLBarcodeReader(activity,256),
    ISoundCallback {


    private var progressDialog: CustomProgressDialog? = null
    private var viewModel: PriceAuditViewModel? = null

    /* On activity create */
    override fun onCreate(activity: ViewWrapper) {
        super.onCreate(activity)

        super.setSearchButtonVisible(false)

        super.clearCanvasDrawers()
        // AuditCanvasDrawer gets this instance as well as the activity, so it can call back into
        // the reader.
        super.addCanvasDrawer(AuditCanvasDrawer(getCameraActivity(),this))

        super.setBottomText(R.string.point_the_camera_qrcode)

        super.setBackButtonClickListener {
            displayExitPopup()
        }

        super.setFinishButtonText(getString(R.string.see_report))

        progressDialog = CustomProgressDialog(getCameraActivity(), getString(R.string.loading),false)

        // ViewModelProvider returns the instance already stored for this activity, if one exists,
        // so the audit data is shared with other users of the same owner. The cast throws if the
        // activity is not a ViewModelStoreOwner.
        viewModel = ViewModelProvider(getCameraActivity() as ViewModelStoreOwner)[PriceAuditViewModel::class.java]
        viewModel!!.setContext(getCameraActivity())
    }

    /**
     * Each case builds an android.resource URI from the package name and a raw resource id. A type
     * matching no case plays nothing.
     */
    override fun executeBeep(type: Int) {
        when(type) {
            AuditQrCodeActions.ERROR_READ ->{
                val ringtone = RingtoneManager.getRingtone(getCameraActivity(),
                    Uri.parse("android.resource://"+ getCameraActivity().packageName +"/"
                            + R.raw.erro))
                ringtone.play()
            }

            AuditQrCodeActions.PRICE_OK-> {

                val ringtone = RingtoneManager.getRingtone(getCameraActivity(),
                    Uri.parse("android.resource://"+ getCameraActivity().packageName +"/"
                            + R.raw.ok))
                ringtone.play()

            }

            AuditQrCodeActions.PREPARE_FOR_PRINT ->{

                val ringtone = RingtoneManager.getRingtone(getCameraActivity(),
                    Uri.parse("android.resource://"+ getCameraActivity().packageName +"/"
                            + R.raw.print))
                ringtone.play()
            }

            AuditQrCodeActions.QR_CODE_INVALID ->{

                // Debounced: plays at most once every 5 seconds
                if (beepDebounceAux) {
                    beepDebounceAux = false

                    val ringtone = RingtoneManager.getRingtone(getCameraActivity(),
                        Uri.parse("android.resource://"+getCameraActivity().packageName + "/" + R.raw.erro))
                    ringtone.play()

                    Toast.makeText(getCameraActivity(), R.string.invalid_qrcode, Toast.LENGTH_LONG).show()

                    // A new Timer is made for each accepted beep. Cancelling it inside run() ends
                    // its thread after this single task.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            beepDebounceAux = true
                            timer.cancel()
                        }
                    }, 5000)
                }
            }
        }
    }

    /**
     * Volatile because the Timer thread writes this flag while executeBeep reads it on the calling
     * thread.
     */
    @Volatile
    private var beepDebounceAux = true


    override fun onBackPressed() {
        displayExitPopup()
    }

    private fun displayExitPopup() {
        val customView = ChoiceDialog(getCameraActivity(), object :
            IDialogCallback {
            // Choosing "no" changes nothing, so scanning and the collected audit data stay as they
            // were.
            override fun leftButtonPressed(typeButton: Int) {

            }

            override fun rightButtonPressed(typeButton: Int) {

                /* Os itens da auditoria serao excluidos da memória */
                viewModel!!.deleteAllAuditProducts()
                ProductAuditSingleton.deleteAllAuditContent()

                stop()
                onFinishAudit()
            }

        }, getString(R.string.upper_no),
            getString(R.string.upper_yes),
            getString(R.string.sure_leave_audit),
            getString(R.string.audit_will_be_lost),
            1,
            R.drawable.background_rounded_red,
            R.drawable.ic_alert
        )
        customView.show()
    }

    override fun onFinishButtonPressed(v: View?) {
        val intent = Intent(getCameraActivity(), PriceAuditReportActivity::class.java)
        // The report screen gets the tag type this reader was built with. Its reply arrives in
        // onResult.
        intent.putExtra("tagType",tagType)
        startActivityForResult(intent)
    }

    override fun onResult(result: ActivityResult?) {
        if (result != null) {
            // Only RESULT_OK ends the audit. A null result or any other code leaves the camera
            // running.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    stop()
                    onFinishAudit()
                }
            }
        }
    }



    /**
     * Empty hook that both exit paths call after stop(). Subclasses override it to react to the
     * audit ending.
     */
    open fun onFinishAudit() {

    }



}
