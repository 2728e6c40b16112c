/*
 * Chooses the next printer step from the result of getAllPrinters(true). An empty list opens the
 * printer search screen through the Navigator; a non-empty list calls onPrinterConnected with
 * true. Each method creates a new repository and queries it again, so each answer follows the
 * stored state at that moment.
 */
package br.com.gallaren.coordinator

import br.com.gallaren.dao.MobilePrinterConnectRepository
import br.com.gallaren.dao.model.MobilePrinterConnect

class BluetoothCoordinator(
    private val navigator: Navigator,
    private val onPrinterConnected: ((Boolean) -> Unit)? = null
) : Coordinator {

    override fun start() {
        if (MobilePrinterConnectRepository().getAllPrinters(true).isEmpty()) navigator.showBluetoothSearch()
        else {
            onConnected()
        }
    }

    override fun checkConnectionState(): Boolean {
        if (MobilePrinterConnectRepository().getAllPrinters(true).isEmpty()) return false
        else {
            onConnected()
            return true
        }
    }

    override fun getPrinter(): MobilePrinterConnect? {
        val printerList = MobilePrinterConnectRepository().getAllPrinters(true)
        return if (printerList.isEmpty()) null
        else
            printerList[0]
    }

    fun onConnected() {
        // onPrinterConnected must be set before this runs, or the `!!` throws a
        // NullPointerException once a printer is found.
        onPrinterConnected!!.invoke(true)
    }

}
