/*
 * Callbacks a ZPLConnection uses to reopen its Bluetooth link and report its loss.
 */
package br.com.gallaren.util.ZebraPrinter

interface ConnectionListener {
    fun openConnection(): com.zebra.sdk.comm.BluetoothConnection?
    fun getPrinter(address:String,printerConnection: com.zebra.sdk.comm.BluetoothConnection): com.zebra.sdk.printer.ZebraPrinter?
    fun onDisconnected()
}
