/*
 * Builds one tracker for each barcode the multi-processor reports, giving each a new
 * BarcodeGraphic bound to the shared overlay, the activity, the sound callback and the product
 * callback. Only the most recently created graphic is kept, so finishAudit reaches that graphic
 * alone and does nothing before the first barcode has been seen.
 */
package br.com.gallaren.view.menus.priceAudit.tagReader;

import android.app.Activity;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import java.lang.ref.WeakReference;

/**
 * Factory para criar um rastreador e associá-lo ao detector de gráficos multi-processador.
 */
@Deprecated
class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private GraphicOverlay mGraphicOverlay;
    private ISoundCallback soundCallback;
    /**
     * Held weakly, so activity.get() can return null once the activity has been collected, and
     * that null is what the next graphic receives.
     */
    private WeakReference<Activity> activity;
    /**
     * Overwritten on every create call, so it always points at the newest graphic.
     */
    private BarcodeGraphic graphic;
    IFoundProductAuditPrintCallBack foundProductCallback;

    BarcodeTrackerFactory(GraphicOverlay mGraphicOverlay, Activity activity, ISoundCallback soundCallback, IFoundProductAuditPrintCallBack foundProductCallback) {
        this.mGraphicOverlay = mGraphicOverlay;
        this.activity = new WeakReference<Activity>(activity);
        this.soundCallback = soundCallback;
        this.foundProductCallback = foundProductCallback;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        graphic = new BarcodeGraphic(mGraphicOverlay, activity.get(), soundCallback, foundProductCallback);
        return new GraphicTracker<>(mGraphicOverlay, graphic);
    }

    public void finishAudit(){
        // The null check covers the case where no barcode has been detected yet.
        if(graphic != null) graphic.finishAudit();
    }
}
