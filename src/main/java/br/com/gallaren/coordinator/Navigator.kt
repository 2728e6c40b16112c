/*
 * Opens the printer search screen and ends the flow, using an Activity that must be assigned
 * before showBluetoothSearch runs.
 */
package br.com.gallaren.coordinator

import android.app.Activity
import android.content.Intent

import br.com.gallaren.view.menus.priceAudit.printerTermic.SearchPrintersActivity

import java.util.Objects

class Navigator {
    var activity: Activity? = null

    fun showBluetoothSearch() {
        // A null activity throws a NullPointerException with this message here, instead of quietly
        // starting nothing.
        Objects.requireNonNull(activity, "Please fill out activity of Navigator")
        val intent = Intent(activity, SearchPrintersActivity::class.java)
        activity?.startActivity(intent)
    }

    fun closeFlow() {
        activity?.finish()
    }

}
