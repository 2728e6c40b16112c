/*
 * Inflates the layout R.layout.activity_product_description_dinamica, or wraps a view tree already
 * inflated from it, and exposes the root and eleven child views as typed final fields. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order, then either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find. No field is reassigned after construction, so an instance always refers to the one tree it
 * was bound to.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityProductDescriptionDinamicaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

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

    @NonNull
    public final TextView productDescriptionValor;

    @NonNull
    public final TextView productDescriptionValorNumber;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtFormatsGroupToolbarTitle;

    /**
     * Private, so instances come only from bind after every lookup has returned a view, which is
     * what lets each parameter carry NonNull.
     */
    private ActivityProductDescriptionDinamicaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnBack, @NonNull TextView productDescriptionCode,
            @NonNull TextView productDescriptionCodeNumber, @NonNull TextView productDescriptionDesc,
            @NonNull TextView productDescriptionDescNumber, @NonNull TextView productDescriptionEan,
            @NonNull TextView productDescriptionEanNumber, @NonNull TextView productDescriptionValor,
            @NonNull TextView productDescriptionValorNumber, @NonNull Toolbar toolbar,
            @NonNull TextView txtFormatsGroupToolbarTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.productDescriptionCode = productDescriptionCode;
        this.productDescriptionCodeNumber = productDescriptionCodeNumber;
        this.productDescriptionDesc = productDescriptionDesc;
        this.productDescriptionDescNumber = productDescriptionDescNumber;
        this.productDescriptionEan = productDescriptionEan;
        this.productDescriptionEanNumber = productDescriptionEanNumber;
        this.productDescriptionValor = productDescriptionValor;
        this.productDescriptionValorNumber = productDescriptionValorNumber;
        this.toolbar = toolbar;
        this.txtFormatsGroupToolbarTitle = txtFormatsGroupToolbarTitle;
    }

    /**
     * Returns the same root view that bind received or that inflate created, not any of the child
     * fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and false, so the root comes back
     * detached and without layout parameters from any parent.
     */
    @NonNull
    public static ActivityProductDescriptionDinamicaBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductDescriptionDinamicaBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for it, while the literal false
        // stops it from attaching. With true the inflater would return the parent instead of the
        // new tree, and bind would then search and cast the parent.
        View root = inflater.inflate(R.layout.activity_product_description_dinamica, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException, so callers must
        // pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductDescriptionDinamicaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the value that
        // failed. The success path returns from inside the block and never reaches the throw
        // below.
        missingId: {
            id = R.id.btn_back;
            // The result is assigned to the declared type, so a view with this id but an unrelated
            // class fails with ClassCastException rather than returning null.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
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

            id = R.id.product_description_valor;
            TextView productDescriptionValor = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionValor == null) {
                break missingId;
            }

            id = R.id.product_description_valor_number;
            TextView productDescriptionValorNumber = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionValorNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_formats_group_toolbar_title;
            TextView txtFormatsGroupToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFormatsGroupToolbarTitle == null) {
                break missingId;
            }

            // Reached only when all eleven views were found; the cast still throws
            // ClassCastException if the top view of the tree is not a ConstraintLayout.
            return new ActivityProductDescriptionDinamicaBinding((ConstraintLayout) rootView, btnBack,
                    productDescriptionCode, productDescriptionCodeNumber, productDescriptionDesc,
                    productDescriptionDescNumber, productDescriptionEan, productDescriptionEanNumber,
                    productDescriptionValor, productDescriptionValorNumber, toolbar,
                    txtFormatsGroupToolbarTitle);
        }
        // Example: if btn_back is present but product_description_ean is absent, the sixth check
        // breaks out with id equal to R.id.product_description_ean, and its resource name goes
        // into the message. Later ids are never checked, so only the first gap is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
