/*
 * Text field whose value is the string typed in it: it adds no behaviour, so the BaseFieldView
 * default conversions apply, with a null value shown as empty text and the text returned
 * unchanged.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components;

import android.content.Context;
import android.util.AttributeSet;

import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

public class TextFieldView extends BaseFieldView<String> {

    public TextFieldView(Context context) {
        super(context);
    }

    public TextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
