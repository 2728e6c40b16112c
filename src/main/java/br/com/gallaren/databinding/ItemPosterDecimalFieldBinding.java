/*
 * Binds the item_poster_decimal_field layout, whose LinearLayout root holds a single
 * DecimalFieldView with ID textField. Callers either inflate, which creates the views and passes
 * the root to bind, or call bind directly on an existing root. Either way the one child must be
 * present, or a NullPointerException naming it is thrown.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.DecimalFieldView;

/**
 * Wrapper para {@link R.layout#item_poster_decimal_field}
 */
public final class ItemPosterDecimalFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DecimalFieldView textField;

    private ItemPosterDecimalFieldBinding(@NonNull LinearLayout rootView,
            @NonNull DecimalFieldView textField) {
        this.rootView = rootView;
        this.textField = textField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view detached and with no parent; the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static ItemPosterDecimalFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPosterDecimalFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout's root and not the parent; addView
        // attaches it only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_poster_decimal_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPosterDecimalFieldBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Only one view is looked up, so any failure here reports textField. findChildViewById
        // searches the views below rootView, not rootView itself.
        missingId: {
            id = R.id.textField;
            DecimalFieldView textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            return new ItemPosterDecimalFieldBinding((LinearLayout) rootView, textField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
