/*
 * Exposes the drawer controller through a factory, so callers build and use it by this interface
 * instead of by DashboardNavController.
 */
package br.com.ixravex

import android.app.Activity
import android.content.Intent
import android.view.MenuItem

import com.google.android.material.navigation.NavigationView

import kotlin.jvm.JvmStatic

public interface IDashboardNavController {
    companion object {
        /**
         * JvmStatic lets Java call inflate directly on the interface; the returned controller has
         * already registered itself and hidden entries.
         */
        @JvmStatic
        fun inflate(
            navView: NavigationView,
            activity: Activity,
            callback: ActivityCallback
        ): IDashboardNavController {
            return DashboardNavController(navView, activity, callback)
        }
    }

    public fun checkUserPermission()

    public fun checkFragment(intent: Intent?): Unit

    public fun onNavigationItemSelected(item: MenuItem): Boolean
}
