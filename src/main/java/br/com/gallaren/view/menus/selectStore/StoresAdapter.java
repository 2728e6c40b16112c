/*
 * Backs the store list in the picker dialog, highlighting the current filter text in each name and
 * marking the user's saved store with a filled radio icon. filter narrows storesList in place from
 * a private full copy and refreshes the list. Because storesList is the caller's own list object,
 * the caller sees the filtered contents too, which keeps list positions aligned with it.
 */
package br.com.gallaren.view.menus.selectStore;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import br.com.gallaren.R;
import br.com.gallaren.holder.StoresViewHolder;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresContent;
import br.com.gallaren.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoresAdapter extends BaseAdapter {

    private List<DashboardStoresContent> storesList;
    /**
     * Snapshot of every store taken at construction; filter rebuilds storesList from it.
     */
    private List<DashboardStoresContent> storesListCopy;
    /**
     * Raw text of the last filter, kept for highlighting; empty until filter is called.
     */
    private String textFilter = "";
    private Activity activity;

    public StoresAdapter(Activity activity, List<DashboardStoresContent> storesList) {
        super();
        this.activity = activity;
        this.storesList = storesList;
        this.storesListCopy = new ArrayList<>();
        this.storesListCopy.addAll(storesList);
    }

    @Override
    public int getCount() {
        return storesList.size();
    }

    @Override
    public Object getItem(int position) {
        return storesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoresViewHolder holder;
        final View rowView;

        // Inflates only when no recycled row is given; otherwise reuses the holder stored in the
        // row's tag.
        if (convertView == null) {
            rowView = LayoutInflater.from(activity).inflate(R.layout.item_stores_list, parent, false);

            holder = new StoresViewHolder();
            holder.setTxtStore(rowView.findViewById(R.id.txtStore));

            rowView.setTag(holder);
        } else{
            rowView = convertView;
            holder = (StoresViewHolder) rowView.getTag();
        }

        final DashboardStoresContent store = (DashboardStoresContent) getItem(position);
        final String storeName = store.getNome();
        final SpannableStringBuilder sb = new SpannableStringBuilder(storeName);

        // Highlights the filter text inside the store name
        final Pattern p = Pattern.compile(Pattern.quote(textFilter), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        final Matcher m = p.matcher(storeName);
        // Pattern.quote makes the filter match literally, so characters such as "." or "(" are not
        // read as regex; an empty filter yields only zero-length matches, so nothing is
        // highlighted.
        while(m.find()){
            final BackgroundColorSpan fcs = new BackgroundColorSpan(Color.YELLOW);
            sb.setSpan(fcs, m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        holder.getTxtStore().setText(sb);

        //Selected store
        String userId = String.valueOf(UserSingleton.getInstance().getContent().getId());
        // Reads the saved id for this user under the selected_store_key key, with -1 when none is
        // saved, in which case no row is marked.
        final int storeId = SharedPreferencesUtil.getInstance(activity.getBaseContext()).getValue(activity.getString(R.string.selected_store_key) + "_" + userId , -1);
        // Both branches set the icon because a recycled row may still show the other state.
        if(store.getId() == storeId) {
            ImageView imageView = rowView.findViewById(R.id.imgSelected);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.stores_radio_on));
        } else{
            ImageView imageView = rowView.findViewById(R.id.imgSelected);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.stores_radio_off));
        }

        return rowView;
    }

    public void filter(String charText) {
        if(charText == null) {
            return;
        }

        this.textFilter = charText;
        // Matching lowercases both sides, while textFilter keeps the original text for the
        // case-insensitive highlight.
        charText = charText.toLowerCase();

        storesList.clear();
        // Empty text restores every store in its original order.
        if (charText.length() == 0) {
            storesList.addAll(storesListCopy);
        } else {
            for (DashboardStoresContent content : storesListCopy) {
                if (content.getNome().toLowerCase().contains(charText)) {
                    storesList.add(content);
                }
            }
        }
        notifyDataSetChanged();
    }
}
