/*
 * Binds R.layout.activity_search_printers, exposing its ConstraintLayout root plus a LinearLayout,
 * a RecyclerView and a toolbar. inflate creates the tree and calls bind. bind requires all three
 * ids and otherwise throws, naming the first one missing.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivitySearchPrintersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under this id must be a LinearLayout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout printerNotFountContainer;

    @NonNull
    public final RecyclerView recyclePrinters;

    @NonNull
    public final Toolbar toolbar;

    private ActivitySearchPrintersBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout printerNotFountContainer, @NonNull RecyclerView recyclePrinters,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.printerNotFountContainer = printerNotFountContainer;
        this.recyclePrinters = recyclePrinters;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchPrintersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it directly
     * after inflating.
     */
    @NonNull
    public static ActivitySearchPrintersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_printers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchPrintersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The three ids are checked in the order printer_not_fount_container, recycle_printers,
        // toolbar, and the first null ends the search with id left at that value.
        missingId: {
            id = R.id.printer_not_fount_container;
            LinearLayout printerNotFountContainer = ViewBindings.findChildViewById(rootView, id);
            if (printerNotFountContainer == null) {
                break missingId;
            }

            id = R.id.recycle_printers;
            RecyclerView recyclePrinters = ViewBindings.findChildViewById(rootView, id);
            if (recyclePrinters == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root must also be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ActivitySearchPrintersBinding((ConstraintLayout) rootView,
                    printerNotFountContainer, recyclePrinters, toolbar);
        }
        // Example: a tree with the container and the list but no toolbar fails at the third check,
        // and the message names the toolbar resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
