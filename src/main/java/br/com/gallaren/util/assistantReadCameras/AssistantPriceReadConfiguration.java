/*
 * Static helpers for price-tag reading: one decides whether a configuration asks for partial price
 * reading, one tests a match between tag-format values, and one cuts the barcode digits out of
 * scanned text using the configured prefix, start position and digit count.
 */
package br.com.gallaren.util.assistantReadCameras;

import android.text.TextUtils;

import br.com.gallaren.model.menus.tags.getPremise.CustomPriceTagReadConfiguration;

public class AssistantPriceReadConfiguration {

    public static final String CODE_TAG_READ_PARTIAL_PRICE = "PESO_PRECO";

    /**
     * True only when the first two values are equal and the third is exactly 2; for example (6, 6,
     * 2) gives true and (6, 6, 1) gives false.
     */
    public static boolean verifyIsPossibleSearchTagPriceByPartialGtin(int lisFormatTag, int lengthPartialResult, int lisFormatTagNfce) {
       return lisFormatTag == lengthPartialResult && lisFormatTagNfce == 2;
    }

    /**
     * The prefix is joined with "" so it is compared as its string form, whatever type the getter
     * returns.
     */
    public static String getBarcodeInTagByConfiguration(CustomPriceTagReadConfiguration customPriceTagReadConfiguration , String textRead) {
        // TextUtils.isEmpty also treats null as empty, so null text yields "" rather than
        // throwing.
        if (TextUtils.isEmpty(textRead)) {
            return "";
        } else if (textRead.length() >= 13 && textRead.startsWith(customPriceTagReadConfiguration.getPrefixoTratamentoLeitura()+"")) {
            // Start position is 1-based and the end index is the start index plus the digit count, so with
            // start 2 and count 6 this takes characters 1..6. Positions beyond the text throw
            // StringIndexOutOfBoundsException.
            String firstText = textRead.substring(customPriceTagReadConfiguration.getPosicaoInicioLeituraCodigoBarras()-1,customPriceTagReadConfiguration.getPosicaoInicioLeituraCodigoBarras()-1+customPriceTagReadConfiguration.getQuantidadeDigitosCodigoBarras());
            // Strips leading zeros but keeps one character when all are zeros: "000123" becomes
            // "123" and "0000" becomes "0".
            return firstText.replaceFirst("^0+(?!$)", "");
        } else {
            // Text shorter than 13 characters, or not starting with the prefix, yields "".
            return "";
        }
    }

    public static boolean isConfigurationReadPartialTagPrice(CustomPriceTagReadConfiguration customPriceTagReadConfiguration) {
        // A null configuration counts as false, and the read-type match against
        // CODE_TAG_READ_PARTIAL_PRICE ignores case.
        return (customPriceTagReadConfiguration != null &&  !TextUtils.isEmpty(customPriceTagReadConfiguration.getTipoLeitura()) &&
                customPriceTagReadConfiguration.getTipoLeitura().equalsIgnoreCase(CODE_TAG_READ_PARTIAL_PRICE));
    }
}
