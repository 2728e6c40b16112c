/*
 * RecyclerView row holder exposing the title and quantity TextViews, found by ID once in the
 * constructor; either is null if the layout lacks that ID.
 */
package br.com.gallaren.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;

public class FormatScreenViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView quantity;

    public FormatScreenViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title_format);
        quantity = view.findViewById(R.id.quantity_format);
        view.findViewById(R.id.item_formart_screen);
    }
}
