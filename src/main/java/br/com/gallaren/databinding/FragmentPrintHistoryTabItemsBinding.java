/*
 * Binds the fragment_print_history_tab_items layout, whose FrameLayout root has no named children,
 * so the binding holds only the root.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.gallaren.R;

public final class FragmentPrintHistoryTabItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPrintHistoryTabItemsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintHistoryTabItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintHistoryTabItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_print_history_tab_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks only that rootView is non-null and of FrameLayout type. With no child lookups
   * there is no missing-id path, and a null argument gives a NullPointerException with the message
   * rootView.
   */
  @NonNull
  public static FragmentPrintHistoryTabItemsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPrintHistoryTabItemsBinding((FrameLayout) rootView);
  }
}
