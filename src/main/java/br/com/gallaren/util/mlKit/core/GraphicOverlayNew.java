package br.com.gallaren.util.mlKit.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent view over the camera preview that draws one OverlayGraphic per detected code. It
 * maps analysed-image coordinates to its own, the way the preview fills it (scaled to cover,
 * centred, mirrored for the front camera).
 */
public class GraphicOverlayNew extends View {

    private final List<OverlayGraphic> graphics = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;
    private boolean isImageFlipped;

    public GraphicOverlayNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Size of the upright analysed image, and whether it is mirrored.
     */
    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        synchronized (graphics) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.isImageFlipped = isFlipped;
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(OverlayGraphic graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    float getScale() {
        if (imageWidth <= 0 || imageHeight <= 0) return 1f;
        return Math.max((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
    }

    float translateX(float x) {
        float scale = getScale();
        float mapped = x * scale - (imageWidth * scale - getWidth()) / 2;
        return isImageFlipped ? getWidth() - mapped : mapped;
    }

    float translateY(float y) {
        float scale = getScale();
        return y * scale - (imageHeight * scale - getHeight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (OverlayGraphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
