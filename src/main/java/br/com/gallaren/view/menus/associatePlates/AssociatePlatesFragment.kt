/*
 * Links a product chosen on a search screen to an electronic tag code, which is typed or scanned,
 * and sends the pair to the restaurant service for the current store. Step one is choosing a
 * product: the search activity returns a Plate, and onProductSelected switches the layout and
 * enables step two. Step two is entering the tag: the text watcher, the barcode scanner, the Enter
 * key and the connect button all end in associateTags. That method shows the progress dialog and
 * calls sendPost, whose callback dismisses the dialog and either resets the screen or shows a
 * warning.
 */
package br.com.gallaren.view.menus.associatePlates

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import br.com.gallaren.R
import br.com.gallaren.com.components.IconAwesome
import br.com.gallaren.databinding.FragmentAssociatePlatesBinding
import br.com.gallaren.model.menus.associatePlates.Plate
import br.com.gallaren.model.menus.tags.getPremise.Loja
import br.com.gallaren.service.IRestauranteService
import br.com.gallaren.service.RestauranteService
import br.com.gallaren.service.serviceEntities.PlateAssociateResponse
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsESLEvents
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper
import br.com.gallaren.view.abstracts.AbstractFragment
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.menus.selectStore.ObserverStore
import br.com.gallaren.view.menus.selectStore.StoreFooter
import br.com.gallaren.view.menus.tags.PremiseSingleton
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf
import gallaren.com.components.dialogs.PopupDialog

class AssociatePlatesFragment : AbstractFragment() {
    private var _binding: FragmentAssociatePlatesBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: FragmentAssociatePlatesBinding get() = _binding!!

    /**
     * Created in onViewCreated; associateTags dereferences it with !!, so association can only
     * start after the view exists.
     */
    private var progressDialog: CustomProgressDialog? = null
    /**
     * Compared verbatim with the error text from onFailure to choose a specific warning instead of
     * the generic one.
     */
    private val PRODUCT_NOT_FOUND = "Produto não encontrado"
    private val TAG_NOT_FOUND = "Etiqueta não está sincronizada com a base."
    /**
     * Holds the selected product's codigo, which sendPost sends as the plate code; it is reset to
     * "" whenever the selection is cleared.
     */
    private var codePlate: String? = null
    private val footerBackgroundColor = R.color.white
    private var footer: StoreFooter? = null
    private var service: RestauranteService? = null
    private var selectedProduct: Plate? = null

    /**
     * Kept in sync with the tag input by the text watcher and by the scanner, and read by sendPost
     * as the tag code.
     */
    var eslMac: String? = null

    /**
     * Registered while the fragment's fields are initialised, because the Activity Result API
     * requires registration before the fragment is started. Canceled results are ignored and leave
     * the current selection as it was.
     */
    private val searchForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Takes the Plate from the "plate" extra returned by PlateSearchActivity and
                // refreshes the UI for that product.
                this.selectedProduct = result.data!!.extras!!.get("plate") as Plate
                onProductSelected()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssociatePlatesBinding.inflate(inflater, container, false)
        // A new service instance is made on each view creation, and every association request goes
        // through it.
        service = RestauranteService()
        val root: View = binding.root

        return root
    }

    /**
     * Left empty: all setup is done in onViewCreated.
     */
    override fun initFragment(viewRoot: View, savedInstanceState: Bundle?) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = CustomProgressDialog(
            requireActivity(),
            getString(R.string.associate_electronic_plate_tag_progress),
            false
        )

        if(activity is ToolbarTitleIntf){
            (activity as ToolbarTitleIntf).setToolbarTitle(getString(R.string.associate_plates))
        }

        // Fills the footer view included in this layout with the current store, using a white
        // background.
        footer = StoreFooter(activity, binding.root.findViewById(R.id.store_footer), footerBackgroundColor)

        with(binding){
            selectProductLayout.visibility = View.VISIBLE
            activeProductLayout.visibility = View.GONE

            openProductButton.setOnClickListener {
                val intent = Intent(context, PlateSearchActivity::class.java)
                searchForResult.launch(intent)
            }

            // Any edit, including programmatic setText calls, enables the connect button only for
            // non-empty text and copies the text into eslMac.
            inputEletronicTagText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.btnConnect.isEnabled = s?.isNotEmpty() == true
                    eslMac = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(s: Editable?) { }
            })

            scanTag.setOnClickListener {
                // Taps are ignored until a product is chosen, because onProductSelected is what
                // makes the scan icon clickable.
                if (!it.isClickable) return@setOnClickListener

                object : GenericMLBarcodeReader(activity) {
                    override fun onCreate(activity: ViewWrapper?) {
                        super.onCreate(activity)

                        super.setFinishButtonVisible(false)
                        super.setSearchButtonVisible(false)
                    }

                    /**
                     * On an empty scan the field is cleared and connect is disabled. On a
                     * non-empty scan the code is copied into eslMac and the field, and the
                     * association starts at once. The scanner is stopped in both cases.
                     */
                    override fun onUpdate(barcode: String) {
                        if(barcode.isEmpty()){
                            binding.btnConnect.isEnabled = false
                            inputEletronicTagText.setText("")
                        }else{
                            binding.btnConnect.isEnabled = true
                            eslMac = barcode
                            inputEletronicTagText.setText(barcode)

                            associateTags()
                        }

                        super.stop()
                    }
                }
            }

            // The camera icon is set only on API 26 (O) or newer; older devices keep the layout's
            // own image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                scanTag.setImageDrawable(
                    IconAwesome.Utils.newDrawable(
                        requireContext(),
                        "fa_camera",
                        R.color.mediumGray
                    )
                )
            }

            // Handles the Enter key on key-up only, so a single press starts one association.
            // Returning true consumes the event.
            inputEletronicTagText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    associateTags()
                    true
                } else {
                    false
                }
            }

            btnConnect.setOnClickListener { associateTags() }

            // Initial state: the tag step is greyed out and disabled until a product is selected.
            inputEletronicTag.isEnabled = false
            scanTag.isClickable = false
            binding.scanTag.setColorFilter(ContextCompat.getColor(requireContext(), R.color.lightGray))

            clearProductButton.setOnClickListener {
                this@AssociatePlatesFragment.selectedProduct = null
                onProductSelected()
            }
        }
    }

    fun onProductSelected() {
        if (this.selectedProduct != null) {
            with(binding){
                selectProductLayout.visibility = View.GONE
                activeProductLayout.visibility = View.VISIBLE

                productView.title.text = selectedProduct!!.descricao

                // The product id becomes the displayed GTIN text. When it is empty, the no_gtin
                // string is shown instead.
                var gtin = selectedProduct!!.id.toString()
                if (gtin!!.isEmpty()) {
                    gtin = getString(R.string.no_gtin)
                }
                // The subtitle is "codigo | gtin" only when the GTIN text is at most 34
                // characters. For example, a 13-digit GTIN shows both values, while a 40-character
                // one leaves the subtitle blank.
                val subtitle = "${selectedProduct!!.codigo} | $gtin".takeIf { gtin!!.length <= 34 } ?: ""
                productView.description.text = subtitle
                productView.noIcon.visibility = View.GONE

                inputEletronicTag.isEnabled = true
                scanTag.isClickable = true
                scanTag.setColorFilter(ContextCompat.getColor(requireContext(), R.color.mediumGray))
                step2.setImageResource(R.drawable.step_2_enable)

                codePlate = selectedProduct!!.codigo
                // A tag typed before the product was chosen is kept, and connect is enabled right
                // away if that text is non-empty.
                btnConnect.isEnabled = inputEletronicTagText.text?.isNotEmpty() == true

                inputEletronicTagText.requestFocus()
            }
        } else {
            with(binding){
                selectProductLayout.visibility = View.VISIBLE
                activeProductLayout.visibility = View.GONE

                inputEletronicTag.isEnabled = false
                scanTag.isClickable = false
                scanTag.setColorFilter(ContextCompat.getColor(requireContext(), R.color.lightGray))
                step2.setImageResource(R.drawable.step_2_disable)

                btnConnect.isEnabled = false
                // Clearing the text fires the text watcher, which also sets eslMac to "" and
                // disables connect.
                inputEletronicTagText.setText("")

                codePlate = ""
            }
        }
    }

    /**
     * sendPost reports a missing store or tag by throwing NullPointerException. It is caught here,
     * the dialog is closed and the generic warning is shown. Failures from the server arrive
     * later, through the callback.
     */
    fun associateTags() {
        progressDialog!!.show()
        try {
            sendPost()
        } catch (e: NullPointerException) {
            progressDialog!!.dismiss()
            showWarnig(getString(R.string.how_to_associate_sorry), getString(R.string.how_to_associate_somethind_wrong))
        }
    }

    fun sendPost() {
        // The store comes from ObserverStore's current store id, matched against the stores in
        // PremiseSingleton's premise.
        val id = ObserverStore.getInstance().currentStore.id
        val loja = getStore(id) ?: throw NullPointerException("Failed to find store for id $id")
        val codeStore = loja.codigo.toString()
        if (eslMac.isNullOrEmpty()) {
            throw NullPointerException("Mac code can't be empty or null")
        }

        service?.sendAssociate(codeStore, eslMac, codePlate, object : IRestauranteService.PlateAssociateServiceCallback {
            override fun onSuccess(priceResponse: PlateAssociateResponse) {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }

                // The response can arrive after the view is destroyed. In that case the dialog is
                // still dismissed, but the UI is left alone.
                if (!isAdded || _binding == null) return

                // Each request links one tag, so the analytics event always reports a count of 1.
                val size = 1

                Toast.makeText(requireContext(), R.string.how_to_associate_plate_connect_success, Toast.LENGTH_LONG).show()
                GoogleAnalyticsESLEvents.associateTag(size)

                with(binding){
                    inputEletronicTagText.text?.clear()
                    scanTag.isClickable = true
                    btnConnect.isEnabled = false
                    // Clearing the product and calling onProductSelected returns the screen to
                    // step one and disables the tag input.
                    selectedProduct = null
                    codePlate = ""
                    onProductSelected()
                }
            }

            override fun onFailure(error: String?) {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }

                if (!isAdded) return

                // Known server messages map to specific warnings. Any other error text is shown as
                // it is, and a null error falls back to the generic message.
                if (error.equals(PRODUCT_NOT_FOUND)) {
                    showWarnig(getString(R.string.how_to_associate_verify_plate_code), getString(R.string.how_to_associate_plate_not_found))
                } else if (error.equals(TAG_NOT_FOUND)) {
                    showWarnig(getString(R.string.how_to_associate_verify_eletronic_tag), getString(R.string.how_to_associate_eletronic_tag_not_found))
                } else {
                    showWarnig(getString(R.string.how_to_associate_sorry), error ?: getString(R.string.how_to_associate_somethind_wrong))
                }
            }
        })
    }

    /**
     * Scans the premise's stores in order, skips entries with a null id, and returns the first
     * whose id equals the given one. It returns null when there is no match or the list is null.
     */
    private fun getStore(id: Int): Loja? {
        val premise = PremiseSingleton.getPremise()
        val lojas = premise.content.lojas

        return lojas?.stream()?.filter { loja: Loja ->
            loja.id != null && loja.id!! == id
        }?.findFirst()?.orElse(null)
    }

    /**
     * Uses the host activity as the dialog's context. The "Verificar" button only closes the
     * popup.
     */
    private fun showWarnig(title: String, message: String) =
        PopupDialog.Builder()
            .with(activity as Activity)
            .useWarningTheme()
            .setTitle(title)
            .setMessage(message)
            .setConfirmButton("Verificar") {}.show()

    override fun onDestroyView() {
        // Releases the binding together with the view hierarchy. After this point the binding
        // getter throws, which is why the callbacks check _binding and isAdded first.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
