/*
 * Lets any Activity reach the navigator and coordinators kept on MyApplication, so all activities
 * share them; each accessor casts application to MyApplication.
 */
package br.com.gallaren.extensions

import android.app.Activity
import br.com.gallaren.MyApplication
import br.com.gallaren.coordinator.BluetoothCoordinator
import br.com.gallaren.coordinator.MainCoordinator
import br.com.gallaren.coordinator.Navigator

val Activity.navigator: Navigator
    get() {

        val myApplication: MyApplication = this.application as MyApplication
        val navigator = myApplication.navigator
        // Each read points the shared navigator at this activity.
        navigator.activity = this
        return navigator

    }

var Activity.coordinator: MainCoordinator?
    get() {

        return (this.application as MyApplication).coordinator

    }
    set(value) {

        (this.application as MyApplication).coordinator = value

    }

val Activity.bluetoothCoordinator: BluetoothCoordinator?
    get() {

        // A non-null child of another coordinator type makes this cast throw ClassCastException.
        return coordinator?.childCoordinator as BluetoothCoordinator?

    }
