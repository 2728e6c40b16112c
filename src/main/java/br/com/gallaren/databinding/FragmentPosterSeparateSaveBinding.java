/*
 * Binds the fragment_poster_separate_save layout, a ConstraintLayout root holding a save Button
 * and a WebView. inflate builds the tree and bind fills the fields. The root is exposed twice, as
 * rootView and as posterseparatethemeParentLayout, and bind fails with NullPointerException naming
 * the first missing child.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class FragmentPosterSeparateSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button posterSeparateSaveButton;

  /**
   * Same object as rootView; bind takes it from the root by cast, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout posterseparatethemeParentLayout;

  @NonNull
  public final WebView webview;

  private FragmentPosterSeparateSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button posterSeparateSaveButton,
      @NonNull ConstraintLayout posterseparatethemeParentLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.posterSeparateSaveButton = posterSeparateSaveButton;
    this.posterseparatethemeParentLayout = posterseparatethemeParentLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterSeparateSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterSeparateSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the binding's root is always the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poster_separate_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterSeparateSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poster_separate_save_button;
      Button posterSeparateSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (posterSeparateSaveButton == null) {
        break missingId;
      }

      // Taken between the two lookups with no null check, because it is the root passed in. A root
      // that is not a ConstraintLayout fails here with ClassCastException before the WebView is
      // searched.
      ConstraintLayout posterseparatethemeParentLayout = (ConstraintLayout) rootView;

      // If the button was found but the WebView was not, id now holds R.id.webview and the error
      // message names it.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentPosterSeparateSaveBinding((ConstraintLayout) rootView,
          posterSeparateSaveButton, posterseparatethemeParentLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
