/*
 * Bluetooth connection and discovery states, each with a numeric code.
 */
package br.com.gallaren.util

enum class BluetoothSTATES(val code: Int) {
    STATE_DISCONNECTED(0),
    STATE_CONNECTED(1),
    STATE_ERROR_CONNECT(2),
    DISCOVERY_STARTED(3),
    DISCOVERY_FINISH(4)
}
