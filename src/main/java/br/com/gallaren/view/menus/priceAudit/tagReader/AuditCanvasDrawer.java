/*
 * Draws a colored status card over each QR code that ML Kit reports while shelf price tags are
 * audited, and records the result of each audit. draw maps the barcode box into overlay
 * coordinates, enlarges it to a minimum card size and passes it to ProcessReadQRCode. That method
 * splits tags whose dynamic code is "00" from tags that carry a gtin. The gtin path looks the
 * product up in the price and offer lists from ProductAuditSingleton, decides whether the tag
 * price matches, appends the product to the ok or print list (print entries also go to the DAO)
 * and beeps through ISoundCallback. Each outcome fills a BarcodeRead with colors, icons and up to
 * three messages, and drawCard paints the filled rectangle first and then the text or icon over
 * it.
 */
package br.com.gallaren.view.menus.priceAudit.tagReader;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCode;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCodeInvalid;
import br.com.gallaren.model.menus.priceAudit.AuditQrCodeActions;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.util.ConverterUtil;
import br.com.gallaren.util.GtinUtil;
import br.com.gallaren.util.mlKit.core.OverlayGraphic;
import br.com.gallaren.util.mlKit.utils.CanvasDrawer;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class AuditCanvasDrawer extends CanvasDrawer {

    private Paint mTextPaint;
    /**
     * Colors picked in rotation by mCurrentColorIndex; the index wraps with modulo
     * COLOR_CHOICES.length, so with five entries it runs from 0 to 4.
     */
    private static final int[] COLOR_CHOICES = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.RED,
            Color.BLACK
    };
    public static final boolean SHOW_CARD = false;
    private OverlayGraphic graphic;
    private static final int CARD_COLOR_GREEN = -1421037809;
    private static final int CARD_COLOR_RED = -857997312;
    private static final int CARD_COLOR_YELLOW = -1191200768;
    private static final int CARD_COLOR_BLACK = 0xff000000;
    /**
     * Static, so the rotation is shared by every instance: each construction and each draw call
     * advance it by one, and from 4 the next value is (4+1)%5 = 0.
     */
    private static int mCurrentColorIndex = 0;
    /**
     * Held weakly; the resource strings and icon bitmaps for every card are read through
     * activity.get().
     */
    protected WeakReference<Activity> activity;
    private volatile Barcode mBarcode;
    protected GenericDAO dao;
    protected ISoundCallback soundCallback;
    /**
     * The price and offer lists hold the products under audit and are searched by gtin. The ok,
     * print and invalid lists collect results, and the identify and invalid paths check them
     * before adding, so rescanning a tag that is already recorded adds nothing.
     */
    protected ArrayList<AuditProductContent> productAuditPrice;
    protected ArrayList<AuditProductContent> productAuditOffer;
    protected ArrayList<AuditProductQrCodeInvalid> productQrCodeInvalids;
    protected ArrayList<AuditProductContent> productsAuditPrepareForPrint;
    protected ArrayList<AuditProductContent> productAuditOk;
    private String codeStore;
    private Boolean showCard;

    /**
     * Fetches the audit lists and the DAO once, so every later draw works with what was obtained
     * here; it also resolves the store code for the store currently selected in ObserverStore.
     */
    public AuditCanvasDrawer(Activity activity, ISoundCallback soundCallback) {

        this.soundCallback = soundCallback;
        this.activity = new WeakReference<>(activity);
        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;
        final int selectedColor = COLOR_CHOICES[mCurrentColorIndex];

        Paint rectPaint = new Paint();
        rectPaint.setColor(selectedColor);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);

        mTextPaint = new Paint();
        mTextPaint.setColor(selectedColor);
        mTextPaint.setTextSize(36.0f);

        // Assigned once; the add calls later in this class write into the lists
        // ProductAuditSingleton returned at this point, and finishAudit clears the audit content
        // through ProductAuditSingleton.
        productAuditPrice = ProductAuditSingleton.getProductsAuditPrice();
        productAuditOffer = ProductAuditSingleton.getProductsAuditOffer();
        productAuditOk = ProductAuditSingleton.getProductsAuditOk();
        productsAuditPrepareForPrint = ProductAuditSingleton.getProductsAuditPrepareForPrint();
        productQrCodeInvalids = ProductAuditSingleton.getProductsAuditQrCodeInvalid();
        dao = GenericDAO.getInstance(activity);

        // getStore returns null when the current store is not in the premise store list; codeStore
        // then stays null.
        int idLoja = ObserverStore.getInstance().getCurrentStore().getId();
        Loja loja = getStore(idLoja);
        codeStore = loja != null ? String.valueOf(loja.getCodigo()) : null;

        this.showCard = SHOW_CARD;

    }

    /**
     * Called for each detected barcode; the barcode and graphic are kept in fields, and the card
     * rectangle is rebuilt on each call from the current bounding box.
     */
    @Override
    public void draw(Canvas canvas, Barcode barcode, OverlayGraphic graphic) {

        this.mBarcode = barcode;
        this.graphic = graphic;

        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;

        RectF rect;
        boolean isClose;
        rect = new RectF(mBarcode.getBoundingBox());

        // The size test below runs on image coordinates before translation and needs both sides to
        // be small: an 80 by 150 box is far, while an 80 by 250 box stays close. Far cards show
        // only an icon.
        isClose = true;

        // Small barcodes are treated as far away
        if(rect.bottom-rect.top<100 && rect.right-rect.left<200) {
            isClose = false;
        }

        // translateX and translateY map image coordinates into overlay coordinates; sizing runs
        // afterwards, so the minimum card size is measured in overlay space.
        rect.left = graphic.translateX(rect.left);
        rect.top = graphic.translateY(rect.top);
        rect.right = graphic.translateX(rect.right);
        rect.bottom = graphic.translateY(rect.bottom);

        dinamicSizing(rect);

        ProcessReadQRCode(canvas, rect, this.mBarcode, isClose);

    }

    /**
     * Linear search of the premise store list by id; returns the first store whose getId equals
     * idStore, or null when the list is null or has no match. The int is boxed for equals, so an
     * Integer id with the same value matches.
     */
    private Loja getStore(int idStore) {
        List<Loja> premiseStores = PremiseSingleton.getPremise().getContent().getLojas();

        if (premiseStores == null) {
            return null;
        }

        for (Loja store : premiseStores) {
            if (store.getId().equals(idStore)) {
                return store;
            }
        }
        return null;
    }

    void finishAudit() {
        ProductAuditSingleton.deleteAllAuditContent();
    }

    protected void dinamicSizing(RectF rect){

        // Steps left and top by 10 until neither is negative; a left of -25 becomes -15, then -5,
        // then 5. The do-while body runs once even when both are already non-negative, and it then
        // changes nothing.
        do {
            if(rect.left<0)
                rect.left += 10;

            if(rect.top<0)
                rect.top += 10;

        } while (rect.top<0 || rect.left<0 );

        // Grows the card toward the left and the top, 10 at a time, until it is at least 400 wide
        // and 100 high; right and bottom never move. With right 500 and left 200, left moves ten
        // times to 100; a height of 60 takes four steps of top.
        do {
            if(rect.right-rect.left < 400)
                rect.left -= 10;

            if(rect.bottom-rect.top < 100)
                rect.top -= 10;

        } while (rect.right-rect.left < 400 || rect.bottom-rect.top < 100);

    }

    /**
     * Starts a card with the code, the corner points and the card flag set, and with all three
     * messages blank; one of the configuration methods then sets the colors, icons and texts.
     */
    protected BarcodeRead configurePositionCard(String code, float left, float top , float right, float bottom) {

        BarcodeRead barcodeRead = new BarcodeRead();

        barcodeRead.setBarcodeCode(code);
        barcodeRead.setBarcodePointLeft(left);
        barcodeRead.setBarcodePointTop(top);
        barcodeRead.setBarcodePointBottom(bottom);
        barcodeRead.setBarcodePointRight(right);
        barcodeRead.setCard(true);
        barcodeRead.setMessage("");
        barcodeRead.setMessage2("");
        barcodeRead.setMessage3("");

        return barcodeRead;

    }

    /**
     * A dynamic code of "00" goes to the invalid path, where the raw QR code becomes the card
     * code; any other value goes to the gtin lookup.
     */
    private void ProcessReadQRCode(Canvas canvas, RectF rect, Barcode barcode, boolean isClose) {

        AuditProductQrCode auditProductQrCode = new AuditProductQrCode(barcode.getRawValue());

        if(auditProductQrCode.getDynamicCode().equals("00")){
            auditQrCodeInvalid(canvas, rect, isClose, auditProductQrCode);
        } else {
            auditQrCodeRead(canvas, rect, isClose, auditProductQrCode);
        }
    }

    private void auditQrCodeInvalid(Canvas canvas, RectF rect, boolean isClose, AuditProductQrCode auditProductQrCode) {

        // This path always beeps QR_CODE_INVALID and shows the not-found card, even when the code
        // is already in the invalid list.
        BarcodeRead barcodeRead = configurePositionCard(auditProductQrCode.getQrCode(), rect.left, rect.top, rect.right, rect.bottom);
        configureDisplayErrorReadQrCode(auditProductQrCode, barcodeRead);

        drawCard(canvas, barcodeRead, rect, isClose);
    }

    private void auditQrCodeRead(Canvas canvas, RectF rect, boolean isClose, AuditProductQrCode auditProductQrCode) {

        String gtin = auditProductQrCode.getGtin();
        BarcodeRead barcodeRead = configurePositionCard(gtin, rect.left, rect.top, rect.right, rect.bottom);

        identifyChangeGeneratedByQrCodeValue(auditProductQrCode, barcodeRead, gtin);

        drawCard(canvas, barcodeRead, rect, isClose);
    }

    /**
     * When the gtin is in the price or offer list, checkPriceChangeValue supplies the verdict. A
     * code already in the invalid list only shows the not-found card, without a beep. Any other
     * code is recorded as invalid, beeps and shows the not-found card.
     */
    private void identifyChangeGeneratedByQrCodeValue(AuditProductQrCode auditProductQrCode, BarcodeRead barcodeRead, String gtin) {

        if(checkIfContainsProduct(productAuditPrice, gtin) ||
           checkIfContainsProduct(productAuditOffer, gtin)){

            CheckPriceReturn cpr = checkPriceChangeValue(gtin, barcodeRead, auditProductQrCode);

            switch (cpr.status) {
                case CORRECT:
                    // The add and the beep happen only on the first correct read of this gtin;
                    // later reads only redraw the green card.
                    if (!checkIfContainsProduct(productAuditOk, gtin)) {
                        productAuditOk.add(cpr.validProduct);
                        soundCallback.executeBeep(AuditQrCodeActions.PRICE_OK);
                    }
                    configurationBarCodeProductPriceOk(barcodeRead, auditProductQrCode.getDisplayPriceTagChanged());
                    return;
                case INCORRECT:
                    // The first incorrect read writes the product to the DAO and to the print list
                    // and beeps; later reads skip all three.
                    if (!checkIfContainsProduct(productsAuditPrepareForPrint, gtin)) {
                        addProductAuditPreparePrint(cpr.validProduct, productsAuditPrepareForPrint);
                        soundCallback.executeBeep(AuditQrCodeActions.PREPARE_FOR_PRINT);
                    }
                    // The correct price comes from the print-list entry for this gtin. That entry
                    // always exists at this point, because the branch above has just ensured it,
                    // so later reads show the product recorded on the first read.
                    configurationBarCodeProductPrepareForPrint(barcodeRead,
                            auditProductQrCode.getDisplayNewPriceTagChanged(getFromList(productsAuditPrepareForPrint, gtin)),
                            auditProductQrCode.getDisplayPriceTagChanged());
                    return;
            }
        } else if(checkIfContainsQrCodeInvalid(auditProductQrCode)){
            configurationBarCodeProductNotFound(auditProductQrCode, barcodeRead);
        } else {
            configureDisplayErrorReadQrCode(auditProductQrCode, barcodeRead);
        }
    }

    private boolean checkExistAuditProductContent(List<AuditProductContent> auditProductPrices) {

        return auditProductPrices != null && auditProductPrices.size() > 0;

    }

    private void configureDisplayErrorReadQrCode(AuditProductQrCode auditProductQrCode, BarcodeRead barcodeRead) {

        processQrCodeInvalid(auditProductQrCode, barcodeRead);
        configurationBarCodeProductNotFound(auditProductQrCode, barcodeRead);

    }

    /**
     * Adds the raw QR code to the invalid list only when it is not there yet, but beeps on every
     * call.
     */
    private void processQrCodeInvalid(AuditProductQrCode auditProductQrCode, BarcodeRead barcodeRead) {
        AuditProductQrCodeInvalid qrCodeInvalid = new AuditProductQrCodeInvalid();
        qrCodeInvalid.setQrCodeInvalid(auditProductQrCode.getQrCode());
        if(!checkIfContainsQrCodeInvalid(auditProductQrCode)) {
            productQrCodeInvalids.add(qrCodeInvalid);
        }

        soundCallback.executeBeep(AuditQrCodeActions.QR_CODE_INVALID);
    }

    /**
     * Offer matches are checked before price matches, so a gtin present in both lists is judged
     * against the offer entries. A non-null result from getProductAuditSomeDynamicPriceChanged
     * means INCORRECT; otherwise the getAuditSomeDynamic product counts as CORRECT. Without such
     * an item, the first matching entry is INCORRECT. The card is configured here, and the caller
     * configures it again after recording the result.
     */
    private CheckPriceReturn checkPriceChangeValue(String gtin, BarcodeRead barcodeRead, AuditProductQrCode auditProductQrCode) {

        List<AuditProductContent> productAuditPrices = getFromListValidGtins(productAuditOffer, gtin);
        if(auditProductQrCode.existItemSomeDynamic(productAuditPrices)) {
            AuditProductContent productInformedDynamicChangePriceValue = auditProductQrCode.getProductAuditSomeDynamicPriceChanged(productAuditPrices);
            if(productInformedDynamicChangePriceValue != null){
                configurationBarCodeProductPrepareForPrint(barcodeRead, auditProductQrCode.getDisplayNewPriceTagChanged(productInformedDynamicChangePriceValue), auditProductQrCode.getDisplayPriceTagChanged());
                return new CheckPriceReturn(PriceStatus.INCORRECT, productInformedDynamicChangePriceValue);
            } else {
                AuditProductContent productInformed = auditProductQrCode.getAuditSomeDynamic(productAuditPrices);
                configurationBarCodeProductPriceOk(barcodeRead, auditProductQrCode.getDisplayPriceTagChanged());
                return new CheckPriceReturn(PriceStatus.CORRECT, productInformed);
            }
        } else if (productAuditPrices.size() > 0) {
            AuditProductContent product = productAuditPrices.get(0);
            configurationBarCodeProductPrepareForPrint(barcodeRead, auditProductQrCode.getDisplayNewPriceTagChanged(product), auditProductQrCode.getDisplayPriceTagChanged());
            return new CheckPriceReturn(PriceStatus.INCORRECT, product);
        } else {
            productAuditPrices = getFromListValidGtins(productAuditPrice, gtin);
            if(auditProductQrCode.existItemSomeDynamic(productAuditPrices)) {
                AuditProductContent productInformedDynamicChangePriceValue = auditProductQrCode.getProductAuditSomeDynamicPriceChanged(productAuditPrices);
                if(productInformedDynamicChangePriceValue != null){
                    configurationBarCodeProductPrepareForPrint(barcodeRead, auditProductQrCode.getDisplayNewPriceTagChanged(productInformedDynamicChangePriceValue), auditProductQrCode.getDisplayPriceTagChanged());
                    return new CheckPriceReturn(PriceStatus.INCORRECT, productInformedDynamicChangePriceValue);
                } else {
                    AuditProductContent productInformed = auditProductQrCode.getAuditSomeDynamic(productAuditPrices);
                    configurationBarCodeProductPriceOk(barcodeRead, auditProductQrCode.getDisplayPriceTagChanged());
                    return new CheckPriceReturn(PriceStatus.CORRECT, productInformed);
                }
            } else {
                // Reached only when the offer list had no match. This method is called only for a
                // gtin found in the price or offer list, and both searches use the same
                // comparison, so this list has at least one entry and get(0) succeeds.
                AuditProductContent product = productAuditPrices.get(0);
                configurationBarCodeProductPrepareForPrint(barcodeRead, auditProductQrCode.getDisplayNewPriceTagChanged(product), auditProductQrCode.getDisplayPriceTagChanged());
                return new CheckPriceReturn(PriceStatus.INCORRECT, product);
            }
        }
    }

    /**
     * Stamps the current local time as day/month/four-digit year with 24-hour time, writes the
     * product and stamp through the DAO, then appends the product to the given list. A new
     * SimpleDateFormat is built on each call.
     */
    private void addProductAuditPreparePrint(AuditProductContent productAuditPrice, ArrayList<AuditProductContent> productsAuditPrepareForPrint) {
            String moment = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
            dao.insertProductAuditPrint(productAuditPrice, moment);
            productsAuditPrepareForPrint.add(productAuditPrice );
    }

    private void checkOfferChangeValue(BarcodeRead barcodeRead, AuditProductQrCode auditProductQrCode, List<AuditProductContent> productAuditPrices ) {

        if(auditProductQrCode.existItemSomeDynamic(productAuditPrices)){
            AuditProductContent productInformedDynamicChangePriceValue = auditProductQrCode.getProductAuditSomeDynamicPriceChanged(productAuditPrices);
            if(productInformedDynamicChangePriceValue != null){
                addProductAuditPreparePrint(productInformedDynamicChangePriceValue,productsAuditPrepareForPrint);
                configurationBarCodeProductPrepareForPrint(barcodeRead, auditProductQrCode.getDisplayNewPriceTagChanged(productInformedDynamicChangePriceValue), auditProductQrCode.getDisplayPriceTagChanged());
                soundCallback.executeBeep(AuditQrCodeActions.PREPARE_FOR_PRINT);
            } else {
                AuditProductContent productInformed = auditProductQrCode.getAuditSomeDynamic(productAuditPrices);
                productAuditOk.add(productInformed);
                configurationBarCodeProductPriceOk(barcodeRead, auditProductQrCode.getDisplayPriceTagChanged());
                soundCallback.executeBeep(AuditQrCodeActions.PRICE_OK);
            }
        } else {
            AuditProductContent productInformed = productAuditPrices.get(0);
            addProductAuditPreparePrint(productInformed,productsAuditPrepareForPrint);
            configurationBarCodeProductPrepareForPrint(barcodeRead, auditProductQrCode.getDisplayNewPriceTagChanged(productInformed), auditProductQrCode.getDisplayPriceTagChanged());
            soundCallback.executeBeep(AuditQrCodeActions.PREPARE_FOR_PRINT);
        }
    }

    /**
     * Yellow card with the print icon. The first message is the sent-to-print text, the second is
     * the correct price from newProductPrice, and the third, in a smaller regular font, is the tag
     * price. Fonts are scaled by 3.2 when drawn, so 8 gives 25.6 and 7 gives 22.4.
     */
    private void configurationBarCodeProductPrepareForPrint(BarcodeRead barcodeRead, Double newProductPrice, Double priceTagChanged) {

        Resources resources = activity.get().getResources();

        barcodeRead.setCloseColor(CARD_COLOR_YELLOW);
        barcodeRead.setCloseIcon(R.drawable.ic_printshop);
        barcodeRead.setFarIcon(R.drawable.ic_printshop);
        barcodeRead.setMessageFont(8);
        barcodeRead.setMessage2Font(8);
        barcodeRead.setMessage3Font(7);
        barcodeRead.setMessageIsBold(true);
        barcodeRead.setMessage2IsBold(true);
        barcodeRead.setMessage3IsBold(false);
        barcodeRead.setFarColor(CARD_COLOR_YELLOW);
        barcodeRead.setCloseTextColor(CARD_COLOR_BLACK);
        barcodeRead.setFarTextColor(CARD_COLOR_BLACK);
        barcodeRead.setMessage(resources.getString(R.string.sent_to_print));
        barcodeRead.setMessage2(resources.getString(R.string.correct_price) + ConverterUtil.formatDecimalToCurrency(newProductPrice));
        barcodeRead.setMessage3(resources.getString(R.string.tag_price) + ConverterUtil.formatDecimalToCurrency(priceTagChanged));
    }

    /**
     * Green card with the done icon and the tag price formatted as currency; the third message is
     * blank and its font is 0.
     */
    protected void configurationBarCodeProductPriceOk(BarcodeRead barcodeRead, Double priceOk) {
        Resources resources = activity.get().getResources();

        barcodeRead.setFarColor(CARD_COLOR_GREEN);
        barcodeRead.setCloseColor(CARD_COLOR_GREEN);
        barcodeRead.setFarIcon(R.drawable.ic_done);
        barcodeRead.setCloseIcon(R.drawable.ic_done);
        barcodeRead.setMessageFont(8);
        barcodeRead.setMessage2Font(8);
        barcodeRead.setMessage3Font(0f);
        barcodeRead.setMessageIsBold(true);
        barcodeRead.setMessage2IsBold(true);
        barcodeRead.setMessage3IsBold(false);
        barcodeRead.setMessage(resources.getString(R.string.price_ok));
        barcodeRead.setMessage2(resources.getString(R.string.monetary) + ConverterUtil.formatDecimalToCurrency(priceOk));
        barcodeRead.setMessage3("");
    }

    /**
     * Red card with the not-found icon, showing the code label followed by the value from
     * getCodeInvalid.
     */
    protected void configurationBarCodeProductNotFound(AuditProductQrCode auditProductQrCode, BarcodeRead barcodeRead) {

        String codeInvalid = auditProductQrCode.getCodeInvalid();
        Resources resources = activity.get().getResources();

        barcodeRead.setFarColor(CARD_COLOR_RED);
        barcodeRead.setCloseColor(CARD_COLOR_RED);
        barcodeRead.setMessageFont(8);
        barcodeRead.setMessage2Font(8);
        barcodeRead.setMessage3Font(0f);
        barcodeRead.setMessageIsBold(true);
        barcodeRead.setMessage2IsBold(true);
        barcodeRead.setMessage3IsBold(false);
        barcodeRead.setCloseIcon(R.drawable.ic_notfound_tag);
        barcodeRead.setFarIcon(R.drawable.ic_notfound_tag);
        barcodeRead.setMessage(resources.getString(R.string.product_not_found));
        barcodeRead.setMessage2(resources.getString(R.string.code_space) + codeInvalid);
        barcodeRead.setMessage3("");

    }

    /**
     * The filled rectangle is drawn before the text and icon; swapping the two calls would paint
     * the rectangle over them.
     */
    protected void drawCard(Canvas canvas, BarcodeRead barcodeRead, RectF rect, boolean isClose) {
        configureDrawCard(canvas, barcodeRead, rect, isClose);
        MontaCanvas(canvas, barcodeRead, rect, isClose);
    }

    private void configureDrawCard(Canvas canvas, BarcodeRead barcodeRead, RectF rect, boolean isClose) {

        Paint drawPaintRect = new Paint();

        if (isClose) {
            drawPaintRect.setColor(barcodeRead.getCloseColor());
        } else {
            drawPaintRect.setColor(barcodeRead.getFarColor());
        }

        drawPaintRect.setAntiAlias(true);
        // setAlpha comes after setColor because setColor replaces the whole color, alpha included;
        // 230 out of 255 leaves the card slightly see-through.
        drawPaintRect.setAlpha(230);
        drawPaintRect.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, drawPaintRect);

    }

    /**
     * A close card shows three text lines with a small icon at its left, while a far card shows
     * only a larger centered icon. A new Paint replaces mTextPaint on every call.
     */
    private void MontaCanvas(Canvas canvas, BarcodeRead barcodeRead, RectF rect, boolean isClose){

        mTextPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        mTextPaint.setFakeBoldText(true);

        if (isClose) {

            mTextPaint.setColor(barcodeRead.getCloseTextColor());
            float fontSize = barcodeRead.getMessageFont() * 3.2f;
            mTextPaint.setTextSize(fontSize);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessageIsBold());

            canvas.drawText(barcodeRead.getMessage(), getRelativePosition(rect.right, rect.left, 0.20f), getRelativePosition(rect.bottom, rect.top, 0.3f), mTextPaint);

            fontSize = barcodeRead.getMessage2Font() * 3.2f;

            mTextPaint.setTextSize(fontSize);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessage2IsBold());
            canvas.drawText(barcodeRead.getMessage2(), getRelativePosition(rect.right, rect.left, 0.20f), getRelativePosition(rect.bottom, rect.top, 0.55f), mTextPaint);

            fontSize = barcodeRead.getMessage3Font() * 3.2f;

            mTextPaint.setTextSize(fontSize);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessage3IsBold());
            canvas.drawText(barcodeRead.getMessage3(), getRelativePosition(rect.right, rect.left, 0.20f), getRelativePosition(rect.bottom, rect.top, 0.775f), mTextPaint);

            // For a card from left 100 to right 500 and from top 200 to bottom 300, the text
            // starts at x 180 with baselines at 230, 255 and 277.5, and the icon is 40 px square
            // at x 120, y 230.
            int iconSize = (int)((rect.right - rect.left) * 0.1);
            drawIcon(canvas, getRelativePosition(rect.right, rect.left, 0.050f),
                    getCenterPosition(rect.bottom, rect.top, iconSize), barcodeRead.getCloseIcon(), iconSize);

        } else {

            // Sixty percent of the card height; for the same 100-high card that is 60 px, drawn at
            // x 270, y 220. Because dinamicSizing leaves the card at least 400 by 100, the close
            // icon is at least 40 px and the far icon at least 60 px.
            int iconSize = (int)((rect.bottom - rect.top) * 0.6);
            drawIcon(canvas, getCenterPosition(rect.left, rect.right, iconSize),
                    getCenterPosition(rect.bottom, rect.top, iconSize), barcodeRead.getFarIcon(), iconSize);

        }
    }

    /**
     * Converts the vector drawable to a bitmap, scales it to a size-by-size square without
     * filtering, and draws it with its top-left corner at the two coordinates given.
     */
    private void drawIcon(Canvas canvas, float centerWidth, float centerHeight, int resourceId, int size ) {

        Paint paint = new Paint();

        Bitmap bitmap = ConverterUtil.getBitmapFromVectorDrawable(activity.get(), resourceId);
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);

        canvas.drawBitmap(bitmap, centerWidth, centerHeight, paint);
    }

    /**
     * Compares each product's getGtinCompletedZerosLeft with the scanned gtin passed through
     * GtinUtil.completeComZeros with the audit pad count. It returns true on the first match, and
     * false for an empty list or no match. getFromList and getFromListValidGtins use the same
     * test, which keeps their results consistent with this check.
     */
    protected boolean checkIfContainsProduct(List<AuditProductContent> products, String gtin) {
        for (AuditProductContent product : products) {
            if(product.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(gtin, GtinUtil.getQuantityZerosAutoCompleteAudit()))){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first matching product, or null.
     */
    private AuditProductContent getFromList(List<AuditProductContent> products, String gtin) {
        for (AuditProductContent product : products) {
            if(product.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(gtin, GtinUtil.getQuantityZerosAutoCompleteAudit()))){
                return product;
            }
        }
        return null;
    }

    /**
     * Returns every matching product in list order, or an empty list.
     */
    protected List<AuditProductContent> getFromListValidGtins(List<AuditProductContent> products, String gtin) {
        List<AuditProductContent> items = new ArrayList<>();
        for (AuditProductContent product : products) {
            if(product.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(gtin, GtinUtil.getQuantityZerosAutoCompleteAudit()))){
                items.add(product);
            }
        }
        return items;
    }

    /**
     * Exact string match of the raw QR code against the recorded invalid codes.
     */
    protected boolean checkIfContainsQrCodeInvalid(AuditProductQrCode auditProductQrCode) {
        for (AuditProductQrCodeInvalid qrCodeInvalid : productQrCodeInvalids) {
            if(qrCodeInvalid.getQrCodeInvalid().equals(auditProductQrCode.getQrCode())){
                return true;
            }
        }
        return false;
    }

    private AuditProductQrCodeInvalid getFromListQrCodeInvalid(List<AuditProductQrCodeInvalid> qrCodeInvalidList, String qrCode) {
        for (AuditProductQrCodeInvalid qrCodeInvalid : qrCodeInvalidList) {
            if(qrCodeInvalid.getQrCodeInvalid().equals(qrCode)){
                return qrCodeInvalid;
            }
        }
        return null;
    }

    /**
     * Returns the midpoint of the two points minus half of size, which is the start coordinate
     * that centers an item of that size. The order of the points does not matter: for 100 and 500
     * with size 60, middle is -200, center is 300, and the result is 270.
     */
    private float getCenterPosition(float startPoint, float endPoint, int size) {

        float middle;
        float center;

        middle = startPoint - endPoint;

        middle = middle / 2;

        center = startPoint - middle;

        center = center - (size / 2.0f);

        return center;
    }

    /**
     * Returns endPoint plus ratio times the span. Callers pass the far edge first, so the result
     * is measured from the left or top edge: right 500, left 100 and ratio 0.2 give 180.
     */
    private float getRelativePosition(float startPoint, float endPoint, float ratio) {

        float factor;
        float relativePosition;

        factor= startPoint - endPoint;

        factor = factor * ratio;

        relativePosition= endPoint + factor;

        return relativePosition;
    }

    /**
     * Pairs the price verdict with the product entry that identifyChangeGeneratedByQrCodeValue
     * then records in the ok or print list.
     */
    private static class CheckPriceReturn{
        PriceStatus status;
        AuditProductContent validProduct;

        public CheckPriceReturn(PriceStatus status, AuditProductContent validProduct) {
            this.status = status;
            this.validProduct = validProduct;
        }
    }

    private enum PriceStatus{
        CORRECT,
        INCORRECT
    }
}
