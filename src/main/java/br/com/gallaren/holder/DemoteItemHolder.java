/*
 * Holds the title, days and code TextViews of one demote item row. The caller assigns them through
 * the setters and reads them back, and any not yet set return null.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class DemoteItemHolder {

    private TextView lblTitle, lblDays, lblCode;

    public TextView getLblTitle() {
        return lblTitle;
    }

    public void setLblTitle(TextView lblTitle) {
        this.lblTitle = lblTitle;
    }

    public TextView getLblDays() {
        return lblDays;
    }

    public void setLblDays(TextView lblDays) {
        this.lblDays = lblDays;
    }

    public TextView getLblCode() {
        return lblCode;
    }

    public void setLblCode(TextView lblCode) {
        this.lblCode = lblCode;
    }
}
