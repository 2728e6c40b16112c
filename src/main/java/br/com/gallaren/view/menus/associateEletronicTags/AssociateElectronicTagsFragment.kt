/*
 * Runs a two-step flow that links an electronic tag to a product in the current store. Step one
 * picks a product, either from the product search screen or from a camera barcode scan that feeds
 * the search screen a hint. Step two takes the tag code, typed or scanned, and posts the
 * association through the service. The fields selectedProduct, ean, codeProduct, mac and
 * exactEanHint carry state between the steps. onProductSelected must run before associateTags,
 * since it fills ean and codeProduct and unlocks the tag input; a successful post clears this
 * state and returns the screen to step one.
 */
package br.com.gallaren.view.menus.associateEletronicTags

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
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
import br.com.gallaren.databinding.FragmentAssociateElectronicBinding
import br.com.gallaren.model.menus.associateEletronicTags.Product
import br.com.gallaren.model.menus.tags.getPremise.Loja
import br.com.gallaren.service.ESLAmazonService
import br.com.gallaren.service.IESLAmazonService
import br.com.gallaren.service.serviceEntities.AssociateResponse
import br.com.gallaren.util.GlideUtils
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsESLEvents
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader
import br.com.gallaren.util.mlKit.generic.ProductSearchActivity
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper
import br.com.gallaren.view.abstracts.AbstractFragment
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.menus.selectStore.ObserverStore
import br.com.gallaren.view.menus.selectStore.StoreFooter
import br.com.gallaren.view.menus.tags.PremiseSingleton
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf

import gallaren.com.components.dialogs.PopupDialog

class AssociateElectronicTagsFragment : AbstractFragment() {
    private var _binding : FragmentAssociateElectronicBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so asynchronous callbacks must check
     * _binding before touching views.
     */
    val binding: FragmentAssociateElectronicBinding get() = _binding!!

    /**
     * Compared by exact string equality with the error text passed to onCallbackError, so it must
     * match the service's message character for character.
     */
    private val PRODUCT_NOT_FOUND = "Produto não encontrado"
    private val TAG_NOT_FOUND = "Etiqueta não está sincronizada com a base."
    private val footerBackgroundColor = R.color.white


    private var footer: StoreFooter? = null

    private var service : ESLAmazonService? = null
    private var codeProduct : String? = null
    /**
     * Mirrors the tag text field: the TextWatcher rewrites it on every edit, and a tag scan sets
     * it directly.
     */
    var mac : String? = null
    private var ean : String? = null
    private var progressDialog: CustomProgressDialog? = null
    private var selectedProduct : Product? = null
    /**
     * EAN read from a scanned barcode that held no product code. When non-empty, onProductSelected
     * shows and sends it instead of the selected product's own ean. It is cleared on manual
     * search, scan start, product clear and success.
     */
    var exactEanHint: String = ""

    /**
     * Acts only on RESULT_OK and expects a "product" extra. A result without that extra fails at
     * the non-null assertions.
     */
    val searchForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            selectedProduct = result.data!!.extras!!["product"] as Product
            onProductSelected()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAssociateElectronicBinding.inflate(inflater, container, false)
        // Created anew with each view; sendPost makes no call while this is null.
        service = ESLAmazonService()
        return binding.root
    }

    override fun initFragment(viewRoot: View, savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = CustomProgressDialog(
            requireActivity(),
            getString(R.string.associate_electronic_tag_progress),
            false
        )
        if (activity is ToolbarTitleIntf) {
            (activity as ToolbarTitleIntf).setToolbarTitle(getString(R.string.associate_electronic_tag))
        }
        footer = StoreFooter(
            activity,
            binding.root.findViewById(R.id.store_footer),
            footerBackgroundColor
        )
        binding.selectProductLayout.visibility = View.VISIBLE
        binding.activeProductLayout.visibility = View.GONE

        // A manual search clears any earlier scan hint, so the chosen product's own ean is used.
        binding.openProductButton.setOnClickListener {
            exactEanHint = ""
            val intent = Intent(context, ProductSearchActivity::class.java)
            searchForResult.launch(intent)
        }

        binding.scanProduct.setOnClickListener {
            if(it.isClickable){
                object : GenericMLBarcodeReader(activity, GenericMLBarcodeReader.getFormatsCodeSignalingValid())
                {
                    override fun onCreate(activity: ViewWrapper)
                    {
                        super.onCreate(activity)
                        super.setFinishButtonVisible(false)
                        super.setTypeSignaling(1)
                        exactEanHint = ""
                    }

                    /**
                     * Tries the product code from a QR sentence first. Only if that is empty does
                     * it fall back to the EAN read, which is also kept as exactEanHint. The reader
                     * is stopped after the first read.
                     */
                    override fun onUpdate(barcode: String)
                    {
                        val intent = Intent(context, ProductSearchActivity::class.java);
                        var hint: String? = getProductCodeInSentenceReadOnQrCode(barcode)
                        exactEanHint = "";
                        if(TextUtils.isEmpty(hint)){
                            hint = getEanCodeInRead(barcode);
                            exactEanHint = hint;
                        }
                        intent.putExtra("hint", hint);
                        // Passes autoSelect alongside the hint so the search screen is told to
                        // pick a match on its own; the result still arrives through
                        // searchForResult.
                        intent.putExtra("autoSelect", true)
                        searchForResult.launch(intent);
                        stop();
                    }
                }
            }
        }

        binding.inputEletronicTagText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Connect is enabled only while the field holds text.
                binding.btnConnect.isEnabled = !(s == null || s.isEmpty())
                mac = java.lang.String.valueOf(s)
            }
        })

        binding.scanTag.setOnClickListener {
            if(it.isClickable){
                object : GenericMLBarcodeReader(
                    activity
                )
                {
                    override fun onCreate(activity: ViewWrapper) {
                        super.onCreate(activity)
                        super.setFinishButtonVisible(false)
                    }

                    /**
                     * setText goes through the TextWatcher, which sets mac again and updates the
                     * button. A non-empty read then starts the association at once, without
                     * waiting for a Connect press.
                     */
                    override fun onUpdate(barcode: String) {
                        if(barcode.isEmpty()){
                            binding.btnConnect.isEnabled = false;
                            binding.inputEletronicTagText.setText("")
                            mac = ""
                        }else{
                            binding.btnConnect.isEnabled = true;
                            mac = barcode
                            binding.inputEletronicTagText.setText(mac)
                            associateTags()
                        }
                        stop()

                    }
                }
            }
        }
        // The camera icons are replaced only on API 26 and above; older versions keep the layout's
        // images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.scanProduct.setImageDrawable(IconAwesome.Utils.newDrawable(requireContext(), "fa_camera", R.color.mediumGray))
            binding.scanTag.setImageDrawable(IconAwesome.Utils.newDrawable(requireContext(), "fa_camera", R.color.mediumGray))
        }


        binding.inputEletronicTagText.setOnKeyListener { v, keyCode, event ->
            // Enter key released
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == 1)) {
                // Enter needs a product identifier and a tag code to post. The Enter release is
                // consumed either way, so it never reaches the field.
                if ((!TextUtils.isEmpty(ean) || !TextUtils.isEmpty(codeProduct)) && !TextUtils.isEmpty(mac)) {
                    associateTags()
                }
                true
            } else {
                false
            }
        }

        // No checks here; this relies on the button being disabled whenever the tag text is empty.
        binding.btnConnect.setOnClickListener {
            associateTags()
        }

        // Keeps the tag input locked until a product is chosen. This must come after
        // setOnClickListener on scanTag, because attaching a click listener makes the view
        // clickable again.
        binding.inputEletronicTag.isEnabled = false
        binding.scanTag.isClickable = false
        binding.scanTag.setColorFilter(ContextCompat.getColor(requireContext(), R.color.lightGray));

        binding.clearProductButton.setOnClickListener {
            // Goes through the null branch of onProductSelected to reset step two.
            selectedProduct = null
            onProductSelected();
        }
    }

    /**
     * Shows the chosen product and unlocks step two, or, when selectedProduct is null, restores
     * step one. Example: with an empty exactEanHint and product ean "123", gtin is "123". Code
     * "A1" then gives the description "A1 | 123". An empty ean shows the no_gtin text instead.
     */
    fun onProductSelected(){
        if (selectedProduct != null) {
            binding.selectProductLayout.visibility = View.GONE
            binding.activeProductLayout.visibility = View.VISIBLE;
            binding.productView.title.text = selectedProduct!!.title

            val gtin : String? = when(TextUtils.isEmpty(exactEanHint)) {
                false -> exactEanHint
                else -> selectedProduct!!.ean
            }

            val gtinText = if (gtin.isNullOrEmpty()) getString(R.string.no_gtin) else gtin
            // The description is left blank when the GTIN text is longer than 34 characters,
            // rather than being cut short.
            binding.productView.description.text = if(gtinText.length <= 34) selectedProduct!!.code + " | " + gtinText else ""

            if(selectedProduct!!.imageURL != null && selectedProduct!!.imageURL.isNotEmpty()){
                binding.productView.iconView.visibility = View.VISIBLE;
                binding.productView.noIcon.visibility = View.GONE
                GlideUtils.setFromURL(
                    binding.productView.iconView,
                    selectedProduct!!.imageURL,
                    activity
                )
            }else{
                binding.productView.iconView.visibility = View.GONE;
                binding.productView.noIcon.visibility = View.VISIBLE
            }


            binding.inputEletronicTag.isEnabled = true
            binding.scanTag.isClickable = true
            binding.scanTag.setColorFilter(ContextCompat.getColor(requireContext(), R.color.mediumGray));

            binding.step2.setImageResource(R.drawable.step_2_enable);

            // Repeats the gtin choice and keeps it for sendPost; it can be null when the product
            // has no ean.
            ean = when(TextUtils.isEmpty(exactEanHint)) {
                false -> exactEanHint
                else -> selectedProduct!!.ean
            }

            codeProduct = selectedProduct!!.code
            // Text typed before the product was chosen is kept, so Connect can be enabled
            // immediately.
            binding.btnConnect.isEnabled = !(binding.inputEletronicTagText.text == null || binding.inputEletronicTagText.text!!.isEmpty())
            binding.inputEletronicTagText.requestFocus()
        } else {
            binding.selectProductLayout.visibility = View.VISIBLE
            binding.activeProductLayout.visibility = View.GONE

            binding.inputEletronicTag.isEnabled = false
            binding.scanTag.isClickable = false
            binding.scanTag.setColorFilter(ContextCompat.getColor(requireContext(), R.color.lightGray));

            binding.btnConnect.isEnabled = false
            binding.step2.setImageResource(R.drawable.step_2_disable)
            // Clearing the text also clears mac and disables Connect through the TextWatcher.
            binding.inputEletronicTagText.setText("")
            codeProduct = ""
            exactEanHint = ""
        }

    }


    /**
     * Shows the progress dialog, and the service callbacks dismiss it. sendPost throws
     * NullPointerException when the store is missing or mac is empty; that is caught here, the
     * dialog is dismissed and a generic warning is shown.
     */
    fun associateTags() {
        this.progressDialog!!.show()
        try {
            sendPost(mac, ean, codeProduct)
        } catch (e: NullPointerException) {
            progressDialog!!.dismiss()
            showWarnig(getString(R.string.how_to_associate_sorry), getString(R.string.how_to_associate_somethind_wrong))
        }
    }


    fun  sendPost(mac: String?, gtin: String?, productCode: String?) {
        // Looks the store up by the currently selected store id in the premise's store list.
        val id = ObserverStore.getInstance().getCurrentStore().getId()
        val store = getStore(id) ?: throw NullPointerException("Failed to find store for id " + id);


        // The store's codigo is sent as text.
        val cd = store.codigo.toString()

        // An empty product code is sent as null, so the service gets only the gtin.
        val code = if (productCode.isNullOrEmpty()) null else productCode

        // Raised as NullPointerException so associateTags turns it into the generic warning.
        when (mac.isNullOrEmpty()) {
            true -> throw NullPointerException("Mac code can't be empty or null");
            false -> {}
        }

        if (service != null) {
            service!!.sendAssociate(cd, gtin, mac, code, object : IESLAmazonService.AssociateCallBack {
                // Dismissing the dialog and logging the analytics event happen even if the
                // fragment has been detached. Only the UI reset is skipped then.
                override fun onCallbackSuccess(response: AssociateResponse?) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    GoogleAnalyticsESLEvents.associateTag(1)
                    // The response can arrive after the view is destroyed, and binding would throw
                    // in that case.
                    if (!isAdded || _binding == null) return
                    Toast.makeText(requireContext(), R.string.how_to_associate_connect_success, Toast.LENGTH_LONG).show()


                    binding.apply {
                        inputEletronicTagText.text?.clear()
                        scanTag.isClickable = true
                        btnConnect.isEnabled = false
                    }
                    // Clearing selectedProduct and calling onProductSelected returns the screen to
                    // step one with the tag field emptied.
                    selectedProduct = null
                    codeProduct = ""
                    exactEanHint = ""
                    onProductSelected()

                }

                // Two known server messages get specific warnings. Any other error shows its own
                // text, or a generic message when null.
                override fun onCallbackError(error: String?) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    if (!isAdded) return
                    if (error == PRODUCT_NOT_FOUND) {
                        showWarnig(getString(R.string.how_to_associate_verify_product_code), getString(R.string.how_to_associate_product_not_found))
                    } else if (error == TAG_NOT_FOUND) {
                        showWarnig(getString(R.string.how_to_associate_verify_eletronic_tag), getString(R.string.how_to_associate_eletronic_tag_not_found))
                    } else {
                        showWarnig(getString(R.string.how_to_associate_sorry), error ?: getString(R.string.how_to_associate_somethind_wrong))
                    }
                }

                // Only the dialog is dismissed here; no message is shown to the user.
                override fun onNetworkFailure() {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                }
            })
        }
    }

    /**
     * Returns the first store whose id equals the given id. It returns null when the list is null
     * or nothing matches, and sendPost turns that into an exception.
     */
    private fun getStore(id : Int) : Loja? {
        val lojas = PremiseSingleton.getPremise().content.lojas ?: return null;
        return lojas
            .stream()
            .filter({ it -> it.id != null && it.id == id })
            .findFirst()
            .orElse(null);
    }

    /**
     * The confirm button's action is empty.
     */
    private fun showWarnig(title: String, message: String) {
        PopupDialog.Builder()
            .with(activity as Activity)
            .useWarningTheme()
            .setTitle(title)
            .setMessage(message)
            .setConfirmButton("Verificar") {}
            .show()
    }

    override fun onDestroyView() {
        // The binding is released with the view. Any access through binding after this throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cleared here as well as in onDestroyView.
        _binding = null
        super.onDestroy()
    }

}
