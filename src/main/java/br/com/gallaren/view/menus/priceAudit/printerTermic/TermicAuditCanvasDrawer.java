/*
 * Draws one ML Kit barcode per call on the thermal audit overlay and decides from the code what
 * happens to it. Codes with dynamic code "00" go straight to the invalid path; any other is looked
 * up by its GTIN in the shared lists inherited from AuditCanvasDrawer: invalid codes, offers,
 * regular prices and products already found right. The lookup methods record their outcome in
 * those lists, sound the beep and set showCard, which draw reads afterwards to decide whether a
 * card is painted. Because draw runs on every frame, additions to the lists and analytics events
 * are guarded so they happen once per code, while beeps and print callbacks repeat.
 */
package br.com.gallaren.view.menus.priceAudit.printerTermic;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCode;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCodeInvalid;
import br.com.gallaren.model.menus.priceAudit.AuditQrCodeActions;
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsAuditEvents;
import br.com.gallaren.util.mlKit.core.OverlayGraphic;
import br.com.gallaren.view.menus.priceAudit.tagReader.AuditCanvasDrawer;
import br.com.gallaren.view.menus.priceAudit.tagReader.BarcodeRead;
import br.com.gallaren.view.menus.priceAudit.tagReader.IFoundProductAuditPrintCallBack;
import br.com.gallaren.view.menus.priceAudit.tagReader.ISoundCallback;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * ML Kit drawer of the thermal price audit: the decisions of BarcodeGraphicMobilePrinter over the
 * card drawing of AuditCanvasDrawer. A tag with a wrong price goes at once to the print callback
 * and shows no card; a right price shows the green card and an unknown code the red one.
 */
public class TermicAuditCanvasDrawer extends AuditCanvasDrawer {

    /**
     * Receives every product whose tag price is wrong, on every frame it is seen.
     */
    private IFoundProductAuditPrintCallBack foundProductCallback;
    /**
     * Reset on every read; only the branches that configure a card set it back to true.
     */
    private boolean showCard;

    /**
     * The sound callback goes to the parent, which holds it as soundCallback for the beeps used
     * here.
     */
    public TermicAuditCanvasDrawer(Activity activity, IFoundProductAuditPrintCallBack foundProductCallback, ISoundCallback soundCallback) {
        super(activity, soundCallback);
        this.foundProductCallback = foundProductCallback;
    }

    @Override
    public void draw(Canvas canvas, Barcode barcode, OverlayGraphic graphic) {
        RectF rect = new RectF(barcode.getBoundingBox());
        // Small barcodes are treated as far away, decided before translation to overlay coordinates.
        boolean isClose = !(rect.bottom - rect.top < 100 && rect.right - rect.left < 200);

        rect.left = graphic.translateX(rect.left);
        rect.top = graphic.translateY(rect.top);
        rect.right = graphic.translateX(rect.right);
        rect.bottom = graphic.translateY(rect.bottom);
        dinamicSizing(rect);

        AuditProductQrCode auditProductQrCode = new AuditProductQrCode(barcode.getRawValue());
        // Dynamic code "00" is never looked up; it is recorded as invalid and its red card is
        // drawn on the same frame.
        if (auditProductQrCode.getDynamicCode().equals("00")) {
            BarcodeRead barcodeRead = configurePositionCard(auditProductQrCode.getQrCode(), rect.left, rect.top, rect.right, rect.bottom);
            configureDisplayErrorReadQrCode(auditProductQrCode, barcodeRead);
            drawCard(canvas, barcodeRead, rect, isClose);
        } else {
            String gtin = auditProductQrCode.getGtin();
            showCard = false;
            BarcodeRead barcodeRead = configurePositionCard(gtin, rect.left, rect.top, rect.right, rect.bottom);
            identifyChangeGeneratedByQrCodeValue(auditProductQrCode, barcodeRead, gtin);
            if (showCard) {
                drawCard(canvas, barcodeRead, rect, isClose);
            }
        }
    }

    /**
     * A code already known as invalid wins, then the offer catalogue, then the regular prices. A
     * code found nowhere is recorded as invalid and shows its red card from the next frame.
     */
    private void identifyChangeGeneratedByQrCodeValue(AuditProductQrCode auditProduct, BarcodeRead barcodeRead, String code) {
        if (checkIfContainsQrCodeInvalid(auditProduct)) {
            configurationBarCodeProductNotFound(auditProduct, barcodeRead);
            showCard = true;
        } else if (checkIfContainsProduct(productAuditOffer, code)) {
            List<AuditProductContent> offerProducts = getFromListValidGtins(productAuditOffer, code);
            // The code is in the offer catalogue but no valid offer item matches it, so the
            // regular prices decide instead.
            if (offerProducts.size() > 0) {
                checkOfferChangeValue(barcodeRead, auditProduct, offerProducts);
            } else {
                checkPriceChangeValue(code, barcodeRead, auditProduct);
            }
        } else if (checkIfContainsProduct(productAuditPrice, code)) {
            checkPriceChangeValue(code, barcodeRead, auditProduct);
        } else {
            configureDisplayErrorReadQrCode(auditProduct, barcodeRead);
        }
    }

    private void configureDisplayErrorReadQrCode(AuditProductQrCode auditProduct, BarcodeRead barcodeRead) {
        AuditProductQrCodeInvalid auditQrInvalid = new AuditProductQrCodeInvalid();
        auditQrInvalid.setQrCodeInvalid(auditProduct.getQrCode());
        // Only the first read of an invalid code is stored and counted in analytics; later frames
        // still beep and configure the red card.
        if (!checkIfContainsQrCodeInvalid(auditProduct)) {
            productQrCodeInvalids.add(auditQrInvalid);
            GoogleAnalyticsAuditEvents.registerAuditThermal(0, 1, 0, 1);
        }
        soundCallback.executeBeep(AuditQrCodeActions.QR_CODE_INVALID);
        configurationBarCodeProductNotFound(auditProduct, barcodeRead);
    }

    private void checkPriceChangeValue(String code, BarcodeRead barcodeRead, AuditProductQrCode auditProduct) {
        List<AuditProductContent> auditProducts = getFromListValidGtins(productAuditPrice, code);
        // When an item matches the tag's dynamic code, a changed price is sent to print and an
        // unchanged one shows the green card.
        if (auditProduct.existItemSomeDynamic(auditProducts)) {
            AuditProductContent productAuditGtinPriceChange = auditProduct.getProductAuditSomeDynamicPriceChanged(auditProducts);
            if (productAuditGtinPriceChange != null) {
                addProductAuditPreparePrint(productAuditGtinPriceChange);
            } else {
                // The product is added to the right-price list and beeps once; the green card is
                // shown on every frame.
                if (!checkIfContainsProduct(productAuditOk, code)) {
                    productAuditOk.add(auditProduct.getAuditSomeDynamic(auditProducts));
                    soundCallback.executeBeep(AuditQrCodeActions.PRICE_OK);
                }
                showCard = true;
                configurationBarCodeProductPriceOk(barcodeRead, auditProduct.getDisplayPriceTagChanged());
            }
        } else {
            // No item matches the tag's dynamic code, so the first item found for the GTIN is sent
            // to print.
            addProductAuditPreparePrint(auditProducts.get(0));
        }
    }

    private void checkOfferChangeValue(BarcodeRead barcodeRead, AuditProductQrCode auditProduct, List<AuditProductContent> products) {
        if (auditProduct.existItemSomeDynamic(products)) {
            AuditProductContent productAuditGtinPriceChange = auditProduct.getProductAuditSomeDynamicPriceChanged(products);
            if (productAuditGtinPriceChange != null) {
                addProductAuditPreparePrint(productAuditGtinPriceChange);
            } else {
                AuditProductContent productAuditSomeDynamic = auditProduct.getAuditSomeDynamic(products);
                // The right-price list is checked by the matched item's GTIN, and the analytics
                // event is sent only the first time that product is found right.
                if (!checkIfContainsProduct(productAuditOk, productAuditSomeDynamic.getGtin())) {
                    GoogleAnalyticsAuditEvents.registerAuditThermal(0, 1, 1, 0);
                    productAuditOk.add(productAuditSomeDynamic);
                    soundCallback.executeBeep(AuditQrCodeActions.PRICE_OK);
                }
                configurationBarCodeProductPriceOk(barcodeRead, auditProduct.getDisplayPriceTagChanged());
                showCard = true;
            }
        } else {
            addProductAuditPreparePrint(products.get(0));
        }
    }

    /**
     * Stored once in the print list and the database; the print callback runs on every frame and
     * decides itself whether another print may start.
     */
    private void addProductAuditPreparePrint(AuditProductContent product) {
        // The timestamp stored with the product in the database on its first insert.
        String dateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        if (!checkIfContainsProduct(productsAuditPrepareForPrint, product.getGtin())) {
            productsAuditPrepareForPrint.add(product);
            dao.insertProductAuditPrint(product, dateTime);
        }
        Log.i("AUDITORIA_APAS", "chamou evento add product audit prepare  print");
        foundProductCallback.sendGtinForTermicPrint(product);
    }
}
