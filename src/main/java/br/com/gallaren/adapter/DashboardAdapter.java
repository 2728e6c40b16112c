/*
 * Feeds an expandable list of dashboard groups, where lstGroups sets group order and labels and
 * mapDashboard maps each label to its ItemDashboard children. A group row shows its label and an
 * up or down arrow for its expansion state. A child row shows the batch name, a quantity text
 * picked by item type, and a relative time built by calculateTime. Both row kinds reuse inflated
 * views through holders kept in the view tag. The group count comes from the map while every
 * lookup goes through the list, so each list label must also be a map key.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;

import br.com.gallaren.R;
import br.com.gallaren.holder.DashboardGroupViewHolder;
import br.com.gallaren.holder.DashboardItemViewHolder;
import br.com.gallaren.model.menus.dashboardList.ItemDashboard;
import br.com.gallaren.util.ConverterUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DashboardAdapter extends BaseExpandableListAdapter {

    private static final String TAG = DashboardAdapter.class.getName();
    private List<String> lstGroups;
    private Map<String, List<ItemDashboard>> mapDashboard;
    private Activity activity;
    /**
     * Holder of the child row bound last; every getChildView call overwrites it, and
     * getDashboardItemViewHolder returns it.
     */
    DashboardItemViewHolder holder;

    public DashboardAdapter(Activity activity, List<String> lstGroups,
                            Map<String, List<ItemDashboard>> mapDashboard) {
        this.activity = activity;
        this.lstGroups = lstGroups;
        this.mapDashboard = mapDashboard;

    }

    @Override
    public int getGroupCount() {
        // Counts map entries rather than list entries; getChildrenCount and getChild dereference
        // the map lookup for the list label, so both collections must hold the same labels.
        return this.mapDashboard.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.mapDashboard.get(this.lstGroups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.lstGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.mapDashboard.get(this.lstGroups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup
            parent) {
        DashboardGroupViewHolder groupViewHolder;
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.group_dashboard, null);
            groupViewHolder = new DashboardGroupViewHolder();

            groupViewHolder.setLblGroup(view.findViewById(R.id.lblGroup));
            groupViewHolder.setIcGroup(view.findViewById(R.id.icGroup));

            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (DashboardGroupViewHolder) view.getTag();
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
            view = inflater.inflate(R.layout.item_dashboard, null);
            holder = new DashboardItemViewHolder();
            holder.setLblTitle(view.findViewById(R.id.lblTitle));
            holder.setLblQuantity(view.findViewById(R.id.lblQuantity));
            holder.setLblTime(view.findViewById(R.id.lblTime));
            view.setTag(holder);
        } else {
            holder = (DashboardItemViewHolder) view.getTag();
        }

        ItemDashboard item = (ItemDashboard) getChild(groupPosition, childPosition);

        holder.getLblTitle().setText(item.getNomeLote());
        // Tipo picks the plural resource: 0 positivations, 1 tags, 2 posters, and any other value
        // shows the bare number. The quantity is passed twice, once to choose the plural form and
        // once as the format argument.
        if (item.getTipo() == 0) {
            holder.getLblQuantity().setText(activity.getResources().getQuantityString(R.plurals.positivations, item.getQuantidade(), item.getQuantidade()));
        } else if (item.getTipo() == 1) {
            holder.getLblQuantity().setText(activity.getResources()
                    .getQuantityString(R.plurals.dashboard_tags, item.getQuantidade(), item.getQuantidade()));
        } else if (item.getTipo() == 2) {
            holder.getLblQuantity().setText(activity.getResources()
                    .getQuantityString(R.plurals.dashboard_posters, item.getQuantidade(), item.getQuantidade()));
        } else {
            holder.getLblQuantity().setText(String.valueOf(item.getQuantidade()));
        }
        holder.getLblTime().setText(calculateTime(item));
        view.setTag(holder);

        return view;
    }

    public DashboardItemViewHolder getDashboardItemViewHolder() {
        return holder;
    }

    /**
     * Builds a relative label by subtracting each calendar field of the execution date from the
     * same field of now, months counting the years between; an earlier month shows the date.
     * Any exception, such as a date that cannot be parsed, is logged and gives "".
     */
    public String calculateTime(ItemDashboard item) {
        try {
            Date dateExec = ConverterUtil.toDate(item.getDataExecucao());

            Calendar goneTime = Calendar.getInstance();
            goneTime.setTime(dateExec);

            int goneMonth = goneTime.get(Calendar.MONTH);
            int goneDay = goneTime.get(Calendar.DAY_OF_MONTH);
            int goneHour = goneTime.get(Calendar.HOUR_OF_DAY);
            int goneMinute = goneTime.get(Calendar.MINUTE);
            int goneSecond = goneTime.get(Calendar.SECOND);

            Calendar nowTime = Calendar.getInstance();

            int nowMonth = nowTime.get(Calendar.MONTH);
            int nowDay = nowTime.get(Calendar.DAY_OF_MONTH);
            int nowHour = nowTime.get(Calendar.HOUR_OF_DAY);
            int nowMinute = nowTime.get(Calendar.MINUTE);
            int nowSecond = nowTime.get(Calendar.SECOND);

            // Whole years count as 12 months each, e.g. December (month 11) to the next February
            // (month 1) gives 1*12 + 1 - 11 = 2.
            int diffMonth = (nowTime.get(Calendar.YEAR) - goneTime.get(Calendar.YEAR)) * 12
                    + nowMonth - goneMonth;
            // These are plain field subtractions and can be negative, e.g. from 23:50 on the
            // previous day to 00:10 gives diffDay 1 and diffHour -23.
            int diffDay = nowDay - goneDay;
            int diffHour = nowHour - goneHour;
            int diffMinute = nowMinute - goneMinute;
            int diffSecond = nowSecond - goneSecond;

            String timePrefix = "";
            String timeSuffix = "";
            // -1 means no number is shown; any other value is printed after the since string.
            int timeDiff = -1;

            // The day and month checks come first, so anything on an earlier calendar day is
            // reported in days even when less than 24 hours have passed.
            if (diffDay > 0 || diffMonth > 0) {
                if (diffMonth == 0 && diffDay == 1) {
                    timeSuffix = activity.getString(R.string.yesterday);
                } else if (diffMonth == 0 && diffDay == 7) {
                    timeSuffix = activity.getString(R.string.week);
                    timeDiff = 1;
                } else if (diffDay > 7 || diffMonth > 0) {
                    DateFormat dateFormat = new SimpleDateFormat("dd 'de' MMM", Locale.getDefault());
                    timeSuffix = dateFormat.format(dateExec);
                } else {
                    // Two to six days shows the day count, e.g. 3 with the days string.
                    timeSuffix = activity.getString(R.string.days);
                    timeDiff = diffDay;
                }
            } else if (diffHour > 0) {
                timeSuffix = activity.getString(R.string.hours);
                timeDiff = diffHour;
            } else if (diffMinute > 0) {
                timeSuffix = activity.getString(R.string.minutes);
                timeDiff = diffMinute;
            } else if (diffSecond > 0) {
                // A change of seconds only shows the now string without a number.
                timeSuffix = activity.getString(R.string.now);
            } else {
                // When no field moved forward, as for the same second or a future time on the same
                // day, the result is 0 with an empty suffix.
                timeDiff = 0;
            }

            String timeSince;
            if (timeDiff != -1) {
                timePrefix = String.valueOf(timeDiff);
                timeSince = activity.getString(R.string.since);
            } else {
                timePrefix = "";
                timeSince = "";
            }

            // Joined with single spaces: with no number the text starts with two spaces before the
            // suffix, and three days gives since + " 3 " + days.
            return timeSince + " " + timePrefix + " " + timeSuffix;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return "";
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
