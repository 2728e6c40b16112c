/*
 * Gives typed access to the tags_error_modal layout, a ConstraintLayout root with one Button, a
 * warning ImageView and three TextViews. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the five children in order and constructs the object only if every
 * one is found. Otherwise it throws a NullPointerException naming the first missing ID, and on
 * success callers use the public fields and getRoot.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class TagsErrorModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNotConfirmPrint;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final TextView showDetails2;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtSizeTagsFail;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private TagsErrorModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNotConfirmPrint, @NonNull ImageView icWarning,
      @NonNull TextView showDetails2, @NonNull TextView txtConfirm,
      @NonNull TextView txtSizeTagsFail) {
    this.rootView = rootView;
    this.btnNotConfirmPrint = btnNotConfirmPrint;
    this.icWarning = icWarning;
    this.showDetails2 = showDetails2;
    this.txtConfirm = txtConfirm;
    this.txtSizeTagsFail = txtSizeTagsFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsErrorModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsErrorModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent. Attaching is
    // done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tags_error_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsErrorModalBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id tracks the view being searched. If txtConfirm is missing, the txtSizeTagsFail lookup is
    // skipped, and the message names txtConfirm even when txtSizeTagsFail is also absent.
    missingId: {
      id = R.id.btnNotConfirmPrint;
      Button btnNotConfirmPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnNotConfirmPrint == null) {
        break missingId;
      }

      id = R.id.ic_warning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      id = R.id.showDetails2;
      TextView showDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (showDetails2 == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtSizeTagsFail;
      TextView txtSizeTagsFail = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeTagsFail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new TagsErrorModalBinding((ConstraintLayout) rootView, btnNotConfirmPrint, icWarning,
          showDetails2, txtConfirm, txtSizeTagsFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
