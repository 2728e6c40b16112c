/*
 * Wraps the content_dashboard layout and exposes only its ConstraintLayout root, because no child
 * views are bound. inflate creates the tree, optionally adds it to parent, and returns bind's
 * result. bind does no lookups, only a null check and a cast.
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
 * A view binding class for the layout resource R.layout.content_dashboard.
 */
public final class ContentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentDashboardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, a null would pass through the cast
    // unchanged and be stored as the root, surfacing only later when getRoot is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentDashboardBinding((ConstraintLayout) rootView);
  }
}
