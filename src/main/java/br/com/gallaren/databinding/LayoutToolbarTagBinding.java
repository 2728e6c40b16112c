/*
 * Inflates the tag toolbar layout and holds its FrameLayout root, a back button, a print button, a
 * title label and an appcompat Toolbar. The inflate overloads inflate the view detached, attach it
 * only on request, then call bind. bind looks up the four children by id in a fixed order and
 * throws NullPointerException naming the first missing id. It builds the instance only when all
 * four are present.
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

public final class LayoutToolbarTagBinding implements ViewBinding {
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

    private LayoutToolbarTagBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnToolbarPrint, @NonNull TextView lblToolbarTitle, @NonNull Toolbar toolbar) {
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
    public static LayoutToolbarTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root; the
        // parent only supplies layout params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_toolbar_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarTagBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it names the view that was not found, e.g.
        // R.id.toolbar if only the Toolbar is missing.
        int id;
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

            // The Toolbar is found as a child of the FrameLayout root, not as the root itself.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after four successful lookups. A non-FrameLayout root throws
            // ClassCastException here.
            return new LayoutToolbarTagBinding((FrameLayout) rootView, ibtnBack, ibtnToolbarPrint,
                    lblToolbarTitle, toolbar);
        }
        // Turns the failing id into a package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
