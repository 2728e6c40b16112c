/*
 * Holds two TextViews and an info ImageButton of a product description row, all stored through
 * setters by the caller.
 */
package br.com.gallaren.holder;

import android.widget.ImageButton;
import android.widget.TextView;

public class ProductDescriptionHolder {

    private TextView textRadioDinamica, textMenuDinamica;
    /**
     * btnInfoFirst is stored exactly as given, and this class attaches no click handling to it.
     */
    private ImageButton btnInfoFirst;

    public TextView getTextRadioDinamica() {
        return textRadioDinamica;
    }

    public void setTextRadioDinamica(TextView textRadioDinamica) {
        this.textRadioDinamica = textRadioDinamica;
    }

    public void setTextMenuDinamica(TextView textMenuDinamica) {
        this.textMenuDinamica = textMenuDinamica;
    }

    public ImageButton getBtnInfoFirst() {
        return btnInfoFirst;
    }

    public void setBtnInfoFirst(ImageButton btnInfoFirst) {
        this.btnInfoFirst = btnInfoFirst;
    }
}
