/*
 * Contract through which scanner components reach the screen that hosts scanning. It covers camera
 * control (flash, facing, flipping, source, zoom, resolution) and scanning switches (beep, scan
 * on/off, tap focus, pinch and auto zoom, the required number of consecutive successes). It also
 * exposes a connection code and an index-based list of overlay drawers. Further methods reach the
 * Activity's inflater, its views and its fragment manager. Only method signatures are declared;
 * the state behind each getter/setter pair lives in the implementer.
 */
package br.com.gallaren.util.mlKit.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.util.mlKit.utils.CanvasDrawer;

public interface ReaderToActListener{

    void toggleFlash();
    void flipCamera();

    // Camera facing
    boolean isFrontCamera ();
    boolean isBackCamera ();

    // Start activity intent
    void startActivityForResult(Intent intent);

    // Flash
    boolean isFlashEnabled();
    void setFlashEnabled(boolean state);
    boolean hasFlashUnit();

    // Beep
    boolean isBeepSoundEnabled();
    void setBeepSoundEnabled(boolean isBeepSoundEnabled);

    // Enable Scan
    boolean isEnableScan();
    void setEnableScan(boolean isEnableScan);

    // Enable focus on tap
    boolean isEnableFocusOnTap();
    void setEnableFocusOnTap(boolean enableFocusOnTap);

    // Enable zoom
    boolean isEnableZoomPinch();
    void setEnableZoomPinch(boolean enableZoomPinch);

    // Wanted consecutives success's before read!
    int getWantedConsecutiveSuccess();
    void setWantedConsecutiveSuccess(int value);

    // Resolution & quality
    void setResolution(float score);

    // Camera source
    MLKitScannerActivity.CameraSource getCameraSource();
    void changeCameraSource(MLKitScannerActivity.CameraSource cameraSource);

    // Connection code
    int getConnectionCode();

    /**
     * With getCanvasDrawerAt, lets callers walk the overlay drawers by position instead of
     * receiving the collection itself.
     */
    int canvasDrawerCount();
    CanvasDrawer getCanvasDrawerAt(int index);

    // Add or remove a draw to canvas
    void addCanvasDrawer(CanvasDrawer drawer);
    void removeCanvasDrawer(CanvasDrawer drawer);

    void clearCanvasDrawers();

    void applyZoom(float value);

    LayoutInflater getLayoutInflater();

    <T extends View> T findViewById(int id);


    // Enable Auto zoom
    boolean isEnableAutoZoom();
    void setEnableAutoZoom(boolean enableAutoZoom);

    FragmentManager getSupportFragmentManager();

    /**
     * Returns the hosting Activity itself, for platform calls that need an Activity rather than
     * this listener.
     */
    Activity getActivity();
}
