/*
 * Plain holder for a single store text view, which stays null until setTxtStore supplies it.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class StoresViewHolder {

    private TextView txtStore;

    public TextView getTxtStore() {
        return txtStore;
    }

    public void setTxtStore(TextView txtStore) {
        this.txtStore = txtStore;
    }
}
