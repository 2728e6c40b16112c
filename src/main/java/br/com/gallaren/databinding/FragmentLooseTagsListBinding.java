/*
 * Wraps the inflated fragment_loose_tags_list layout, holding its root CoordinatorLayout, a
 * FloatingActionButton, two LinearLayouts and a SwipeMenuListView. Both inflate overloads end in
 * bind. bind resolves the four children by id in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first id not found.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLooseTagsListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fbAdd;

    @NonNull
    public final LinearLayout layoutEmptyList;

    @NonNull
    public final LinearLayout layoutList;

    @NonNull
    public final SwipeMenuListView lstLooseTags;

    private FragmentLooseTagsListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fbAdd, @NonNull LinearLayout layoutEmptyList,
            @NonNull LinearLayout layoutList, @NonNull SwipeMenuListView lstLooseTags) {
        this.rootView = rootView;
        this.fbAdd = fbAdd;
        this.layoutEmptyList = layoutEmptyList;
        this.layoutList = layoutList;
        this.lstLooseTags = lstLooseTags;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLooseTagsListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLooseTagsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching to the addView below while parent still shapes the layout params.
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_loose_tags_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLooseTagsListBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the one that was not found.
        int id;
        // Lookups stop at the first miss, leaving id on it. Example: if fbAdd and layoutEmptyList
        // are found but layoutList is absent, id ends at R.id.layoutList, lstLooseTags is never
        // searched, and the exception names a resource of the form package:id/layoutList.
        missingId: {
            id = R.id.fbAdd;
            FloatingActionButton fbAdd = ViewBindings.findChildViewById(rootView, id);
            if (fbAdd == null) {
                break missingId;
            }

            id = R.id.layoutEmptyList;
            LinearLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyList == null) {
                break missingId;
            }

            id = R.id.layoutList;
            LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }

            id = R.id.lstLooseTags;
            // The assignment fixes the expected type, so a view with this id of another class
            // throws ClassCastException rather than reaching the error exit.
            SwipeMenuListView lstLooseTags = ViewBindings.findChildViewById(rootView, id);
            if (lstLooseTags == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new FragmentLooseTagsListBinding((CoordinatorLayout) rootView, fbAdd,
                    layoutEmptyList, layoutList, lstLooseTags);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
