/*
 * Base for overlay painters, given canvas, one barcode and overlay for coordinate translation.
 */
package br.com.gallaren.util.mlKit.utils;

import android.graphics.Canvas;

import br.com.gallaren.util.mlKit.core.OverlayGraphic;

import com.google.mlkit.vision.barcode.common.Barcode;

public abstract class CanvasDrawer {
    public abstract void draw(Canvas canvas, Barcode barcode, OverlayGraphic overlayGraphic);
}
