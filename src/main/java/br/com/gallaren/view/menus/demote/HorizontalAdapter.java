/*
 * Renders a horizontal strip of images from a list of strings, inflating recycle_item for each
 * entry and loading the string with Glide, with no_image shown when a load fails. Each holder's
 * ImageView forwards taps to the ActionImageListener with the holder's adapter position, so the
 * listener must map positions back to its own data. The list reference is stored, not copied, and
 * getItemCount reads its size on each call.
 */
package br.com.gallaren.view.menus.demote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.ActionImageListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {

    List<String> imageViewList;
    Context context;
    private ActionImageListener clickListener;

    public HorizontalAdapter(List<String> imageViewList, Context context, ActionImageListener clickListener) {
        this.context = context;
        this.imageViewList = imageViewList;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the item through the holder's adapter position, which during binding matches the
        // position argument.
        String caminhoImagem = imageViewList.get(holder.getAdapterPosition());

        // Glide.with(context) ties the request to that context's lifecycle; the error option swaps
        // in no_image when the load fails.
        Glide.with(context)
            .load(caminhoImagem)
            .apply(new RequestOptions().error(R.drawable.no_image))
            .into(holder.imageViewItemDemote);
    }

    @Override
    public int getItemCount() {
        return imageViewList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView imageViewItemDemote;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewItemDemote = itemView.findViewById(R.id.image);
            imageViewItemDemote.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the current adapter position to the listener; DetailDemoteActivity turns it
            // into an image URL.
            clickListener.Onclick(getAdapterPosition());
        }
    }
}
