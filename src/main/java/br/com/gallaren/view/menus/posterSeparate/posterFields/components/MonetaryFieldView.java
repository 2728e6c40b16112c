/*
 * Edits a BigDecimal through the locale's full currency format, with the symbol kept. Typing is
 * handled the same way as the other decimal fields: the digits are read as a count of the smallest
 * unit and scaled by ten to the power of precision. Turning text into a value retries the locale
 * parse with progressively stripped input before falling back to a plain double. setPrecision
 * reconfigures the shared format, which both directions use.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class MonetaryFieldView extends BaseFieldView<BigDecimal> {

	private NumberFormat numberFormat;
	private Locale locale;
	private int precision = 2;

	public MonetaryFieldView(Context context) {
		super(context);
		buildNumber(context);
	}

	public MonetaryFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildNumber(context);
	}

	public MonetaryFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		buildNumber(context);
	}

	private void buildNumber(Context context) {
		locale = context.getResources().getConfiguration().locale;
		// Unlike the other decimal fields, the currency symbol is not cleared here, so the
		// displayed text includes it.
		numberFormat = DecimalFormat.getCurrencyInstance(locale);
		configurate();
	}

	private void configurate() {
		// Both the minimum and the maximum fraction digits follow the precision.
		numberFormat.setMinimumFractionDigits(precision);
		numberFormat.setMaximumFractionDigits(precision);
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
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (getValue() == null) return;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count, OnTextChangedCallbacks callBack) {
		if (getValue() == null) return;
		try {
			int oldCursor = callBack.getSelection();
			String oldText = callBack.getText();
			if (oldCursor == oldText.length()) {//Cursor at the end
				oldCursor++;
			}
			// The currency symbol, separators and the minus sign are all stripped, leaving only
			// the digits.
			String cleanString = s.toString().replaceAll("[^\\d]", "");
			if (cleanString.trim().isEmpty()) {
				cleanString = "0";
			}
			String precisionC = "1";
			for (int i = 0; i < precision; i++) {
				precisionC += "0";
			}
			BigDecimal number = toDecimal(cleanString);
			// For example, the digits "12345" with precision 2 give 123.45, shown in the locale's
			// currency format with two fraction digits.
			String newTextS = convertValueToDisplayableText(number.divide(toDecimal(precisionC), precision, RoundingMode.HALF_UP));
			int newCursor = oldCursor + (newTextS.length() - oldText.length());
			callBack.setText(newTextS);
			if (newCursor > 0 && newCursor < newTextS.length() && !Character.isDigit(newTextS.charAt(newCursor - 1))) {
				newCursor--;
			}
			callBack.setSelection(newCursor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (getValue() == null) return;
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
	public String convertValueToDisplayableText(BigDecimal value) {
		if (value == null) return "";
		// The output is not trimmed here, unlike the fields that blank the symbol.
		return numberFormat.format(value);
	}

	@Override
	public BigDecimal convertDisplayableTextToValue(String text) {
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
			// Try as given, then trimmed, then without whitespace, then as a plain double
			int i = 0;
			// Only a ParseException leads to the next attempt. The loop ends by returning a value
			// or, after the third failed parse, by trying Double.parseDouble.
			while (true) {
				try {
					Number number = numberFormat.parse(numberString);
					if (number == null) {
						throw new ParseException("Number returned null!", 0/*Don't know the error offset*/);
					}
					return BigDecimal.valueOf(number.doubleValue());
				} catch (ParseException e) {
					if (i == 0) {
						numberString = numberString.trim();
					} else if (i == 1) {
						numberString = numberString.replaceAll("\\s+", "");
					} else {
						try {
							// Commas are turned into dots. For example, "1,5" gives 1.5, but
							// "1.234,56" becomes "1.234.56", fails, and the method returns null.
							return BigDecimal.valueOf(Double.parseDouble(numberString.replace(",", ".")));
						} catch (Exception e1) {
							// The exception printed is the parse error from the last locale
							// attempt, not the error from the double fallback.
							e.printStackTrace();
							return null;
						}
					}
					i++;
				}
			}
		}
	}

}
