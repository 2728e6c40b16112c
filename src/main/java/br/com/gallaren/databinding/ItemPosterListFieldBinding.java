/*
 * Binds item_poster_list_field: a LinearLayout root with an ImageView arrow and a ListFieldView
 * textField. bind resolves arrow, then textField, and the binding exists only when both are found.
 * inflate creates the views first and then calls bind.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.ListFieldView;

/**
 * Wrapper para {@link R.layout#item_poster_list_field}
 */
public final class ItemPosterListFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ListFieldView textField;

    private ItemPosterListFieldBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
            @NonNull ListFieldView textField) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.textField = textField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the resulting root is not attached anywhere.
     */
    @NonNull
    public static ItemPosterListFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPosterListFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the layout root that bind expects; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_poster_list_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPosterListFieldBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // arrow is searched first, so a layout missing both views reports arrow. The cast below
        // throws ClassCastException if the root is not a LinearLayout.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.textField;
            ListFieldView textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            return new ItemPosterListFieldBinding((LinearLayout) rootView, arrow, textField);
        }
        // Names the missing view, e.g. a message ending in id/textField.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
