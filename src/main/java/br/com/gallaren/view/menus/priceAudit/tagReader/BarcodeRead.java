/*
 * Holds one barcode reading together with how it should be shown: the decoded text, four edge
 * coordinates, up to three message lines with their font sizes and bold flags, and colors and
 * icons for a far and a close state. The barcode setters return the same instance so they can be
 * chained, while the message, color, icon and font setters return nothing and must be called as
 * separate statements. Nothing is validated or computed here: boxed fields stay null until set,
 * and only the two text colors start with a value.
 */
package br.com.gallaren.view.menus.priceAudit.tagReader;

import android.graphics.Color;

public class BarcodeRead {
    /**
     * Read through both getCard and isCard, which return this same field.
     */
    private boolean card;
    private String barcodeCode;
    /**
     * The four edge coordinates are boxed Floats and stay null until set, so unboxing one into a
     * float before its setter has run throws a NullPointerException.
     */
    private Float barcodePointTop;
    private Float barcodePointBottom;
    private Float barcodePointRight;
    private Float barcodePointLeft;

    private String message;
    private String message2;
    private String message3;
    /**
     * Boxed like the edges, so both background colors are null until set, unlike the text colors
     * below.
     */
    private Integer farColor;
    private Integer closeColor;

    /**
     * Both text colors start as white, so a reading whose text color is never set still carries a
     * usable color.
     */
    private int farTextColor = Color.WHITE;
    private int closeTextColor = Color.WHITE;

    /**
     * Icons are plain ints and read as 0 until set.
     */
    private int closeIcon;
    private int farIcon;

    /**
     * Font sizes are plain floats and read as 0f until set.
     */
    private float messageFont;
    private float message2Font;
    private float message3Font;

    private boolean messageIsBold;
    private boolean message2IsBold;
    private boolean message3IsBold;

    public boolean getCard() {
        return card;
    }
    /**
     * Returning this lets calls chain, for example new
     * BarcodeRead().setBarcodeCode(code).setCard(true).setBarcodePointTop(top).
     */
    public BarcodeRead setCard(boolean card) {
        this.card = card;
        return this;
    }

    public String getBarcodeCode() {
        return barcodeCode;
    }
    public BarcodeRead setBarcodeCode(String barcodeCode) {
        this.barcodeCode = barcodeCode;
        return this;
    }

    public Float getBarcodePointTop() {
        return barcodePointTop;
    }
    public BarcodeRead setBarcodePointTop(Float barcodePointTop) {
        this.barcodePointTop = barcodePointTop;
        return this;
    }

    public Float getBarcodePointBottom() {
        return barcodePointBottom;
    }
    public BarcodeRead setBarcodePointBottom(Float barcodePointBottom) {
        this.barcodePointBottom = barcodePointBottom;
        return this;
    }

    public Float getBarcodePointRight() {
        return barcodePointRight;
    }
    public BarcodeRead setBarcodePointRight(Float barcodePointRight) {
        this.barcodePointRight = barcodePointRight;
        return this;
    }

    public Float getBarcodePointLeft() {
        return barcodePointLeft;
    }
    public BarcodeRead setBarcodePointLeft(Float barcodePointLeft) {
        this.barcodePointLeft = barcodePointLeft;
        return this;
    }

    /**
     * Returns the same field as getCard.
     */
    public boolean isCard() {
        return card;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Unlike the barcode setters, this and the remaining setters return void and cannot be
     * chained.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage2() {
        return message2;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

    public String getMessage3() {
        return message3;
    }

    public void setMessage3(String message3) {
        this.message3 = message3;
    }

    public Integer getFarColor() {
        return farColor;
    }

    public void setFarColor(Integer farColor) {
        this.farColor = farColor;
    }

    public Integer getCloseColor() {
        return closeColor;
    }

    public void setCloseColor(Integer closeColor) {
        this.closeColor = closeColor;
    }

    public int getFarTextColor() {
        return farTextColor;
    }

    public void setFarTextColor(int farTextColor) {
        this.farTextColor = farTextColor;
    }

    public int getCloseTextColor() {
        return closeTextColor;
    }

    public void setCloseTextColor(int closeTextColor) {
        this.closeTextColor = closeTextColor;
    }

    public int getCloseIcon() {
        return closeIcon;
    }

    public void setCloseIcon(int closeIcon) {
        this.closeIcon = closeIcon;
    }

    public int getFarIcon() {
        return farIcon;
    }

    public void setFarIcon(int farIcon) {
        this.farIcon = farIcon;
    }

    public float getMessageFont() {
        return messageFont;
    }

    public void setMessageFont(float messageFont) {
        this.messageFont = messageFont;
    }

    public float getMessage2Font() {
        return message2Font;
    }

    public void setMessage2Font(float message2Font) {
        this.message2Font = message2Font;
    }

    public float getMessage3Font() {
        return message3Font;
    }

    public void setMessage3Font(float message3Font) {
        this.message3Font = message3Font;
    }

    /**
     * Reads the bold flag for the first message line, which is false until setMessageIsBold(true)
     * is called.
     */
    public boolean haveMessageIsBold() {
        return messageIsBold;
    }

    public void setMessageIsBold(boolean messageIsBold) {
        this.messageIsBold = messageIsBold;
    }

    public boolean haveMessage2IsBold() {
        return message2IsBold;
    }

    public void setMessage2IsBold(boolean message2IsBold) {
        this.message2IsBold = message2IsBold;
    }

    public boolean haveMessage3IsBold() {
        return message3IsBold;
    }

    public void setMessage3IsBold(boolean message3IsBold) {
        this.message3IsBold = message3IsBold;
    }
}
