/*
 * Keeps references to the ConstraintLayout root of the item_list_dialog layout, two separator
 * views and three description TextViews. inflate builds the tree and calls bind. bind checks each
 * child by id in a fixed order and throws a NullPointerException naming the first one not found.
 * The two lineGray fields are typed as plain View, so any view class in the layout satisfies them.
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

public final class ItemListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineGray1;

  @NonNull
  public final View lineGray2;

  @NonNull
  public final TextView textFirstDescription;

  @NonNull
  public final TextView textSecondDescription;

  @NonNull
  public final TextView textThrirdDescription;

  private ItemListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View lineGray1,
      @NonNull View lineGray2, @NonNull TextView textFirstDescription,
      @NonNull TextView textSecondDescription, @NonNull TextView textThrirdDescription) {
    this.rootView = rootView;
    this.lineGray1 = lineGray1;
    this.lineGray2 = lineGray2;
    this.textFirstDescription = textFirstDescription;
    this.textSecondDescription = textSecondDescription;
    this.textThrirdDescription = textThrirdDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no container leaves the root's layout attributes unresolved and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // Only the presence of lineGray1 and lineGray2 is checked, not their type, since both are
      // held as View.
      id = R.id.lineGray1;
      View lineGray1 = ViewBindings.findChildViewById(rootView, id);
      if (lineGray1 == null) {
        break missingId;
      }

      id = R.id.lineGray2;
      View lineGray2 = ViewBindings.findChildViewById(rootView, id);
      if (lineGray2 == null) {
        break missingId;
      }

      id = R.id.textFirstDescription;
      TextView textFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFirstDescription == null) {
        break missingId;
      }

      id = R.id.textSecondDescription;
      TextView textSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSecondDescription == null) {
        break missingId;
      }

      // The id and field keep the spelling textThrirdDescription, so a renamed id in the layout
      // would fail this lookup.
      id = R.id.textThrirdDescription;
      TextView textThrirdDescription = ViewBindings.findChildViewById(rootView, id);
      if (textThrirdDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemListDialogBinding((ConstraintLayout) rootView, lineGray1, lineGray2,
          textFirstDescription, textSecondDescription, textThrirdDescription);
    }
    // The message gives the missing view's full resource name instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
