/*
 * Shows a list of DadosDinamicaPojo entries as label and value rows. getView inflates a row or
 * reuses one, keeps its two text views in a TagInformationViewHolder stored as the view's tag,
 * then writes the label and the value. When the type is "Monetario", the value is formatted as
 * currency in the given locale. The holder of the most recently bound row is kept in a field and
 * returned by getSearchTagHolder.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.gallaren.R;
import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.holder.TagInformationViewHolder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class TagInformationAdapter extends BaseAdapter {

    private List<DadosDinamicaPojo> tagInformationlst;
    TagInformationViewHolder holder;

    private Activity activity;
    private Locale localeAdapter;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up in getCount
     * and getItem.
     */
    public TagInformationAdapter(Activity activity, List<DadosDinamicaPojo> data, Locale localeAdapter) {
        this.activity = activity;
        this.tagInformationlst = data;
        this.localeAdapter = localeAdapter;
    }

    @Override
    public int getCount() {
        return tagInformationlst.size();
    }

    @Override
    public Object getItem(int position) {
        return tagInformationlst.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder as its tag, so the findViewById lookups run
        // only for newly inflated rows.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.loose_tag_information_item, null);

            holder = new TagInformationViewHolder();
            holder.setInformationTitle(convertView.findViewById(R.id.tag_information_title));
            holder.setInformationDescription(convertView.findViewById(R.id.tag_information_description));
            convertView.setTag(holder);
        } else
            holder = (TagInformationViewHolder) convertView.getTag();

        DadosDinamicaPojo item = (DadosDinamicaPojo) getItem(position);

        holder.getInformationTitle().setText(item.getRotuloCampo());

        StringBuilder tagInfoValor = new StringBuilder();
        // A non-empty "Monetario" value is parsed as a double and formatted for the locale, e.g.
        // "1234.5" with Locale.US gives "$1,234.50"; a value that does not parse makes
        // Double.valueOf throw NumberFormatException. Any other value is shown trimmed, and null
        // shows as empty text.
        if (!TextUtils.isEmpty(item.getValor()) && item.getTipo().equals("Monetario")) {
            tagInfoValor.append(DecimalFormat.getCurrencyInstance(localeAdapter).format(Double.valueOf(item.getValor())));
        } else {
            if (item.getValor() != null) {
                tagInfoValor.append(item.getValor().trim());
            } else {
                tagInfoValor.append("");
            }
        }
        holder.getInformationDescription().setText(tagInfoValor);

        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Returns the holder used in the last getView call, whichever row that was.
     */
    public TagInformationViewHolder getSearchTagHolder() {
        return holder;
    }
}
