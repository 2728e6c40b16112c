package br.com.gallaren.util.mlKit.core;

import android.graphics.Canvas;

import br.com.gallaren.util.mlKit.utils.CanvasDrawer;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

/**
 * One detected code on a GraphicOverlayNew, drawn by each of the scanner's canvas drawers. The
 * drawers map the code's image coordinates to the overlay with translateX and translateY.
 */
public class OverlayGraphic {

    private final GraphicOverlayNew overlay;
    private final Barcode barcode;
    private final List<CanvasDrawer> drawers;

    public OverlayGraphic(GraphicOverlayNew overlay, Barcode barcode, List<CanvasDrawer> drawers) {
        this.overlay = overlay;
        this.barcode = barcode;
        // A copy, so drawers added or removed meanwhile don't change a drawing in progress.
        this.drawers = new ArrayList<>(drawers);
    }

    public float translateX(float x) {
        return overlay.translateX(x);
    }

    public float translateY(float y) {
        return overlay.translateY(y);
    }

    void draw(Canvas canvas) {
        for (CanvasDrawer drawer : drawers) {
            drawer.draw(canvas, barcode, this);
        }
    }
}
