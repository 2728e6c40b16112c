/*
 * Passes start, the connection check and the printer lookup to an optional child coordinator. When
 * no child is set, these return false or null. onFinished does not use the child: it tells
 * onPrinterConnected whether getAllPrinters(true) returns any printers. That callback must be
 * assigned before onFinished runs.
 */
package br.com.gallaren.coordinator

import br.com.gallaren.dao.MobilePrinterConnectRepository
import br.com.gallaren.dao.model.MobilePrinterConnect

class MainCoordinator : Coordinator {

    var childCoordinator: Coordinator? = null
    var onPrinterConnected: ((Boolean) -> Unit)? = null

    constructor()

    constructor(bluetoothCoordinator: BluetoothCoordinator) : this() {
        this.childCoordinator = bluetoothCoordinator
    }

    override fun start() {
        childCoordinator?.start()
    }

    override fun checkConnectionState(): Boolean {
        return childCoordinator?.checkConnectionState() ?: false
    }

    override fun getPrinter(): MobilePrinterConnect? {
       return childCoordinator?.getPrinter() ?: null
    }

    fun onFinished() {
        onPrinterConnected!!.invoke(MobilePrinterConnectRepository().getAllPrinters(true).isNotEmpty())
    }
}
