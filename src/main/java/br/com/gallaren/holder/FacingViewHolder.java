/*
 * RecyclerView row holder that finds its label, value, plus and minus views by ID when
 * constructed. It forwards button clicks to a FacingAdapter.FacingClickListener along with the
 * row's current adapter position. The listener decides what a click changes; this class only
 * reports which button was pressed and at which position.
 */
package br.com.gallaren.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.FacingAdapter;

public class FacingViewHolder extends RecyclerView.ViewHolder{

    private TextView informationTitle;
    private TextView informationValue;
    private ImageButton btnPlus,btnLess;

    public FacingViewHolder(View itemView, final FacingAdapter.FacingClickListener listener){
        super(itemView);
        this.informationTitle = itemView.findViewById(R.id.label);
        this.informationValue = itemView.findViewById(R.id.value);
        this.btnPlus = itemView.findViewById(R.id.plus);
        this.btnLess = itemView.findViewById(R.id.less);

        this.btnLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, so it follows moves. It
                // can be RecyclerView.NO_POSITION (-1) when the item is no longer in the adapter.
                listener.iconLessViewOnClick(view, getAdapterPosition());
            }
        });

        this.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.iconPlusViewOnClick(view, getAdapterPosition());
            }
        });

    }

    public TextView getInformationTitle() {
        return informationTitle;
    }

    public void setInformationTitle(TextView informationTitle) {
        this.informationTitle = informationTitle;
    }

    public TextView getInformationValue() {
        return informationValue;
    }

    public void setInformationValue(TextView informationValue) {
        this.informationValue = informationValue;
    }

    public ImageButton getBtnPlus() {
        return btnPlus;
    }

    /**
     * Replacing a button here does not move its click listener, which stays on the view found in
     * the constructor.
     */
    public void setBtnPlus(ImageButton btnPlus) {
        this.btnPlus = btnPlus;
    }

    public ImageButton getBtnLess() {
        return btnLess;
    }

    public void setBtnLess(ImageButton btnLess) {
        this.btnLess = btnLess;
    }
}
