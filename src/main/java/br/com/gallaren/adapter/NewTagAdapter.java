/*
 * Supplies new_tag_item rows for a list-backed AdapterView, one per TiposEtiquetasAvulsa, showing
 * its label text. Recycled rows keep their NewTagViewHolder in the view tag, so the type text view
 * is looked up only once per row. The last holder used is kept and returned by getSearchTagHolder.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.gallaren.R;
import br.com.gallaren.holder.NewTagViewHolder;
import br.com.gallaren.model.menus.tags.getPremise.TiposEtiquetasAvulsa;

import java.util.List;

public class NewTagAdapter extends BaseAdapter {

    private Activity activity;
    private List<TiposEtiquetasAvulsa> lstSearchTag;
    /**
     * Overwritten on each getView call; it refers to the row bound most recently.
     */
    NewTagViewHolder holder;

    public NewTagAdapter(Activity activity, List<TiposEtiquetasAvulsa> lstSearchTag) {
        this.activity = activity;

        this.lstSearchTag = lstSearchTag;
    }

    @Override
    public int getCount() {
        return lstSearchTag.size();
    }

    @Override
    public Object getItem(int position) {
        return lstSearchTag.get( position );
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated without a parent, so the list gives the row default layout params.
            view = activity.getLayoutInflater().inflate(R.layout.new_tag_item, null);

            holder = new NewTagViewHolder();
            holder.setTypeTxt(view.findViewById(R.id.new_tag_type));

            view.setTag( holder );
        } else {
            holder = (NewTagViewHolder) view.getTag();
        }

        TiposEtiquetasAvulsa searchTagItem = (TiposEtiquetasAvulsa) getItem( position);
        // Every call sets the text again, because a recycled row still shows its previous item.
        holder.getTypeTxt().setText( searchTagItem.getRotulo() );
        view.setTag(holder);

        return view;
    }

    /**
     * Returns the holder from the latest getView call, or null before any row is built.
     */
    public NewTagViewHolder getSearchTagHolder() {
        return holder;
    }
}
