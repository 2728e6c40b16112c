/*
 * Holds typed references into the fragment_facing layout: a ConstraintLayout root plus a Button,
 * an EditText, an ImageButton and the RelativeLayout with id search_layout. inflate creates the
 * view tree and hands it to bind. bind resolves the four children in a fixed order and throws as
 * soon as one is missing, so a binding only exists when every view was found.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class FragmentFacingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button facingReadBarCodeBtn;

    @NonNull
    public final EditText facingSearch;

    @NonNull
    public final ImageButton facingSearchIc;

    @NonNull
    public final RelativeLayout searchLayout;

    private FragmentFacingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button facingReadBarCodeBtn, @NonNull EditText facingSearch,
            @NonNull ImageButton facingSearchIc, @NonNull RelativeLayout searchLayout) {
        this.rootView = rootView;
        this.facingReadBarCodeBtn = facingReadBarCodeBtn;
        this.facingSearch = facingSearch;
        this.facingSearchIc = facingSearchIc;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFacingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no container supplies layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFacingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView separately lets parent shape the layout
        // params before any attaching. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_facing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFacingBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the one that was not found.
        int id;
        // Lookups run in field order and stop at the first miss. Example: with only search_layout
        // absent, the three earlier views are found, id ends at R.id.search_layout, and the
        // exception text carries that resource's name.
        missingId: {
            id = R.id.facing_readBarCodeBtn;
            // The result type comes from the assignment, so a view with this id of an incompatible
            // class fails with ClassCastException here rather than yielding null.
            Button facingReadBarCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (facingReadBarCodeBtn == null) {
                break missingId;
            }

            id = R.id.facing_search;
            EditText facingSearch = ViewBindings.findChildViewById(rootView, id);
            if (facingSearch == null) {
                break missingId;
            }

            id = R.id.facing_search_ic;
            ImageButton facingSearchIc = ViewBindings.findChildViewById(rootView, id);
            if (facingSearchIc == null) {
                break missingId;
            }

            id = R.id.search_layout;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentFacingBinding((ConstraintLayout) rootView, facingReadBarCodeBtn,
                    facingSearch, facingSearchIc, searchLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
