/*
 * Wraps the fragment_empty_dashboard layout, which exposes no child views, only its LinearLayout
 * root.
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

public final class FragmentEmptyDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEmptyDashboardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, reaches bind; attachToParent then
    // adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_empty_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyDashboardBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is that a view was given at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new FragmentEmptyDashboardBinding((LinearLayout) rootView);
  }
}
