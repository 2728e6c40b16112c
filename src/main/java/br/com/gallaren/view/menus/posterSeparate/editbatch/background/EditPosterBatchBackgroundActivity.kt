package br.com.gallaren.view.menus.posterSeparate.editbatch.background

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.gallaren.R
import br.com.gallaren.databinding.ActivityEditPosterBatchBackgroundBinding
import br.com.gallaren.model.menus.printLot.CartazesId
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.menus.tags.PremiseSingleton
import br.com.gallaren.viewmodel.PrintPosterLotViewModel
import gallaren.com.components.dialogs.PopupDialog

class EditPosterBatchBackgroundActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditPosterBatchBackgroundBinding
    private lateinit var viewModel: EditPosterBatchBackgroundViewModel
    private lateinit var backgroundAdapter: EditPosterBatchBackgroundAdapter
    private lateinit var progressDialog: CustomProgressDialog
    private lateinit var printPosterLotViewModel: PrintPosterLotViewModel

    private var popupDialog: PopupDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditPosterBatchBackgroundBinding.inflate(layoutInflater)
        progressDialog = CustomProgressDialog(this, getString(R.string.loading), false)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(EditPosterBatchBackgroundViewModel::class.java)
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        // The adapter shares this view model so each row can read and observe the current
        // selection.
        backgroundAdapter = EditPosterBatchBackgroundAdapter(viewModel)

        binding.posterLotToolbar.setNavigationOnClickListener { onBackPressed() }

        binding.rvEditBatchBackground.run {
            adapter = backgroundAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.editViewModel = viewModel

        setupObserver()
    }

    private fun setupObserver() {

        printPosterLotViewModel = ViewModelProvider(this)[PrintPosterLotViewModel::class.java]
        printPosterLotViewModel.setContext(this)
        // The request is started here and its result arrives through the premiseLD observer below.
        printPosterLotViewModel.getPremiseCartazes()
        printPosterLotViewModel.premiseLD.observe(this) { premise ->
            PremiseSingleton.setPremiseCartazes(premise)
            backgroundAdapter.submitList(premise.content.todosTemas)
        }

        /** Esperar que o usuario selecione um formato para liberar o botão **/
        viewModel.todosFormato.observe(this) { temas ->
            with(binding.btnSave) {
                // The button stays disabled until the selected theme has a non-null id.
                isEnabled = temas.id != null
                /** Button colors... */
                val conWrap = ContextThemeWrapper(context, R.style.AppTheme_Button)
                // Reads the background attribute from AppTheme_Button and applies it;
                // getResourceId falls back to 0 when the attribute is absent, and recycle releases
                // the TypedArray.
                with(conWrap.obtainStyledAttributes(null, intArrayOf(android.R.attr.background))) {
                    val resId = getResourceId(0, 0)
                    binding.btnSave.setBackgroundResource(resId)
                    recycle()
                }
            }
        }

        viewModel.save.observe(this) {
            // Read at save time; it may be null and is passed unchanged into the payload.
            val selectedFormatId = viewModel.todosFormato.value?.id
            val cartazesId =
                intent.extras?.get("FormatList") as CartazesId                     // GET CARTAZESIDS VIA BUNDLE
            viewModel.setSelectedBatch(cartazesId)
            val allIds = mutableListOf<Int>()
            // Collects the ids of all posters in all entries, skipping null idCartaz; for example,
            // entries with posters [1, null] and [3] give [1, 3].
            cartazesId.listaCartazes.map { element ->
                element.cartazes.map {
                    if (it.idCartaz != null) {
                        allIds.addAll(listOf(it.idCartaz))
                    }
                }
            }
            // When no poster has an id, no request is sent.
            if (allIds.isNotEmpty()) {
                val changeBackground =
                    EditPosterBackgroundPayload(allIds, selectedFormatId)
                viewModel.changeBackgroundService(changeBackground)
            }
        }

        viewModel.changeFormatSuccess.observe(this) { success ->
            progressDialog.dismiss()
            // On success the screen closes with a result; otherwise the warning popup explains the
            // error.
            if (success) redirectToListPosters()
            else showWarnig(
                getString(R.string.how_to_associate_sorry),
                getString(R.string.edit_batch_select_edit_background_error)
            )

        }

        binding.btnSave.setOnClickListener {
            // This dialog is dismissed in the changeFormatSuccess observer once the request
            // reports back.
            progressDialog.show()
            viewModel.onSave()
        }
    }

    /**
     * Keeps one PopupDialog. The first call builds and shows it, and later calls update the title
     * and message only when it is hidden, so a visible warning is left as is.
     */
    private fun showWarnig(title: String, message: String) {

        popupDialog.let { popupDialog ->
            if (popupDialog == null)
                this.popupDialog = PopupDialog.Builder().with(this)
                    .useWarningTheme().setTitle(title).setMessage(message)
                    .setConfirmButton("Verificar") {}
                    .show()
            else if (!popupDialog.isShowing) {
                popupDialog.run {
                    setTitle(title); setMessage(message); show()
                }
            }
        }
    }

    /**
     * Returns RESULT_OK with a "success" extra to the calling activity and closes this screen.
     */
    private fun redirectToListPosters() {
        val data = Intent()
        data.putExtra("success", "success")
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
