/*
 * Opens an RFCOMM client socket to a device, using the service record of the first UUID the device
 * reports, and keeps the socket's streams once connected. The socket is created lazily on first
 * access. run() connects and blocks, and any IOException propagates to the caller. cancel() closes
 * the socket.
 */
package br.com.gallaren.util

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ConnectThread(device: BluetoothDevice) : Thread() {
    private val mmSocket: BluetoothSocket? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val uuids = device.uuids
       device.createRfcommSocketToServiceRecord(uuids.first().uuid)
    }
    private var mBTOutputStream: OutputStream? = null
    private var mBTInputStream: InputStream? = null

    @Throws(IOException::class)
    override fun run() {
        mmSocket?.let { socket ->
            // Connect to the remote device through the socket. This call blocks
            // until it succeeds or throws an exception.
            mmSocket?.connect()
            mBTOutputStream = mmSocket!!.outputStream
            mBTInputStream = mmSocket!!.inputStream
        }
    }
    fun cancel() {
        try {
            mmSocket?.close()
        } catch (e: IOException) {
            System.out.print("aqui")
        }
    }
}
