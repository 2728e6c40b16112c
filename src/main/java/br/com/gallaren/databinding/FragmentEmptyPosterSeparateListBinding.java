/*
 * Wraps the inflated fragment_empty_poster_separate_list layout and keeps typed references to its
 * root ConstraintLayout, an IconAwesome and a TextView. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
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

public final class FragmentEmptyPosterSeparateListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconAwesome icon;

    @NonNull
    public final TextView titlePoster;

    private FragmentEmptyPosterSeparateListBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconAwesome icon, @NonNull TextView titlePoster) {
        this.rootView = rootView;
        this.icon = icon;
        this.titlePoster = titlePoster;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyPosterSeparateListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent no container supplies layout params for the root, and the new view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyPosterSeparateListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching while parent can still shape the root's
        // layout params. Attaching happens separately below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_empty_poster_separate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyPosterSeparateListBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the one that was not found.
        int id;
        // The labeled block gives one shared error exit, and each failed lookup breaks out with id
        // already set. Example: icon is found but title_poster is absent, so id ends at
        // R.id.title_poster and the message names a resource of the form package:id/title_poster.
        missingId: {
            id = R.id.icon;
            IconAwesome icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title_poster;
            TextView titlePoster = ViewBindings.findChildViewById(rootView, id);
            if (titlePoster == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentEmptyPosterSeparateListBinding((ConstraintLayout) rootView, icon,
                    titlePoster);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
