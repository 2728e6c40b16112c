/*
 * A contract for a flow step that starts, reports the printer connection and returns the printer.
 */
package br.com.gallaren.coordinator

import br.com.gallaren.dao.model.MobilePrinterConnect

interface Coordinator {
    fun start()
    fun checkConnectionState(): Boolean
    fun getPrinter(): MobilePrinterConnect?
}
