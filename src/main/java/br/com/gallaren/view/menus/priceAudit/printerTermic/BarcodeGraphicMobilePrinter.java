/*
 * Draws a result card over QR codes seen by the camera and, while doing so, sorts each code into
 * audit lists for a thermal-printer price audit. A tracker passes each new frame's Barcode to
 * updateItem, which stores it and asks for a redraw. draw then maps the box to screen space,
 * enlarges it and calls ProcessReadQRCode. That path parses the raw value and checks it against
 * the invalid, offer and price lists fetched from ProductAuditSingleton. It queues changed prices
 * for printing through GenericDAO and the print callback, records confirmed prices, and sets
 * showCard to decide whether a card is painted.
 */
package br.com.gallaren.view.menus.priceAudit.printerTermic;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCode;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCodeInvalid;
import br.com.gallaren.model.menus.priceAudit.AuditQrCodeActions;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.util.ConverterUtil;
import br.com.gallaren.util.GtinUtil;
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsAuditEvents;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.view.menus.priceAudit.tagReader.BarcodeRead;
import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlay;
import br.com.gallaren.view.menus.priceAudit.tagReader.IFoundProductAuditPrintCallBack;
import br.com.gallaren.view.menus.priceAudit.tagReader.ISoundCallback;
import br.com.gallaren.view.menus.priceAudit.tagReader.TrackedGraphic;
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
 * Graphic that renders the audit result card of a read QR code within an associated graphic
 * overlay view.
 */
@Deprecated
public class BarcodeGraphicMobilePrinter extends TrackedGraphic<Barcode> {

    /**
     * Outline and text colors picked in rotation through a static index, so consecutive graphics
     * differ; the first instance built before any draw gets CYAN, because the index moves from 0
     * to 1 before it is read.
     */
    private static final int[] COLOR_CHOICES = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.RED,
            Color.BLACK
    };

    /**
     * Card fills in ARGB form; configureDrawCard replaces their alpha with 230, so only the RGB
     * part of these values reaches the screen.
     */
    private static final int CARD_COLOR_GREEN = 0xAB4CAF0F;
    private static final int CARD_COLOR_RED = 0xCCDC0000;
    private static final int CARD_COLOR_YELLOW = 0xB8FFB800;
    private static final int CARD_COLOR_BLACK = 0xFF000000;
    /**
     * Starting value for showCard; auditQrCodeRead resets the flag to false on every valid read,
     * so a card appears there only when the lookup sets it to true.
     */
    public static final boolean SHOW_CARD = false;

    /**
     * Static, so it is shared by all instances and advanced both by each constructor and by each
     * draw call.
     */
    private static int mCurrentColorIndex = 0;

    /**
     * Held weakly; resources and icon bitmaps are fetched through activity.get() while drawing.
     */
    private WeakReference<Activity> activity;
    /**
     * Paint from the constructor; MontaCanvas replaces it with a new Paint on every card it draws.
     */
    private Paint mTextPaint;

    private ISoundCallback soundCallback;

    /**
     * Lists fetched from ProductAuditSingleton in the constructor: price and offer catalogs to
     * look codes up in, confirmed-correct items, items queued for printing and codes recorded as
     * invalid. This class appends to the last three.
     */
    private ArrayList<AuditProductContent> productAuditPrice;
    private ArrayList<AuditProductContent> productAuditOffer;
    private ArrayList<AuditProductContent> productAuditOk;
    private ArrayList<AuditProductContent> productsAuditPrepareForPrint;
    private ArrayList<AuditProductQrCodeInvalid> productQrCodeInvalids;

    private IFoundProductAuditPrintCallBack foundProductCallback;

    /**
     * Code of the current store, or null when no premise store matches the selected store id.
     */
    private String codeStore;

    /**
     * Written by updateItem and read by draw; volatile, so a draw sees the most recent detection.
     */
    private volatile Barcode mBarcode;

    private GenericDAO dao;

    /**
     * Decides whether auditQrCodeRead paints a card; the lookup helpers it calls set this flag as
     * a side effect.
     */
    private Boolean showCard;


    /**
     * Searches the premise store collection for the given id; it returns null when that collection
     * is null or when no entry's id equals the id.
     */
    private Loja getStore(int id){
        Collection<Loja> lojas = PremiseSingleton.getPremise().getContent().getLojas();
        if(lojas == null){
            return null;
        }
        return lojas.stream().
                filter(loja -> loja.getId().equals(id)).
                findFirst().orElse(null);
    }

    /**
     * PremiseSingleton.getPremise().getContent() and ObserverStore's current store must be set
     * before construction, because both call chains are dereferenced directly.
     */
    BarcodeGraphicMobilePrinter(GraphicOverlay overlay, Activity activity, ISoundCallback soundCallback, IFoundProductAuditPrintCallBack foundProductCallback) {
        super(overlay);
        this.soundCallback = soundCallback;
        this.activity = new WeakReference<>(activity);
        this.foundProductCallback = foundProductCallback;
        // Advances the shared index before picking a color, wrapping after BLACK back to BLUE.
        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;
        final int selectedColor = COLOR_CHOICES[mCurrentColorIndex];

        Paint rectPaint = new Paint();
        rectPaint.setColor(selectedColor);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);

        mTextPaint = new Paint();
        mTextPaint.setColor(selectedColor);
        mTextPaint.setTextSize(36.0f);

        productAuditPrice = ProductAuditSingleton.getProductsAuditPrice();
        productAuditOffer = ProductAuditSingleton.getProductsAuditOffer();
        productAuditOk = ProductAuditSingleton.getProductsAuditOk();
        productsAuditPrepareForPrint = ProductAuditSingleton.getProductsAuditPrepareForPrint();
        productQrCodeInvalids = ProductAuditSingleton.getProductsAuditQrCodeInvalid();

        dao = GenericDAO.getInstance(activity);
        //retorna a loja atual da configuração
        Loja store = this.getStore(ObserverStore.getInstance().getCurrentStore().getId());
        // codeStore stays null when the store was not found.
        String code = store == null ? null : String.valueOf(store.getCodigo());
        codeStore = code;

        showCard = SHOW_CARD;
    }

    /**
     * Updates the barcode instance from the detection of the most recent frame.  Invalidates the
     * relevant portions of the overlay to trigger a redraw.
     */
    @Override
    public void updateItem(Barcode barcode) {
        mBarcode = barcode;
        postInvalidate();
    }

    /**
     * Clears all audit content held by ProductAuditSingleton; the factory's finishAudit leads
     * here.
     */
    void finishAudit(){
        ProductAuditSingleton.deleteAllAuditContent();
    }

    /**
     * Processes the read QR code and draws its audit card on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        // No detection yet, so there is nothing to draw.
        if (mBarcode == null) {
            return;
        }

        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;

        RectF rectF = new RectF(mBarcode.getBoundingBox());
        // rectClose is judged on the detector's raw box, before translation: it is true when the
        // height is at least 100 or the width at least 200. For example, a 150×80 box is far
        // because it misses both limits, while a 250×80 box is close.
        boolean rectClose = (!((rectF.bottom - rectF.top) < 100) || !((rectF.right - rectF.left) < 200));
        // Maps the box from detector coordinates into overlay view coordinates.
        rectF.left = translateX(rectF.left);
        rectF.top = translateY(rectF.top);
        rectF.right = translateX(rectF.right);
        rectF.bottom = translateY(rectF.bottom);

        // Enlarges the box so it can hold the card's text and icons.
        rectF = dinamicSizing(rectF);

        ProcessReadQRCode(canvas, rectF, mBarcode, rectClose);
    }

    /**
     * First pushes left and top up in steps of 10 until neither is negative, so left -25 becomes
     * -15, then -5, then 5. Then pulls left and top back in steps of 10 until the box is at least
     * 400 wide and 100 tall: left 180 with right 500 (width 320) ends at left 100. Right and
     * bottom never move, and the second loop can take left or top below zero again.
     */
    private RectF dinamicSizing(RectF rectF) {
        do {
            if(rectF.left < 0 ) rectF.left = rectF.left + 10;
            if(rectF.top < 0 ) rectF.top = rectF.top + 10;
        } while(rectF.top < 0 || rectF.left < 0);

        do{

            if((rectF.right - rectF.left) < 400) rectF.left = rectF.left - 10;
            if((rectF.bottom - rectF.top) < 100) rectF.top = rectF.top - 10;
        } while((rectF.right - rectF.left) < 400 || (rectF.bottom - rectF.top) < 100);

        return rectF;
    }

    /**
     * Creates a BarcodeRead holding the code, the card's screen corners, the card flag and three
     * empty messages; the configuration methods below fill in colors, icons and texts.
     */
    private BarcodeRead configurePositionCard(String code ,float left, float top, float right, float bottom) {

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
     * Parses the raw QR text into an AuditProductQrCode and routes it on its dynamic code: "00"
     * goes to the invalid path, and any other value goes to the catalog lookup.
     */
    private void ProcessReadQRCode(Canvas canvas, RectF rectF, Barcode barcode, boolean rectClose) {
        AuditProductQrCode auditProduct = new AuditProductQrCode(barcode.rawValue);
        // Verifica se é um QRCode inválido
        if(auditProduct.getDynamicCode().equals("00")){
            auditQrCodeInvalid(canvas, rectF, rectClose, auditProduct);
        }else{
            // É um QRCode válido
            auditQrCodeRead(canvas, rectF, rectClose, auditProduct);
        }
    }

    /**
     * Invalid codes always get a red card, whatever showCard holds; the error routine also records
     * the code and beeps on every frame.
     */
    private void auditQrCodeInvalid(Canvas canvas, RectF rectF, boolean rectClose, AuditProductQrCode auditProduct) {
        BarcodeRead barcodeRead = configurePositionCard(auditProduct.getQrCode(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        configureDisplayErrorReadQrCode(auditProduct, barcodeRead);
        drawCard(canvas, barcodeRead, rectF, rectClose);
    }

    /**
     * Resets showCard first, so an earlier frame's outcome does not carry over; only a lookup that
     * sets the flag to true makes this frame paint.
     */
    private void auditQrCodeRead(Canvas canvas, RectF rectF, boolean rectClose, AuditProductQrCode auditProduct) {
        // O GTIN do qrcode
        String code = auditProduct.getGtin();
        showCard = false;
        BarcodeRead barcodeRead = configurePositionCard(code, rectF.left, rectF.top, rectF.right, rectF.bottom);
        identifyChangeGeneratedByQrCodeValue(auditProduct, barcodeRead, code);
        if(showCard){
            drawCard(canvas, barcodeRead, rectF, rectClose);
        }
    }

    /**
     * Checks in a fixed order: the invalid list, then the offer catalog, then the regular price
     * catalog. A code found in none of them is recorded as invalid, but showCard stays false, so
     * no card is painted on that frame. On the next frame the code is found in the invalid list
     * and the red card appears.
     */
    private void identifyChangeGeneratedByQrCodeValue(AuditProductQrCode auditProduct, BarcodeRead barcodeRead, String code) {

        //Verifica se o qrcode lido já está na lista de inválidos.
        if(checkIfContainsQrCodeInvalid(auditProduct)){
            configurationBarCodeProductNotFound(auditProduct, barcodeRead);
            showCard = true;
            return;
        }else if(checkIfContainsProduct(productAuditOffer, code)){
            /*
            Produto está no catálogo das ofertas.
            */
            List<AuditProductContent> offerProducts = getFromListValidGtins(productAuditOffer, code);
            if(checkExistAuditProductContent(offerProducts)){
                //Há gtins válidos da oferta
                checkOfferChangeValue(barcodeRead, auditProduct, offerProducts);
            }else{
                //Não há gtins válidos da oferta, então checa o preço normal.
               checkPriceChangeValue(code, barcodeRead, auditProduct);
            }
        }else if(checkIfContainsProduct(productAuditPrice, code)){
            checkPriceChangeValue(code, barcodeRead, auditProduct);
        }else{
            configureDisplayErrorReadQrCode(auditProduct, barcodeRead);
        }
    }

    private boolean checkExistAuditProductContent(List<AuditProductContent> products) {
        return products != null && products.size() > 0;
    }

    /**
     * Records the code as invalid, with a beep, and then fills in the red not-found card; it does
     * not change showCard.
     */
    private void configureDisplayErrorReadQrCode(AuditProductQrCode auditProduct, BarcodeRead barcodeRead) {
        processQrCodeInvalid(auditProduct, barcodeRead);
        configurationBarCodeProductNotFound(auditProduct, barcodeRead);
    }

    /**
     * Adds the QR code to the invalid list and logs an analytics event only the first time the
     * code is seen; the invalid-code beep plays on every call, so each frame that shows the code
     * beeps again.
     */
    private void processQrCodeInvalid(AuditProductQrCode auditProduct, BarcodeRead barcodeRead) {
        /*QrCode com número 00 é inválido
         */
        AuditProductQrCodeInvalid auditQrInvalid = new AuditProductQrCodeInvalid();
        auditQrInvalid.setQrCodeInvalid(auditProduct.getQrCode());
        if(!checkIfContainsQrCodeInvalid(auditProduct)){
            productQrCodeInvalids.add(auditQrInvalid);
            GoogleAnalyticsAuditEvents.registerAuditThermal(0,1,0,1);
        }
        soundCallback.executeBeep(AuditQrCodeActions.QR_CODE_INVALID);
    }

    /**
     * Collects the price-catalog entries that match the code. When existItemSomeDynamic accepts
     * them, a non-null result from getProductAuditSomeDynamicPriceChanged queues that item for
     * printing and shows no card. A null result adds the matching entry to the confirmed list once
     * per code, with a beep, and shows a green card. When existItemSomeDynamic rejects them, the
     * first match is queued, which needs at least one price-catalog match for the code.
     */
    private void checkPriceChangeValue(String code, BarcodeRead barcodeRead, AuditProductQrCode auditProduct) {
        List<AuditProductContent> auditProducts = getFromListValidGtins(productAuditPrice, code);
        if (auditProduct.existItemSomeDynamic(auditProducts)) {
            AuditProductContent productAuditGtinPriceChange = auditProduct.getProductAuditSomeDynamicPriceChanged(auditProducts);
            if (productAuditGtinPriceChange != null) {

                addProductAuditPreparePrint(productAuditGtinPriceChange, productsAuditPrepareForPrint);
                showCard = false;
            } else {
                if (!checkIfContainsProduct(productAuditOk, code)) {
                    productAuditOk.add(auditProduct.getAuditSomeDynamic(auditProducts));
                    soundCallback.executeBeep(AuditQrCodeActions.PRICE_OK);
                }
                showCard = true;
                configurationBarCodeProductPriceOk(barcodeRead, auditProduct.getDisplayPriceTagChanged());
            }
        } else {
            addProductAuditPreparePrint(auditProducts.get(0), productsAuditPrepareForPrint);
            showCard = false;
        }
    }

    /**
     * Adds the product to the print queue and stores it through the DAO, stamped with the current
     * time as dd/MM/yyyy HH:mm:ss, only if its GTIN is not already queued. It logs and calls
     * sendGtinForTermicPrint on every call, so each frame showing a changed tag reaches the
     * callback again.
     */
    private void addProductAuditPreparePrint(AuditProductContent product, ArrayList<AuditProductContent> productAuditPreparePrints) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String dateTime = dateFormat.format(Calendar.getInstance().getTime());

        if (!checkIfContainsProduct(productAuditPreparePrints, product.getGtin())) {
            productAuditPreparePrints.add(product);
            dao.insertProductAuditPrint(product, dateTime);
        }
        Log.i("AUDITORIA_APAS", "chamou evento add product audit prepare  print");
        this.foundProductCallback.sendGtinForTermicPrint(product);
    }

    /**
     * Makes the same decisions as checkPriceChangeValue, but over the offer matches passed in. The
     * confirmed-list check uses the GTIN of the accepted item rather than the scanned code, and an
     * analytics event is logged the first time an item is confirmed.
     */
    private void checkOfferChangeValue(BarcodeRead barcodeRead, AuditProductQrCode auditProduct, List<AuditProductContent> products) {
        if (auditProduct.existItemSomeDynamic(products)) {
            AuditProductContent productAuditGtinPriceChange = auditProduct.getProductAuditSomeDynamicPriceChanged(products);
            if (productAuditGtinPriceChange != null) {

                addProductAuditPreparePrint(productAuditGtinPriceChange, productsAuditPrepareForPrint);
                showCard = false;
            } else {
                AuditProductContent productAuditSomeDynamic = auditProduct.getAuditSomeDynamic(products);
                if (!checkIfContainsProduct(productAuditOk, productAuditSomeDynamic.getGtin())) {
                    GoogleAnalyticsAuditEvents.registerAuditThermal(0, 1, 1, 0);
                    productAuditOk.add(productAuditSomeDynamic);
                    soundCallback.executeBeep(AuditQrCodeActions.PRICE_OK);
                }
                configurationBarCodeProductPriceOk(barcodeRead, auditProduct.getDisplayPriceTagChanged());
                showCard = true;
            }
        } else {
            addProductAuditPreparePrint(products.get(0), productsAuditPrepareForPrint);
            showCard = false;
        }
    }

    private void configurationBarCodeProductPrepareForPrint(BarcodeRead barcodeRead, Double correctPrice, Double tagPrice) {
        Resources res = activity.get().getResources();
        barcodeRead.setCloseColor(CARD_COLOR_YELLOW);
        barcodeRead.setCloseIcon(R.drawable.ic_printshop);
        barcodeRead.setFarIcon(R.drawable.ic_printshop);
        barcodeRead.setMessageFont(8.0f);
        barcodeRead.setMessage2Font(8.0f);
        barcodeRead.setMessage3Font(7.0f);
        barcodeRead.setMessageIsBold(true);
        barcodeRead.setMessage2IsBold(true);
        barcodeRead.setMessage3IsBold(false);
        barcodeRead.setFarColor(CARD_COLOR_YELLOW);
        barcodeRead.setCloseTextColor(Color.BLACK);
        barcodeRead.setFarTextColor(Color.BLACK);
        barcodeRead.setMessage(res.getString(R.string.sent_to_print));
        barcodeRead.setMessage2(res.getString(R.string.correct_price) + ConverterUtil.formatDecimalToCurrency(correctPrice));
        barcodeRead.setMessage3(res.getString(R.string.tag_price) + ConverterUtil.formatDecimalToCurrency(tagPrice));
    }

    /**
     * Green card with two visible lines, the OK text and the currency-formatted price; the third
     * line gets font size 0 and empty text.
     */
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

    /**
     * Red card showing the not-found text, with the value of getCodeInvalid on the second line.
     */
    private void configurationBarCodeProductNotFound(AuditProductQrCode auditProduct, BarcodeRead barcodeRead){
        String code  = auditProduct.getCodeInvalid();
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
        barcodeRead.setMessage2(res.getString(R.string.code_space) + code);
        barcodeRead.setMessage3("");
    }

    /**
     * Paints the background rectangle first, so the text and icons from MontaCanvas land on top of
     * it.
     */
    private void drawCard(Canvas canvas, BarcodeRead barcodeRead, RectF rectF, boolean rectClose) {
        configureDrawCard(canvas, barcodeRead, rectF, rectClose);
        MontaCanvas(canvas, barcodeRead, rectF, rectClose);
    }

    /**
     * Fills the card rectangle in the close or far color; setAlpha(230) replaces the color's own
     * alpha, so every card is drawn at the same opacity.
     */
    private void configureDrawCard(Canvas canvas, BarcodeRead barcodeRead, RectF rectF, boolean rectClose) {
        Paint paint = new Paint();
        if(barcodeRead == null) return;
        if(rectClose){
            paint.setColor(barcodeRead.getCloseColor());
        }else{
            paint.setColor(barcodeRead.getFarColor());
        }
        paint.setAntiAlias(true);
        paint.setAlpha(230);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(
                rectF.left,
                rectF.top,
                rectF.right,
                rectF.bottom,
                paint
        );
    }

    /**
     * A close card gets three text lines and a small icon; a far card gets only a large centered
     * icon. Text size is the stored font size times 3.2, so 8 becomes 25.6. For a box from
     * (100,200) to (500,300), text starts at x 180 with baselines at 230, 255 and 277.5, and the
     * 40-pixel icon is drawn at (120, 230).
     */
    private void MontaCanvas(Canvas canvas, BarcodeRead barcodeRead, RectF rectF, boolean rectClose) {
        mTextPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        mTextPaint.setFakeBoldText(true);
        if(rectClose){
            mTextPaint.setColor(barcodeRead.getCloseTextColor());
            mTextPaint.setTextSize(barcodeRead.getMessageFont() * 3.2f);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessageIsBold());

            canvas.drawText(barcodeRead.getMessage(),
                    getRelativePosition(rectF.right, rectF.left, 0.20f),
                    getRelativePosition(rectF.bottom, rectF.top, 0.30f),
                    mTextPaint);
            mTextPaint.setTextSize(barcodeRead.getMessage2Font() * 3.2f);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessage2IsBold());
            canvas.drawText(barcodeRead.getMessage2(),
                    getRelativePosition(rectF.right, rectF.left, 0.20f),
                    getRelativePosition(rectF.bottom, rectF.top, 0.55f),
                    mTextPaint);
            mTextPaint.setTextSize(barcodeRead.getMessage3Font() * 3.2f);
            mTextPaint.setFakeBoldText(barcodeRead.haveMessage3IsBold());
            canvas.drawText(barcodeRead.getMessage3(),
                    getRelativePosition(rectF.right, rectF.left, 0.20f),
                    getRelativePosition(rectF.bottom, rectF.top, 0.775f),
                    mTextPaint);
            int sizeIcon = (int) ((rectF.right - rectF.left)* 0.10);
            drawIcon(canvas,
                    getRelativePosition(rectF.right, rectF.left, 0.05f),
                    getCenterPosition(rectF.bottom, rectF.top, sizeIcon),
                    barcodeRead.getCloseIcon(), sizeIcon);
        }else{
            // The far icon is 60% of the box height and centered both ways; for a 400×100 box it
            // is 60 pixels.
            int sizeIcon = (int) ((rectF.bottom - rectF.top)* 0.60);
            drawIcon(canvas,
                    getCenterPosition(rectF.left, rectF.right, sizeIcon),
                    getCenterPosition(rectF.bottom, rectF.top, sizeIcon),
                    barcodeRead.getFarIcon(), sizeIcon);
        }
    }

    /**
     * Renders the vector drawable to a bitmap and scales it to size×size before drawing it with
     * its top-left corner at (x, y). The minimum box from dinamicSizing keeps size at 40 or more
     * for close cards and at 60 or more for far ones.
     */
    private void drawIcon(Canvas canvas, float x, float y, int icon, int size) {
        Paint paint = new Paint();
        Bitmap bitmap = ConverterUtil.getBitmapFromVectorDrawable(activity.get(), icon);
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    /**
     * Pads the given code with GtinUtil.completeComZeros to the audit length on every iteration
     * and compares the result with each product's zero-padded GTIN; an empty list gives false.
     */
    private boolean checkIfContainsProduct(List<AuditProductContent> auditProducts, String gtinComparison){
        for(AuditProductContent product: auditProducts){
            if(product.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(gtinComparison, GtinUtil.getQuantityZerosAutoCompleteAudit()))){
                return true;
            }
        }
        return false;
    }

    private AuditProductContent getFromList(List<AuditProductContent> auditProducts, String gtinComparison){
        for(AuditProductContent product: auditProducts){
            if(product.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(gtinComparison, GtinUtil.getQuantityZerosAutoCompleteAudit())) ){
                return product;
            }
        }
        return null;
    }

    /**
     * Returns every entry whose padded GTIN equals the padded code, in list order; the result is a
     * new list, empty when nothing matches.
     */
    private List<AuditProductContent> getFromListValidGtins(List<AuditProductContent> _auditProducts, String gtinComparison){
        List<AuditProductContent> auditProducts = new ArrayList<>();
        for(AuditProductContent product: _auditProducts){
            if(product.getGtinCompletedZerosLeft().equals(GtinUtil.completeComZeros(gtinComparison, GtinUtil.getQuantityZerosAutoCompleteAudit())) ){
                auditProducts.add(product);
            }
        }
        return auditProducts;
    }

    /**
     * Compares the raw QR code as an exact string against each recorded invalid code.
     */
    private boolean checkIfContainsQrCodeInvalid(AuditProductQrCode auditProduct){
        boolean contains = false;
        for(AuditProductQrCodeInvalid invalid: productQrCodeInvalids){
            if(invalid.getQrCodeInvalid().equals(auditProduct.getQrCode())){
                contains = true;
                break;
            }
        }
        return contains;
    }

    private AuditProductQrCodeInvalid getFromListQrCodeInvalid(List<AuditProductQrCodeInvalid> auditQrCodeInvalids, String qrCode){
        for(AuditProductQrCodeInvalid invalid: auditQrCodeInvalids){
            if(invalid.getQrCodeInvalid().equals(qrCode)){
                return invalid;
            }
        }
        return null;
    }

    /**
     * Returns the midpoint of start and total minus half the length, which centers an item of that
     * length: (300, 200, 40) gives 250 - 20 = 230. Swapping the two ends gives the same result.
     */
    private float getCenterPosition(float total, float start, int length){
        return (total-((total-start)/2)) - (length)/2f;
    }

    /**
     * Returns the point at the given fraction of the way from startPoint to totalLength: (500,
     * 100, 0.20f) gives 180.
     */
    private float getRelativePosition(float totalLength, float startPoint, float percentage){
        return startPoint + ((totalLength - startPoint) *  percentage);
    }
}
