/*
 * Shows the list of poster formats and sends the chosen format for every poster in the batch
 * passed in by the caller. Formats come from PrintPosterLotViewModel's premise and fill the
 * adapter. Taps go through EditPosterBatchFormatViewModel, which the adapter shares. Pressing save
 * shows a progress dialog and fires the save event. Its observer gathers the poster ids and calls
 * changeFormatService. The success flag then either returns RESULT_OK to the caller or shows a
 * warning popup.
 */
package br.com.gallaren.view.menus.posterSeparate.editbatch.format

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.gallaren.R
import br.com.gallaren.databinding.ActivityEditPosterBatchFormatBinding
import br.com.gallaren.model.menus.printLot.CartazesId
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.menus.tags.PremiseSingleton
import br.com.gallaren.viewmodel.PrintPosterLotViewModel

import gallaren.com.components.dialogs.PopupDialog

class EditPosterBatchFormatActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditPosterBatchFormatBinding

    private lateinit var viewModel: EditPosterBatchFormatViewModel

    private lateinit var formatAdapter: EditPosterBatchFormatAdapter

    private lateinit var printPosterLotViewModel: PrintPosterLotViewModel

    private var popupDialog: PopupDialog? = null
    private lateinit var progressDialog: CustomProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPosterBatchFormatBinding.inflate(layoutInflater)
        progressDialog = CustomProgressDialog(this, getString(R.string.loading), false)
        setContentView(binding.root)

        // The view model must exist before the adapter, because the adapter holds it and binds it
        // into every row.
        viewModel = ViewModelProvider(this@EditPosterBatchFormatActivity).get(EditPosterBatchFormatViewModel::class.java)
        formatAdapter = EditPosterBatchFormatAdapter(viewModel)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.rvEditBatchFormat.apply {
            adapter = formatAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.editViewModel = viewModel
        setupObserver()

    }

    private fun setupObserver() {
        printPosterLotViewModel = ViewModelProvider(this).get(PrintPosterLotViewModel::class.java).also {
            it.setContext(this)
        }

        // The request is started before observing, which is fine because LiveData hands its latest
        // value to a new observer.
        printPosterLotViewModel.getPremiseCartazes()
        printPosterLotViewModel.premiseLD.observe(this) { premise ->
            PremiseSingleton.setPremiseCartazes(premise)
            formatAdapter.submitList(premise.content.todosFormatos)
        }


        viewModel.todosFormato.observe(this) { formato ->
            binding.btnSave.isEnabled = formato.id != null
            // Reads the background attribute from the AppTheme_Button style and re-applies it to
            // the button on every selection change. getResourceId falls back to 0 when the style
            // defines no background.
            val wrapper = ContextThemeWrapper(binding.btnSave.context, R.style.AppTheme_Button)
            val typedArray = wrapper.obtainStyledAttributes(null, intArrayOf(android.R.attr.background))
            val backgroundResInt = typedArray.getResourceId(0, 0)

            binding.btnSave.setBackgroundResource(backgroundResInt)
            typedArray.recycle()
        }

        viewModel.save.observe(this) {
            val formato = viewModel.todosFormato.value?.id
            // The launching intent must carry a CartazesId under "FormatList", because this
            // non-null cast throws otherwise.
            val data = intent.extras?.get("FormatList") as CartazesId
            viewModel.setSelectedBatch(data)
            // Flattens every poster of every group into one id list, skipping null ids: groups [1,
            // null] and [3] give [1, 3].
            val intList = mutableListOf<Int>()
            val payload = data.listaCartazes.map { cartaz ->
                cartaz.cartazes.map { posters ->
                    if (posters.idCartaz != null) {
                        intList += listOf(posters.idCartaz)
                    }
                }
            }
            // No request is sent when the batch has no usable ids.
            if (intList.isNotEmpty()) {
                viewModel.changeFormatService(EditPosterFormatPayload(intList, formato))
            }

        }

        // Closes the progress dialog opened by the save click, whatever the outcome.
        viewModel.changeFormatSuccess.observe(this) { success ->
            progressDialog.dismiss()
            if (success) {
                redirectToListPosters()
            } else {
                showWarnig(
                    getString(R.string.how_to_associate_sorry),
                    getString(R.string.edit_batch_select_format_error)
                )
            }
        }

        binding.btnSave.setOnClickListener {
            progressDialog.show()
            viewModel.onSave()
        }
    }

    /**
     * The popup is built once with the first title and message. Later calls only re-show that same
     * dialog if it is hidden, so new text is not applied.
     */
    private fun showWarnig(title: String, message: String) {
        val dialog = popupDialog
        when {
            dialog == null -> {
                popupDialog = PopupDialog.Builder()
                    .with(this@EditPosterBatchFormatActivity)
                    .useWarningTheme()
                    .setTitle(title)
                    .setMessage(message)
                    .setConfirmButton("Verificar") { }
                    .show()
            }
            !dialog.isShowing -> popupDialog!!.show()
        }
    }

    /**
     * The caller receives RESULT_OK with the extra "success" set to "success", and the screen
     * closes.
     */
    private fun redirectToListPosters() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("success", "success")
        })
        finish()
    }
}
