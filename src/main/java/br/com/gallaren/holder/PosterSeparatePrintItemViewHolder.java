/*
 * Holds the title, time, theme and format TextViews of one row, so the caller can fill them again
 * without new lookups. The references are only stored and returned, and each stays null until set.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class PosterSeparatePrintItemViewHolder {

    //region Fields
    private TextView lblTitle, lblTime, lblTheme, lblFormat;
    //endregion

    //region Getters and Setters
    public TextView getLblTitle() {
        return lblTitle;
    }

    public void setLblTitle(TextView lblTitle) {
        this.lblTitle = lblTitle;
    }

    public TextView getLblTime() {
        return lblTime;
    }

    public void setLblTime(TextView lblTime) {
        this.lblTime = lblTime;
    }

    public TextView getLblTheme() {
        return lblTheme;
    }

    public void setLblTheme(TextView lblTheme) {
        this.lblTheme = lblTheme;
    }

    public TextView getLblFormat() {
        return lblFormat;
    }

    public void setLblFormat(TextView lblFormat) {
        this.lblFormat = lblFormat;
    }
    //endregion
}
