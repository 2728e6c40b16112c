/*
 * Inflates the request-demote toolbar layout and holds its FrameLayout root with back and
 * product-scan image buttons, a title label and an appcompat Toolbar. Both inflate paths end in
 * bind, after the view is inflated detached and optionally added to the parent. bind finds the
 * four children by id in a fixed order and throws on the first one that is missing, so any
 * instance always has every field set.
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

public final class LayoutToolbarRequestDemoteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton ibtnBack;

    @NonNull
    public final ImageButton ibtnToolbarProductScan;

    @NonNull
    public final TextView lblToolbarTitle;

    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarRequestDemoteBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnToolbarProductScan, @NonNull TextView lblToolbarTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.ibtnToolbarProductScan = ibtnToolbarProductScan;
        this.lblToolbarTitle = lblToolbarTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarRequestDemoteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params. The view stays detached until the caller adds
        // getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarRequestDemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that bind sees this layout's root. The parent is then
        // added to only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_toolbar_request_demote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarRequestDemoteBinding bind(@NonNull View rootView) {
        // Tracks the current lookup. If ibtnToolbarProductScan is absent, the break leaves id
        // equal to R.id.ibtnToolbarProductScan and the message names it.
        int id;
        missingId: {
            id = R.id.ibtnBack;
            ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            // This layout's second button is a product-scan button; the lookup order matches the
            // constructor's parameter order.
            id = R.id.ibtnToolbarProductScan;
            ImageButton ibtnToolbarProductScan = ViewBindings.findChildViewById(rootView, id);
            if (ibtnToolbarProductScan == null) {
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

            // Reached only when all four views were found. The cast assumes a FrameLayout root and
            // throws ClassCastException otherwise.
            return new LayoutToolbarRequestDemoteBinding((FrameLayout) rootView, ibtnBack,
                    ibtnToolbarProductScan, lblToolbarTitle, toolbar);
        }
        // Converts the id that failed into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
