/*
 * Receives the bound BluetoothService along with the ServiceConnection, which can later be passed
 * to unbindService.
 */
package br.com.gallaren.extensions

import android.content.ServiceConnection
import br.com.gallaren.util.BluetoothService

interface BluetoothServiceConnection {

    fun onServiceConnected(bluetoothService: BluetoothService, connection: ServiceConnection);

}
