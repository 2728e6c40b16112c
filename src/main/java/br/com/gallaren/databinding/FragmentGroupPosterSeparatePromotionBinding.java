/*
 * Wraps the inflated fragment_group_poster_separate_promotion layout, keeping its root
 * LinearLayout, an ImageView and a TextView. Both inflate overloads funnel into bind. bind finds
 * the two children by id in order and either builds the binding through the private constructor or
 * throws, naming the first missing id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class FragmentGroupPosterSeparatePromotionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icGroup;

    @NonNull
    public final TextView lblGroup;

    private FragmentGroupPosterSeparatePromotionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icGroup, @NonNull TextView lblGroup) {
        this.rootView = rootView;
        this.icGroup = icGroup;
        this.lblGroup = lblGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupPosterSeparatePromotionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container-derived layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupPosterSeparatePromotionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching to the addView below, and parent still shapes the layout params.
        // A null parent with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.fragment_group_poster_separate_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupPosterSeparatePromotionBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the one that was not found.
        int id;
        // Each failed lookup breaks out with id set. Example: icGroup is found but lblGroup is
        // absent, so id ends at R.id.lblGroup and the exception names a resource of the form
        // package:id/lblGroup.
        missingId: {
            id = R.id.icGroup;
            ImageView icGroup = ViewBindings.findChildViewById(rootView, id);
            if (icGroup == null) {
                break missingId;
            }

            id = R.id.lblGroup;
            TextView lblGroup = ViewBindings.findChildViewById(rootView, id);
            if (lblGroup == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type throws ClassCastException here.
            return new FragmentGroupPosterSeparatePromotionBinding((LinearLayout) rootView,
                    icGroup, lblGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
