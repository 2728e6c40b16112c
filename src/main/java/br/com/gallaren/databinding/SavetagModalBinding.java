/*
 * Gives typed access to the savetag_modal layout: a ConstraintLayout root with two Buttons, a
 * warning ImageView and three TextViews. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up all six children in a set order and builds the object only if each
 * one is found. The first absent child aborts the lookup with a NullPointerException naming its
 * resource, and after a successful bind callers work through the public fields and getRoot.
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

public final class SavetagModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmPrint;

  @NonNull
  public final Button btnNotConfirmPrint;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final TextView showDetails;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtSizeTagsFail;

  /**
   * Private, so each instance comes only from bind, after all six lookups have succeeded.
   */
  private SavetagModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirmPrint,
      @NonNull Button btnNotConfirmPrint, @NonNull ImageView icWarning,
      @NonNull TextView showDetails, @NonNull TextView txtConfirm,
      @NonNull TextView txtSizeTagsFail) {
    this.rootView = rootView;
    this.btnConfirmPrint = btnConfirmPrint;
    this.btnNotConfirmPrint = btnNotConfirmPrint;
    this.icWarning = icWarning;
    this.showDetails = showDetails;
    this.txtConfirm = txtConfirm;
    this.txtSizeTagsFail = txtSizeTagsFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavetagModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavetagModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root rather than the parent. Attaching is done
    // afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.savetag_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavetagModalBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id holds the ID being searched at each step, so at a break it names the failing view. For
    // example, if btnConfirmPrint is found but btnNotConfirmPrint is not, the remaining four
    // lookups are skipped and the message names btnNotConfirmPrint.
    missingId: {
      id = R.id.btnConfirmPrint;
      Button btnConfirmPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPrint == null) {
        break missingId;
      }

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

      id = R.id.showDetails;
      TextView showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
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

      // Reached only when all six views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SavetagModalBinding((ConstraintLayout) rootView, btnConfirmPrint,
          btnNotConfirmPrint, icWarning, showDetails, txtConfirm, txtSizeTagsFail);
    }
    // Only reached through a break, so id always holds an ID from the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
