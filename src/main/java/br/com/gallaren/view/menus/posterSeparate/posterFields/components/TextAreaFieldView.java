/*
 * A multi-line free-text field whose String value is the text as typed. It is set up only through
 * init, using the base class's text handling without any masking.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

public class TextAreaFieldView extends BaseFieldView<String> {

    public TextAreaFieldView(Context context) {
        super(context);
    }

    public TextAreaFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextAreaFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        getTIET().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Turns off single-line mode so the text can wrap and hold line breaks, matching the
        // multi-line input type set above.
        getTIET().setSingleLine(false);
        super.setReSetValueInternalWhenActionDoneIsCalled(false);
    }
}
