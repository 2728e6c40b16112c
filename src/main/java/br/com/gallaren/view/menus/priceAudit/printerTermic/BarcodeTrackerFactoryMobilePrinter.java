/*
 * Supplies the vision MultiProcessor with one tracker per new barcode, each wrapping a freshly
 * built BarcodeGraphicMobilePrinter on the shared overlay with the same activity and callbacks.
 * The most recent graphic is kept so finishAudit can clear the audit content through it.
 */
package br.com.gallaren.view.menus.priceAudit.printerTermic;

import android.app.Activity;

import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlay;
import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicTracker;
import br.com.gallaren.view.menus.priceAudit.tagReader.IFoundProductAuditPrintCallBack;
import br.com.gallaren.view.menus.priceAudit.tagReader.ISoundCallback;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import java.lang.ref.WeakReference;

@Deprecated
public class BarcodeTrackerFactoryMobilePrinter implements MultiProcessor.Factory<Barcode> {
    private GraphicOverlay mGraphicOverlay;
    private WeakReference<Activity> activity;
    private ISoundCallback soundCallback;
    private BarcodeGraphicMobilePrinter graphic;
    IFoundProductAuditPrintCallBack foundProductCallback;

    public BarcodeTrackerFactoryMobilePrinter(GraphicOverlay mGraphicOverlay, Activity activity, ISoundCallback soundCallback, IFoundProductAuditPrintCallBack foundProductCallback) {
        this.mGraphicOverlay = mGraphicOverlay;
        this.activity = new WeakReference<>(activity);
        this.soundCallback = soundCallback;
        this.foundProductCallback = foundProductCallback;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        graphic = new BarcodeGraphicMobilePrinter(mGraphicOverlay, activity.get(), soundCallback, foundProductCallback);
        return new GraphicTracker<>(mGraphicOverlay, graphic);
    }

    /**
     * Does nothing until create has run at least once; after that it clears the audit content held
     * by ProductAuditSingleton.
     */
    public void finishAudit(){
        if(graphic != null){
            graphic.finishAudit();
        }
    }
}
