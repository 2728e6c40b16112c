/*
 * Base class for a barcode reader that a caller activity owns while a separate scanner activity
 * runs the camera. Constructing a reader registers it with MLController on the UI thread, which
 * launches the scanner screen. The scanner side is reached through readerToActListener, and most
 * camera, zoom, flash, scan and drawing methods here simply delegate to it. Subclasses supply
 * onCreate, onUpdate and onStop. Runnables posted before runPosts is called wait in a queue;
 * runPosts drains them, and after that posts go straight to the scanner activity's UI thread.
 */
package br.com.gallaren.util.mlKit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentManager;

import br.com.gallaren.util.mlKit.interfaces.ReaderToActListener;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.util.mlKit.utils.CanvasDrawer;
import br.com.gallaren.util.mlKit.utils.MLKUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArrayDeque;

public abstract class MLBarcodeReader {
    /**
     * Used only to launch the scanner screen; getContext and getCameraActivity return the scanner
     * activity from readerToActListener instead.
     */
    private final Activity callingActivity;
    /**
     * Runnables posted before runPosts has run, kept in post order; every access synchronizes on
     * this deque.
     */
    private final ArrayDeque<Runnable> postRunnables = new ArrayDeque<>();
    /**
     * Stays false until runPosts finishes draining the queue; it is read and set only while
     * holding the postRunnables lock.
     */
    private final AtomicBoolean activityStarted = new AtomicBoolean();
    /**
     * Link to the scanner activity. This class never assigns it, so every delegating method below
     * throws NullPointerException until it is set.
     */
    public ReaderToActListener readerToActListener;

    /**
     * Barcode format exposed through getFormat; the one-argument constructor keeps 99.
     */
    private int format = 99;

    public MLBarcodeReader(Activity callingActivity) {
        this.callingActivity = callingActivity;
        // Starting from the constructor means that creating a reader opens the scanner at once, so
        // construction must happen on the UI thread or it throws.
        this.start();
    }

    public MLBarcodeReader(Activity callingActivity,
                           int format) {
        this.callingActivity = callingActivity;
        this.format = format;
        this.start();
    }

    private void start() {
        if (!MLKUtils.isUIThread())
            throw new RuntimeException("Only Only the original thread that created a view hierarchy can touch its views.");

        // A reader whose connection is still registered may not start again until
        // MLController.onFinish removes that connection.
        if (MLController.isActive(this))
            throw new RuntimeException("Start already called on this reader, you should stop first");

        MLController.start(callingActivity, this);
    }

    public final void stop() {
        if (!MLKUtils.isUIThread())
            throw new RuntimeException("Only Only the original thread that created a view hierarchy can touch its views.");
        // Does nothing when no connection holds this reader, because MLController.stop just
        // returns false in that case.
        MLController.stop(this);
    }

    /**
     * Strict variant of stop: throws when the reader has no registered connection or when no
     * matching connection was stopped.
     */
    public final void stopOrFail() {
        if (!MLKUtils.isUIThread())
            throw new RuntimeException("Only Only the original thread that created a view hierarchy can touch its views.");

        if (!MLController.isActive(this))
            throw new RuntimeException("You should call start() before calling stop()");

        if (!MLController.stop(this))
            throw new RuntimeException("No running camera found to stop");
    }

    public final LayoutInflater getLayoutInflater() {
        return readerToActListener.getLayoutInflater();
    }

    public final Context getContext() {
        return readerToActListener.getActivity();
    }

    public final Activity getCameraActivity() {
        return readerToActListener.getActivity();
    }

    public abstract void onCreate(ViewWrapper cameraBinding);

    public abstract void onUpdate(String result);

    /**
     * MLController.onFinish calls this while the lock is held, just before it drops the reader's
     * connection.
     */
    public abstract void onStop();

    public void onResult(ActivityResult result) {
    }

    public void onResume() {
    }

    public void post(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Checking the flag and enqueueing under the same lock means a runnable cannot slip in after
     * runPosts drained the queue but before the flag flips, where it would be left waiting
     * forever. Once the flag is set, runnables go to the scanner activity's UI thread, not the
     * calling activity's.
     */
    public void runOnUiThread(Runnable runnable) {
        synchronized (postRunnables) {
            if (activityStarted.get()) getCameraActivity().runOnUiThread(runnable);
            else postRunnables.add(runnable);
        }
    }

    public void startActivityForResult(Intent intent) {
        readerToActListener.startActivityForResult(intent);
    }

    public void setResolution(float value) {
        readerToActListener.setResolution(value);
    }

    public void applyZoom(float zoom) {
        readerToActListener.applyZoom(zoom);
    }

    public boolean isEnableZoomPinch() {
        return readerToActListener.isEnableZoomPinch();
    }

    public void setEnableZoomPinch(boolean enableZoomPinch) {
        readerToActListener.setEnableZoomPinch(enableZoomPinch);
    }

    public boolean isEnableAutoZoom() {
        return readerToActListener.isEnableAutoZoom();
    }

    public void setEnableAutoZoom(boolean enableAutoZoom) {
        readerToActListener.setEnableAutoZoom(enableAutoZoom);
    }

    public boolean isEnableFocusOnTap() {
        return readerToActListener.isEnableFocusOnTap();
    }

    public void setEnableFocusOnTap(boolean enableFocusOnTap) {
        readerToActListener.setEnableFocusOnTap(enableFocusOnTap);
    }

    public boolean isBeepSoundEnabled() {
        return readerToActListener.isBeepSoundEnabled();
    }

    public void setBeepSoundEnabled(boolean enableBeepSound) {
        readerToActListener.setBeepSoundEnabled(enableBeepSound);
    }

    public MLKitScannerActivity.CameraSource getCameraSource() {
        return readerToActListener.getCameraSource();
    }

    public void changeCameraSource(MLKitScannerActivity.CameraSource cameraSource) {
        readerToActListener.changeCameraSource(cameraSource);
    }

    public void flipCamera() {
        readerToActListener.flipCamera();
    }

    public boolean isFrontCamera() {
        return readerToActListener.isFrontCamera();
    }

    public boolean isBackCamera() {
        return readerToActListener.isBackCamera();
    }

    public void setFlashEnabled(boolean isFlashEnabled) {
        readerToActListener.setFlashEnabled(isFlashEnabled);
    }

    public void toggleFlash() {
        readerToActListener.toggleFlash();
    }

    public boolean hasFlashUnit() {
        return readerToActListener.hasFlashUnit();
    }

    public boolean isFlashEnabled() {
        return readerToActListener.isFlashEnabled();
    }

    public int getWantedConsecutiveSuccess() {
        return readerToActListener.getWantedConsecutiveSuccess();
    }

    public void setWantedConsecutiveSuccess(int consecutiveSuccess) {
        readerToActListener.setWantedConsecutiveSuccess(consecutiveSuccess);
    }

    public boolean isEnableScan() {
        return readerToActListener.isEnableScan();
    }

    public void setEnableScan(boolean enableScan) {
        readerToActListener.setEnableScan(enableScan);
    }

    public void clearCanvasDrawers() {
        readerToActListener.clearCanvasDrawers();
    }

    public void addCanvasDrawer(CanvasDrawer drawerCallback) {
        readerToActListener.addCanvasDrawer(drawerCallback);
    }

    public void removeCanvasDrawer(CanvasDrawer drawerCallback) {
        readerToActListener.removeCanvasDrawer(drawerCallback);
    }

    public int canvasDrawerCount() {
        return readerToActListener.canvasDrawerCount();
    }

    public CanvasDrawer getCanvasDrawerAt(int i) {
        return readerToActListener.getCanvasDrawerAt(i);
    }

    public int getConnectionCode() {
        return readerToActListener.getConnectionCode();
    }

    /**
     * Drains queued runnables in FIFO order, running each one directly on the calling thread, then
     * sets activityStarted so later posts bypass the queue. If a runnable posts again during the
     * drain, it re-enters the lock (Java monitors are reentrant), sees the flag still false, and
     * is appended, so this loop runs it too.
     */
    public final void runPosts() {
        synchronized (postRunnables) {
            while (!postRunnables.isEmpty()) {
                Runnable r = postRunnables.remove(0);
                r.run();
            }
            activityStarted.set(true);
        }
    }

    /**
     * Default back handling ends the scan session through stop.
     */
    public void onBackPressed() {
        stop();
    }

    /**
     * Resolved against the scanner activity, so this also needs readerToActListener to be set.
     */
    public String getString(int messageResource) {
        return getContext().getString(messageResource);
    }

    public Resources getResources() {
        return getCameraActivity().getResources();
    }


    public FragmentManager getSupportFragmentManager() {
        return readerToActListener.getSupportFragmentManager();
    }

    /**
     * Looks up a view in the scanner activity's layout.
     */
    public <T extends View> T findViewById(int id) {
        return readerToActListener.findViewById(id);
    }

    public int getFormat() {
        return format;
    }

}
