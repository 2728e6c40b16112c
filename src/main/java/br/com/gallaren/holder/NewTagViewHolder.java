/*
 * Holds the single typeTxt TextView of a row, which stays null until set.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class NewTagViewHolder {

    private TextView typeTxt;

    public TextView getTypeTxt() {
        return typeTxt;
    }

    public void setTypeTxt(TextView typeTxt) {
        this.typeTxt = typeTxt;
    }
}
