/*
 * Binds the facing-confirmation toolbar layout, whose root element is a framework
 * android.widget.Toolbar. bind does no id lookups: it casts the root and keeps it in both rootView
 * and facingCfgToolbar, so the two fields are the same object. The inflate overloads inflate
 * without attaching, add the view to the parent only on request, then delegate to bind.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.gallaren.R;

public final class LayoutToolbarFacingConfirmationBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * Shares its name with the field in LayoutToolbarFacingCfgBinding but is filled from
     * layout_toolbar_facing_confirmation.
     */
    @NonNull
    public final Toolbar facingCfgToolbar;

    private LayoutToolbarFacingConfirmationBinding(@NonNull Toolbar rootView, @NonNull Toolbar facingCfgToolbar) {
        this.rootView = rootView;
        this.facingCfgToolbar = facingCfgToolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarFacingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarFacingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the Toolbar, not the parent, as the returned view, so the cast
        // in bind works whether or not the caller attaches.
        View root = inflater.inflate(R.layout.layout_toolbar_facing_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarFacingConfirmationBinding bind(@NonNull View rootView) {
        // Fails with the parameter name as the message, before the cast below could fail on a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type, including the
        // androidx.appcompat Toolbar.
        Toolbar facingCfgToolbar = (Toolbar) rootView;

        return new LayoutToolbarFacingConfirmationBinding((Toolbar) rootView, facingCfgToolbar);
    }
}
