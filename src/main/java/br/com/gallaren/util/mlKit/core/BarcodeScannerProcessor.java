package br.com.gallaren.util.mlKit.core;

import android.content.Context;
import android.media.Image;
import android.util.Log;

import androidx.annotation.OptIn;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageProxy;
import androidx.core.content.ContextCompat;

import br.com.gallaren.util.mlKit.MLKitScannerActivity;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

/**
 * Runs ML Kit's barcode scanner on each camera frame: the codes found are drawn on the overlay by
 * the scanner activity's canvas drawers, and the first one is reported to the listener. ML Kit's
 * zoom suggestions go to the zoom callback.
 */
public class BarcodeScannerProcessor {

    private static final String TAG = "BarcodeScannerProcessor";
    /**
     * The zoom range MLKitScannerActivity assumes when the camera reports none.
     */
    private static final float MAX_ZOOM_RATIO = 5f;

    private final Context context;
    private final MLKitScannerActivity activity;
    private final BarcodeScannerListener listener;
    private final BarcodeScanner scanner;

    /**
     * format is an ML Kit Barcode.FORMAT_* value or a sum of them.
     */
    public BarcodeScannerProcessor(int format, Context context, MLKitScannerActivity activity,
                                   ZoomSuggestionOptions.ZoomCallback zoomCallback, BarcodeScannerListener listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(format)
                .setZoomSuggestionOptions(new ZoomSuggestionOptions.Builder(zoomCallback)
                        .setMaxSupportedZoomRatio(MAX_ZOOM_RATIO)
                        .build())
                .build();
        scanner = BarcodeScanning.getClient(options);
    }

    /**
     * Closes the frame once the scan ends, so the camera can deliver the next one.
     */
    @OptIn(markerClass = ExperimentalGetImage.class)
    public void processImageProxy(ImageProxy imageProxy, GraphicOverlayNew graphicOverlay) {
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        scanner.process(inputImage)
                .addOnSuccessListener(ContextCompat.getMainExecutor(context), barcodes -> {
                    graphicOverlay.clear();
                    for (Barcode barcode : barcodes) {
                        graphicOverlay.add(new OverlayGraphic(graphicOverlay, barcode, activity.getCanvasDrawerListCritical()));
                    }
                    if (!barcodes.isEmpty() && barcodes.get(0).getRawValue() != null) {
                        listener.onReadSuccess(barcodes.get(0).getRawValue());
                    }
                })
                .addOnFailureListener(e -> Log.e(TAG, "Barcode detection failed", e))
                .addOnCompleteListener(task -> imageProxy.close());
    }

    public void stop() {
        scanner.close();
    }
}
