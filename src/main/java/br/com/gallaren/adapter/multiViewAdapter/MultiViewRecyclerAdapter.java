/*
 * Drives a RecyclerView whose rows can be different Element subclasses. Each element supplies its
 * view type through getHolderType and its holder through newHolder. getItemViewType records one
 * element per type, so onCreateViewHolder can ask that element for a holder. onBindViewHolder
 * hands each element to its ViewHolder with a callback that tracks one focused position. Every
 * mutator must be called on the main thread and posts its list change to the RecyclerView, so the
 * change takes effect in a later message rather than on return.
 */
package br.com.gallaren.adapter.multiViewAdapter;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MultiViewRecyclerAdapter<T extends Element> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView recyclerView;
    private final List<T> elements;
    private final Context context;

    /**
     * Maps each view type to the last element seen with it in getItemViewType; entries are only
     * added there and never removed.
     */
    private final Map<Integer, T> typeSet;
    private final LayoutInflater layoutInflater;

    /**
     * Position whose holder should take focus; starts at 0, is set by onGainFocus and is clamped
     * by refreshAll.
     */
    private int lastFocusIndex;

    /**
     * Runs after each add operation takes effect; removals and setElements do not call it.
     */
    private Runnable onElementAddedListener;

    public MultiViewRecyclerAdapter(RecyclerView recyclerView, LayoutInflater layoutInflater, Context context) {
        elements = new ArrayList<>();
        typeSet = new HashMap<>();

        this.recyclerView = recyclerView;
        this.context = context;

        this.layoutInflater = layoutInflater;
    }

    /**
     * The given elements are copied into a new list, so later changes to the caller's list do not
     * reach the adapter.
     */
    public MultiViewRecyclerAdapter(RecyclerView recyclerView, LayoutInflater layoutInflater, Context context, @NonNull List<T> elements) {
        this.elements = new ArrayList<>();
        this.elements.addAll(elements);
        this.typeSet = new HashMap<>();

        this.recyclerView = recyclerView;
        this.context = context;

        this.layoutInflater = layoutInflater;
    }

    public MultiViewRecyclerAdapter(RecyclerView recyclerView, LayoutInflater layoutInflater, Context context, @NonNull T... elements) {
        this.elements = new ArrayList<>();
        this.elements.addAll(Arrays.asList(elements));
        this.typeSet = new HashMap<>();

        this.recyclerView = recyclerView;
        this.context = context;

        this.layoutInflater = layoutInflater;
    }

    /**
     * These constructors build the inflater from the context instead of taking one.
     */
    public MultiViewRecyclerAdapter(RecyclerView recyclerView, Context context) {
        this.elements = new ArrayList<>();
        this.typeSet = new HashMap<>();
        this.recyclerView = recyclerView;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public MultiViewRecyclerAdapter(RecyclerView recyclerView, Context context, @NonNull List<T> elements) {
        this.elements = new ArrayList<>();
        this.elements.addAll(elements);
        this.typeSet = new HashMap<>();
        this.recyclerView = recyclerView;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public MultiViewRecyclerAdapter(RecyclerView recyclerView, Context context, @NonNull T... elements) {
        this.elements = new ArrayList<>();
        this.elements.addAll(Arrays.asList(elements));
        this.typeSet = new HashMap<>();
        this.recyclerView = recyclerView;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        final Element element = this.elements.get(position);
        final int type = element.getHolderType();
        // remember one element per type so onCreateViewHolder can build its holder
        this.typeSet.put(type, (T) element);
        return type;
    }

    @Override
    public int getItemCount() {
        return this.elements.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView asks getItemViewType for a position before it creates a holder for that
        // type, so the map normally has an entry; a missing entry ends in this exception.
        final Element element = this.typeSet.get(viewType);
        if(element == null) throw new RuntimeException("A null element were added to this adapter (" + this.getClass().getName() + ")");

        final ViewHolder holder = element.newHolder(this.layoutInflater, parent);

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindView(this.elements.get(position), new BindCallback() {
            @Override
            public boolean requireFocus() {
                return lastFocusIndex == position;
            }

            @Override
            public void onGainFocus() {
                lastFocusIndex = position;
            }
        });
    }

    /**
     * Returns a copy, so callers can change it without affecting the adapter; changes still
     * waiting in a posted Runnable are not in it yet.
     */
    public List<T> getElements()
    {
        final List<T> elements = new ArrayList<>();
        elements.addAll(this.elements);
        return elements;
    }

    /**
     * The thread is checked at call time, but the append and its notification run later in the
     * posted Runnable, so the index is the list size at that later moment.
     */
    public void addElements(@NonNull T element)
    {
        Objects.requireNonNull(element, "Element can't be null");
        requireUIThread();

        this.recyclerView.post(() -> {
            final int index = this.elements.size();
            this.elements.add(element);
            this.notifyItemInserted(index);
            if(this.onElementAddedListener != null) this.onElementAddedListener.run();
        });
    }

    /**
     * The caller's list is read when the Runnable runs and is announced as one range starting at
     * the old size; 3 existing items plus 2 new give notifyItemRangeInserted(3, 2).
     */
    public void addElements(@NonNull List<T> elements)
    {
        Objects.requireNonNull(elements, "Elements can't be null");
        requireUIThread();

        this.recyclerView.post(() -> {
            final int index = this.elements.size();
            this.elements.addAll(elements);
            this.notifyItemRangeInserted(index, elements.size());
            if(this.onElementAddedListener != null) this.onElementAddedListener.run();
        });
    }

    /**
     * If afterElement is not in the list, nothing is inserted and the listener does not run. With
     * [A, B, C], inserting X after B gives index 2 and [A, B, X, C]; after C the index 3 equals
     * the size, so X is appended.
     */
    public void addElementAfter(@NonNull T element, @NonNull T afterElement)
    {
        Objects.requireNonNull(element, "Element can't be null");
        requireUIThread();

        this.recyclerView.post(() -> {
            int index = this.elements.indexOf(afterElement);
            if(index < 0) return;
            index++;

            if(index < this.elements.size()) {
                this.elements.add(index, element);
                this.notifyItemInserted(index);
            }else {
                // When afterElement is last, the element is appended in this same message.
                this.elements.add(element);
                this.notifyItemInserted(index);
            }
            if(this.onElementAddedListener != null) this.onElementAddedListener.run();
        });
    }

    /**
     * Only the first equal element is removed; an absent element is ignored.
     */
    public void removeElement(@NonNull T element)
    {
        Objects.requireNonNull(element, "Element can't be null");
        requireUIThread();

        this.recyclerView.post(() -> {
            final int index = this.elements.indexOf(element);
            if(index < 0) return;

            this.elements.remove(index);
            this.notifyItemRemoved(index);
        });
    }

    public void removeElements(@NonNull List<T> list)
    {
        Objects.requireNonNull(list, "Elements can't be null");
        requireUIThread();

        // The loop runs on the main thread, so the thread check in removeElement passes. Each
        // removeElement call posts again, so the removals land one message after this Runnable.
        // The list is copied when this Runnable runs.
        this.recyclerView.post(() -> {
            for (T element : new ArrayList<>(list)) {
                this.removeElement(element);
            }
        });
    }

    public void setElements(@NonNull List<T> elements)
    {
        Objects.requireNonNull(elements, "Elements can't be null");
        requireUIThread();

        // Replaces the whole content and redraws every row; an exception from notifyDataSetChanged
        // is printed and not passed on.
        this.recyclerView.post(() -> {
            this.elements.clear();
            this.elements.addAll(elements);
            try {
                this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only the first equal element is redrawn; nothing happens if it is absent.
     */
    public void refreshElement(@NonNull T element)
    {
        requireUIThread();

        this.recyclerView.post(() -> {
            int index = this.elements.indexOf(element);
            if(index >= 0) this.notifyItemChanged(index);
        });
    }

    public void refreshAll()
    {
        this.requireUIThread();
        this.recyclerView.post(() -> {
            // Keeps the focus mark in range after removals: with 5 items and lastFocusIndex 7 it
            // becomes 4, and an empty list sets it to -1, so no position requires focus.
            if(this.lastFocusIndex >= 0 && this.lastFocusIndex >= this.getItemCount())
                this.lastFocusIndex = this.getItemCount() - 1;

            this.notifyDataSetChanged();
        });
    }

    /**
     * Reads the list directly, so an element whose add is still waiting in a posted Runnable is
     * not found yet.
     */
    public boolean contains(@NonNull T element)
    {
        this.requireUIThread();
        Objects.requireNonNull(element, "Element can't be null");
        return elements.contains(element);
    }

    /**
     * Throws for any call off the main thread, including when isUIThread could not read the main
     * looper.
     */
    private void requireUIThread()
    {
        if(!this.isUIThread()) {
            throw new RuntimeException("Call from UI Thread");
        }
    }

    private boolean isUIThread()
    {
        try {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public void setOnElementAddedListener(Runnable onElementAddedListener) {
        this.onElementAddedListener = onElementAddedListener;
    }
}
