/*
 * Binds item_poster_selected_dinamica_content, a LinearLayout root with two TextViews, title and
 * value. These are the same IDs as item_poster_dinamica_content, but they are resolved in this
 * layout's own tree. inflate creates the views and calls bind, which requires both children before
 * constructing the binding.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * Wrapper para {@link R.layout#item_poster_selected_dinamica_content}
 */
public final class ItemPosterSelectedDinamicaContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * Private, so every instance comes from bind with both TextViews already found.
     */
    private ItemPosterSelectedDinamicaContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, without a parent; the caller adds getRoot to a container.
     */
    @NonNull
    public static ItemPosterSelectedDinamicaContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPosterSelectedDinamicaContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns this layout's root for bind rather than the parent;
        // the manual addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_poster_selected_dinamica_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPosterSelectedDinamicaContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // title is looked up before value; when both are missing the message names title, and
        // value is never searched.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ItemPosterSelectedDinamicaContentBinding((LinearLayout) rootView, title,
                    value);
        }
        // Converts the failing ID to its resource name, e.g. ending in id/value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
