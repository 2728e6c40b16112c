/*
 * Bluetooth permission outcomes, each paired with a fixed numeric code.
 */
package br.com.gallaren.util

enum class BluetoothPermission(val code: Int) {
    PERMISSION_DENIED(0),
    PERMISSION_GRANTED(1),
    REQUEST_ENABLE(2)
}
