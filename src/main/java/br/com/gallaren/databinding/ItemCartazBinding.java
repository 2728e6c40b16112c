/*
 * Binds the item_cartaz layout: five TextViews found by ID under a ConstraintLayout root, plus a
 * linearLayout4 field that is the root itself. Both inflate overloads lead to bind. bind checks
 * the text views in a fixed order and either builds the binding or throws, naming the first
 * missing ID.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ItemCartazBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblEan;

  @NonNull
  public final TextView lblQntCartaz;

  @NonNull
  public final TextView lblTimeCartaz;

  @NonNull
  public final TextView lblTitleCartaz;

  @NonNull
  public final TextView lblthemeCartaz;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  private ItemCartazBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lblEan,
      @NonNull TextView lblQntCartaz, @NonNull TextView lblTimeCartaz,
      @NonNull TextView lblTitleCartaz, @NonNull TextView lblthemeCartaz,
      @NonNull ConstraintLayout linearLayout4) {
    this.rootView = rootView;
    this.lblEan = lblEan;
    this.lblQntCartaz = lblQntCartaz;
    this.lblTimeCartaz = lblTimeCartaz;
    this.lblTitleCartaz = lblTitleCartaz;
    this.lblthemeCartaz = lblthemeCartaz;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartazBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent. The parent
    // still decides the root's layout params, and the addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_cartaz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartazBinding bind(@NonNull View rootView) {
    int id;
    // The order of these checks decides which ID appears in the exception when several are
    // missing: lblEan is reported first and lblthemeCartaz last.
    missingId: {
      id = R.id.lblEan;
      TextView lblEan = ViewBindings.findChildViewById(rootView, id);
      if (lblEan == null) {
        break missingId;
      }

      id = R.id.lblQntCartaz;
      TextView lblQntCartaz = ViewBindings.findChildViewById(rootView, id);
      if (lblQntCartaz == null) {
        break missingId;
      }

      id = R.id.lblTimeCartaz;
      TextView lblTimeCartaz = ViewBindings.findChildViewById(rootView, id);
      if (lblTimeCartaz == null) {
        break missingId;
      }

      id = R.id.lblTitleCartaz;
      TextView lblTitleCartaz = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleCartaz == null) {
        break missingId;
      }

      id = R.id.lblthemeCartaz;
      TextView lblthemeCartaz = ViewBindings.findChildViewById(rootView, id);
      if (lblthemeCartaz == null) {
        break missingId;
      }

      // No lookup is done for this one. The root is reused directly, so it can never trigger the
      // missing-ID error.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      // Both this cast and the one above assume a ConstraintLayout root. Any other root type fails
      // with ClassCastException before the constructor runs.
      return new ItemCartazBinding((ConstraintLayout) rootView, lblEan, lblQntCartaz, lblTimeCartaz,
          lblTitleCartaz, lblthemeCartaz, linearLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
