/*
 * Keeps typed references to the ConstraintLayout root of the item_loose_tags layout and its five
 * TextViews: badge, ean, print quantity, time and title. inflate creates the layout and passes it
 * to bind. bind looks up each label in that order and throws a NullPointerException naming the
 * first id it cannot find. A successful bind therefore yields a binding where none of the five
 * fields is null.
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

public final class ItemLooseTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblBadge;

  @NonNull
  public final TextView lblEan;

  @NonNull
  public final TextView lblPrintQuantity;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView lblTitle;

  private ItemLooseTagsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lblBadge,
      @NonNull TextView lblEan, @NonNull TextView lblPrintQuantity, @NonNull TextView lblTime,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblBadge = lblBadge;
    this.lblEan = lblEan;
    this.lblPrintQuantity = lblPrintQuantity;
    this.lblTime = lblTime;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLooseTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout attributes are not applied and the view is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLooseTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root when
    // attachToParent is true, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_loose_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLooseTagsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // Because the checks stop at the first gap, a layout missing both lblBadge and lblTitle
      // reports only lblBadge.
      id = R.id.lblBadge;
      TextView lblBadge = ViewBindings.findChildViewById(rootView, id);
      if (lblBadge == null) {
        break missingId;
      }

      id = R.id.lblEan;
      TextView lblEan = ViewBindings.findChildViewById(rootView, id);
      if (lblEan == null) {
        break missingId;
      }

      id = R.id.lblPrintQuantity;
      TextView lblPrintQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblPrintQuantity == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemLooseTagsBinding((ConstraintLayout) rootView, lblBadge, lblEan,
          lblPrintQuantity, lblTime, lblTitle);
    }
    // The exception names the missing view by resource name, which points straight to the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
