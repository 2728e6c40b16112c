package br.com.gallaren.view.menus.priceAudit.tagReader;

import br.com.gallaren.model.menus.priceAudit.AuditProductContent;

/**
 * Used by BarcodeTrackerFactory to send product EAN to be printed on a termic printer
 */
public interface IFoundProductAuditPrintCallBack {
    /**
     * CameraAuditActivity implements this as an empty method.
     */
    void sendGtinForTermicPrint(AuditProductContent content);
}
