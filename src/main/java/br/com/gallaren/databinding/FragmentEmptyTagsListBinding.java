/*
 * Wraps the inflated fragment_empty_tags_list layout, holding its root ConstraintLayout, an
 * IconAwesome and a TextView. Both inflate overloads pass the new view to bind. bind resolves the
 * two children by id in order and either builds the binding or throws, naming the first absent id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;

public final class FragmentEmptyTagsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconAwesome iconTags;

    @NonNull
    public final TextView titleTags;

    private FragmentEmptyTagsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconAwesome iconTags, @NonNull TextView titleTags) {
        this.rootView = rootView;
        this.iconTags = iconTags;
        this.titleTags = titleTags;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyTagsListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyTagsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, and attaching is done by addView below. parent
        // must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_empty_tags_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyTagsListBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the one that was not found.
        int id;
        // Lookups stop at the first miss. Example: if icon_tags is absent, id stays
        // R.id.icon_tags, title_tags is never searched, and the exception text names a resource of
        // the form package:id/icon_tags.
        missingId: {
            id = R.id.icon_tags;
            IconAwesome iconTags = ViewBindings.findChildViewById(rootView, id);
            if (iconTags == null) {
                break missingId;
            }

            id = R.id.title_tags;
            TextView titleTags = ViewBindings.findChildViewById(rootView, id);
            if (titleTags == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here.
            return new FragmentEmptyTagsListBinding((ConstraintLayout) rootView, iconTags,
                    titleTags);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
