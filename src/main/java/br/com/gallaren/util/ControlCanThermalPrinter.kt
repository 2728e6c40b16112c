/*
 * Wraps one mutable Boolean flag, read and written through value.
 */
package br.com.gallaren.util

class ControlCanThermalPrinter (private var canPrint: Boolean) {

    var value: Boolean
    get() = this.canPrint
    set(value) {
        canPrint = value
    }

}
