/*
 * Holds the label and icon views of a dashboard group row for reuse by the caller; both stay null
 * until their setters are called.
 */
package br.com.gallaren.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class DashboardGroupViewHolder {

    //region Fields
    private TextView lblGroup;
    private ImageView icGroup;
    //endregion

    //region Getters and Setters
    public TextView getLblGroup() {
        return lblGroup;
    }

    public void setLblGroup(TextView lblGroup) {
        this.lblGroup = lblGroup;
    }

    public ImageView getIcGroup() {
        return icGroup;
    }

    public void setIcGroup(ImageView icGroup) {
        this.icGroup = icGroup;
    }
    //endregion
}
