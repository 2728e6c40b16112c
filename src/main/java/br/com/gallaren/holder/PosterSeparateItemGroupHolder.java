/*
 * Holds the six TextViews of one poster group item for reuse by the caller that fills the row. It
 * stores only the references passed to its setters and does no lookup or formatting, so each
 * getter returns null until the matching setter has run.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class PosterSeparateItemGroupHolder {

    //region Fields
    private TextView txtAte, txtDe, txtPrazo, txtDescricaoUnidade, txtValorOferta, txtValorOriginal;
    //endregion

    //region Getters and Setters
    public TextView getTxtAte() {
        return txtAte;
    }

    public void setTxtAte(TextView txtAte) {
        this.txtAte = txtAte;
    }

    public TextView getTxtDe() {
        return txtDe;
    }

    public void setTxtDe(TextView txtDe) {
        this.txtDe = txtDe;
    }

    public TextView getTxtPrazo() {
        return txtPrazo;
    }

    public void setTxtPrazo(TextView txtPrazo) {
        this.txtPrazo = txtPrazo;
    }

    public TextView getTxtDescricaoUnidade() {
        return txtDescricaoUnidade;
    }

    public void setTxtDescricaoUnidade(TextView txtDescricaoUnidade) {
        this.txtDescricaoUnidade = txtDescricaoUnidade;
    }

    public TextView getTxtValorOferta() {
        return txtValorOferta;
    }

    public void setTxtValorOferta(TextView txtValorOferta) {
        this.txtValorOferta = txtValorOferta;
    }

    public TextView getTxtValorOriginal() {
        return txtValorOriginal;
    }

    public void setTxtValorOriginal(TextView txtValorOriginal) {
        this.txtValorOriginal = txtValorOriginal;
    }
    //endregion
}
