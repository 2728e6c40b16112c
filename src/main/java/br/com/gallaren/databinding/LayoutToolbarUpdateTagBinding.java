/*
 * Inflates the update-tag toolbar layout and holds its FrameLayout root, back and print image
 * buttons, a title label and an appcompat Toolbar. Views are inflated detached, optionally added
 * to the given parent, then passed to bind. bind resolves the four children by id in a fixed order
 * and stops with NullPointerException at the first missing one. Instances therefore exist only
 * with all views bound.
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

public final class LayoutToolbarUpdateTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton ibtnBack;

    @NonNull
    public final ImageButton ibtnToolbarPrint;

    @NonNull
    public final TextView lblToolbarTitle;

    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarUpdateTagBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnToolbarPrint, @NonNull TextView lblToolbarTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.ibtnToolbarPrint = ibtnToolbarPrint;
        this.lblToolbarTitle = lblToolbarTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarUpdateTagBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarUpdateTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's own root for bind; the
        // parent contributes layout params only. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_toolbar_update_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarUpdateTagBinding bind(@NonNull View rootView) {
        // Holds the id being resolved; after a break it is the missing one, e.g. R.id.ibtnBack if
        // the very first lookup fails.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path, so the constructor
        // is never reached with a null view.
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

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new LayoutToolbarUpdateTagBinding((FrameLayout) rootView, ibtnBack,
                    ibtnToolbarPrint, lblToolbarTitle, toolbar);
        }
        // Builds the message from the resource's package:type/entry name instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
