/*
 * Inflates the poster-separate toolbar layout and holds its FrameLayout root with back and barcode
 * image buttons, a title label and an appcompat Toolbar. The inflate overloads inflate the view
 * detached, optionally attach it, and pass the root to bind. bind resolves the four children by id
 * in a fixed order and throws NullPointerException naming the first missing one. The private
 * constructor means instances come only from bind.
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

public final class LayoutToolbarPosterSeparateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton ibtnBack;

    @NonNull
    public final ImageButton ibtnToolbarBarcode;

    @NonNull
    public final TextView lblToolbarTitle;

    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarPosterSeparateBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnToolbarBarcode, @NonNull TextView lblToolbarTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.ibtnToolbarBarcode = ibtnToolbarBarcode;
        this.lblToolbarTitle = lblToolbarTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarPosterSeparateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root has no parent layout params until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarPosterSeparateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand keeps the layout's root as the returned view for
        // bind. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_toolbar_poster_separate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarPosterSeparateBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id that failed, e.g.
        // R.id.lblToolbarTitle if only the title label is absent.
        int id;
        missingId: {
            id = R.id.ibtnBack;
            ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            // Unlike the tag toolbars, this layout has a barcode button in the second slot instead
            // of a print button.
            id = R.id.ibtnToolbarBarcode;
            ImageButton ibtnToolbarBarcode = ViewBindings.findChildViewById(rootView, id);
            if (ibtnToolbarBarcode == null) {
                break missingId;
            }

            id = R.id.lblToolbarTitle;
            TextView lblToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblToolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast assumes a FrameLayout root and
            // throws ClassCastException otherwise.
            return new LayoutToolbarPosterSeparateBinding((FrameLayout) rootView, ibtnBack,
                    ibtnToolbarBarcode, lblToolbarTitle, toolbar);
        }
        // Resolves the failing id to its full package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
