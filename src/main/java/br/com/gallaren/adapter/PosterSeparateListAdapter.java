/*
 * Feeds a list widget with one search_tag_item row per Products entry, showing the product code
 * and getDescricaoPrincipalCartaz text of its getProduto value. getView reuses a recycled row by
 * reading its SearchTagHolder from the view tag, and otherwise inflates a new row and tags it. The
 * holder field ends up pointing at whichever row was bound last.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.gallaren.R;
import br.com.gallaren.holder.SearchTagHolder;
import br.com.gallaren.model.menus.posterSeparate.Products;

import java.util.List;

public class PosterSeparateListAdapter extends BaseAdapter {
    /**
     * Overwritten on every getView call, so it tracks the most recently bound row rather than any
     * particular position.
     */
    SearchTagHolder holder;
    private Activity activity;
    private List<Products> listProduct;

    public PosterSeparateListAdapter(Activity activity, List<Products> listProduct) {
        this.activity = activity;
        this.listProduct = listProduct;
    }

    @Override
    public int getCount() {
        return listProduct.size();
    }

    @Override
    public Object getItem(int position) {
        return listProduct.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        Products item;

        // A null itemView means there is no recycled row, so the views are looked up once and
        // cached in the tag.
        if (itemView == null) {
            itemView = activity.getLayoutInflater().inflate(R.layout.search_tag_item, null);
            holder = new SearchTagHolder();

            holder.setProductCode(itemView.findViewById(R.id.product_code));
            holder.setProductDescription(itemView.findViewById(R.id.product_description));

            itemView.setTag(holder);
        } else {
            holder = (SearchTagHolder) itemView.getTag();
        }

        item = (Products) getItem(position);
        holder.getProductCode().setText(item.getProduto().getCodigo());
        holder.getProductDescription().setText(item.getProduto().getDescricaoPrincipalCartaz());

        itemView.setTag(holder);
        return itemView;
    }

    /**
     * Returns the holder of the last row bound, or null if no row has been drawn yet.
     */
    public SearchTagHolder getSearchTagHolder() {
        return holder;
    }
}
