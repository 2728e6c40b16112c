/*
 * Binds MultiViewRecyclerAdapter to BaseFieldElement, so only field elements can be added or
 * listed. Each constructor passes its arguments to the matching superclass constructor unchanged.
 * The list and varargs forms copy the given elements, and the forms without a LayoutInflater build
 * one from the context.
 */
package br.com.gallaren.adapter.posterFields;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.adapter.multiViewAdapter.MultiViewRecyclerAdapter;
import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;

import java.util.List;

public class PosterFieldsAdapter extends MultiViewRecyclerAdapter<BaseFieldElement>{

    public PosterFieldsAdapter(RecyclerView recyclerView, LayoutInflater layoutInflater, Context context) {
        super(recyclerView, layoutInflater, context);
    }

    public PosterFieldsAdapter(RecyclerView recyclerView, LayoutInflater layoutInflater, Context context, @NonNull List<BaseFieldElement> elements) {
        super(recyclerView, layoutInflater, context, elements);
    }

    public PosterFieldsAdapter(RecyclerView recyclerView, LayoutInflater layoutInflater, Context context, @NonNull BaseFieldElement... elements) {
        super(recyclerView, layoutInflater, context, elements);
    }

    /**
     * Same as above, but the inflater comes from LayoutInflater.from(context).
     */
    public PosterFieldsAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    public PosterFieldsAdapter(RecyclerView recyclerView, Context context, @NonNull List<BaseFieldElement> elements) {
        super(recyclerView, context, elements);
    }

    public PosterFieldsAdapter(RecyclerView recyclerView, Context context, @NonNull BaseFieldElement... elements) {
        super(recyclerView, context, elements);
    }
}
