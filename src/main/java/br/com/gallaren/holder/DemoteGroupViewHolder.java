/*
 * Holds the label and icon of a demote group row. It has the same shape as
 * DashboardGroupViewHolder but is kept as a separate type.
 */
package br.com.gallaren.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class DemoteGroupViewHolder {

    private TextView lblGroup;
    private ImageView icGroup;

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
}
