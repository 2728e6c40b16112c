/*
 * The adapter owns one list of elements. setElements replaces all of them and redraws everything,
 * while addElements appends and announces only the new range. getElements exposes the live list,
 * so a caller that changes it directly must notify the adapter itself; getCopyOfElements gives a
 * snapshot instead.
 */
package br.com.gallaren.view.menus.associateEletronicTags.simpleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RecyclerView adapter over a list of elements; the caller's Interface makes each row's binding
 * and fills it.
 */
public class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * newView is called once for each holder created, and bindView each time a row is shown, with
     * the element at that row's position.
     */
    public interface Interface<T> {
        ViewBinding newView(LayoutInflater inflater, ViewGroup parent);

        void bindView(ViewHolder holder, T element, int position);
    }

    private final LayoutInflater inflater;
    private final Interface<T> anInterface;
    private final List<T> elements = new ArrayList<>();

    public SimpleRecyclerAdapter(Context context, Interface<T> anInterface) {
        this.inflater = LayoutInflater.from(context);
        this.anInterface = anInterface;
    }

    /**
     * This is the live list: changes made through it are not announced to the RecyclerView.
     */
    public List<T> getElements() {
        return elements;
    }

    /**
     * Replaces the rows with these elements; null clears them.
     */
    public void setElements(List<T> elements) {
        this.elements.clear();
        if (elements != null) this.elements.addAll(elements);
        notifyDataSetChanged();
    }

    @SafeVarargs
    public final void addElements(T... elements) {
        // New rows start at the old size. For example, 3 rows plus 2 added gives
        // notifyItemRangeInserted(3, 2).
        int start = this.elements.size();
        this.elements.addAll(Arrays.asList(elements));
        notifyItemRangeInserted(start, elements.length);
    }

    public List<T> getCopyOfElements() {
        return new ArrayList<>(elements);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(anInterface.newView(inflater, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        anInterface.bindView(holder, elements.get(position), position);
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }
}
