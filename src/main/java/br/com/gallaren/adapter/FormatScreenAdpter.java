/*
 * Lists TagFormatGroup entries as rows showing a format label and a poster count, with the
 * singular or plural word chosen by the count. Tapping a row hands that group's list of
 * PosterSeparatePojo to the OnFormatListener given at construction. Rows are inflated with the
 * context stored by the constructor rather than the parent's context.
 */
package br.com.gallaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.holder.FormatScreenViewHolder;
import br.com.gallaren.model.menus.tags.searchTag.TagFormatGroup;
import br.com.gallaren.view.menus.posterSeparate.FormatScreen;

import java.util.List;

public class FormatScreenAdpter extends RecyclerView.Adapter {

    OnFormatListener listener;
    private Context context;
    private List<TagFormatGroup> listFormat;
    private List<FormatScreen> formatScreen;
    private List<FormatScreen> formatScreens;

    public FormatScreenAdpter(List<TagFormatGroup> list, Context applicationContext, OnFormatListener onFormatListener) {
        this.context = applicationContext;
        this.listener = onFormatListener;
        this.listFormat = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context, not parent.getContext(), while still passing parent so
        // the layout params apply.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_format_screen, parent, false);
        return new FormatScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FormatScreenViewHolder viewHolder = (FormatScreenViewHolder) holder;

        viewHolder.title.setText(listFormat.get(position).getFormatoRotuloTeste2());
        // A count of 0 or 1 gets the singular word and anything higher the plural, e.g. 1 gives "1
        // Cartaz" and 3 gives "3 Cartazes".
        if(listFormat.get(position).getQuantityPrints2() <= 1){
            viewHolder.quantity.setText(Integer.toString(listFormat.get(position).getQuantityPrints2()) + " Cartaz");
        }else{
            viewHolder.quantity.setText(Integer.toString(listFormat.get(position).getQuantityPrints2()) + " Cartazes");
        }
        // The position is captured at bind time, and the tap reads the list at that index when it
        // fires.
        holder.itemView.setOnClickListener((view) -> {
            listener.onClicked(listFormat.get(position).getTagsGroupByPoster());
        });
    }

    private Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return listFormat.size();
    }

    //Interface para criação do evento de clique:
    public interface OnFormatListener {
        /**
         * Receives the poster list of the tapped format group.
         */
        void onClicked(List<PosterSeparatePojo> posters);
    }
}
