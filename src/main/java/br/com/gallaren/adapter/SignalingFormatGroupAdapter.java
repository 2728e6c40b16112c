/*
 * Shows SignalingFormatGroup entries in item_signaling_format_group rows, handing the actual
 * binding to SignalingFormatGroupHolder. The click listener is stored in the adapter and passed to
 * each holder's constructor along with the context, so holders get whatever listener is set at the
 * moment they are created.
 */
package br.com.gallaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.holder.SignalingFormatGroupHolder;
import br.com.gallaren.model.components.SignalingFormatGroup;

import java.util.List;

public class SignalingFormatGroupAdapter extends RecyclerView.Adapter<SignalingFormatGroupHolder> {
    private List<SignalingFormatGroup> formatGroups;
    private Context context;
    private SignalingFormatGroupHolder.OnSignalingFormatGroupListener onSignalingFormatGroupClick;

    public SignalingFormatGroupAdapter(List<SignalingFormatGroup> formatGroups, Context context) {
        this.formatGroups = formatGroups;
        this.context = context;
    }

    @Override
    public SignalingFormatGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_signaling_format_group, parent, false);
        // Holders created before setOnSignalingFormatGroupClick keep the listener they were given,
        // possibly null, so the listener should be set before the list first lays out.
        return new SignalingFormatGroupHolder(view, context, onSignalingFormatGroupClick);
    }

    @Override
    public void onBindViewHolder(SignalingFormatGroupHolder holder, int position) {
        holder.bindSignalingFormatGroup(formatGroups.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called with a null list.
        return formatGroups == null ? 0 : formatGroups.size();
    }

    public void setOnSignalingFormatGroupClick(SignalingFormatGroupHolder.OnSignalingFormatGroupListener onSignalingFormatGroupClick) {
        this.onSignalingFormatGroupClick = onSignalingFormatGroupClick;
    }
}
