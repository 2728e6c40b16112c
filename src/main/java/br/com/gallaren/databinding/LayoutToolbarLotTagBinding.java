/*
 * Inflates the lot-tag toolbar layout and holds its FrameLayout root plus back and print buttons,
 * a title label, a positivation-date label and an appcompat Toolbar. The inflate overloads produce
 * a detached root, optionally add it to the parent, and hand it to bind. bind looks up the five
 * children in a fixed order and throws on the first one that is absent. Each instance is built
 * with all views non-null.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class LayoutToolbarLotTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton ibtnBack;

    @NonNull
    public final ImageButton ibtnToolbarPrint;

    @NonNull
    public final TextView lblToolbarTitle;

    /**
     * Bound from R.id.positivation_date; unlike the other fields, its name differs from its id.
     */
    @NonNull
    public final TextView positivationDate;

    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarLotTagBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnToolbarPrint, @NonNull TextView lblToolbarTitle, @NonNull TextView positivationDate, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.ibtnToolbarPrint = ibtnToolbarPrint;
        this.lblToolbarTitle = lblToolbarTitle;
        this.positivationDate = positivationDate;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarLotTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarLotTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root; the parent only supplies
        // layout params. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_toolbar_lot_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarLotTagBinding bind(@NonNull View rootView) {
        // Last id tried. After a break it identifies the missing view, e.g. R.id.ibtnToolbarPrint
        // if the back button was found but the print button was not.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, skipping the
        // constructor call.
        missingId: {
            id = R.id.ibtnBack;
            ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.ibtnToolbarPrint;
            ImageButton ibtnToolbarPrint = ViewBindings.findChildViewById(rootView, id);
            if (ibtnToolbarPrint == null) {
                break missingId;
            }

            id = R.id.lblToolbarTitle;
            TextView lblToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblToolbarTitle == null) {
                break missingId;
            }

            id = R.id.positivation_date;
            TextView positivationDate = ViewBindings.findChildViewById(rootView, id);
            if (positivationDate == null) {
                break missingId;
            }

            // The Toolbar is a child of the FrameLayout root, not the root itself, so it needs a
            // lookup like the buttons.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast assumes the layout's top
            // element is a FrameLayout and throws ClassCastException otherwise.
            return new LayoutToolbarLotTagBinding((FrameLayout) rootView, ibtnBack,
                    ibtnToolbarPrint, lblToolbarTitle, positivationDate, toolbar);
        }
        // Turns the numeric id into its package:type/entry resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
