/*
 * Starts and tracks printer connections per Activity, using the printer stored through
 * MobilePrinterConnectRepository. startService connects on a background thread, registers the
 * result and calls the StartListener on the UI thread; stopService unregisters and closes it.
 * BLOCK guards all access to the shared map and list. Each ZPLConnection reuses openConnection and
 * getPrinter to reconnect.
 */
package br.com.gallaren.util.ZebraPrinter

import android.app.Activity

import br.com.gallaren.dao.MobilePrinterConnectRepository
import br.com.gallaren.dao.model.MobilePrinterConnect

import com.zebra.sdk.comm.BluetoothConnection
import com.zebra.sdk.comm.ConnectionException
import com.zebra.sdk.printer.ZebraPrinterFactory
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException

object ZebraPrinter {
    private val BLOCK = Any()
    /**
     * Holds the registered live connections in start order; getActiveService returns the first
     * entry.
     */
    private val servicesList = ArrayList<ZPLConnection>()
    /**
     * Records the last start result for each activity, which is null when connecting failed;
     * stopService uses it to find what to close.
     */
    private val servicesMap: HashMap<Activity, ZPLConnection?> = HashMap()

    fun startService(activity: Activity, startListener: StartListener) {
        Thread {
            var con: ZPLConnection? = null
            var count = 0
            // count++ < 2 allows two attempts, at count 0 and 1, with a 200 ms pause after each
            // failed one.
            while (count++ < 2) {
                // The probe thread calls this listener, so it posts to the UI thread.
                con = startConnection(activity, object : DisconnectionListener {
                    override fun onPrinterDisconnected() {
                        activity.runOnUiThread {
                            startListener.onPrinterDisconnected()
                        }
                    }
                })
                if (con != null) break
                Thread.sleep(200)
            }
            synchronized(BLOCK) {
                // The entry is written even when con is null.
                servicesMap[activity] = con
                if (con != null) {
                    servicesList.add(con)
                }
            }
            if (con != null) {
                activity.runOnUiThread {
                    startListener.onPrinterConnected(con)
                }
            } else {
                // The repository's connected printers are cleared before the listener hears of the
                // failure.
                removeConnectedPrinterFromRepository()
                activity.runOnUiThread {
                    startListener.onPrinterDisconnected()
                }
            }
        }.start()
    }

    fun stopService(activity: Activity) {
        // When the activity has no live connection, only its map entry is removed.
        synchronized(BLOCK) {
            val conn = servicesMap[activity]
            if (conn != null) {
                servicesList.remove(conn)
                conn.closeConnection()
            }
            servicesMap.remove(activity)
        }
    }

    fun getActiveService(): ZPLConnection? {
        synchronized(BLOCK) {
            if (servicesList.isEmpty()) return null
            return servicesList[0]
        }
    }

    /**
     * Returns null at the first missing piece: no stored printer, a blank address, a connection
     * that did not open, or a printer that could not be identified. The listener handed to
     * ZPLConnection reopens the same address, so reconnects target the printer stored at start
     * time.
     */
    private fun startConnection(
        activity: Activity,
        disconnectionListener: DisconnectionListener
    ): ZPLConnection? {
        val connectedPrinter = getConnectedPrinter() ?: return null
        val address = connectedPrinter.address.toString()
        if (address.isNullOrBlank()) return null

        var printerConnection = openConnection(address)
        if (printerConnection == null || !printerConnection.isConnected) return null

        var printer = getPrinter(address, printerConnection) ?: return null

        return ZPLConnection(printerConnection!!, printer, address, activity, object :
            ConnectionListener {

            // Returns null for a connection object that did not come up, matching the check
            // tryReconect makes.
            override fun openConnection(): BluetoothConnection? {
                val printerConnection = ZebraPrinter.openConnection(address) ?: return null
                if (!printerConnection.isConnected) return null
                return printerConnection
            }

            override fun getPrinter(
                address: String,
                printerConnection: BluetoothConnection
            ): com.zebra.sdk.printer.ZebraPrinter? {
                return ZebraPrinter.getPrinter(address, printerConnection)
            }

            override fun onDisconnected() {
                disconnectionListener.onPrinterDisconnected()
            }
        })
    }

    private fun removeConnectedPrinterFromRepository() {
        MobilePrinterConnectRepository().disconnectPrinters()
    }

    private fun getConnectedPrinter(): MobilePrinterConnect? {
        // Takes the first printer from getAllPrinters(true); an empty result means there is no
        // printer to connect.
        return MobilePrinterConnectRepository().getAllPrinters(true).let {
            if (it.isEmpty()) return null
            it[0]
        }
    }

    /**
     * Opens the connection only when it is not already connected. On ConnectionException it tries
     * to close the connection and returns null.
     */
    internal fun openConnection(zplMacAddress: String): BluetoothConnection? {
        var printerConnection: BluetoothConnection? = BluetoothConnection(zplMacAddress)
        println("connect")
        try {
            if (!printerConnection!!.isConnected) {
                println("connected false, try to open")
                printerConnection.open()
            }
        } catch (e: ConnectionException) {
            e.printStackTrace()
            try {
                printerConnection!!.close()
                printerConnection = null
            } catch (ex: ConnectionException) {
                //ignore
            }
            println("connection FAILED")
        }
        println("connection" + (printerConnection != null))
        return printerConnection
    }

    internal fun getPrinter(
        zplMacAddress: String,
        printerConnection: BluetoothConnection
    ): com.zebra.sdk.printer.ZebraPrinter? {
        // The factory asks the printer over the open connection what it is. On a connection error
        // or an unknown printer language, the connection is closed and null is returned.
        return try {
            ZebraPrinterFactory.getInstance(printerConnection)
        } catch (e: ConnectionException) {
            try {
                printerConnection.close()
            } catch (ex: ConnectionException) {
                //ignore
            }
            null
        } catch (e: ZebraPrinterLanguageUnknownException) {
            try {
                printerConnection.close()
            } catch (ex: ConnectionException) {
            }
            null
        }
    }

    interface DisconnectionListener {
        fun onPrinterDisconnected()
    }

    interface StartListener {
        /**
         * startService passes a non-null connection here. onPrinterDisconnected covers both a
         * failed start and a later loss of the link.
         */
        fun onPrinterConnected(conn: ZPLConnection?)
        fun onPrinterDisconnected()
    }
}
