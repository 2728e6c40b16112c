/*
 * Binds PosterSeparatePojo records into item_cartaz rows showing the product description, the
 * format label, the EAN or a no_gtin fallback, a time text from DateUtil and a quantity line. No
 * view holder is cached: every getView call looks up the five TextViews again with findViewById on
 * the new or recycled row. Every field is rewritten on each bind, so a recycled row shows no
 * leftover text.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.gallaren.R;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.holder.PosterSeparatePrintItemViewHolder;
import br.com.gallaren.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class ProductCartazItemAdapter extends BaseAdapter {
    private Context context;
    PosterSeparatePrintItemViewHolder holder;
    private Activity activity;
    private List<PosterSeparatePojo> tags;
    private SimpleDateFormat datefmt;


    public ProductCartazItemAdapter(Activity activity, List<PosterSeparatePojo> tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public PosterSeparatePojo getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // A recycled row skips inflation; the lookups below run either way.
        if (itemView == null) {
            itemView = activity.getLayoutInflater().inflate(R.layout.item_cartaz, null);

        }
        TextView lblTitleCartaz = itemView.findViewById(R.id.lblTitleCartaz);
        //add field EAN
        TextView lblEan = itemView.findViewById(R.id.lblEan);
        TextView lblthemeCartaz = itemView.findViewById(R.id.lblthemeCartaz);
        TextView lblTimeCartaz = itemView.findViewById(R.id.lblTimeCartaz);
        TextView lblQntCartaz = itemView.findViewById(R.id.lblQntCartaz);

        PosterSeparatePojo item = tags.get(position);
        lblTitleCartaz.setText(item.getProductDescPrincipal());
        lblthemeCartaz.setText(item.getFormatoRotulo());

        lblEan.setText(item.getProductEan());
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the no_gtin
        // string instead of a blank.
        if (TextUtils.isEmpty(item.getProductEan())) {
            lblEan.setText(activity.getString(R.string.no_gtin));
        } else {
            lblEan.setText(item.getProductEan());
        }

        // The creation value goes through Long.valueOf and DateUtil, as in the print list adapter,
        // producing the row's time text.
        lblTimeCartaz.setText(DateUtil.getDateDifferenceBetweenUnixTimestamps(Long.valueOf(item.getDataCriacao()), activity));

        // For a print quantity of 3 this produces "qtd. 3"; the prefix is a fixed string, not a
        // resource.
        String qntPalavraCartaz = "qtd. " + item.getQuantidadeImpressao();
        lblQntCartaz.setText(qntPalavraCartaz);

        itemView.setTag(holder);
        return itemView;
    }
}
