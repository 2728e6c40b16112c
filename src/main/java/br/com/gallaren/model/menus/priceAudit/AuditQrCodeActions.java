/*
 * Declares four distinct int codes, 0 through 3, which are implicitly public, static and final.
 */
package br.com.gallaren.model.menus.priceAudit;

public interface AuditQrCodeActions {

    int PRICE_OK = 0,
            ERROR_READ = 1,
            PREPARE_FOR_PRINT = 2,
            QR_CODE_INVALID = 3;
}
