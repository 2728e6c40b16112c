/*
 * Binds the item_signaling_format_group layout: a ConstraintLayout root with a label text view and
 * a quantity text view. Both inflate overloads go through bind, which looks up the two text views
 * and throws if either is missing. The itemSignalingFormatGroup field holds the root view itself,
 * so it and getRoot return the same object.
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

public final class ItemSignalingFormatGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, exposed publicly under the root's own id.
   */
  @NonNull
  public final ConstraintLayout itemSignalingFormatGroup;

  @NonNull
  public final TextView labelFormatGroupSignaling;

  @NonNull
  public final TextView quantityFormatGroupSignaling;

  private ItemSignalingFormatGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSignalingFormatGroup,
      @NonNull TextView labelFormatGroupSignaling,
      @NonNull TextView quantityFormatGroupSignaling) {
    this.rootView = rootView;
    this.itemSignalingFormatGroup = itemSignalingFormatGroup;
    this.labelFormatGroupSignaling = labelFormatGroupSignaling;
    this.quantityFormatGroupSignaling = quantityFormatGroupSignaling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalingFormatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params. Pass a parent through the
    // other overload when the item goes into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignalingFormatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The addView call below attaches the view on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_signaling_format_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignalingFormatGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the view with this id, so it is taken by casting rather than by a child
      // lookup, and it can never trigger the missing-id path.
      ConstraintLayout itemSignalingFormatGroup = (ConstraintLayout) rootView;

      // Only the label and the quantity lookups can fail, and the label is checked first. If both
      // are missing, the label's id is reported.
      TextView labelFormatGroupSignaling = ViewBindings.findChildViewById(rootView, R.id.label_format_group_signaling);
      if (labelFormatGroupSignaling == null) {
        id = R.id.label_format_group_signaling;
        break missingId;
      }

      TextView quantityFormatGroupSignaling = ViewBindings.findChildViewById(rootView, R.id.quantity_format_group_signaling);
      if (quantityFormatGroupSignaling == null) {
        id = R.id.quantity_format_group_signaling;
        break missingId;
      }

      // rootView is cast a second time for the root field, so both fields end up referring to one
      // object.
      return new ItemSignalingFormatGroupBinding((ConstraintLayout) rootView,
          itemSignalingFormatGroup, labelFormatGroupSignaling, quantityFormatGroupSignaling);
    }
    // Throws NullPointerException whose message carries the resource name of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
