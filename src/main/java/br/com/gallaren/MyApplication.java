/*
 * Application subclass that builds the app-wide Bluetooth and main coordinators once at startup
 * and ties session checks to the process lifecycle. onCreate registers itself with
 * ProcessLifecycleOwner. The ON_CREATE event starts the SessionManager, and ON_RESUME, on each
 * return to the foreground, asks it to verify the session. The static instance lets getContext
 * hand out the application context to code without one.
 */
package br.com.gallaren;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import br.com.gallaren.coordinator.BluetoothCoordinator;
import br.com.gallaren.coordinator.MainCoordinator;
import br.com.gallaren.coordinator.Navigator;
import br.com.gallaren.util.SessionManager;

import kotlin.Unit;

public class MyApplication extends Application implements LifecycleEventObserver {

    private static MyApplication instance;
    public MainCoordinator coordinator;
    public Navigator navigator = new Navigator();
    public BluetoothCoordinator bluetoothCoordinator;

    public MyApplication() {
        // Set in the constructor, so getContext returns null only before the Application object
        // exists.
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        WebView webView = new WebView(this);
        webView.destroy();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The printer flow: the search screen reports each new pairing to it
        // (SearchPrintersActivity.finishConnect); the screens reread the saved printer themselves.
        bluetoothCoordinator = new BluetoothCoordinator(navigator, connected -> Unit.INSTANCE);
        // Built after bluetoothCoordinator because it takes that coordinator as its argument.
        coordinator = new MainCoordinator(bluetoothCoordinator);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if(event == Lifecycle.Event.ON_CREATE) {
            SessionManager.getInstance().onCreate(true);
        }
        if(event == Lifecycle.Event.ON_RESUME) {
            SessionManager.getInstance().verifySession();
        }
    }
}
