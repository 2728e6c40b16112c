/*
 * Binds the fragment_poster_separate_format layout, a FrameLayout root whose one named child is a
 * LinearLayout. inflate creates the tree and bind checks for that child, throwing
 * NullPointerException naming the id when it is absent.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class FragmentPosterSeparateFormatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id beneath the root, so it is a different view from getRoot().
   */
  @NonNull
  public final LinearLayout posterseparateformatParentLayout;

  private FragmentPosterSeparateFormatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout posterseparateformatParentLayout) {
    this.rootView = rootView;
    this.posterseparateformatParentLayout = posterseparateformatParentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterSeparateFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and default layout
    // parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterSeparateFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poster_separate_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterSeparateFormatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.posterseparateformatParentLayout;
      LinearLayout posterseparateformatParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterseparateformatParentLayout == null) {
        break missingId;
      }

      // The FrameLayout cast must match the layout's root type; any other root throws
      // ClassCastException here.
      return new FragmentPosterSeparateFormatBinding((FrameLayout) rootView,
          posterseparateformatParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
