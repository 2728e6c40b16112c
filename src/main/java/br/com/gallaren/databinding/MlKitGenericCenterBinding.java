/*
 * Binds the ml_kit_generic_center layout, a ConstraintLayout holding twelve required child views:
 * buttons, layouts, a CheckBox, an ImageView and a CoordinatorLayout. inflate builds the tree and
 * bind resolves each child by id in a fixed order, then passes them all to the private
 * constructor. The public fields are final and are set only once, in that constructor, so a
 * binding either has every view or is never created. Callers keep one instance per inflated tree
 * and reach the views through its fields, with getRoot giving the top ConstraintLayout.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class MlKitGenericCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LinearLayout bottomTextLayout;

  @NonNull
  public final CheckBox cc;

  @NonNull
  public final ImageView ci;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final LinearLayout finishButtonLayout;

  @NonNull
  public final FrameLayout flashButton;

  @NonNull
  public final ImageButton flipButton;

  @NonNull
  public final CoordinatorLayout positionSnackBar;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final LinearLayout topButtons;

  private MlKitGenericCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView bottomText,
      @NonNull LinearLayout bottomTextLayout, @NonNull CheckBox cc, @NonNull ImageView ci,
      @NonNull Button finishButton, @NonNull LinearLayout finishButtonLayout,
      @NonNull FrameLayout flashButton, @NonNull ImageButton flipButton,
      @NonNull CoordinatorLayout positionSnackBar, @NonNull ImageButton searchButton,
      @NonNull LinearLayout topButtons) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomText = bottomText;
    this.bottomTextLayout = bottomTextLayout;
    this.cc = cc;
    this.ci = ci;
    this.finishButton = finishButton;
    this.finishButtonLayout = finishButtonLayout;
    this.flashButton = flashButton;
    this.flipButton = flipButton;
    this.positionSnackBar = positionSnackBar;
    this.searchButton = searchButton;
    this.topButtons = topButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlKitGenericCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlKitGenericCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater only uses parent to build layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.ml_kit_generic_center, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlKitGenericCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared, and id is reassigned before each one. If
    // backButton is found but bottomText is not, the block exits with id equal to R.id.bottomText,
    // so the exception names that view and the ten later lookups never run.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.bottomTextLayout;
      LinearLayout bottomTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextLayout == null) {
        break missingId;
      }

      id = R.id.cc;
      // The lookup result is cast to the declared type on assignment. A view with this id of
      // another type fails here with ClassCastException rather than with the missing-view message.
      CheckBox cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.ci;
      ImageView ci = ViewBindings.findChildViewById(rootView, id);
      if (ci == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finishButtonLayout;
      LinearLayout finishButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishButtonLayout == null) {
        break missingId;
      }

      id = R.id.flashButton;
      FrameLayout flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flipButton;
      ImageButton flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.positionSnackBar;
      CoordinatorLayout positionSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (positionSnackBar == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.topButtons;
      LinearLayout topButtons = ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }

      // The root cast happens only after all twelve children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new MlKitGenericCenterBinding((ConstraintLayout) rootView, backButton, bottomText,
          bottomTextLayout, cc, ci, finishButton, finishButtonLayout, flashButton, flipButton,
          positionSnackBar, searchButton, topButtons);
    }
    // Turns the numeric id into its full resource name, for example package:id/bottomText, so the
    // failure names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
