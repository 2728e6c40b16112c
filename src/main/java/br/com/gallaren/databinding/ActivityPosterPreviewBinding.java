/*
 * Wraps the activity_poster_preview layout and exposes its root ConstraintLayout and ten child
 * views as typed final fields. Callers either inflate a new view tree or pass an existing one to
 * bind. Both routes end in bind, which looks up every child by id and builds the object through
 * the private constructor only when none is missing. The fields never change after that, so an
 * instance stays tied to the one tree it was bound to.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityPosterPreviewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with this class as its type, which holds because
   * bind casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnless;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerWebView;

  @NonNull
  public final EditText edtQuantity;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button ibtnLoadImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind, which passes only views it has just found and
   * checked for null.
   */
  private ActivityPosterPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnless, @NonNull ConstraintLayout container,
      @NonNull FrameLayout containerWebView, @NonNull EditText edtQuantity,
      @NonNull Guideline guideline, @NonNull Button ibtnLoadImage, @NonNull TextView label,
      @NonNull ConstraintLayout linearLayout3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnless = btnless;
    this.container = container;
    this.containerWebView = containerWebView;
    this.edtQuantity = edtQuantity;
    this.guideline = guideline;
    this.ibtnLoadImage = ibtnLoadImage;
    this.label = label;
    this.linearLayout3 = linearLayout3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no layout parameters from a
    // container and is not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, and only when attachToParent is true. If attachToParent is
    // true and parent is null, addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_poster_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. The first null result breaks out of the
    // block, so id still names that view. The lookups run in this fixed order: if btnless and
    // label are both missing, only btnless is reported.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnless;
      Button btnless = ViewBindings.findChildViewById(rootView, id);
      if (btnless == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerWebView;
      FrameLayout containerWebView = ViewBindings.findChildViewById(rootView, id);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ibtnLoadImage;
      Button ibtnLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLoadImage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. A root of another class fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityPosterPreviewBinding((ConstraintLayout) rootView, btnAdd, btnless,
          container, containerWebView, edtQuantity, guideline, ibtnLoadImage, label, linearLayout3,
          progressBar);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
