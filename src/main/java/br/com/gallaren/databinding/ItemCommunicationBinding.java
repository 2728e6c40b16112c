/*
 * Binds the item_communication layout: a divider, an IconAwesome and two TextViews under a
 * ConstraintLayout root. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up the four views in declaration order and throws with the first absent ID rather
 * than returning a partial binding.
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
import br.com.gallaren.com.components.IconAwesome;

public final class ItemCommunicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries the divider ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  /**
   * Must be an IconAwesome in the layout, since the lookup result is assigned to that type.
   */
  @NonNull
  public final IconAwesome iconCommunication;

  @NonNull
  public final TextView txtFormatCommunication;

  @NonNull
  public final TextView txtTitleCommunication;

  private ItemCommunicationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull IconAwesome iconCommunication, @NonNull TextView txtFormatCommunication,
      @NonNull TextView txtTitleCommunication) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconCommunication = iconCommunication;
    this.txtFormatCommunication = txtFormatCommunication;
    this.txtTitleCommunication = txtTitleCommunication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself. The optional parent only shapes layout
    // params, and addView below requires it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it identifies the first
    // view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_communication;
      IconAwesome iconCommunication = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunication == null) {
        break missingId;
      }

      id = R.id.txtFormatCommunication;
      TextView txtFormatCommunication = ViewBindings.findChildViewById(rootView, id);
      if (txtFormatCommunication == null) {
        break missingId;
      }

      id = R.id.txtTitleCommunication;
      TextView txtTitleCommunication = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCommunication == null) {
        break missingId;
      }

      return new ItemCommunicationBinding((ConstraintLayout) rootView, divider, iconCommunication,
          txtFormatCommunication, txtTitleCommunication);
    }
    // getResourceName converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
