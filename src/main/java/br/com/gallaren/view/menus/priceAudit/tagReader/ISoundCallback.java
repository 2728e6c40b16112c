package br.com.gallaren.view.menus.priceAudit.tagReader;

/**
 * Used by BarcodeTrackerFactory to execute beeps while scanning barcodes
 */
public interface ISoundCallback {
    /**
     * Tells which beep to execute
     * @param type beep type
     */
    void executeBeep(int type);
}
