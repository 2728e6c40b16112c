/*
 * Wraps the inflated fragment_empty_request_demote layout, and its only reference is the root
 * LinearLayout. inflate hands the new view to bind, which checks it and casts it without looking
 * up any children.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.gallaren.R;

public final class FragmentEmptyRequestDemoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentEmptyRequestDemoteBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyRequestDemoteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyRequestDemoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching to the addView below, so attachToParent set to true with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.fragment_empty_request_demote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyRequestDemoteBinding bind(@NonNull View rootView) {
        // A null view is rejected explicitly despite the @NonNull annotation, so misuse fails with
        // a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException at this cast.
        return new FragmentEmptyRequestDemoteBinding((LinearLayout) rootView);
    }
}
