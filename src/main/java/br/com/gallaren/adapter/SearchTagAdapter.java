/*
 * Lists SearchTag results in search_tag_item rows, showing the product code and a description
 * taken from getContent().getProduto(). Rows are recycled through a SearchTagHolder kept in the
 * view tag, and the holder field keeps whichever holder was bound last for getSearchTagHolder.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.gallaren.R;
import br.com.gallaren.holder.SearchTagHolder;
import br.com.gallaren.model.menus.tags.searchTag.SearchTag;

import java.util.List;

public class SearchTagAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call, so it refers to the most recently bound row only.
     */
    SearchTagHolder holder;
    private Activity activity;
    private List<SearchTag> lstSearchTag;

    public SearchTagAdapter(Activity activity, List<SearchTag> lstFeed) {
        this.activity = activity;
        this.lstSearchTag = lstFeed;
    }

    @Override
    public int getCount() {
        return lstSearchTag.size();
    }

    @Override
    public Object getItem(int position) {
        return lstSearchTag.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        SearchTag item;

        if (itemView == null) {
            itemView = activity.getLayoutInflater().inflate(R.layout.search_tag_item, null);
            holder = new SearchTagHolder();

            holder.setProductCode(itemView.findViewById(R.id.product_code));
            holder.setProductDescription(itemView.findViewById(R.id.product_description));

            itemView.setTag(holder);
        } else {
            holder = (SearchTagHolder) itemView.getTag();
        }

        item = (SearchTag) getItem(position);
        holder.getProductCode().setText(item.getContent().getProduto().getCodigo());

        // Only null falls back to getDescricaoPrincipalCartaz; an empty getDescricaoEtiqueta
        // string is shown as an empty description.
        if (item.getContent().getProduto().getDescricaoEtiqueta() != null) {
            holder.getProductDescription().setText(item.getContent().getProduto().getDescricaoEtiqueta());
        } else {
            holder.getProductDescription().setText(item.getContent().getProduto().getDescricaoPrincipalCartaz());
        }

        itemView.setTag(holder);
        return itemView;
    }

    /**
     * Returns the last bound holder, or null if getView has not run yet.
     */
    public SearchTagHolder getSearchTagHolder() {
        return holder;
    }
}
