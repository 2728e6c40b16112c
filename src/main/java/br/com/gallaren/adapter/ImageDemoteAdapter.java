/*
 * Shows a list of bitmaps in single_image_demote rows, each with its own remove button. A press on
 * that button passes the item's adapter position to the ActionImageListener given at construction.
 * The adapter does not change the list itself; whoever edits the shared list must also notify the
 * adapter.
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

public class ImageDemoteAdapter extends RecyclerView.Adapter<ImageDemoteAdapter.MyViewHolder> {

    ArrayList<Bitmap> imageViewList ;
    private ActionImageListener removeImageListener;

    public ImageDemoteAdapter(ArrayList<Bitmap> imageViewList, ActionImageListener removeImageListener) {
        this.imageViewList = imageViewList;
        this.removeImageListener = removeImageListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_image_demote, parent, false);
        return new MyViewHolder( itemView );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the holder's adapter position instead of the position parameter to pick the bitmap
        // from the shared list.
        holder.imageViewItemDemote.setImageBitmap( imageViewList.get( holder.getAdapterPosition() ) );
    }

    @Override
    public int getItemCount() {
        return imageViewList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageViewItemDemote, btnRemove;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewItemDemote = itemView.findViewById(R.id.imageViewItemDemote);
            btnRemove = itemView.findViewById(R.id.btnRemoveItem);
            // Only the remove button takes clicks; tapping the image itself does nothing here.
            btnRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be -1 (NO_POSITION) during a pending layout change.
            removeImageListener.Onclick( getAdapterPosition() );
        }
    }
}
