/*
 * Feeds an expandable list of ItemDemoteContent entries grouped by label, with lstGroups giving
 * label order and mapDemote holding each label's items. Group rows reuse the dashboard group
 * layout with an up or down arrow for their expansion state. Child rows show the product
 * description, GTIN and a formatted date, and pass taps to the OnDemoteListClickListener. Rows are
 * recycled through holders kept in the view tag. The group count is read from the map while
 * lookups go through the list, so both must hold the same labels.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;

import br.com.gallaren.R;
import br.com.gallaren.holder.DemoteGroupViewHolder;
import br.com.gallaren.holder.DemoteItemHolder;
import br.com.gallaren.model.menus.demoteList.ItemDemoteContent;
import br.com.gallaren.util.DateUtil;

import java.util.List;
import java.util.Map;

public class DemoteAdapter extends BaseExpandableListAdapter {
    private List<String> lstGroups;
    private Map<String, List<ItemDemoteContent>> mapDemote;
    private Activity activity;
    /**
     * Holder of the child row bound last; each bind overwrites it, and getDemoteItemHolder returns
     * it.
     */
    DemoteItemHolder holder;
    private OnDemoteListClickListener onDemoteListClickListener;
    private static final String TAG = DemoteAdapter.class.getName();


    public DemoteAdapter(Activity activity, List<String> lstGroups,
                            Map<String, List<ItemDemoteContent>> mapDemote) {
        this.activity = activity;
        this.lstGroups = lstGroups;
        this.mapDemote = mapDemote;

    }

    /**
     * Only appends to the list and sends no change notification; the group counts only once
     * mapDemote also has that label as a key.
     */
    public void addGroup(String group) {
        lstGroups.add(group);
    }

    public void setOnDemoteClickListener(OnDemoteListClickListener onDemoteListClickListener) {
        this.onDemoteListClickListener = onDemoteListClickListener;
    }

    @Override
    public int getGroupCount() {
        // Map size, not list size; getChildrenCount and getChild look the list label up in the
        // map, so every label needs an entry there.
        return this.mapDemote.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.mapDemote.get(this.lstGroups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.lstGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.mapDemote.get(this.lstGroups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup
            parent) {
        DemoteGroupViewHolder groupViewHolder;
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.group_dashboard, null);
            groupViewHolder = new DemoteGroupViewHolder();

            groupViewHolder.setLblGroup(view.findViewById(R.id.lblGroup));
            groupViewHolder.setIcGroup(view.findViewById(R.id.icGroup));

            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (DemoteGroupViewHolder) view.getTag();
        }

        groupViewHolder.getLblGroup().setText(this.lstGroups.get(groupPosition));
        if (isExpanded)
            groupViewHolder.getIcGroup()
                    .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up));
        else
            groupViewHolder.getIcGroup()
                    .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down));

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.item_demote, null);
            holder = new DemoteItemHolder();
            holder.setLblTitle(view.findViewById(R.id.lblTitle));
            holder.setLblDays(view.findViewById(R.id.lblDays));
            holder.setLblCode(view.findViewById(R.id.lblCode));
            view.setTag(holder);
        } else {
            holder = (DemoteItemHolder) view.getTag();
        }

        ItemDemoteContent item = (ItemDemoteContent) getChild(groupPosition, childPosition);

        // A new listener is attached on every bind, so a recycled row reports its current item and
        // positions. setOnDemoteClickListener must be called before any row is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDemoteListClickListener.onItemClick(item, groupPosition, childPosition);
            }
        });

        holder.getLblTitle().setText(item.getDadosProduto().getDescricaoCompleta());
        holder.getLblCode().setText(item.getDadosProduto().getGtin());


        // Statuses 2, 3 and 4 with a non-empty completion date show that date. Every other case,
        // including those statuses with an empty date, shows the request date.
        if (verifyDisplayDateApproval(item) && !TextUtils.isEmpty(item.getDataAprovadorConcluiu())) {
            holder.getLblDays().setText(DateUtil.getDateFormated(item.getDataAprovadorConcluiu(),activity.getBaseContext()));
        } else {
            holder.getLblDays().setText(DateUtil.getDateFormated(item.getDataSolicitacao(),activity.getBaseContext()));
        }
        view.setTag(holder);
        return view;
    }

    private boolean verifyDisplayDateApproval (ItemDemoteContent item) {
        return (item.getStatus() == 2) || (item.getStatus() == 4) || (item.getStatus() == 3);
    }

    public DemoteItemHolder getDemoteItemHolder() {
        return holder;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    //Interface para criação do evento de clique:
    public interface OnDemoteListClickListener {
        /**
         * Receives the tapped item together with its group and child positions, as captured when
         * the row was bound.
         */
        void onItemClick(ItemDemoteContent content, int groupPosition, int childPosition);
    }

}
