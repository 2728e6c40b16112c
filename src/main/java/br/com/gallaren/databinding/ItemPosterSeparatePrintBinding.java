/*
 * Binds item_poster_separate_print, a LinearLayout root containing four TextViews: lblFormat,
 * lblTime, lblTitle and lbltheme. inflate creates the tree and passes its root to bind. bind looks
 * the four up in that order and constructs the binding only when every one is found.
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
 * Wrapper para {@link R.layout#item_poster_separate_print}
 */
public final class ItemPosterSeparatePrintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblFormat;

    @NonNull
    public final TextView lblTime;

    @NonNull
    public final TextView lblTitle;

    /**
     * The ID differs from lblTitle only by letter case, so each maps to its own resource and
     * field.
     */
    @NonNull
    public final TextView lbltheme;

    private ItemPosterSeparatePrintBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblFormat, @NonNull TextView lblTime, @NonNull TextView lblTitle,
            @NonNull TextView lbltheme) {
        this.rootView = rootView;
        this.lblFormat = lblFormat;
        this.lblTime = lblTime;
        this.lblTitle = lblTitle;
        this.lbltheme = lbltheme;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent; callers attach getRoot themselves.
     */
    @NonNull
    public static ItemPosterSeparatePrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPosterSeparatePrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so the returned View is the layout root expected by bind;
        // addView attaches it afterwards only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_poster_separate_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPosterSeparatePrintBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // id is set before each search, so a break names the first missing view in the order
        // lblFormat, lblTime, lblTitle, lbltheme. For example, if lblTime and lbltheme are both
        // absent, the message names lblTime.
        missingId: {
            id = R.id.lblFormat;
            TextView lblFormat = ViewBindings.findChildViewById(rootView, id);
            if (lblFormat == null) {
                break missingId;
            }

            id = R.id.lblTime;
            TextView lblTime = ViewBindings.findChildViewById(rootView, id);
            if (lblTime == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.lbltheme;
            TextView lbltheme = ViewBindings.findChildViewById(rootView, id);
            if (lbltheme == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other type throws ClassCastException.
            return new ItemPosterSeparatePrintBinding((LinearLayout) rootView, lblFormat, lblTime,
                    lblTitle, lbltheme);
        }
        // getResourceName gives the package:type/entry form, so the exception text ends with the
        // view's ID name, e.g. id/lbltheme.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
