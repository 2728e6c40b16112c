/*
 * Edits a BigInteger with a signed numeric keyboard, converting it to and from plain decimal text
 * with no formatting while typing. Empty text, or the literal "null", gives a null value. Any
 * other text must be a valid integer literal, because it is passed straight to BigInteger.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.math.BigInteger;

public class NumericFieldView extends BaseFieldView<BigInteger> {

    public NumericFieldView(Context context) {
        super(context);
    }

    public NumericFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumericFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        getTIET().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
    }

    @Override
    public String convertValueToDisplayableText(BigInteger value) {
        if (value == null) return "";
        return value.toString();
    }

    @Override
    public BigInteger convertDisplayableTextToValue(String text) {
        if (text == null || text.isEmpty() || text.equalsIgnoreCase("null")) {
            return null;
        }
        // Text such as "-" on its own or "12a" makes the BigInteger constructor throw
        // NumberFormatException, which is not caught here.
        return new BigInteger(text);
    }

    @Override
    public void setValue(BigInteger value) {
        super.setValue(value);
    }

}
