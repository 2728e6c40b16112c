/*
 * Binds item_poster_separate_atribute_atribute, a LinearLayout root holding two TextViews, lblnome
 * and lblvalor. bind looks up the two labels by ID and builds the binding only when both exist.
 * The root is exposed twice: through getRoot and as the public
 * posterSeparatePromotionAtributeParent, which is the same object rather than a child. inflate
 * creates the views and then calls bind.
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
 * Wrapper para {@link R.layout#item_poster_separate_atribute_atribute}
 */
public final class ItemPosterSeparateAtributeAtributeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblnome;

    @NonNull
    public final TextView lblvalor;

    /**
     * Refers to the root view itself, so anything done through this field affects the view
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout posterSeparatePromotionAtributeParent;

    private ItemPosterSeparateAtributeAtributeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblnome, @NonNull TextView lblvalor,
            @NonNull LinearLayout posterSeparatePromotionAtributeParent) {
        this.rootView = rootView;
        this.lblnome = lblnome;
        this.lblvalor = lblvalor;
        this.posterSeparatePromotionAtributeParent = posterSeparatePromotionAtributeParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached.
     */
    @NonNull
    public static ItemPosterSeparateAtributeAtributeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPosterSeparateAtributeAtributeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the layout's own root, which bind needs; addView attaches it
        // only when asked and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_poster_separate_atribute_atribute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPosterSeparateAtributeAtributeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // lblnome is resolved before lblvalor, so a layout missing both reports lblnome.
        missingId: {
            id = R.id.lblnome;
            TextView lblnome = ViewBindings.findChildViewById(rootView, id);
            if (lblnome == null) {
                break missingId;
            }

            id = R.id.lblvalor;
            TextView lblvalor = ViewBindings.findChildViewById(rootView, id);
            if (lblvalor == null) {
                break missingId;
            }

            // No lookup is done here; the field is taken from the root directly, because
            // findChildViewById searches only below rootView. The same cast as in the constructor
            // call below applies, so a non-LinearLayout root throws ClassCastException here.
            LinearLayout posterSeparatePromotionAtributeParent = (LinearLayout) rootView;

            return new ItemPosterSeparateAtributeAtributeBinding((LinearLayout) rootView, lblnome,
                    lblvalor, posterSeparatePromotionAtributeParent);
        }
        // Names the missing label, e.g. a message ending in id/lblvalor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
