/*
 * Wraps the inflated choice_dialog layout and exposes its two MaterialButtons, two TextViews and
 * one ImageView as final fields, with the root typed as LinearLayout. inflate creates the view
 * tree and hands it to bind. bind resolves the five child views in a fixed order and constructs
 * the binding only when all of them are found. Callers read the public fields after construction,
 * and the fields never change.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout resource R.layout.choice_dialog.
 */
public final class ChoiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final TextView dialogTitle1;

  @NonNull
  public final TextView dialogTitle2;

  @NonNull
  public final ImageView dialogTopIcon;

  private ChoiceDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLeft,
      @NonNull MaterialButton btnRight, @NonNull TextView dialogTitle1,
      @NonNull TextView dialogTitle2, @NonNull ImageView dialogTopIcon) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
    this.dialogTopIcon = dialogTopIcon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup that returns null records its id and breaks out of the labelled block, skipping
    // the remaining lookups and the return. Reaching the end of the block without a break means
    // all five views exist.
    missingId: {
      MaterialButton btnLeft = ViewBindings.findChildViewById(rootView, R.id.btn_left);
      if (btnLeft == null) {
        id = R.id.btn_left;
        break missingId;
      }
      // Lookups run in declaration order. If btn_left exists but btn_right and dialog_title_1 are
      // both absent, id is R.id.btn_right and only that view is named in the exception.
      MaterialButton btnRight = ViewBindings.findChildViewById(rootView, R.id.btn_right);
      if (btnRight == null) {
        id = R.id.btn_right;
        break missingId;
      }
      TextView dialogTitle1 = ViewBindings.findChildViewById(rootView, R.id.dialog_title_1);
      if (dialogTitle1 == null) {
        id = R.id.dialog_title_1;
        break missingId;
      }
      TextView dialogTitle2 = ViewBindings.findChildViewById(rootView, R.id.dialog_title_2);
      if (dialogTitle2 == null) {
        id = R.id.dialog_title_2;
        break missingId;
      }
      ImageView dialogTopIcon = ViewBindings.findChildViewById(rootView, R.id.dialog_top_icon);
      if (dialogTopIcon == null) {
        id = R.id.dialog_top_icon;
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout, and any other root type fails
      // here with ClassCastException.
      return new ChoiceDialogBinding((LinearLayout) rootView, btnLeft, btnRight, dialogTitle1,
          dialogTitle2, dialogTopIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
