/*
 * Supplies item_loose_tags rows for a list-backed AdapterView from a list of
 * EtiquetaImpressaoPojo. getView reuses recycled rows by keeping their LooseTagsItemViewHolder in
 * the view tag. It then fills in the product description, EAN, label format, print quantity and
 * the time since creation. The holder of the row bound most recently is kept in a field and
 * exposed through getSearchTagHolder.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.gallaren.R;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.holder.LooseTagsItemViewHolder;
import br.com.gallaren.util.DateUtil;

import java.util.List;

/**
 * Adaptador de listagem de etiquetas avulsas
 */
public class LooseTagsAdapter extends BaseAdapter {

    private Activity activity;
    private List<EtiquetaImpressaoPojo> tags;
    /**
     * Overwritten on every getView call, so it points at whichever row was bound last, not at a
     * particular item.
     */
    LooseTagsItemViewHolder holder;

    public LooseTagsAdapter(Activity activity, List<EtiquetaImpressaoPojo> vehicles) {
        this.activity = activity;
        this.tags = vehicles;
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
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // With a null parent the layout's root layout params are ignored and the list gives
            // the row default params.
            view = activity.getLayoutInflater().inflate(R.layout.item_loose_tags, null);

            holder = new LooseTagsItemViewHolder();
            holder.setLblBadge(view.findViewById(R.id.lblBadge));
            holder.setLblEan(view.findViewById(R.id.lblEan));
            holder.setLblTime(view.findViewById(R.id.lblTime));
            holder.setLblTitle(view.findViewById(R.id.lblTitle));
            holder.setLblQuantity(view.findViewById(R.id.lblPrintQuantity));

            view.setTag( holder );
        } else {
            // A recycled row already carries its holder in the tag, so no findViewById lookups are
            // repeated.
            holder = (LooseTagsItemViewHolder) view.getTag();
        }

        EtiquetaImpressaoPojo etiquetaImpressaoPojo = (EtiquetaImpressaoPojo) getItem( position);
        holder.getLblTitle().setText( etiquetaImpressaoPojo.getProdutoDescricaoEtiqueta() );
        holder.getLblEan().setText( etiquetaImpressaoPojo.getProdutoEan() );
        holder.getLblBadge().setText( etiquetaImpressaoPojo.getFormatoRotulo());

        // With a quantity of 3 the label reads "qtd." followed by two spaces and "3", since a
        // space is added both here and in the prefix below.
        String qtd = " " + etiquetaImpressaoPojo.getQuantidadeImpressao();
        holder.getLblQuantity().setText( "qtd. " + qtd);
        // The creation time is converted to a Long and passed to DateUtil as a Unix timestamp to
        // get the elapsed-time text.
        Long sysdate = Long.valueOf(etiquetaImpressaoPojo.getDataCriacao());
        String timeEtiquetas = DateUtil.getDateDifferenceBetweenUnixTimestamps(sysdate, activity);
        holder.getLblTime().setText( timeEtiquetas );
        view.setTag(holder);

        return view;
    }

    public LooseTagsItemViewHolder getSearchTagHolder() {
        return holder;
    }
}
