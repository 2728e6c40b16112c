/*
 * Wraps the dashboard_drawer layout and exposes only its ConstraintLayout root, since no child
 * views are looked up. Both inflate overloads end in bind, which rejects null and casts the view,
 * so a root of any other type throws ClassCastException.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.gallaren.R;

/**
 * A view binding class for the layout resource R.layout.dashboard_drawer.
 */
public final class DashboardDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardDrawerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDrawerBinding bind(@NonNull View rootView) {
    // @NonNull gives no runtime check, so without this test a null rootView would pass the cast
    // unchanged and become the stored root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardDrawerBinding((ConstraintLayout) rootView);
  }
}
