/*
 * Hosts a SurfaceView that fills this view and starts a Vision CameraSource on it once two things
 * are both true: start has been called and the surface exists. Those arrive in either order, so
 * start, surfaceCreated and onLayout each try again through startIfReady. When the camera starts,
 * the overlay gets the preview size in screen orientation and is cleared.
 */
package br.com.gallaren.view.menus.priceAudit.tagReader;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows the frames of a Vision CameraSource on a SurfaceView filling this view. The camera starts
 * once both start has been called and the surface exists, and the overlay then gets the preview
 * size so its graphics line up with the picture.
 */
public class CameraSourcePreview extends ViewGroup {

    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * May run before the surface exists; the camera then starts later from surfaceCreated or
     * onLayout.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    private void startIfReady() throws IOException {
        // Nothing happens until both conditions hold and a source was given.
        if (!startRequested || !surfaceAvailable || cameraSource == null) {
            return;
        }
        cameraSource.start(surfaceView.getHolder());
        Size size = cameraSource.getPreviewSize();
        if (overlay != null && size != null) {
            // The camera delivers landscape frames; a portrait screen shows them turned.
            int longSide = Math.max(size.getWidth(), size.getHeight());
            int shortSide = Math.min(size.getWidth(), size.getHeight());
            if (isPortraitMode()) {
                // A 1280 by 720 preview on a portrait screen is sent as 720 wide by 1280 high, and
                // as 1280 by 720 in landscape.
                overlay.setCameraInfo(shortSide, longSide);
            } else {
                overlay.setCameraInfo(longSide, shortSide);
            }
            // Drops graphics left from an earlier session so none show before new detections
            // arrive.
            overlay.clear();
        }
        // Cleared only after a successful start, so later layouts or surface recreations do not
        // start the camera again until start is called.
        startRequested = false;
    }

    private boolean isPortraitMode() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); ++i) {
            // Each child, the SurfaceView included, gets this view's full size.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        try {
            startIfReady();
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // A destroyed surface blocks any start until surfaceCreated sets the flag again.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }
}
