/*
 * Draws an audit card over each scanned price-tag QR code and records the audit outcome.
 * updateItem stores the latest detected Barcode and requests a redraw; draw maps its box to view
 * coordinates, enlarges it, parses the raw value as an AuditProductQrCode and chooses the invalid
 * path or the price-check path. The price check looks the GTIN up among offers first and then
 * plain prices; the result picks the card's colors, icon and messages, adds the product to the OK
 * or print list on first sight, and beeps. finishAudit later rewrites the stored OK and invalid-QR
 * tables from the in-memory lists.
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
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import com.google.android.gms.vision.barcode.Barcode;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * Graphic instance for rendering an audit status card over a detected barcode within an associated
 * graphic overlay view.
 */
@Deprecated
public class BarcodeGraphic extends TrackedGraphic<Barcode> {
    /**
     * Outline and text colors; each new instance takes the next entry, wrapping after the fifth.
     */
    private static final int[] COLOR_CHOICES = {Color.BLUE, Color.CYAN, Color.GREEN, Color.RED, Color.BLACK};

    private static final int CARD_COLOR_RED = -857997312;
    private static final int CARD_COLOR_GREEN = -1421037809;
    private static final int CARD_COLOR_BLACK = Color.BLACK;
    private static final int CARD_COLOR_YELLOW= -1191200768;
    /**
     * Static, so the rotation is shared by every instance rather than restarting per graphic.
     */
    private static int mCurrentColorIndex = 0;

    /**
     * Built in the constructor with the rotated color, but MontaCanvas replaces it with a fresh
     * Paint on each card it draws.
     */
    private Paint mTextPaint;
    /**
     * Written by updateItem and read by draw, possibly on different threads; volatile makes the
     * latest assignment visible to the reader.
     */
    private volatile Barcode mBarcode;
    private ISoundCallback soundCallback;
    /**
     * Held weakly so this graphic does not keep the Activity reachable; the card builders and
     * drawIcon dereference it for resources.
     */
    private WeakReference<Activity> activity;

    /**
     * Used by finishAudit to rewrite the audit tables and by addProductAuditPreparePrint to store
     * each product sent to print.
     */
    private GenericDAO dao;
    /**
     * The audit lists are taken from ProductAuditSingleton at construction; this class reads the
     * price and offer lists and appends to the OK, print and invalid-QR lists.
     */
    private ArrayList<AuditProductContent> productAuditPrice;
    private ArrayList<AuditProductContent> productAuditOffer;
    private ArrayList<AuditProductContent> productAuditOk;
    private ArrayList<AuditProductQrCodeInvalid> productQrCodeInvalids;
    private ArrayList<AuditProductContent> productsAuditPrepareForPrint;
    private IFoundProductAuditPrintCallBack foundProductCallback;
    /**
     * Null when the current store id matched no store in the premise; finishAudit then skips
     * reloading the print list.
     */
    private String codeStore;

    BarcodeGraphic(GraphicOverlay overlay, Activity activity, ISoundCallback soundCallback, IFoundProductAuditPrintCallBack foundProductCallback) {
        super(overlay);
        this.soundCallback = soundCallback;
        this.activity = new WeakReference<>(activity);
        this.foundProductCallback = foundProductCallback;

        // Advance first, then pick: starting from 0, the first instance gets index 1 (CYAN), the
        // fourth index 4 (BLACK) and the fifth wraps to 0 (BLUE).
        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;
        final int selectedColor = COLOR_CHOICES[mCurrentColorIndex];

        Paint rectPaint = new Paint();
        rectPaint.setColor(selectedColor);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);

        mTextPaint = new Paint();
        mTextPaint.setColor(selectedColor);
        mTextPaint.setTextSize(36.0f);
        this.productAuditPrice = ProductAuditSingleton.getProductsAuditPrice();
        this.productAuditOffer = ProductAuditSingleton.getProductsAuditOffer();
        this.productAuditOk = ProductAuditSingleton.getProductsAuditOk();
        this.productsAuditPrepareForPrint = ProductAuditSingleton.getProductsAuditPrepareForPrint();
        this.productQrCodeInvalids = ProductAuditSingleton.getProductsAuditQrCodeInvalid();
        this.dao = GenericDAO.getInstance(activity);
        // The store is resolved once here, so a store change after construction does not reach
        // codeStore.
        Integer currentIdStore = ObserverStore.getInstance().getCurrentStore().getId();
        Loja lojaSelected = getStore(currentIdStore);
        this.codeStore = lojaSelected != null ? String.valueOf(lojaSelected.getCodigo()) : null;
    }

    /*
    * Get Selected Store in the List of Stores
    * */
    private Loja getStore(int idStore){
        // Searches the premise's store collection; a null collection yields null instead of a
        // stream error.
        Collection<Loja> lojas = PremiseSingleton.getPremise().getContent().getLojas();

        if (lojas == null){
            return null;
        }

        // The int id is boxed for equals against each store's Integer id; the first match wins,
        // and no match gives null.
        return  lojas.stream().filter(p -> p.getId().equals(idStore)).findFirst().orElse(null);
    }

    /**
     * Updates the barcode instance from the detection of the most recent frame.  Invalidates the
     * relevant portions of the overlay to trigger a redraw.
     */
    @Override
    public void updateItem(Barcode barcode) {
        // Only the newest detection is kept; postInvalidate schedules draw rather than drawing
        // here.
        mBarcode = barcode;
        postInvalidate();
    }

    /**
     * Replaces the stored OK and invalid-QR tables with the in-memory lists, all stamped with one
     * shared time. Deleting before inserting keeps earlier rows from being duplicated. The print
     * list is then reloaded from the DAO for the store selected at construction, when one was found.
     */
    void finishAudit(){

        // Day-first pattern with 24-hour time to the second, formatted in the default locale.
        String currentTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());

        dao.deleteAllAuditProductsProductsOK();
        dao.insertProductsAuditOk(productAuditOk,currentTime);

        dao.deleteAllAuditProductsNotFounded();
        dao.insertProductsAuditQrCodeInvalids(productQrCodeInvalids,currentTime);

        if (codeStore != null) {
            // Cleared before addAll so the list ends up holding exactly what the DAO returns for
            // this store code.
            productsAuditPrepareForPrint.clear();
            productsAuditPrepareForPrint.addAll(dao.getProductAuditPreparePrint(codeStore));
        }

    }

    /**
     * Draws the audit status card for the current barcode on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until updateItem has supplied a detection.
        if (mBarcode == null) {
            return;
        }

        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;

        // Bounding box of the barcode, mapped to view coordinates.
        RectF rect = new RectF(mBarcode.getBoundingBox());
        // Far only when both sides are small in detector space: a 80x150 box is far, while 80x250
        // or 120x150 counts as near.
        boolean isNear = !(rect.bottom - rect.top < 100 && rect.right - rect.left < 200);

        // Converted to view coordinates only after the near test, so the 100 and 200 thresholds
        // apply to the detector's own size.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);

        // Must run before the card is built, because the card position and every text and icon
        // offset are taken from the adjusted rectangle.
        dinamicSizing(rect);
        ProcessReadQRCode(canvas,rect,mBarcode,isNear);
    }

    /**
     * Moves left and top in steps of 10 until both are non-negative, then grows the box leftward
     * and upward until it is at least 400 wide and 100 tall. Example: left -25 goes -15, -5, 5;
     * with right 300 the width 295 then needs eleven steps, ending at left -105 and width 405.
     */
    private void dinamicSizing(RectF rectF){
        do {
            if (rectF.left < 0) {
                rectF.left = rectF.left + 10;
            }
            if (rectF.top < 0) {
                rectF.top = rectF.top + 10;
            }
        } while (rectF.top < 0 || rectF.left < 0);


        // Right and bottom never move, so growth always extends toward the top-left corner.
        do {
            if (rectF.right - rectF.left <400){
                rectF.left = rectF.left - 10;
            }
            if ( rectF.bottom - rectF.top < 100) {
                rectF.top = rectF.top - 10;
            }
        }while (rectF.right - rectF.left <400 || rectF.bottom - rectF.top < 100);

    }

    /**
     * Starts all three messages as empty strings, so any message a later configuration does not
     * set is drawn as blank text.
     */
    private BarcodeRead configurePositionCard(String gtin,float left , float top , float right, float bottom){
        BarcodeRead barcodeRead = new BarcodeRead();
        barcodeRead.setBarcodeCode(gtin);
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

    private void ProcessReadQRCode(Canvas canvas,RectF rectF,Barcode barcode,boolean isNear){
        AuditProductQrCode qrCode = new AuditProductQrCode(barcode.rawValue);

        // A dynamic code of "00" skips the price lookup entirely and goes straight to the
        // invalid-QR card.
        if (qrCode.getDynamicCode().equals("00")) {
            auditQrCodeInvalid(canvas, rectF, isNear, qrCode);
        }else{
            auditQrCodeRead(canvas,rectF,isNear,qrCode);
        }
    }

    /**
     * Records the code as invalid (once), beeps, and shows the red not-found card using the raw QR
     * text as the card's code.
     */
    private void auditQrCodeInvalid(Canvas canvas,RectF rectF,boolean isNear, AuditProductQrCode qrCode){
        //Not Read
        BarcodeRead barcodeRead = configurePositionCard(qrCode.getQrCode(),rectF.left,rectF.top,rectF.right,rectF.bottom);
        configureDisplayErrorReadQrCode(qrCode, barcodeRead);
        drawCard(canvas,barcodeRead,rectF,isNear);
    }
    /**
     * The GTIN parsed from the QR code both labels the card and drives every list lookup that
     * follows.
     */
    private void auditQrCodeRead(Canvas canvas,RectF rectF,boolean isNear, AuditProductQrCode qrCode){
        String gtin = qrCode.getGtin();
        BarcodeRead barcodeRead = configurePositionCard(gtin,rectF.left,rectF.top,rectF.right,rectF.bottom);
        identifyChangeGeneratedByQrCodeValue(qrCode,barcodeRead,gtin);
        drawCard(canvas,barcodeRead,rectF,isNear);
    }

    /**
     * A GTIN found in the price list is resolved to CORRECT or INCORRECT and always returns from
     * inside the switch; only a GTIN absent from the price list reaches the not-found handling
     * below. The card content set inside checkPriceChangeValue is overwritten here by the
     * configuration for the returned status.
     */
    private void identifyChangeGeneratedByQrCodeValue(AuditProductQrCode qrCode,BarcodeRead barcodeRead, String gtin){
        //Dynamic Price
        boolean existPrice = checkIfContainsProduct(productAuditPrice,gtin);
        if(existPrice){
            CheckPriceReturn checkPriceReturn = checkPriceChangeValue( gtin , barcodeRead,qrCode);
            switch (checkPriceReturn.status){
                case CORRECT:{
                    // draw runs for every frame, so this check makes the OK entry and its beep
                    // happen only on the first sighting of the GTIN.
                    if (!checkIfContainsProduct(productAuditOk,gtin) ) {
                        productAuditOk.add(checkPriceReturn.validProduct);
                        soundCallback.executeBeep(AuditQrCodeActions.PRICE_OK);
                    }
                    configurationBarCodeProductPriceOk(barcodeRead,qrCode.getDisplayPriceTagChanged());
                    return;
                }
                case INCORRECT:{
                    // Likewise limits the DAO insert, the print callback and the beep to the first
                    // sighting.
                    if (!checkIfContainsProduct(productsAuditPrepareForPrint,gtin)) {
                        addProductAuditPreparePrint(checkPriceReturn.validProduct,productsAuditPrepareForPrint);
                        soundCallback.executeBeep(AuditQrCodeActions.PREPARE_FOR_PRINT);
                    }
                    // The card's correct price comes from the entry held in the print list, which
                    // may have been added on an earlier frame.
                    AuditProductContent productPrint = getFromList(productsAuditPrepareForPrint,gtin);
                    configurationBarCodeProductPrepareForPrint(barcodeRead,qrCode.getDisplayNewPriceTagChanged(productPrint),qrCode.getDisplayPriceTagChanged());
                    return;
                }

            }
        }

        // A code already recorded as invalid shows the not-found card silently; a new one is
        // recorded and beeps first.
        if (checkIfContainsQrCodeInvalid(qrCode) ) {
            //Product Not Found
            configurationBarCodeProductNotFound(qrCode, barcodeRead);
        }else{
            configureDisplayErrorReadQrCode(qrCode, barcodeRead);
        }
    }

    private boolean checkExistAuditProductContent(List<AuditProductContent> productsAuditContent){
        return  (productsAuditContent != null && productsAuditContent.size() > 0);
    }


    /**
     * Order matters: the code is recorded and the beep plays before the red not-found card is
     * configured, and the beep plays on every call even when the code was already recorded.
     */
    private void configureDisplayErrorReadQrCode(AuditProductQrCode qrCode, BarcodeRead barcodeRead){
        //Qr Code Invalid
        processQrCodeInvalid(qrCode, barcodeRead);
        //Product Not Found
        configurationBarCodeProductNotFound(qrCode, barcodeRead);
    }

    /**
     * Offers take precedence over plain prices. Matching offers accepted by existItemSomeDynamic
     * give INCORRECT with the changed product, or CORRECT with the dynamic one; matching offers
     * that are not accepted give INCORRECT with the first offer. With no matching offer the same
     * logic runs over the price list.
     */
    private CheckPriceReturn checkPriceChangeValue(String gtin, BarcodeRead barcodeRead,AuditProductQrCode qrCode){

        List<AuditProductContent> validOfferProductList = getFromListValidGtins(productAuditOffer,gtin);
        //Offer
        if (qrCode.existItemSomeDynamic(validOfferProductList)){
            AuditProductContent productNotOk =  qrCode.getProductAuditSomeDynamicPriceChanged(validOfferProductList);
                // A non-null changed product means the tag price differs, so the card switches to
                // the yellow print layout.
                if (productNotOk != null) { //Prepare for print
                    configurationBarCodeProductPrepareForPrint(barcodeRead,qrCode.getDisplayNewPriceTagChanged(productNotOk),qrCode.getDisplayPriceTagChanged());
                    return new CheckPriceReturn(PriceStatus.INCORRECT, productNotOk);
                }else{ //Price Ok
                    AuditProductContent productOk =  qrCode.getAuditSomeDynamic(validOfferProductList);
                    configurationBarCodeProductPriceOk(barcodeRead,qrCode.getDisplayPriceTagChanged());
                    return new CheckPriceReturn(PriceStatus.CORRECT, productOk);
                }
        } else{
           // Offers exist for this GTIN but none was accepted as dynamic, so the first offer in
           // list order is treated as the price to print.
           if (validOfferProductList.size() > 0){ //Prepare for Print
               AuditProductContent product = validOfferProductList.get(0);
               configurationBarCodeProductPrepareForPrint(barcodeRead,qrCode.getDisplayNewPriceTagChanged(product),qrCode.getDisplayPriceTagChanged());
               return new CheckPriceReturn(PriceStatus.INCORRECT, product);
           }else{
               List<AuditProductContent> validPriceProductList = getFromListValidGtins(productAuditPrice,gtin);
               if (qrCode.existItemSomeDynamic(validPriceProductList)) {
                   AuditProductContent productNotOk = qrCode.getProductAuditSomeDynamicPriceChanged(validPriceProductList);
                   if (productNotOk != null) { //Prepare For Print
                         return new CheckPriceReturn(PriceStatus.INCORRECT, productNotOk);
                   }else{
                       AuditProductContent product = qrCode.getAuditSomeDynamic(validPriceProductList);
                       return new CheckPriceReturn(PriceStatus.CORRECT, product);
                   }
               }else{
                   // Never empty here: the caller reaches this method only after
                   // checkIfContainsProduct found the GTIN in the price list using the same
                   // comparison as getFromListValidGtins.
                   AuditProductContent product = validPriceProductList.get(0);
                   return new CheckPriceReturn(PriceStatus.INCORRECT, product);
               }
           }
        }
    }

    /**
     * Persists with the current time, hands the product to the print callback, and only then
     * appends it to the in-memory print list.
     */
    private void addProductAuditPreparePrint(AuditProductContent product, ArrayList<AuditProductContent> listPreparePrint){
        String currentTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        dao.insertProductAuditPrint(product,currentTime);
        foundProductCallback.sendGtinForTermicPrint(product);
        listPreparePrint.add(product);
    }

    private void checkOfferChangeValue(BarcodeRead barcodeRead, AuditProductQrCode qrCode, List<AuditProductContent> validProductList){
        //Offer
        if (qrCode.existItemSomeDynamic(validProductList)){
            AuditProductContent productNotOk =  qrCode.getProductAuditSomeDynamicPriceChanged(validProductList);
            if (productNotOk != null) { //Prepare for print
                addProductAuditPreparePrint(productNotOk,productsAuditPrepareForPrint);
                configurationBarCodeProductPrepareForPrint(barcodeRead,qrCode.getDisplayNewPriceTagChanged(productNotOk),qrCode.getDisplayPriceTagChanged());
                soundCallback.executeBeep(AuditQrCodeActions.PREPARE_FOR_PRINT);

            }else{ //Price Ok
                AuditProductContent productOk =  qrCode.getAuditSomeDynamic(validProductList);
                productAuditOk.add(productOk);
                configurationBarCodeProductPriceOk(barcodeRead,qrCode.getDisplayPriceTagChanged());
                soundCallback.executeBeep(AuditQrCodeActions.PRICE_OK);
            }
        } else{
            AuditProductContent product = validProductList.get(0);
            addProductAuditPreparePrint(product,productsAuditPrepareForPrint);//Prepare for Print
            configurationBarCodeProductPrepareForPrint(barcodeRead,qrCode.getDisplayNewPriceTagChanged(product),qrCode.getDisplayPriceTagChanged());
            soundCallback.executeBeep(AuditQrCodeActions.PREPARE_FOR_PRINT);
        }
    }

    /**
     * Adds the raw QR text to the invalid list unless an equal entry exists; the beep plays either
     * way.
     */
    private void processQrCodeInvalid(AuditProductQrCode qrCode, BarcodeRead barcodeRead){
        AuditProductQrCodeInvalid product = new AuditProductQrCodeInvalid();
        product.setQrCodeInvalid(qrCode.getQrCode());
        if (!checkIfContainsQrCodeInvalid(qrCode)) {
            productQrCodeInvalids.add(product);
        }
        soundCallback.executeBeep(AuditQrCodeActions.QR_CODE_INVALID);
    }

    /**
     * Yellow print card: message 1 says it was sent to print, message 2 shows the new price and
     * message 3 the price on the tag, in a smaller non-bold font.
     */
    private void configurationBarCodeProductPrepareForPrint(BarcodeRead barcodeRead, Double newPrice, Double priceCurrent){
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
        barcodeRead.setCloseTextColor(Color.BLACK);
        barcodeRead.setFarTextColor(Color.BLACK);
        barcodeRead.setMessage(resources.getString(R.string.sent_to_print));
        barcodeRead.setMessage2(resources.getString(R.string.correct_price) + ConverterUtil.formatDecimalToCurrency(newPrice));
        barcodeRead.setMessage3(resources.getString(R.string.tag_price) + ConverterUtil.formatDecimalToCurrency(priceCurrent));
    }

    /**
     * Green OK card with a zero-size third message, so only the status and current price are
     * readable.
     */
    private void configurationBarCodeProductPriceOk(BarcodeRead barcodeRead, Double priceCurrent){
        Resources resources = activity.get().getResources();
        barcodeRead.setFarColor(CARD_COLOR_GREEN);
        barcodeRead.setCloseColor(CARD_COLOR_GREEN);
        barcodeRead.setFarIcon(R.drawable.ic_done);
        barcodeRead.setCloseIcon(R.drawable.ic_done);
        barcodeRead.setMessageFont(8);
        barcodeRead.setMessage2Font(8);
        barcodeRead.setMessage3Font(0);
        barcodeRead.setMessageIsBold(true);
        barcodeRead.setMessage2IsBold(true);
        barcodeRead.setMessage3IsBold(false);
        barcodeRead.setMessage(resources.getString(R.string.price_ok));
        barcodeRead.setMessage2(resources.getString(R.string.monetary) + ConverterUtil.formatDecimalToCurrency(priceCurrent));
        barcodeRead.setMessage3("");
    }

    /**
     * Red card whose second line shows the code from getCodeInvalid; used both for unknown GTINs
     * and for invalid QR codes.
     */
    private void configurationBarCodeProductNotFound(AuditProductQrCode qrCode, BarcodeRead barcodeRead){
        String newCode = qrCode.getCodeInvalid();
        Resources resources = activity.get().getResources();
        barcodeRead.setFarColor(CARD_COLOR_RED);
        barcodeRead.setCloseColor(CARD_COLOR_RED);
        barcodeRead.setMessageFont(8);
        barcodeRead.setMessage2Font(8);
        barcodeRead.setMessage3Font(0);
        barcodeRead.setMessageIsBold(true);
        barcodeRead.setMessage2IsBold(true);
        barcodeRead.setMessage3IsBold(false);
        barcodeRead.setCloseIcon(R.drawable.ic_notfound_tag);
        barcodeRead.setFarIcon(R.drawable.ic_notfound_tag);
        barcodeRead.setMessage(resources.getString(R.string.product_not_found));
        barcodeRead.setMessage2(resources.getString(R.string.code_space) + newCode);
        barcodeRead.setMessage3("");
    }

    /**
     * The filled background is painted first so the text and icons drawn by MontaCanvas land on
     * top of it.
     */
    private void drawCard(Canvas canvas,BarcodeRead barcodeRead,RectF rectF,boolean isNear){

        configureDrawCard(canvas,barcodeRead,rectF,isNear);
        MontaCanvas(canvas,barcodeRead,rectF,isNear);

    }

    private void configureDrawCard(Canvas canvas,BarcodeRead barcodeRead,RectF rectF,boolean isNear){
        Paint paintRect = new Paint();
        if (isNear) {
            // Near boxes use the close color and far boxes the far color; every card builder here
            // sets both to the same value.
            paintRect.setColor(barcodeRead.getCloseColor());
        }else{
            paintRect.setColor(barcodeRead.getFarColor());
        }
        paintRect.setAntiAlias(true);
        // Set after setColor, so this alpha replaces whatever alpha the chosen card color carried.
        paintRect.setAlpha(230);
        paintRect.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rectF.left,rectF.top,rectF.right,rectF.bottom,paintRect);
    }

    /**
     * Near cards get three text lines at 20% of the width and 30%, 55% and 77.5% of the height,
     * plus a small left icon; far cards show only a larger centred icon.
     */
    private void MontaCanvas(Canvas canvas,BarcodeRead barcodeRead,RectF rectF,boolean isNear){

        mTextPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        mTextPaint.setFakeBoldText(true);
        if (isNear) {
            mTextPaint.setColor(barcodeRead.getCloseTextColor());
            // Font units are scaled by 3.2, so font 8 gives 25.6 and font 0 gives 0, which is how
            // the green and red cards hide message 3.
            mTextPaint.setTextSize(barcodeRead.getMessageFont() * 3.2f);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessageIsBold());
            canvas.drawText(barcodeRead.getMessage(), getRelativePosition(rectF.right, rectF.left, 0.2f), getRelativePosition(rectF.bottom, rectF.top, 0.3f), mTextPaint);
            mTextPaint.setTextSize(barcodeRead.getMessage2Font() * 3.2f);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessage2IsBold());
            canvas.drawText(barcodeRead.getMessage2(), getRelativePosition(rectF.right, rectF.left, 0.2f), getRelativePosition(rectF.bottom, rectF.top, 0.55f), mTextPaint);
            mTextPaint.setTextSize(barcodeRead.getMessage3Font() * 3.2f);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessage3IsBold());
            canvas.drawText(barcodeRead.getMessage3(), getRelativePosition(rectF.right, rectF.left, 0.2f), getRelativePosition(rectF.bottom, rectF.top, 0.775f), mTextPaint);
            // Near icon side is 10% of the card width: a 405-wide card gets a 40-pixel icon placed
            // at 5% of the width and centred vertically.
            int sizeImageIcon = (int) ((rectF.right - rectF.left) * 0.1);
            drawIcon(canvas, getRelativePosition(rectF.right, rectF.left, 0.05f), getCenterPosition(rectF.bottom, rectF.top, sizeImageIcon), barcodeRead.getCloseIcon(), sizeImageIcon);
        } else {
            // Far icon side is 60% of the card height: a 100-tall card gets a 60-pixel icon.
            int sizeImageIcon = (int) ((rectF.bottom - rectF.top) * 0.6);
            // Left and right are passed as max and min in reverse order here, which still yields
            // the midpoint because the formula is symmetric.
            drawIcon(canvas, getCenterPosition(rectF.left, rectF.right, sizeImageIcon), getCenterPosition(rectF.bottom, rectF.top, sizeImageIcon), barcodeRead.getFarIcon(), sizeImageIcon);
        }
    }

    private void drawIcon(Canvas canvas,float positionX,float positionY,int resource,int sizeImageIcon){
        Paint paint = new Paint();
        // Converts the vector resource to a bitmap and scales it to a square of the given side
        // before drawing it at the top-left point.
        canvas.drawBitmap(Bitmap.createScaledBitmap(ConverterUtil.getBitmapFromVectorDrawable(activity.get(), resource), sizeImageIcon, sizeImageIcon, false), positionX, positionY, paint);

    }

    /**
     * Compares each product's zero-padded GTIN with the scanned code passed through
     * GtinUtil.completeComZeros using the audit zero count; the first match returns true.
     */
    private boolean checkIfContainsProduct(List<AuditProductContent> products, String barcode) {
        for (AuditProductContent c : products) {
            if (c.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(barcode, GtinUtil.getQuantityZerosAutoCompleteAudit()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same comparison as checkIfContainsProduct, returning the first matching product, or null
     * when none matches.
     */
    private AuditProductContent getFromList(List<AuditProductContent> products, String barcode) {
        for (AuditProductContent c : products) {
            if (c.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(barcode, GtinUtil.getQuantityZerosAutoCompleteAudit()))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Collects every matching product in list order; returns an empty list, never null, when none
     * matches.
     */
    private List<AuditProductContent>  getFromListValidGtins(List<AuditProductContent> products, String barcode) {
        List<AuditProductContent> productsFound = new ArrayList<>();
        for (AuditProductContent c : products) {
            if (c.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(barcode, GtinUtil.getQuantityZerosAutoCompleteAudit()))) {
                productsFound.add(c);
            }
        }
        return productsFound;
    }


    /**
     * Exact string comparison of each stored invalid code against the raw QR text.
     */
    private boolean checkIfContainsQrCodeInvalid(AuditProductQrCode qrCode) {
        for (AuditProductQrCodeInvalid p : productQrCodeInvalids) {
            if (p.getQrCodeInvalid().equals(qrCode.getQrCode())) {
                return true;
            }
        }
        return false;
    }


    private AuditProductQrCodeInvalid getFromListQrCodeInvalid(List<AuditProductQrCodeInvalid> qrCodeInvalidList, String qrCode) {
        for (AuditProductQrCodeInvalid p : qrCodeInvalidList) {
            if (p.getQrCodeInvalid().equals(qrCode)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Start coordinate that centres a length inside the range: max 300, min 100, length 60 gives
     * 300 - 100 - 30 = 170.
     */
    private float getCenterPosition(float max, float min, int baseLength) {
        return max - (max - min) / 2 - baseLength / 2.0f;
    }

    /**
     * Linear interpolation from min: min 0, max 400, proportion 0.2 gives 80.
     */
    private float getRelativePosition(float max, float min, float proportion) {
        return min + (max - min) * proportion;
    }

    /**
     * Pairs the price verdict with the product it refers to, so the caller can add that product to
     * the OK or print list.
     */
    private static class CheckPriceReturn{
        PriceStatus status;
        AuditProductContent validProduct;

        public CheckPriceReturn(PriceStatus status, AuditProductContent validProduct) {
            this.status = status;
            this.validProduct = validProduct;
        }
    }

    /**
     * Only two outcomes exist, and identifyChangeGeneratedByQrCodeValue returns from both switch
     * cases.
     */
    private enum PriceStatus{
        CORRECT,
        INCORRECT
    }
}
