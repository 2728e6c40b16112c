/*
 * Binds the fragment_poster_separate_theme layout, a FrameLayout root wrapping one LinearLayout
 * with a named id. inflate creates the views and calls bind, which returns a binding only if that
 * LinearLayout is found under the root.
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

public final class FragmentPosterSeparateThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the field of the same name in FragmentPosterSeparateSaveBinding, this one is a child
   * LinearLayout found by id, not the root.
   */
  @NonNull
  public final LinearLayout posterseparatethemeParentLayout;

  private FragmentPosterSeparateThemeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout posterseparatethemeParentLayout) {
    this.rootView = rootView;
    this.posterseparatethemeParentLayout = posterseparatethemeParentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterSeparateThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterSeparateThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poster_separate_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterSeparateThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure always reports this id.
      id = R.id.posterseparatethemeParentLayout;
      LinearLayout posterseparatethemeParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterseparatethemeParentLayout == null) {
        break missingId;
      }

      // Root cast to FrameLayout; another root type throws ClassCastException.
      return new FragmentPosterSeparateThemeBinding((FrameLayout) rootView,
          posterseparatethemeParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
