/*
 * Shows PosterSeparatePojo records as item_poster_separate_print rows, each with a time text, a
 * format label and a dinamica label. getView recycles rows through a
 * PosterSeparatePrintItemViewHolder kept in the view tag, and the holder field is left pointing at
 * the last row bound. The list is read directly, so count and items follow whatever the caller's
 * list holds when the widget asks.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.gallaren.R;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.holder.PosterSeparatePrintItemViewHolder;
import br.com.gallaren.util.DateUtil;

import java.util.List;

public class PosterSeparatePrintListAdapter extends BaseAdapter {
    /**
     * Replaced on each getView call; getSearchTagHolder exposes whichever holder was bound last.
     */
    PosterSeparatePrintItemViewHolder holder;
    private Activity activity;
    private List<PosterSeparatePojo> tags;


    public PosterSeparatePrintListAdapter(Activity activity, List<PosterSeparatePojo> tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // Only new rows pay for inflation and findViewById; recycled rows get their cached views
        // back from the tag.
        if (itemView == null) {
            itemView = activity.getLayoutInflater().inflate(R.layout.item_poster_separate_print, null);
            holder = new PosterSeparatePrintItemViewHolder();

            holder.setLblTime(itemView.findViewById(R.id.lblTime));
            holder.setLblTitle(itemView.findViewById(R.id.lblTitle));
            holder.setLblTheme(itemView.findViewById(R.id.lbltheme));
            holder.setLblFormat(itemView.findViewById(R.id.lblFormat));
            itemView.setTag(holder);
        } else {
            holder = (PosterSeparatePrintItemViewHolder) itemView.getTag();
        }

        PosterSeparatePojo item = (PosterSeparatePojo) getItem(position);
        // The creation value is passed through Long.valueOf and handed to DateUtil with the
        // activity, whose result is shown as the row's time text.
        holder.getLblTime().setText(DateUtil.getDateDifferenceBetweenUnixTimestamps(Long.valueOf(item.getDataCriacao()), activity));
        holder.getLblFormat().setText(item.getFormatoRotulo());
        holder.getLblTheme().setText(item.getDinamicaRotulo());

        itemView.setTag(holder);
        return itemView;
    }

    /**
     * Returns the most recently bound holder, or null before the first row is drawn.
     */
    public PosterSeparatePrintItemViewHolder getSearchTagHolder() {
        return holder;
    }
}
