/*
 * Lets the user add a thermal printer by hand from a nickname and a MAC address. Both fields are
 * checked as the user types and again in addPrinter, which builds a MobilePrinterConnect for the
 * current store and passes it to connectPrint. The connection is tried on a background thread. On
 * success the printer is saved as connected and the screen closes; on failure a warning is shown
 * and the form stays open.
 */
package br.com.gallaren.view.menus.priceAudit.printerTermic

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import br.com.gallaren.R
import br.com.gallaren.dao.MobilePrinterConnectRepository
import br.com.gallaren.dao.model.MobilePrinterConnect
import br.com.gallaren.databinding.ActivityManualPrinterConnectBinding
import br.com.gallaren.service.ZebraPrinterService
import br.com.gallaren.view.StoreFooterActivity
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.menus.selectStore.ObserverStore

import com.google.android.material.textfield.TextInputLayout

import gallaren.com.components.dialogs.PopupDialog

class ManualPrinterConnectActivity : StoreFooterActivity() {
    lateinit var binding:ActivityManualPrinterConnectBinding
    private lateinit var customDialog: CustomProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualPrinterConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        customDialog = CustomProgressDialog(this, getString(R.string.loading), true)


        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.edtSurname.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            // Re-evaluated on every change: an empty nickname turns the error on, and any text
            // turns it off.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text:String = binding.edtSurname.text.toString()
                if(text.isNotEmpty()){
                    binding.inputSurname.isErrorEnabled = false
                }else{
                    binding.inputSurname.isErrorEnabled = true
                    setInputEmptyError("Insira um apelido", binding.inputSurname)
                }
            }
            override fun afterTextChanged(p0: Editable?) {

            }
        })

        binding.edtMac.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            // Validity comes from ZebraPrinterService.Factory.isMac, so the error stays visible
            // until the text is a MAC address that it accepts.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text:String = binding.edtMac.text!!.toString()
                if(ZebraPrinterService.Factory.isMac(text)){
                    binding.inputMac.isErrorEnabled = false
                }else{
                    binding.inputMac.isErrorEnabled = true
                    setInputEmptyError("Insira um mac address válido", binding.inputMac)
                }
            }
            override fun afterTextChanged(p0: Editable?) {

            }
        })

    }

    /**
     * Takes a View but does not use it. The checks repeat the live validation, so a form the user
     * never touched still shows its errors. The first field that fails stops the method.
     */
    fun addPrinter(view: View) {
        if(binding.edtSurname.text!!.toString().isEmpty()){
            setInputEmptyError("Insira um apelido", binding.inputSurname)
            return
        }
        if(binding.edtMac.text!!.toString().isEmpty() || !ZebraPrinterService.Factory.isMac(binding.edtMac.text!!.toString())){
            setInputEmptyError("Insira um mac address válido", binding.inputMac)
            return
        }
        // The printer is tied to the store currently chosen in ObserverStore; the remaining
        // arguments are fixed values.
        val printer = MobilePrinterConnect(binding.edtSurname.text.toString(), binding.edtMac.text.toString(), 0, 0, ObserverStore.getInstance().currentStore.id,"")
        connectPrint(printer)
    }

    /**
     * Shows msg under the field in the backgroundRed color.
     */
    fun setInputEmptyError(msg: String, inputLayout: TextInputLayout){
        inputLayout.error = msg
        inputLayout.setErrorTextColor(ColorStateList.valueOf(resources.getColor(R.color.backgroundRed)))
    }

    /**
     * The connect call blocks, so it runs on a new thread, and only its outcomes touch the UI,
     * through runOnUiThread. The spinner stays up until one of the two outcomes dismisses it.
     */
    private fun connectPrint(printer: MobilePrinterConnect){
        customDialog.show()
        Thread{
            val isSuccess = ZebraPrinterService.Factory.connectPrint(printer.address!!)
            if(isSuccess){
                runOnUiThread {
                    connectPrinterDatabase(printer)
                    customDialog.dismiss()
                    finish()
                }
            }else{
                runOnUiThread {
                    customDialog.dismiss()
                    showError("Tente outra conexão","Não foi possível conectar na impressora previamente conectada")
                }
            }
        }.start()
    }

    private fun showError(title: String,msg: String){
        PopupDialog.Builder()
            .with(this)
            .useWarningTheme()
            .setTitle(title)
            .setMessage(msg)
            .setConfirmButton("OK"){
                customDialog.dismiss()
            }
            .show()
    }


    /**
     * Marks the printer as connected (isConnect = 1) before storing it through
     * MobilePrinterConnectRepository.
     */
    private fun connectPrinterDatabase(printer: MobilePrinterConnect){
        printer.isConnect = 1
        val db = MobilePrinterConnectRepository()
        db.insertPrintConnected(printer)
        db.getAllPrinters(true)
    }
}
