/*
 * Shows one signaling format group as a row with its label and a quantity text, and reports taps
 * back to a listener as the group object. bindSignalingFormatGroup stores the group and fills both
 * views. The click handler made in the constructor reads that stored group when tapped, so it
 * reports the most recently bound group.
 */
package br.com.gallaren.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.model.components.SignalingFormatGroup;
import br.com.gallaren.util.TipoSinalizacaoUtil;

public class SignalingFormatGroupHolder extends RecyclerView.ViewHolder {

    public interface OnSignalingFormatGroupListener {
        void onClickItem(SignalingFormatGroup formatGroup);
    }

    private TextView label;
    private TextView quantity;
    private SignalingFormatGroup formatGroup;
    private Context context;


    public SignalingFormatGroupHolder(View itemView, final Context context, final OnSignalingFormatGroupListener onSignalingFormatGroupListener) {
        super(itemView);
        label = itemView.findViewById(R.id.label_format_group_signaling);
        quantity = itemView.findViewById(R.id.quantity_format_group_signaling);
        this.context = context;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, not at construction, so a recycled row reports
                // its current group; a tap before any bind passes null.
                onSignalingFormatGroupListener.onClickItem(formatGroup);
            }
        });

    }

    public void bindSignalingFormatGroup(SignalingFormatGroup formatGroup) {
        this.formatGroup = formatGroup;

        label.setText(formatGroup.getLabel());
        quantity.setText(TipoSinalizacaoUtil.getSinalizacaoDescription(context, formatGroup.getType(), formatGroup.getQuantity()));
    }

}
