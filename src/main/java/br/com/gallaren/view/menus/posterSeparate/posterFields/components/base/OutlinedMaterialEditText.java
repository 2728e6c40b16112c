/*
 * Base Material TextInputLayout for the field views. The one- and two-argument constructors
 * delegate to the three-argument one, which always passes the theme attribute
 * R.attr.advancedEditText as the default style, in place of the caller's defStyleAttr.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components.base;

import android.content.Context;
import android.util.AttributeSet;

import br.com.gallaren.R;

import com.google.android.material.textfield.TextInputLayout;

public class OutlinedMaterialEditText extends TextInputLayout {

    public OutlinedMaterialEditText(Context context) {
        this(context, null);
    }

    public OutlinedMaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlinedMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.advancedEditText);
    }

}
