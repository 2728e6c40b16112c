package br.com.gallaren.view.menus.priceAudit.printerTermic;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCode;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCodeInvalid;
import br.com.gallaren.util.ConverterUtil;
import br.com.gallaren.util.GtinUtil;
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsAuditEvents;
import br.com.gallaren.util.mlKit.core.OverlayGraphic;
import br.com.gallaren.util.mlKit.utils.CanvasDrawer;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.view.menus.priceAudit.tagReader.BarcodeRead;
import br.com.gallaren.view.menus.priceAudit.tagReader.IFoundProductAuditPrintCallBack;
import br.com.gallaren.view.menus.priceAudit.tagReader.ISoundCallback;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * ML Kit drawer of the thermal price audit: the decisions of BarcodeGraphicMobilePrinter over the
 * card drawing of AuditCanvasDrawer. A tag with a wrong price goes at once to the print callback
 * and shows no card; a right price shows the green card and an unknown code the red one.
 */
public class TermicAuditCanvasDrawer extends CanvasDrawer {

    private static final int CARD_COLOR_GREEN = 0xAB4CAF0F;
    private static final int CARD_COLOR_RED = 0xCCDC0000;

    private WeakReference<Activity> activity;
    private IFoundProductAuditPrintCallBack foundProductCallback;
    private ISoundCallback soundCallback;
    private GenericDAO dao;
    private ArrayList<AuditProductContent> productAuditPrice;
    private ArrayList<AuditProductContent> productAuditOffer;
    private ArrayList<AuditProductContent> productAuditOk;
    private ArrayList<AuditProductContent> productsAuditPrepareForPrint;
    private ArrayList<AuditProductQrCodeInvalid> productQrCodeInvalids;
    /**
     * Reset on every read; only the branches that configure a card set it back to true.
     */
    private boolean showCard;

    public TermicAuditCanvasDrawer(Activity activity, IFoundProductAuditPrintCallBack foundProductCallback, ISoundCallback soundCallback) {
        this.activity = new WeakReference<>(activity);
        this.foundProductCallback = foundProductCallback;
        this.soundCallback = soundCallback;
        productAuditPrice = ProductAuditSingleton.getProductsAuditPrice();
        productAuditOffer = ProductAuditSingleton.getProductsAuditOffer();
        productAuditOk = ProductAuditSingleton.getProductsAuditOk();
        productsAuditPrepareForPrint = ProductAuditSingleton.getProductsAuditPrepareForPrint();
        productQrCodeInvalids = ProductAuditSingleton.getProductsAuditQrCodeInvalid();
        dao = GenericDAO.getInstance(activity);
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
        if (auditProductQrCode.getDynamicCode().equals("00")) {
            BarcodeRead barcodeRead = configurePositionCard(auditProductQrCode.getQrCode(), rect);
            configureDisplayErrorReadQrCode(auditProductQrCode, barcodeRead);
            drawCard(canvas, barcodeRead, rect, isClose);
        } else {
            String gtin = auditProductQrCode.getGtin();
            showCard = false;
            BarcodeRead barcodeRead = configurePositionCard(gtin, rect);
            identifyChangeGeneratedByQrCodeValue(auditProductQrCode, barcodeRead, gtin);
            if (showCard) {
                drawCard(canvas, barcodeRead, rect, isClose);
            }
        }
    }

    /**
     * Moves left and top inward until non-negative, then outward until the card is at least 400
     * by 100 in overlay coordinates, in steps of 10.
     */
    private void dinamicSizing(RectF rect) {
        do {
            if (rect.left < 0) rect.left += 10;
            if (rect.top < 0) rect.top += 10;
        } while (rect.top < 0 || rect.left < 0);

        do {
            if (rect.right - rect.left < 400) rect.left -= 10;
            if (rect.bottom - rect.top < 100) rect.top -= 10;
        } while (rect.right - rect.left < 400 || rect.bottom - rect.top < 100);
    }

    private BarcodeRead configurePositionCard(String code, RectF rect) {
        BarcodeRead barcodeRead = new BarcodeRead();
        barcodeRead.setBarcodeCode(code);
        barcodeRead.setBarcodePointLeft(rect.left);
        barcodeRead.setBarcodePointTop(rect.top);
        barcodeRead.setBarcodePointBottom(rect.bottom);
        barcodeRead.setBarcodePointRight(rect.right);
        barcodeRead.setCard(true);
        barcodeRead.setMessage("");
        barcodeRead.setMessage2("");
        barcodeRead.setMessage3("");
        return barcodeRead;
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
        if (!checkIfContainsQrCodeInvalid(auditProduct)) {
            productQrCodeInvalids.add(auditQrInvalid);
            GoogleAnalyticsAuditEvents.registerAuditThermal(0, 1, 0, 1);
        }
        soundCallback.executeBeep(3);
        configurationBarCodeProductNotFound(auditProduct, barcodeRead);
    }

    private void checkPriceChangeValue(String code, BarcodeRead barcodeRead, AuditProductQrCode auditProduct) {
        List<AuditProductContent> auditProducts = getFromListValidGtins(productAuditPrice, code);
        if (auditProduct.existItemSomeDynamic(auditProducts)) {
            AuditProductContent productAuditGtinPriceChange = auditProduct.getProductAuditSomeDynamicPriceChanged(auditProducts);
            if (productAuditGtinPriceChange != null) {
                addProductAuditPreparePrint(productAuditGtinPriceChange);
            } else {
                if (!checkIfContainsProduct(productAuditOk, code)) {
                    productAuditOk.add(auditProducts.get(0));
                    soundCallback.executeBeep(0);
                }
                showCard = true;
                configurationBarCodeProductPriceOk(barcodeRead, auditProduct.getDisplayPriceTagChanged());
            }
        } else {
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
                if (!checkIfContainsProduct(productAuditOk, productAuditSomeDynamic.getGtin())) {
                    GoogleAnalyticsAuditEvents.registerAuditThermal(0, 1, 1, 0);
                    productAuditOk.add(productAuditSomeDynamic);
                    soundCallback.executeBeep(0);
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
        String dateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        if (!checkIfContainsProduct(productsAuditPrepareForPrint, product.getGtin())) {
            productsAuditPrepareForPrint.add(product);
            dao.insertProductAuditPrint(product, dateTime);
        }
        Log.i("AUDITORIA_APAS", "chamou evento add product audit prepare  print");
        foundProductCallback.sendGtinForTermicPrint(product);
    }

    private void configurationBarCodeProductPriceOk(BarcodeRead barcodeRead, Double correctPrice) {
        Resources res = activity.get().getResources();
        barcodeRead.setFarColor(CARD_COLOR_GREEN);
        barcodeRead.setCloseColor(CARD_COLOR_GREEN);
        barcodeRead.setFarIcon(R.drawable.ic_done);
        barcodeRead.setCloseIcon(R.drawable.ic_done);
        barcodeRead.setMessageFont(8.0f);
        barcodeRead.setMessageIsBold(true);
        barcodeRead.setMessage2Font(8.0f);
        barcodeRead.setMessage2IsBold(true);
        barcodeRead.setMessage3Font(0.0f);
        barcodeRead.setMessage3IsBold(false);
        barcodeRead.setMessage(res.getString(R.string.price_ok));
        barcodeRead.setMessage2(res.getString(R.string.monetary) + ConverterUtil.formatDecimalToCurrency(correctPrice));
        barcodeRead.setMessage3("");
    }

    private void configurationBarCodeProductNotFound(AuditProductQrCode auditProduct, BarcodeRead barcodeRead) {
        Resources res = activity.get().getResources();
        barcodeRead.setFarColor(CARD_COLOR_RED);
        barcodeRead.setCloseColor(CARD_COLOR_RED);
        barcodeRead.setMessageFont(8.0f);
        barcodeRead.setMessage2Font(8.0f);
        barcodeRead.setMessage3Font(0.0f);
        barcodeRead.setMessageIsBold(true);
        barcodeRead.setMessage2IsBold(true);
        barcodeRead.setMessage3IsBold(false);
        barcodeRead.setCloseIcon(R.drawable.ic_notfound_tag);
        barcodeRead.setFarIcon(R.drawable.ic_notfound_tag);
        barcodeRead.setMessage(res.getString(R.string.product_not_found));
        barcodeRead.setMessage2(res.getString(R.string.code_space) + auditProduct.getCodeInvalid());
        barcodeRead.setMessage3("");
    }

    private void drawCard(Canvas canvas, BarcodeRead barcodeRead, RectF rect, boolean isClose) {
        Paint cardPaint = new Paint();
        cardPaint.setColor(isClose ? barcodeRead.getCloseColor() : barcodeRead.getFarColor());
        cardPaint.setAntiAlias(true);
        cardPaint.setAlpha(230);
        cardPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, cardPaint);

        if (isClose) {
            // Three lines from 20% of the width, at 30%, 55% and 77.5% of the height; icon at 5%.
            Paint textPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
            textPaint.setColor(barcodeRead.getCloseTextColor());
            float x = getRelativePosition(rect.right, rect.left, 0.20f);
            textPaint.setTextSize(barcodeRead.getMessageFont() * 3.2f);
            textPaint.setFakeBoldText(barcodeRead.haveMessageIsBold());
            canvas.drawText(barcodeRead.getMessage(), x, getRelativePosition(rect.bottom, rect.top, 0.30f), textPaint);
            textPaint.setTextSize(barcodeRead.getMessage2Font() * 3.2f);
            textPaint.setFakeBoldText(barcodeRead.haveMessage2IsBold());
            canvas.drawText(barcodeRead.getMessage2(), x, getRelativePosition(rect.bottom, rect.top, 0.55f), textPaint);
            textPaint.setTextSize(barcodeRead.getMessage3Font() * 3.2f);
            textPaint.setFakeBoldText(barcodeRead.haveMessage3IsBold());
            canvas.drawText(barcodeRead.getMessage3(), x, getRelativePosition(rect.bottom, rect.top, 0.775f), textPaint);

            int iconSize = (int) ((rect.right - rect.left) * 0.10);
            drawIcon(canvas, getRelativePosition(rect.right, rect.left, 0.05f),
                    getCenterPosition(rect.bottom, rect.top, iconSize), barcodeRead.getCloseIcon(), iconSize);
        } else {
            // Far cards show only the icon, 60% of the card height, centred both ways.
            int iconSize = (int) ((rect.bottom - rect.top) * 0.60);
            drawIcon(canvas, getCenterPosition(rect.left, rect.right, iconSize),
                    getCenterPosition(rect.bottom, rect.top, iconSize), barcodeRead.getFarIcon(), iconSize);
        }
    }

    private void drawIcon(Canvas canvas, float x, float y, int icon, int size) {
        Bitmap bitmap = ConverterUtil.getBitmapFromVectorDrawable(activity.get(), icon);
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
        canvas.drawBitmap(bitmap, x, y, new Paint());
    }

    private boolean checkIfContainsProduct(List<AuditProductContent> products, String gtin) {
        return !getFromListValidGtins(products, gtin).isEmpty();
    }

    private List<AuditProductContent> getFromListValidGtins(List<AuditProductContent> products, String gtin) {
        List<AuditProductContent> items = new ArrayList<>();
        for (AuditProductContent product : products) {
            if (product.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(gtin, GtinUtil.getQuantityZerosAutoCompleteAudit()))) {
                items.add(product);
            }
        }
        return items;
    }

    private boolean checkIfContainsQrCodeInvalid(AuditProductQrCode auditProduct) {
        for (AuditProductQrCodeInvalid invalid : productQrCodeInvalids) {
            if (invalid.getQrCodeInvalid().equals(auditProduct.getQrCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Start coordinate that centres an item of the given size between the two points.
     */
    private float getCenterPosition(float startPoint, float endPoint, int size) {
        return startPoint - (startPoint - endPoint) / 2 - size / 2.0f;
    }

    /**
     * Moves the given fraction of the way from endPoint toward startPoint.
     */
    private float getRelativePosition(float startPoint, float endPoint, float ratio) {
        return endPoint + (startPoint - endPoint) * ratio;
    }
}
