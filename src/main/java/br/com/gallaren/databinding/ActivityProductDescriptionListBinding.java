/*
 * Gives typed access to the root and ten child views of
 * R.layout.activity_product_description_list: three plain View fields and the rest TextView or
 * Toolbar. inflate creates the tree and passes it to bind. bind resolves the ten ids in
 * declaration order and hands them to the private constructor, or throws for the first missing
 * one. Every field is final and set once per instance.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityProductDescriptionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id, and callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView productDescriptionCode;

    @NonNull
    public final TextView productDescriptionCodeNumber;

    @NonNull
    public final TextView productDescriptionDesc;

    @NonNull
    public final TextView productDescriptionDescNumber;

    @NonNull
    public final TextView productDescriptionEan;

    @NonNull
    public final TextView productDescriptionEanNumber;

    /**
     * R.id.toolbar is also looked up by other bindings in this package; each lookup searches only
     * the root passed to its own bind, so the shared id does not clash.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Called only from bind, once all ten lookups have succeeded, with arguments in the same order
     * as the fields.
     */
    private ActivityProductDescriptionListBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull TextView productDescriptionCode, @NonNull TextView productDescriptionCodeNumber,
            @NonNull TextView productDescriptionDesc, @NonNull TextView productDescriptionDescNumber,
            @NonNull TextView productDescriptionEan, @NonNull TextView productDescriptionEanNumber,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.productDescriptionCode = productDescriptionCode;
        this.productDescriptionCodeNumber = productDescriptionCodeNumber;
        this.productDescriptionDesc = productDescriptionDesc;
        this.productDescriptionDescNumber = productDescriptionDescNumber;
        this.productDescriptionEan = productDescriptionEan;
        this.productDescriptionEanNumber = productDescriptionEanNumber;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves placing the root on screen to the caller, since no parent is given and nothing is
     * attached.
     */
    @NonNull
    public static ActivityProductDescriptionListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductDescriptionListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so root is always the layout's own top view,
        // which is what bind needs to cast.
        View root = inflater.inflate(R.layout.activity_product_description_list, parent, false);
        // Attaching happens after inflation; with attachToParent true and a null parent, addView
        // throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductDescriptionListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so the code after this block reads exactly the id
        // that failed.
        missingId: {
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.product_description_code;
            TextView productDescriptionCode = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionCode == null) {
                break missingId;
            }

            id = R.id.product_description_code_number;
            TextView productDescriptionCodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionCodeNumber == null) {
                break missingId;
            }

            id = R.id.product_description_desc;
            TextView productDescriptionDesc = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionDesc == null) {
                break missingId;
            }

            id = R.id.product_description_desc_number;
            TextView productDescriptionDescNumber = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionDescNumber == null) {
                break missingId;
            }

            id = R.id.product_description_ean;
            TextView productDescriptionEan = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionEan == null) {
                break missingId;
            }

            id = R.id.product_description_ean_number;
            TextView productDescriptionEanNumber = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionEanNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException, even
            // though every child lookup succeeded.
            return new ActivityProductDescriptionListBinding((ConstraintLayout) rootView, line1, line2,
                    line3, productDescriptionCode, productDescriptionCodeNumber, productDescriptionDesc,
                    productDescriptionDescNumber, productDescriptionEan, productDescriptionEanNumber,
                    toolbar);
        }
        // Example: a tree lacking only line2 stops at the second check. The message names line2's
        // resource, and line3 and the later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
