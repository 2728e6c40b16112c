/*
 * Keeps audit products in static lists that live as long as the process and are shared by every
 * caller. The lists are grouped as price, offer, ok, prepared for print and invalid QR codes. Each
 * getter creates its list on first use, deleteAllAuditContent drops them all, and
 * setProductDescription writes into the price and offer lists in place.
 */
package br.com.gallaren.view.menus.priceAudit;

import android.os.Build;

import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCodeInvalid;

import java.util.ArrayList;

public class ProductAuditSingleton {

    private static ArrayList<AuditProductContent> productAuditPrice;
    private static ArrayList<AuditProductContent> productAuditOffer;
    private static ArrayList<AuditProductContent> productAuditOk;
    private static ArrayList<AuditProductContent> productAuditPrepareForPrint;
    private static ArrayList<AuditProductQrCodeInvalid> productQrCodeInvalids;

    private ProductAuditSingleton() {

    }

    /**
     * After this, each getter returns a new empty list; references obtained earlier still point to
     * the old lists and their contents.
     */
    public static void deleteAllAuditContent() {
        productAuditPrice = null;
        productAuditOffer = null;
        productAuditOk = null;
        productAuditPrepareForPrint = null;
        productQrCodeInvalids = null;
    }

    public static ArrayList<AuditProductContent> getProductsAuditPrice() {
        if (productAuditPrice == null) productAuditPrice = new ArrayList<>();
        return productAuditPrice;
    }

    public static ArrayList<AuditProductContent> getProductsAuditOffer() {
        if (productAuditOffer == null) productAuditOffer = new ArrayList<>();
        return productAuditOffer;
    }

    public static ArrayList<AuditProductContent> getProductsAuditOk() {
        if (productAuditOk == null) productAuditOk = new ArrayList<>();
        return productAuditOk;
    }

    public static ArrayList<AuditProductContent> getProductsAuditPrepareForPrint() {
        if (productAuditPrepareForPrint == null) productAuditPrepareForPrint = new ArrayList<>();
        return productAuditPrepareForPrint;
    }

    public static ArrayList<AuditProductQrCodeInvalid> getProductsAuditQrCodeInvalid() {
        if (productQrCodeInvalids == null) productQrCodeInvalids = new ArrayList<>();
        return productQrCodeInvalids;
    }

    /**
     * Only lists that already exist are searched, so this never creates a list. In each list, at
     * most one matching product is updated.
     */
    public static void setProductDescription(String description, String gtin) {
        if (productAuditPrice != null) {
            AuditProductContent auditProduct = getProductByGtin(gtin, productAuditPrice);
            if(auditProduct != null) auditProduct.setDescription(description);
        }

        if (productAuditOffer != null) {
            AuditProductContent auditProduct = getProductByGtin(gtin, productAuditOffer);
            if(auditProduct != null)
                auditProduct.setDescription(description);
        }
    }

    private static AuditProductContent getProductByGtin(final String gtin, ArrayList<AuditProductContent> list) {
        // Below Android N the lookup always returns null, so setProductDescription changes nothing
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // findAny returns some product with an equal GTIN, not necessarily the first one when
            // duplicates exist.
            return list.stream().filter(p -> p.getGtin().equals(gtin)).findAny().orElse(null);
        } else {
            return null;
        }
    }
}
