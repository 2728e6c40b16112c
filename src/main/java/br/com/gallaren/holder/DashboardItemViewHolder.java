/*
 * Holds the title, quantity and time TextViews of one dashboard item row, which the caller sets
 * and reads. It performs no view lookup, and any field not yet set stays null.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class DashboardItemViewHolder {

    //region Fields
    private TextView lblTitle, lblQuantity, lblTime;
    //endregion

    //region Getters and Setters
    public TextView getLblTitle() {
        return lblTitle;
    }

    public void setLblTitle(TextView lblTitle) {
        this.lblTitle = lblTitle;
    }

    public TextView getLblQuantity() {
        return lblQuantity;
    }

    public void setLblQuantity(TextView lblQuantity) {
        this.lblQuantity = lblQuantity;
    }

    public TextView getLblTime() {
        return lblTime;
    }

    public void setLblTime(TextView lblTime) {
        this.lblTime = lblTime;
    }
    //endregion
}
