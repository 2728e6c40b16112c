/*
 * Holds the five TextViews of a loose tag list row (title, EAN, time, badge and quantity), so the
 * caller can fill them without repeating view lookups. The values are only stored and returned
 * through the getters and setters, and none is checked for null.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class LooseTagsItemViewHolder {

    //region Fields
    private TextView lblTitle, lblEan, lblTime, lblBadge, lblQuantity;
    //endregion

    //region Getters and Setters
    public TextView getLblTitle() {
        return lblTitle;
    }

    public void setLblTitle(TextView lblTitle) {
        this.lblTitle = lblTitle;
    }

    public TextView getLblEan() {
        return lblEan;
    }

    public void setLblEan(TextView lblEan) {
        this.lblEan = lblEan;
    }

    public TextView getLblTime() {
        return lblTime;
    }

    public void setLblTime(TextView lblTime) {
        this.lblTime = lblTime;
    }

    public TextView getLblBadge() {
        return lblBadge;
    }

    public void setLblBadge(TextView lblBadge) {
        this.lblBadge = lblBadge;
    }

    public TextView getLblQuantity() {
        return lblQuantity;
    }

    public void setLblQuantity(TextView lblQuantity) {
        this.lblQuantity = lblQuantity;
    }
    //endregion
}
