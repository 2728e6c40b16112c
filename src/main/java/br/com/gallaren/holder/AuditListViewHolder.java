/*
 * Plain holder for the TextViews of one audit list row. The caller fills it once through the
 * setters and reads the views back through the getters, so they are not looked up again. It does
 * no lookup or logic itself, and every field stays null until its setter is called.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class AuditListViewHolder {

    //region Fields
    private TextView lblTitle,
                      lblProdCode,
                      lblDynamic, btnMinus, btnPlus, lblQtdy;
    //endregion

    //region Getters and Setters
    public TextView getLblQtdy() {
        return lblQtdy;
    }

    public void setLblQtdy(TextView lblQtdy) {
        this.lblQtdy = lblQtdy;
    }

    public TextView getBtnPlus() {
        return btnPlus;
    }

    public void setBtnPlus(TextView btnPlus) {
        this.btnPlus = btnPlus;
    }

    public TextView getBtnMinus() {
        return btnMinus;
    }

    public void setBtnMinus(TextView btnMinus) {
        this.btnMinus = btnMinus;
    }

    public TextView getLblTitle() {
        return lblTitle;
    }

    public void setLblTitle(TextView lblTitle) {
        this.lblTitle = lblTitle;
    }

    public TextView getLblProdCode() {
        return lblProdCode;
    }

    public void setLblProdCode(TextView lblProdCode) {
        this.lblProdCode = lblProdCode;
    }

    public TextView getLblDynamic() {
        return lblDynamic;
    }

    public void setLblDynamic(TextView lblDynamic) {
        this.lblDynamic = lblDynamic;
    }
    //endregion
}
