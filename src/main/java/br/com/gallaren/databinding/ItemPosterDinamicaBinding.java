/*
 * Binds the item_poster_dinamica layout: a ConstraintLayout root with an ImageView arrowicon, a
 * MaterialCardView, a LinearLayout contentLayout, a RadioButton and a TextView. inflate creates
 * the tree and passes its root to bind. bind finds the five children in a fixed order and builds
 * the binding only when every one is present. The IDs base_cardview and title_dynamic are exposed
 * as the camel-case fields baseCardview and titleDynamic.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Wrapper para {@link R.layout#item_poster_dinamica}
 */
public final class ItemPosterDinamicaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowicon;

    @NonNull
    public final MaterialCardView baseCardview;

    /**
     * A LinearLayout container; this class only holds the reference and adds nothing to it.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView titleDynamic;

    private ItemPosterDinamicaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowicon, @NonNull MaterialCardView baseCardview,
            @NonNull LinearLayout contentLayout, @NonNull RadioButton radioButton,
            @NonNull TextView titleDynamic) {
        this.rootView = rootView;
        this.arrowicon = arrowicon;
        this.baseCardview = baseCardview;
        this.contentLayout = contentLayout;
        this.radioButton = radioButton;
        this.titleDynamic = titleDynamic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; callers add getRoot to a container
     * themselves.
     */
    @NonNull
    public static ItemPosterDinamicaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPosterDinamicaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's root, which bind needs;
        // the manual addView attaches only when asked and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_poster_dinamica, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPosterDinamicaBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookup order is arrowicon, base_cardview, contentLayout, radioButton, title_dynamic, and
        // id is updated before each search, so a break names the first absent view. For example,
        // if only radioButton and title_dynamic are missing, the message names radioButton.
        missingId: {
            id = R.id.arrowicon;
            ImageView arrowicon = ViewBindings.findChildViewById(rootView, id);
            if (arrowicon == null) {
                break missingId;
            }

            id = R.id.base_cardview;
            MaterialCardView baseCardview = ViewBindings.findChildViewById(rootView, id);
            if (baseCardview == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.title_dynamic;
            TextView titleDynamic = ViewBindings.findChildViewById(rootView, id);
            if (titleDynamic == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new ItemPosterDinamicaBinding((ConstraintLayout) rootView, arrowicon,
                    baseCardview, contentLayout, radioButton, titleDynamic);
        }
        // Reports the missing view by resource name, e.g. ending in id/radioButton, instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
