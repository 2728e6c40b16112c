/*
 * Base holder for Element rows; the adapter casts every holder to this type and calls bindView,
 * which subclasses must override.
 */
package br.com.gallaren.adapter.multiViewAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public class ViewHolder<T extends Element> extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindView(T element, BindCallback callback)
    {
        throw new RuntimeException("Please override this method");
    }
}
