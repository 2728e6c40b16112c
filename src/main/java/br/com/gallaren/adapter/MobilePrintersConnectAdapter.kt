/*
 * Shows a list of MobilePrinterConnect entries as RecyclerView rows, each with the printer's name,
 * address and a connect label. onCreateViewHolder inflates item_mobile_printer and hands the
 * adapter's listener to the new holder. onBindViewHolder passes the printer at that position to
 * bindPrinter, which fills in the text, points the label's click at the listener and switches the
 * label and icon by connection state. Each holder keeps the label and icon the layout started
 * with, so a recycled row can get them back.
 */
package br.com.gallaren.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.gallaren.R
import br.com.gallaren.dao.model.MobilePrinterConnect
import br.com.gallaren.viewmodel.MobilePrinterConnectViewModel

class MobilePrintersConnectAdapter(
    private val context: Context,
    private val printers: List<MobilePrinterConnect>,
    private val disablePrintConnect: Boolean,
    var listener: ((MobilePrinterConnect) -> Unit)? = null,
    private val viewModel: MobilePrinterConnectViewModel?

) : RecyclerView.Adapter<MobilePrintersConnectAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mobile_printer, parent, false)
        // The holder keeps the listener value it had at creation, so giving the adapter a new
        // listener later does not reach holders that already exist.
        return ViewHolder(view,listener)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is always below printers.size, because getItemCount reports that size to
        // the RecyclerView.
        holder.bindPrinter(printers[position],viewModel)

    }

    override fun getItemCount(): Int = printers.size

    class ViewHolder(view: View, var listener: ((MobilePrinterConnect) -> Unit)? = null) :
        RecyclerView.ViewHolder(view) {
        /**
         * This is read once, before any bind changes the label, so it keeps the layout's own text.
         * A recycled row that showed "Desconectar" needs this text to go back to the default
         * label.
         */
        private val defaultConnectText: CharSequence? = view.findViewById<TextView>(R.id.connect).text
        private val defaultIcon = view.findViewById<ImageView>(R.id.iconPrint).drawable

        fun bindPrinter(printer: MobilePrinterConnect,viewModel: MobilePrinterConnectViewModel?) {
            itemView.findViewById<TextView>(R.id.printerName).text = printer.name
            itemView.findViewById<TextView>(R.id.printerAdress).text = printer.address
            // The click handler is set again on every bind, so a click reports the printer bound
            // now and not one from an earlier use of the recycled row.
            itemView.findViewById<TextView>(R.id.connect).setOnClickListener {
                listener?.invoke(printer)
            }

            setColorPrintIcon(printer)




        }

        private fun setColorPrintIcon(printer: MobilePrinterConnect) {
            val iconView = itemView.findViewById<ImageView>(R.id.iconPrint)
            val connectButton = itemView.findViewById<TextView>(R.id.connect)

            // The label and icon change for a connected printer; other rows get back the label and
            // icon the layout set.
            if (printer.isConnectBoolean()) {
                connectButton.text = "Desconectar"
                iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_impressora_termicaon
                    )
                )
            } else {
                connectButton.text = defaultConnectText
                iconView.setImageDrawable(defaultIcon)
            }

        }
    }
}
