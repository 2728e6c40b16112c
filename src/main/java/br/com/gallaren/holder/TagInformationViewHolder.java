/*
 * Plain holder pairing a title and a description text view for one piece of tag information.
 * Neither view is looked up here, so both remain null until set through their setters.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class TagInformationViewHolder {

    private TextView informationTitle;
    private TextView informationDescription;

    public TextView getInformationTitle() {
        return informationTitle;
    }

    public void setInformationTitle(TextView informationTitle) {
        this.informationTitle = informationTitle;
    }

    public TextView getInformationDescription() {
        return informationDescription;
    }

    public void setInformationDescription(TextView informationDescription) {
        this.informationDescription = informationDescription;
    }

}
