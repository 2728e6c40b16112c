/*
 * Paints one detected barcode onto the overlay canvas. The barcode's bounding box is mapped into
 * overlay coordinates through OverlayGraphic, then outlined with a white stroke. A white filled
 * strip is drawn above the box, and the display value is written on it in black. The three Paint
 * objects are built once in the constructor and reused for every draw call.
 */
package br.com.gallaren.util.mlKit.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import br.com.gallaren.util.mlKit.core.OverlayGraphic;

import com.google.mlkit.vision.barcode.common.Barcode;

public class DefaultBarcodeDrawer extends CanvasDrawer {

    private static final int TEXT_COLOR = Color.BLACK;
    private static final int MARKER_COLOR = Color.WHITE;
    /**
     * Serves both as the font size and as the height of the label strip above the box.
     */
    private static final float TEXT_SIZE = 54.0f;
    private static final float STROKE_WIDTH = 4.0f;

    private final Paint rectPaint;
    private final Paint barcodePaint;
    private final Paint labelPaint;

    public DefaultBarcodeDrawer(){
        rectPaint = new Paint();
        rectPaint.setColor(MARKER_COLOR);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(STROKE_WIDTH);

        barcodePaint = new Paint();
        barcodePaint.setColor(TEXT_COLOR);
        barcodePaint.setTextSize(TEXT_SIZE);

        labelPaint = new Paint();
        labelPaint.setColor(MARKER_COLOR);
        labelPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, Barcode barcode, OverlayGraphic overlayGraphic) {
        // Copied into a float rect so its edges can be overwritten with translated values.
        final RectF box = new RectF(barcode.getBoundingBox());

        // Update the position/characteristics of the rectangle covering the barcode
        float left = overlayGraphic.translateX(box.left);
        float right= overlayGraphic.translateX(box.right);

        // The order after translation is not assumed, so min/max keep left <= right; translated
        // left 300 and right 100 give a box from 100 to 300.
        box.left = Math.min(left, right);
        box.right = Math.max(left, right);

        // Top and bottom are not reordered, so the vertical translation is expected to keep top
        // above bottom.
        box.top = overlayGraphic.translateY(box.top);
        box.bottom = overlayGraphic.translateY(box.bottom);

        // Draw the bounding rect around the barcode
        canvas.drawRect(box, rectPaint);

        // Draw a label above the barcode with its display value
        final float textWidth = barcodePaint.measureText(barcode.getDisplayValue());
        // Strip from box.left-4 to box.left+textWidth+8, and from box.top-62 up to box.top; with
        // left 100, top 500 and text width 200 it covers (96,438)-(308,500).
        canvas.drawRect(box.left - STROKE_WIDTH, box.top - (TEXT_SIZE + STROKE_WIDTH * 2), box.left + textWidth + (STROKE_WIDTH * 2), box.top, labelPaint);
        // The baseline sits 4px above the box, so the text rests inside the strip just over the
        // outline.
        canvas.drawText(barcode.getDisplayValue(), box.left, box.top - STROKE_WIDTH, barcodePaint);
    }
}
