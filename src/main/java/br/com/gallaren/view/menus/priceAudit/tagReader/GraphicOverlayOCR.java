package br.com.gallaren.view.menus.priceAudit.tagReader;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Second overlay of the audit camera screens, kept for graphics of type T over read text. It
 * draws like GraphicOverlay.
 */
public class GraphicOverlayOCR<T extends GraphicOverlay.Graphic> extends GraphicOverlay {

    public GraphicOverlayOCR(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
