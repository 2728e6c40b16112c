/*
 * Starts and binds BluetoothService, then hands the bound service to an optional caller callback
 * before starting Bluetooth; also adds an EditText watcher that shows typed digits as a currency
 * amount in cents.
 */
package br.com.gallaren.extensions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.gallaren.util.BluetoothPermission
import br.com.gallaren.util.BluetoothSTATES
import br.com.gallaren.util.BluetoothService
import java.text.NumberFormat

fun Context.startBluetoothService(bluetoothCallback: (permission: BluetoothPermission?, state: BluetoothSTATES?) -> Unit, serviceCallback:BluetoothServiceConnection?): Unit {

    val intent = Intent(this, BluetoothService::class.java);
    // Starting the service as well as binding it keeps it running after it is unbound, until it is
    // stopped.
    this.startService(intent);

    this.bindService(Intent(this, BluetoothService::class.java),
            object : ServiceConnection {
                // Called on the main thread once binding completes; the caller receives the
                // service before startBluetooth runs.
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {

                    // Cast the IBinder and get the BluetoothService instance
                    val binder = service as BluetoothService.LocalBinder

                    // Optionally hand the service to the caller
                    serviceCallback?.onServiceConnected(binder.service, this);

                    // Start the Bluetooth
                    binder.service.startBluetooth(bluetoothCallback);
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    // Nothing to do
                }
            },
            Context.BIND_AUTO_CREATE)

}

/**
 * Treats the digits as cents: typing 1, 2, 3 shows 0.01, then 0.12, then 1.23, each in the device
 * locale's currency format.
 */
fun EditText.addWatcher() {
    var isUpdating = false
    var nf = java.text.NumberFormat.getCurrencyInstance()
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
            // setText below re-enters this method; the flag makes that nested call return and
            // clears itself, so the next user edit is formatted.
            if (isUpdating) {
                isUpdating = false
                return
            }
            isUpdating = true
            var str: String = s.toString()
            // Verificar se existe moeda (ou qualquer símbolo ou ponto, ou vírgula)
            if (str.indexOf("R$") > -1 || str.indexOf("$") > -1 ||  str.indexOf(".") > -1 || str.indexOf(",") > -1) {
                str = str.replace("[^\\d]".toRegex(), "")
            }
            try {
                // An emptied field shows a zero amount.
                val value: Double = if (str == "") 0.0 else str.toDouble() / 100;
                val formatted: String = nf.format(value)
                this@addWatcher.setText(formatted)
                // Moves the cursor to the end so new digits land after the formatted amount.
                this@addWatcher.text?.let { this@addWatcher.setSelection(it.length) }
            } catch (e: java.lang.NumberFormatException) {
                // On unparsable text the field is left as typed and the flag is reset, so the next
                // edit is handled.
                isUpdating = false
                str = ""
            }
        }
    })
}
