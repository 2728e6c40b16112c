/*
 * Caches the five views of one product search result row so an adapter can fill them without
 * repeated lookups. The constructor resolves the title, description, icon and a separate no-icon
 * view by id from the row root once. The getters then hand back those same instances on every
 * rebind.
 */
package br.com.gallaren.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;

public class ProductSearchViewHolder extends RecyclerView.ViewHolder{

    private View root;
    private TextView title;
    private TextView description;
    private ImageView iconView;
    private View noIcon;

    public ProductSearchViewHolder(View root) {
        super(root);
        this.root = root;
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        iconView = root.findViewById(R.id.iconView);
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

    public ImageView getIconView() {
        return iconView;
    }

    public View getNoIcon() {
        return noIcon;
    }
}
