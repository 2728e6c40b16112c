/*
 * Holds empty dashboard hooks: onCreate does nothing, and onActivityResult always reports false.
 */
package br.com.ixravex

import android.content.Intent

import br.com.gallaren.view.menus.dashboard.DashboardActivity

class DashboardAct {

    fun onCreate(activity: DashboardActivity){

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }
}
