/*
 * Edits a BigDecimal through the locale's currency format with an empty currency symbol, so the
 * text shows grouping and a fixed number of fraction digits. On each text change, onTextChanged
 * strips every non-digit, reads what is left as a count of the smallest unit, divides it by ten to
 * the power of precision, formats the result and moves the cursor by the change in length. The
 * precision field drives both the format's fraction digits and that scaling. setPrecision
 * reapplies it to the format.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class DecimalFieldView extends BaseFieldView<BigDecimal> {

    private NumberFormat numberFormat;
    private DecimalFormatSymbols decimalFormatSymbols;
    private Locale locale;
    /**
     * Number of fraction digits shown, and the power of ten that typed digits are divided by.
     */
    private int precision = 2;

    public DecimalFieldView(Context context) {
        super(context);
        buildNumber(context);
    }

    public DecimalFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildNumber(context);
    }

    public DecimalFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildNumber(context);
    }

    private void buildNumber(Context context) {
        // The locale is read once at construction; later configuration changes are not picked up
        // by this instance.
        locale = context.getResources().getConfiguration().locale;
        numberFormat = DecimalFormat.getCurrencyInstance(locale);
        decimalFormatSymbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
        decimalFormatSymbols.setCurrencySymbol(""); // Don't want R$
        ((DecimalFormat) numberFormat).setDecimalFormatSymbols(decimalFormatSymbols);
        configurate();
    }

    private void configurate() {
        // Minimum and maximum are both set to precision, so every formatted value has exactly that
        // many fraction digits.
        numberFormat.setMaximumFractionDigits(precision);
        numberFormat.setMinimumFractionDigits(precision);
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        configurate();
    }

    @Override
    public void onGainFocus() {
        super.onGainFocus();
    }

    @Override
    public void setValue(BigDecimal value) {
        super.setValue(value);
    }

    @Override
    public void init() {
        getTIET().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        super.setEnableOnEditStartedMethod(true);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count, OnTextChangedCallbacks callBack) {
        // Reformatting runs only while the base class holds a non-null value.
        if (getValue() == null) return;
        try {
            int oldCursor = callBack.getSelection();
            String oldText = callBack.getText();
            if (oldCursor == oldText.length()) {//Cursor at the end
                oldCursor++;
            }
            // Separators and the minus sign are removed along with everything else that is not a
            // digit, so the sign is not kept while typing.
            String cleanString = s.toString().replaceAll("[^\\d]", "");
            if (cleanString.trim().isEmpty()) {
                cleanString = "0";
            }
            // Builds "1" followed by precision zeros. For example, precision 2 gives "100".
            String precisionC = "1";
            for (int i = 0; i < precision; i++) {
                precisionC += "0";
            }
            BigDecimal number = toDecimal(cleanString);
            // For example, the digits "1234" with precision 2 become 1234 / 100 = 12.34, rounded
            // half up to two places and then formatted with the locale's separators.
            String newTextS = convertValueToDisplayableText(number.divide(toDecimal(precisionC), precision, RoundingMode.HALF_UP));
            int newCursor = oldCursor + (newTextS.length() - oldText.length());
            callBack.setText(newTextS);
            // If the character before the new cursor is a separator rather than a digit, the
            // cursor moves one step left.
            if (newCursor > 0 && newCursor < newTextS.length() && !Character.isDigit(newTextS.charAt(newCursor - 1))) {
                newCursor--;
            }
            callBack.setSelection(newCursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String convertValueToDisplayableText(BigDecimal value) {
        if (value == null) return "";
        // The trim removes spaces the format leaves around the blank currency symbol.
        return numberFormat.format(value).trim();//removes surrounding spaces
    }

    @Override
    public BigDecimal convertDisplayableTextToValue(String text) {
        // The literal text "null", in any case, is treated the same as no value.
        if (text == null || text.isEmpty() || text.equalsIgnoreCase("null")) {
            return null;
        } else {
            if (text.equalsIgnoreCase("0")) {
                return new BigDecimal(0);
            } else {
                return toDecimal(text);
            }
        }
    }

    private BigDecimal toDecimal(String numberString) {
        if (numberString == null || numberString.isEmpty() || numberString.equalsIgnoreCase("null")) {
            return null;
        } else {
            try {
                // The first attempt uses the locale format. Going through double can bring binary
                // rounding into the result.
                Number number = numberFormat.parse(numberString);
                if (number == null) {
                    throw new ParseException("Number returned null!", 0/*Don't know the error offset*/);
                }
                return BigDecimal.valueOf(number.doubleValue());
            } catch (Exception e) {
                try {
                    // Fall back to reading the digits as an integer scaled by the precision
                    numberString = numberString.replaceAll("[^\\d]", "").trim();
                    String precisionC = "1";
                    for (int i = 0; i < precision; i++) {
                        precisionC += "0";
                    }
                    BigDecimal precisionCC = new BigDecimal(precisionC);
                    BigDecimal parsedNumber = new BigDecimal(numberString);
                    BigDecimal buildedNumber = parsedNumber.divide(precisionCC, precision, RoundingMode.HALF_UP);
                    return buildedNumber;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return null;
    }

}
