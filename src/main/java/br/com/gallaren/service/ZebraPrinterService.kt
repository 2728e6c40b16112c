/*
 * Opens a Bluetooth link to a printer by MAC address and wraps it in a ZebraPrinter from the SDK
 * factory, returning null when opening or language detection fails. The link lives in one shared
 * companion field, so each getPrinterZebra call replaces the previous one and disconnect closes
 * whichever was opened last.
 */
package br.com.gallaren.service

import com.zebra.sdk.comm.BluetoothConnection
import com.zebra.sdk.comm.ConnectionException
import com.zebra.sdk.printer.ZebraPrinter
import com.zebra.sdk.printer.ZebraPrinterFactory
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException

class ZebraPrinterService {
    companion object Factory {
        lateinit var printerConnection: BluetoothConnection

        fun connectPrint(mac: String): Boolean {
            // disconnect runs inside also after the null check, so the link is closed whatever the
            // outcome and only the Boolean survives.
            return (getPrinterZebra(mac) != null).also { disconnect() }
        }

        fun isMac(str: String): Boolean {
            // Must match the whole string: "AA:bb:12:34:5F:60" passes, while dashes or five pairs
            // fail.
            val valueRegex = "([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}"
            return Regex(valueRegex).matches(str)
        }

        fun getPrinterZebra(mac: String): ZebraPrinter? {
            // Assigned before open so that disconnect in the error paths below closes this
            // connection.
            printerConnection = BluetoothConnection(mac)

            // Open the connection
            try {
                printerConnection.open()
            } catch (ce: ConnectionException) {
                disconnect()
                return null
            }

            var printerZebra: ZebraPrinter? = null

            if (printerConnection.isConnected) {
                try {
                    // The factory queries the printer over the open link; on either failure the
                    // link is closed and null is returned.
                    printerZebra = ZebraPrinterFactory.getInstance(printerConnection)
                } catch (ce: ConnectionException) {
                    disconnect()
                } catch (ze: ZebraPrinterLanguageUnknownException) {
                    disconnect()
                }
            }

            return printerZebra
        }

        fun disconnect() {
            try {
                // Requires getPrinterZebra to have assigned the field first; close errors are
                // swallowed so the error paths can call this freely.
                printerConnection?.close()
            } catch (ex: ConnectionException) {
            }
        }
    }
}
