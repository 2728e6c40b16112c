/*
 * Binds a layout whose root element is itself a framework android.widget.Toolbar, so there are no
 * child lookups. bind casts the root once and stores it as both rootView and facingCfgToolbar, so
 * the two fields always point to the same object. Both inflate overloads inflate the view
 * detached, optionally attach it, then call bind.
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

public final class LayoutToolbarFacingCfgBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar facingCfgToolbar;

    private LayoutToolbarFacingCfgBinding(@NonNull Toolbar rootView, @NonNull Toolbar facingCfgToolbar) {
        this.rootView = rootView;
        this.facingCfgToolbar = facingCfgToolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarFacingCfgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarFacingCfgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the Toolbar itself, which bind needs to
        // cast. Attaching happens afterwards and only when asked.
        View root = inflater.inflate(R.layout.layout_toolbar_facing_cfg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarFacingCfgBinding bind(@NonNull View rootView) {
        // Explicit guard, since with no child lookup nothing else would reject a null root before
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an android.widget.Toolbar, including the androidx.appcompat one,
        // throws ClassCastException here.
        Toolbar facingCfgToolbar = (Toolbar) rootView;

        return new LayoutToolbarFacingCfgBinding((Toolbar) rootView, facingCfgToolbar);
    }
}
