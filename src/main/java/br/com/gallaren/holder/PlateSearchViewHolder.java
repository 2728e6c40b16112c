package br.com.gallaren.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;

/**
 * Row view holder for a plate search result (item_esl_search_plate): title, description and the
 * view shown when there is no icon.
 */
public class PlateSearchViewHolder extends RecyclerView.ViewHolder {

    private View root;
    private TextView title;
    private TextView description;
    private View noIcon;

    public PlateSearchViewHolder(View root) {
        super(root);
        this.root = root;
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        noIcon = root.findViewById(R.id.noIcon);
    }

    public View getRoot() {
        return root;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescription() {
        return description;
    }

    public View getNoIcon() {
        return noIcon;
    }
}
