/*
 * Shows FacingConf entries in a RecyclerView, one row per entry with the format name and an
 * integer quantity. Click handling lives outside this class: the constructor's FacingClickListener
 * is passed into every FacingViewHolder, and its two callbacks each receive a view and a position.
 * After the caller changes a quantity, it calls setUpdateList so that only that row is bound
 * again. Binding sets the row text and turns each button on or off with a matching icon.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.holder.FacingViewHolder;
import br.com.gallaren.model.menus.facing.FacingConf;

import java.util.List;

public class FacingAdapter extends RecyclerView.Adapter<FacingViewHolder> {
    private List<FacingConf> facingConfList;
    private Activity activity;
    public FacingClickListener onClickListener;

    public FacingAdapter(Activity activity, List<FacingConf> facingConfs, FacingClickListener listener) {
        this.activity = activity;
        this.facingConfList = facingConfs;
        this.onClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return facingConfList != null ? facingConfList.size() : 0;
    }

    @Override
    public FacingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FacingViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_facing_cfg, parent, false), onClickListener);

    }

    /**
     * Rebinds just this row, which refreshes its number and both button states from the list.
     */
    public void setUpdateList(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(FacingViewHolder holder, int position) {
        holder.getInformationTitle().setText(facingConfList.get(position).getFormatoName());
        holder.getInformationValue()
                .setText(String.valueOf(facingConfList.get(position).getQuantidade()));

        // Quantity is kept between 0 and 99: at 0 or below the minus button is disabled and gray,
        // and at 99 or above the plus button is. Both branches set the state explicitly because
        // holders are reused between rows.
        if (facingConfList.get(position).getQuantidade() <= 0) {
            holder.getBtnLess().setEnabled(false);
            holder.getBtnLess().setImageResource(R.drawable.ic_less_gray);
        } else {
            holder.getBtnLess().setEnabled(true);
            holder.getBtnLess().setImageResource(R.drawable.ic_less_blue);
        }

        if (facingConfList.get(position).getQuantidade() >= 99) {
            holder.getBtnPlus().setEnabled(false);
            holder.getBtnPlus().setImageResource(R.drawable.ic_plus_gray);
        } else {
            holder.getBtnPlus().setEnabled(true);
            holder.getBtnPlus().setImageResource(R.drawable.ic_plus_blue);

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface FacingClickListener {
        void iconLessViewOnClick(View view, int position);

        void iconPlusViewOnClick(View view, int position);
    }
}
