/*
 * Gives typed access to the views of the item_mobile_printer layout: a ConstraintLayout root
 * holding TextViews with IDs connect, printerAdress and printerName, plus an ImageView iconPrint.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up each child by
 * ID and only then calls the private constructor, so an instance exists only when all four views
 * were found. Callers then read the public fields, or use getRoot to place the inflated tree in a
 * container.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * Wrapper para {@link R.layout#item_mobile_printer}
 */
public final class ItemMobilePrinterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once by the constructor from bind's lookups, so this is never null on a constructed
     * instance.
     */
    @NonNull
    public final TextView connect;

    @NonNull
    public final ImageView iconPrint;

    @NonNull
    public final TextView printerAdress;

    @NonNull
    public final TextView printerName;

    private ItemMobilePrinterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connect,
            @NonNull ImageView iconPrint, @NonNull TextView printerAdress,
            @NonNull TextView printerName) {
        this.rootView = rootView;
        this.connect = connect;
        this.iconPrint = iconPrint;
        this.printerAdress = printerAdress;
        this.printerName = printerName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container and the view starts detached.
     */
    @NonNull
    public static ItemMobilePrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMobilePrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the call returns the layout's own root rather than
        // parent, which is what bind needs; attaching is done by addView below. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_mobile_printer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMobilePrinterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup assigns id before searching, so breaking out of this block leaves id on the
        // first missing view, and later views are not searched. The cast below throws
        // ClassCastException if the root is not a ConstraintLayout.
        missingId: {
            id = R.id.connect;
            TextView connect = ViewBindings.findChildViewById(rootView, id);
            if (connect == null) {
                break missingId;
            }

            id = R.id.iconPrint;
            ImageView iconPrint = ViewBindings.findChildViewById(rootView, id);
            if (iconPrint == null) {
                break missingId;
            }

            id = R.id.printerAdress;
            TextView printerAdress = ViewBindings.findChildViewById(rootView, id);
            if (printerAdress == null) {
                break missingId;
            }

            id = R.id.printerName;
            TextView printerName = ViewBindings.findChildViewById(rootView, id);
            if (printerName == null) {
                break missingId;
            }

            return new ItemMobilePrinterBinding((ConstraintLayout) rootView, connect, iconPrint,
                    printerAdress, printerName);
        }
        // getResourceName yields the package:type/entry form, so a missing iconPrint produces a
        // message ending in id/iconPrint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
