/*
 * Binds the item_poster_date_field layout: a LinearLayout root containing an ImageView openDate
 * and a DateFieldView textField. inflate builds the tree and delegates to bind, which resolves
 * both children and throws if either is absent, so a returned binding always holds non-null views.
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
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.DateFieldView;

/**
 * Wrapper para {@link R.layout#item_poster_date_field}
 */
public final class ItemPosterDateFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView openDate;

    @NonNull
    public final DateFieldView textField;

    private ItemPosterDateFieldBinding(@NonNull LinearLayout rootView, @NonNull ImageView openDate,
            @NonNull DateFieldView textField) {
        this.rootView = rootView;
        this.openDate = openDate;
        this.textField = textField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the caller must add getRoot to a container itself.
     */
    @NonNull
    public static ItemPosterDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPosterDateFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view manually means the returned View is the inflated root,
        // which bind needs, while the parent still supplies layout parameters. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_poster_date_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPosterDateFieldBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // openDate is checked before textField, so when both are missing the error names openDate.
        // A root that is not a LinearLayout fails at the cast with ClassCastException, not with
        // the missing-ID message.
        missingId: {
            id = R.id.openDate;
            ImageView openDate = ViewBindings.findChildViewById(rootView, id);
            if (openDate == null) {
                break missingId;
            }

            id = R.id.textField;
            DateFieldView textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            return new ItemPosterDateFieldBinding((LinearLayout) rootView, openDate, textField);
        }
        // Turns the numeric ID into its resource name so the exception names the view, for example
        // ending in id/textField.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
