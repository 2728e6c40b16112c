/*
 * Shows a list of bitmaps in a RecyclerView, one recycle_item row each, with the bitmap set on the
 * row's image view. A tap on the image passes the item's adapter position to the
 * ActionImageListener given at construction. The bitmap list is the caller's own object, so after
 * changing it the caller must notify the adapter.
 */
package br.com.gallaren.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;

import java.util.ArrayList;

public class HorinzontalBitmapFoto extends RecyclerView.Adapter<HorinzontalBitmapFoto.MyViewHolder>{

    /**
     * Held by reference; item count and bound images come straight from this list.
     */
    ArrayList<Bitmap> imageViewList ;
    private ActionImageListener clickListener;

    public HorinzontalBitmapFoto(ArrayList<Bitmap> imageViewList, ActionImageListener Listener ) {
        this.imageViewList = imageViewList;
        this.clickListener = Listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item, parent, false);
        return new MyViewHolder( itemView );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.imageViewItemDemote.setImageBitmap( imageViewList.get( position ) );
    }

    @Override
    public int getItemCount() {
        return imageViewList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageViewItemDemote;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewItemDemote = itemView.findViewById(R.id.image);
            // Only the image view takes clicks, not the whole row.
            imageViewItemDemote.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be -1 (NO_POSITION) while a layout change is pending, so the
            // listener should check it before indexing the list.
            clickListener.Onclick( getAdapterPosition() );
        }
    }

}
