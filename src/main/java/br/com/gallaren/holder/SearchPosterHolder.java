/*
 * Holds the code and description text views of one search result row and forwards row clicks to a
 * listener supplied after construction. The holder itself is registered as the row's click
 * listener. The action a click triggers is therefore chosen through setOnItemClickListener rather
 * than in the constructor.
 */
package br.com.gallaren.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;

public class SearchPosterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView productDescription;
    public TextView productCode;
    public View.OnClickListener onItemClickListener;

    public SearchPosterHolder(View itemView) {
        super(itemView);
        productCode = itemView.findViewById(R.id.product_code);
        productDescription = itemView.findViewById(R.id.product_description);
        // Registering this holder here routes each click on the row into onClick below.
        itemView.setOnClickListener(this);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TextView getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(TextView productDescription) {
        this.productDescription = productDescription;
    }

    public TextView getProductCode() {
        return productCode;
    }

    public void setProductCode(TextView productCode) {
        this.productCode = productCode;
    }

    @Override
    public void onClick(View view) {
        // Delegates to whichever listener was stored last; a click before setOnItemClickListener
        // has run finds the field null.
        onItemClickListener.onClick(view);
    }

}
