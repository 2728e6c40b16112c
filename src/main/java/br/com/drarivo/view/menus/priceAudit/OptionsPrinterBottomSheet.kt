package br.com.drarivo.view.menus.priceAudit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.gallaren.databinding.OptionsPrinterBottomSheetBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * All three buttons report to this one listener, which gets the clicked View and must tell them
 * apart by id. The default null listener lets the system recreate the sheet after a rotation.
 */
class OptionsPrinterBottomSheet(listener: ((View?) -> Unit)? = null) : BottomSheetDialogFragment(), View.OnClickListener {
    var bindind: OptionsPrinterBottomSheetBinding? = null
    var listenerClick: ((View?) -> Unit)? = listener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindind = OptionsPrinterBottomSheetBinding.inflate(inflater, container, false)

        return bindind!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindind!!.portablePrinter.setOnClickListener(this)

        bindind!!.commomPrinter.setOnClickListener(this)

        bindind!!.cancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Any click, cancel included, only reaches the listener. A sheet recreated by the system
        // has lost its listener and only closes.
        listenerClick?.invoke(v) ?: dismiss()
    }

    companion object {
        const val TAG = "ModalBottomSheet"
    }
}
