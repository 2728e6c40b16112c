/*
 * Parses a scanned price-tag code into a GTIN, a two-character dynamic code and up to three
 * numeric fields, then compares those values with a list of AuditProductContent entries to find
 * one whose stored prices differ. The constructor does all the parsing once, and every later
 * method only reads the fields it set. dynamicCode is never null: it is set on every constructor
 * path and holds "00" whenever the code was too short, split badly or failed to parse. The
 * comparison and display methods branch on dynamicCode, and codes other than 01, 02, 03 and 05
 * give null or 0.
 */
package br.com.gallaren.model.menus.priceAudit;

import android.text.TextUtils;

import br.com.gallaren.util.ConverterUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AuditProductQrCode {

    private String qrCode;
    /**
     * Characters 20-21 of dataValidation, or "00" as the marker for an unusable code.
     */
    private String dynamicCode;
    /**
     * Text before the '?' for letter-first codes; stays null for digit-first codes unless setUrl
     * is called.
     */
    private String url;
    private String dataValidation;
    /**
     * Characters 0-19 with leading zeros stripped, so "00000007891234567890" becomes
     * "7891234567890"; null if parsing stopped before it was read.
     */
    private String gtin;
    private boolean isAuditIndiana;

    //[01]
    private double regularPrice;

    //[02]
    private double currentPrice;
    /**
     * Second seven-character price, read only for code 02; the first price of that pair goes to
     * currentPrice.
     */
    private double discountedPrice;

    //[03]
    private double fidelityPrice;

    //[05]
    private double totalPriceInInstallments;
    /**
     * Two-digit count at characters 36-37, read only for code 05; stays 0 if it is missing or not
     * numeric.
     */
    private int installmentsCount;


    public AuditProductQrCode(String qrCode) {

        this.qrCode = qrCode;

        // The check is on the raw code, so a code of exactly 22 characters, with room for a GTIN
        // and a dynamic code but no price, is also marked "00".
        if (qrCode == null || qrCode.length() <= 22) {

            dynamicCode = "00";
            return;
        }

        // Letter-first codes are read as URL?data and need exactly two parts: A?B is accepted,
        // while A? (split drops trailing empty strings) and A?B?C are rejected.
        if (isFirstCharacterLetter(qrCode)) {

            String[] urlAndData = qrCode.split("\\?");

            if(urlAndData.length != 2){

                dynamicCode = "00";
                return;
            }else{

                url = urlAndData[0];
                dataValidation = urlAndData[1];
            }

        }else {

            // Digit-first codes carry no URL, so every '?' is stripped and the rest is used as
            // data.
            dataValidation = this.qrCode.replace("?", "");
        }

        try {

            // For a String, TextUtils.substring delegates to String.substring, so data shorter
            // than 22 characters throws here and the catch sets "00". On the letter-first path
            // this is the only length check on the data part.
            dynamicCode = TextUtils.substring(dataValidation, 20, 22);

            gtin = StringUtils.stripStart(TextUtils.substring(dataValidation, 0, 20), "0");

            // Fields that run past the end of the data come back as 0 rather than failing, and any
            // other code leaves every price at 0.
            switch (dynamicCode) {

                case "01":

                    regularPrice = getDoubleValueDynamicQrCode(22, 29, dataValidation);
                    break;
                case "02":

                    currentPrice = getDoubleValueDynamicQrCode(22, 29, dataValidation);
                    discountedPrice = getDoubleValueDynamicQrCode(29, 36, dataValidation);
                    break;
                case "03":

                    regularPrice = getDoubleValueDynamicQrCode(22, 29, dataValidation);
                    fidelityPrice = getDoubleValueDynamicQrCode(29, 36, dataValidation);
                    break;
                case "05":

                    regularPrice = getDoubleValueDynamicQrCode(22, 29, dataValidation);
                    totalPriceInInstallments = getDoubleValueDynamicQrCode(29, 36, dataValidation);
                    installmentsCount = getIntValueDynamicQrCode(36, 38, dataValidation);
                    break;
            }

        } catch (Exception ex) {

            // Only the two substring calls above can throw, because the helpers catch their own
            // errors; gtin may already be set when this runs.
            ex.printStackTrace();
            dynamicCode = "00";
        }
    }

    public boolean isFirstCharacterLetter(String qrCode) {

        if (qrCode == null || qrCode.isEmpty()) {

            return false;
        }

        return Character.isLetter(qrCode.charAt(0));
    }

    /**
     * Returns 0 when the slice is out of range, empty or rejected by
     * ConverterUtil.qrCodePriceToDouble, so a short code yields zero prices instead of an error.
     */
    private Double getDoubleValueDynamicQrCode(int start, int end, String data) {

        try {

            String value = TextUtils.substring(data, start, end);

            if (TextUtils.isEmpty(value)) {

                return 0D;
            }

            return ConverterUtil.qrCodePriceToDouble(value);

        } catch (Exception ex) {

            return 0D;
        }
    }

    /**
     * Parses with Integer.valueOf; a slice such as "1x", or one past the end of the data, gives 0.
     */
    private int getIntValueDynamicQrCode(int start, int end, String data) {

        try {

            String value = TextUtils.substring(data, start, end);

            if (TextUtils.isEmpty(value)) {

                return 0;
            }

            return Integer.valueOf(value);

        } catch (Exception ex) {

            return 0;
        }
    }


    /**
     * Entries are checked in list order and the first mismatch wins; the result is null when
     * nothing differs or dynamicCode is not 01, 02, 03 or 05.
     */
    public AuditProductContent getProductAuditSomeDynamicPriceChanged(List<AuditProductContent> auditProductContentCompleteList){

        switch (dynamicCode){

            case "01":

                return getRegularPriceChanged(auditProductContentCompleteList);
            case "02":

                // If any entry, whatever its own code, has a nonzero installments total, the 02
                // comparison uses that total instead of the current price.
                if(verifyExistAuditPromotionalWithTotalPriceInInstallments(auditProductContentCompleteList)){

                    return getPromotionalWithTotalPriceInInstallmentsChanged(auditProductContentCompleteList);
                }
                return getPromotionalPriceChanged(auditProductContentCompleteList);
            case "03":

                return getFidelityPriceChanged(auditProductContentCompleteList);
            case "05":

                return getPriceInInstallmentsChanged(auditProductContentCompleteList);
        }

        return null;
    }

    /**
     * Regular price for 01 and 05, discounted for 02, fidelity for 03, and 0 for anything else,
     * including "00".
     */
    public Double getDisplayPriceTagChanged(){

        switch (dynamicCode){

            case "01":
                return regularPrice;
            case "05":
                return regularPrice;
            case "02":
                return discountedPrice;
            case "03":
                return fidelityPrice;
        }

        return 0D;
    }

    /**
     * Uses the same mapping as getDisplayPriceTagChanged, but reads the given entry's stored
     * values and is keyed by that entry's own code.
     */
    public Double getDisplayNewPriceTagChanged(AuditProductContent auditContent){

        switch (auditContent.getCodeDynamicQrCode()){

            case "01":
                return auditContent.getRegularPrice();
            case "05":
                return auditContent.getRegularPrice();
            case "02":
                return auditContent.getDiscountedPrice();
            case "03":
                return auditContent.getPriceFidelity();
        }

        return 0D;
    }

    public boolean existItemSomeDynamic(List<AuditProductContent> auditProductContentCompleteList){

        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            if(itemAudit.getCodeDynamicQrCode().equals(dynamicCode)){

                return true;
            }
        }

        return false;
    }

    public AuditProductContent getAuditSomeDynamic(List<AuditProductContent> auditProductContentCompleteList){

        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            if(itemAudit.getCodeDynamicQrCode().equals(dynamicCode)){

                return itemAudit;
            }
        }

        return null;
    }

    /**
     * Returns the first entry whose code differs from the scanned one, or null when the list is
     * empty or every entry matches.
     */
    public AuditProductContent getFirstAuditDifferentDynamic(List<AuditProductContent> auditProductContentCompleteList){

        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            if(!itemAudit.getCodeDynamicQrCode().equals(dynamicCode)){

                return itemAudit;
            }
        }

        return null;
    }

    //[01]
    private AuditProductContent getRegularPriceChanged(List<AuditProductContent> auditProductContentCompleteList){

        // Only 01 entries are checked, and prices must be exactly equal to count as unchanged.
        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            if(itemAudit.getCodeDynamicQrCode().equals("01") && itemAudit.getRegularPrice() != regularPrice){

                return itemAudit;
            }
        }

        return null;
    }

    //[02]
    private AuditProductContent getPromotionalPriceChanged(List<AuditProductContent> auditProductContentCompleteList){

        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            if(isPromotionalPriceChanged(itemAudit)){

                return itemAudit;
            }
        }

        return null;
    }

    /**
     * A 02 entry counts as changed when either its current or its discounted price differs from
     * the scanned pair.
     */
    private boolean isPromotionalPriceChanged(AuditProductContent itemAudit){

        return itemAudit.getCodeDynamicQrCode().equals("02") && (
                itemAudit.getCurrentPrice() != currentPrice ||
                        itemAudit.getDiscountedPrice() != discountedPrice);
    }


    private AuditProductContent getPromotionalWithTotalPriceInInstallmentsChanged(List<AuditProductContent> auditProductContentCompleteList){

        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            // An entry of any code qualifies when its installments total is nonzero and either
            // that total differs from the scanned first price or its discounted price differs from
            // the scanned second price.
            if(dynamicCode.equals("02") && itemAudit.getTotalPriceInInstallments() != 0 && (
                    currentPrice != itemAudit.getTotalPriceInInstallments() ||
                            itemAudit.getDiscountedPrice() != discountedPrice)){

                return itemAudit;
            }
        }

        return null;
    }

    private boolean verifyExistAuditPromotionalWithTotalPriceInInstallments(List<AuditProductContent> auditProductContentCompleteList){

        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            if(dynamicCode.equals("02") && itemAudit.getTotalPriceInInstallments() != 0){

                return true;
            }
        }

        return false;
    }

    //[03]
    private AuditProductContent getFidelityPriceChanged(List<AuditProductContent> auditProductContentCompleteList){

        // A 03 entry counts as changed when its regular or fidelity price differs from the scanned
        // value.
        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            if(itemAudit.getCodeDynamicQrCode().equals("03") && (
                    itemAudit.getRegularPrice() != regularPrice || itemAudit.getPriceFidelity() != fidelityPrice)){

                return itemAudit;
            }
        }

        return null;
    }

    //[05]
    private AuditProductContent getPriceInInstallmentsChanged(List<AuditProductContent> auditProductContentCompleteList){

        // A 05 entry counts as changed when its regular price, installments total or installment
        // count differs; a count missing from the code was read as 0.
        for(AuditProductContent itemAudit : auditProductContentCompleteList){

            if(itemAudit.getCodeDynamicQrCode().equals("05") && (
                    itemAudit.getRegularPrice() != regularPrice ||
                            itemAudit.getTotalPriceInInstallments() != totalPriceInInstallments ||
                            itemAudit.getInstallmentCount() != installmentsCount)){

                return itemAudit;
            }
        }

        return null;
    }

    /**
     * Boxes the primitive field, which stays 0 for codes other than 01, 03 and 05.
     */
    public Double getRegularPrice() {

        return regularPrice;
    }

    public String getQrCode() {

        return qrCode;
    }

    public String getGtin() {

        return gtin;
    }

    public String getCodeInvalid() {

        //sem dinamica valida, usa o inicio do codigo lido; senão, o gtin
        if (dynamicCode == "00") {

            // A null code, or one of eight characters or fewer, is returned whole.
            if (qrCode != null && qrCode.length() > 8) {

                return qrCode.substring(0, 8);
            }

            return qrCode;
        }

        return gtin;
    }

    public String getDynamicCode() {

        return dynamicCode;
    }

    public String getUrl() {

        return url;
    }

    public void setUrl(String url) {

        this.url = url;
    }
}
