/*
 * Shows one communication item received through the launching intent and lets the user download
 * its file. onCreate must run setParameters first, because displayData, setListeners and the
 * observers all read the item and the view model that it sets up. displayData also creates the
 * progress dialog that the click handler and both observers use. A download click shows that
 * dialog and asks the view model to register the download. The URL that comes back through
 * LiveData then starts downloadFile, and a dismiss after a finished download returns a result to
 * the caller and closes the screen.
 */
package br.com.gallaren.view.menus.communication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import br.com.gallaren.R
import br.com.gallaren.com.components.IconAwesome
import br.com.gallaren.databinding.ActivityCommunicationDetailBinding
import br.com.gallaren.model.menus.communication.Resultado
import br.com.gallaren.util.DownloadTaskUtil
import br.com.gallaren.util.GlideUtils
import br.com.gallaren.view.StoreFooterActivity
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.viewmodel.CommunicationDetailViewModel
import com.bumptech.glide.request.RequestOptions
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class CommunicationDetailActivity : StoreFooterActivity() {
    /**
     * Nullable binding, set in onCreate and read with safe calls everywhere else.
     */
    private var _binding: ActivityCommunicationDetailBinding? = null
    private lateinit var communicationDetailViewModel: CommunicationDetailViewModel
    /**
     * Item read from the intent extra; it may be null, and then the screen shows empty fields and
     * the download button does nothing.
     */
    private var communicationItem: Resultado? = null
    private var progressDialog: CustomProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCommunicationDetailBinding.inflate(layoutInflater)
        setContentView(_binding?.root)

        setParameters()
        displayData()
        setListeners()
        setLiveData()
    }

    private fun setLiveData() {
        // A null URL from the view model falls back to the item's own file URL, so the download
        // still runs with the stored address.
        communicationDetailViewModel.communicatesDownloadUrlLD.observe(this){
            if(it != null){
                downloadFile(it, communicationItem?.nomeLoteComunicados.toString())
            }else{
                downloadFile(communicationItem?.urlArquivo.toString(), communicationItem?.nomeLoteComunicados.toString())
            }
        }
        communicationDetailViewModel.singleErrorLD.observe(this){
            Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
            // Ends the loading state started by the click handler, so the dialog does not stay
            // open after a failed registration.
            if(progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
    }

    private fun setParameters() {
        // The key must match the one the launching screen uses for the parcelable extra.
        communicationItem = intent.getParcelableExtra("communicationItem")
        // Scoped to this activity, so the same view model instance outlives configuration changes.
        communicationDetailViewModel = ViewModelProvider(this)[CommunicationDetailViewModel::class.java]
        communicationDetailViewModel.setContext(this)
    }

    private fun displayData() {
        setSupportActionBar(_binding?.toolbar)
        supportActionBar?.title = communicationItem?.nomeLoteComunicados

        _binding?.imageView?.setImageDrawable(IconAwesome.Utils.newDrawable(
            this,
            "arrow-left",
            R.color.mediumGray
        ))

        progressDialog = CustomProgressDialog(this,
            getString(R.string.loading),
            false)

        _binding?.toolbar?.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)

        _binding?.txtFormatValue?.text = communicationItem?.formatoCodigo
        _binding?.txtCreatedByValue?.text = communicationItem?.usuarioInclusao
        _binding?.txtCreationDateValue?.text = convertDateTime(communicationItem?.dataCriacao)
        // The range shows only when both bounds are non-empty; if either one is missing, the
        // indefinite-validity text appears instead.
        if(!TextUtils.isEmpty(communicationItem?.vigenciaInicial) && !TextUtils.isEmpty(communicationItem?.vigenciaFinal)){
            _binding?.txtValidityValue?.text = "${convertDate(communicationItem?.vigenciaInicial)} - " +
                    "${convertDate(communicationItem?.vigenciaFinal)}"
        }else {
            _binding?.txtValidityValue?.text = getString(R.string.Indefinite_validity)
        }

        val options: RequestOptions = RequestOptions()
            .fitCenter()
            .error(R.drawable.ic_alert)

        GlideUtils.setFromURL(_binding?.imageView, communicationItem?.urlThumbnail, options, this)

        _binding?.toolbar?.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Parses ISO local date-time text and keeps only day/month/year; text that fails to parse is
     * shown unchanged instead of failing the screen.
     */
    private fun convertDate(txtDataTime: String?): String? {
        return try {
            val sdf = LocalDateTime.parse(txtDataTime)
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            sdf.format(formatter)
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            txtDataTime
        }
    }

    /**
     * Like convertDate, but it adds the quoted literal and hours:minutes after the date.
     */
    private fun convertDateTime(txtDataTime: String?): String? {
        return try {
            val sdf = LocalDateTime.parse(txtDataTime)
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy '\u00e1s' HH:mm")
            sdf.format(formatter)
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            txtDataTime
        }
    }

    private fun setListeners() {
        // The dialog shown here stays open through the view model call and the later file
        // download.
        _binding?.btnDownloadCommunicate?.setOnClickListener {
            if(communicationItem != null)
                // Download is registered only when an item exists and its file URL is
                // non-empty.
                if(!TextUtils.isEmpty(communicationItem?.urlArquivo)) {
                progressDialog?.show()
                communicationDetailViewModel.registerDownloadCommunication(communicationItem?.id.toString())
            }
        }
    }

    private fun downloadFile(caminhoLoteDownload: String, nomeArquivo: String) {
        val context: Context = this

        progressDialog?.setMessage(getString(R.string.download_pdf_file))
        // The task gets the same dialog so it can report progress and dismiss it when it ends.
        val downloadTask = DownloadTaskUtil(context, progressDialog)
        // Arguments go in this order: file URL, file name, then the app name.
        downloadTask.execute(caminhoLoteDownload, nomeArquivo, getString(R.string.app_name))

        // Cancelling the dialog also cancels the running task.
        progressDialog?.setOnCancelListener { downloadTask.cancel(true) }
        // Android dismisses a dialog after cancel too, and the task dismisses it after a failure,
        // so only a close after the file was downloaded returns RESULT_OK with the success text
        // and ends the screen.
        progressDialog?.setOnDismissListener {
            if (downloadTask.isDone) {
                val intent = Intent()
                intent.putExtra("resultado", getString(R.string.download_success))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
