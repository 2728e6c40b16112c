/*
 * Binds R.layout.activity_product_search, whose root is a LinearLayout, to eight typed child
 * fields: image views, a text view, an edit field, a CoordinatorLayout, a progress bar, a
 * RecyclerView and a plain View. The inflate overloads create the tree and delegate to bind. bind
 * checks each id in turn and builds the object only when all eight are present; otherwise it
 * throws with the name of the first missing id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityProductSearchBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this package, this one has a LinearLayout root, and getRoot
     * returns that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView counter;

    @NonNull
    public final EditText editText;

    @NonNull
    public final CoordinatorLayout positionSnackBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Plain View type, so any widget carrying this id satisfies bind.
     */
    @NonNull
    public final View view;

    private ActivityProductSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull ImageView cancel, @NonNull TextView counter, @NonNull EditText editText,
            @NonNull CoordinatorLayout positionSnackBar, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recycler, @NonNull View view) {
        this.rootView = rootView;
        this.back = back;
        this.cancel = cancel;
        this.counter = counter;
        this.editText = editText;
        this.positionSnackBar = positionSnackBar;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false keeps the inflater from returning the parent; attachment, if asked
        // for, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_product_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null from any lookup jumps past the return to the throw, with id left at the failing
        // value.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.editText;
            // This must be an EditText; a plain TextView carrying this id would fail the
            // assignment with ClassCastException.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.positionSnackBar;
            CoordinatorLayout positionSnackBar = ViewBindings.findChildViewById(rootView, id);
            if (positionSnackBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout to match the field, so a root of another class
            // throws ClassCastException here.
            return new ActivityProductSearchBinding((LinearLayout) rootView, back, cancel, counter,
                    editText, positionSnackBar, progressBar, recycler, view);
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
