/*
 * Holds references to the ConstraintLayout root of the item_format_screen layout and to its
 * quantity_format and title_format TextViews. inflate creates the tree and passes it to bind. bind
 * casts the root first, then checks the two text views in order and throws a NullPointerException
 * naming the first id it does not find. Both rootView and itemFormartScreen end up pointing at the
 * same object.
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

public final class ItemFormatScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemFormartScreen;

  @NonNull
  public final TextView quantityFormat;

  @NonNull
  public final TextView titleFormat;

  private ItemFormatScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemFormartScreen, @NonNull TextView quantityFormat,
      @NonNull TextView titleFormat) {
    this.rootView = rootView;
    this.itemFormartScreen = itemFormartScreen;
    this.quantityFormat = quantityFormat;
    this.titleFormat = titleFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root's layout attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is added to it below just when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_format_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormatScreenBinding bind(@NonNull View rootView) {
    // The root view itself is the itemFormartScreen container.
    ConstraintLayout itemFormartScreen = (ConstraintLayout) rootView;

    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.quantity_format;
      TextView quantityFormat = ViewBindings.findChildViewById(rootView, id);
      if (quantityFormat == null) {
        break missingId;
      }

      id = R.id.title_format;
      TextView titleFormat = ViewBindings.findChildViewById(rootView, id);
      if (titleFormat == null) {
        break missingId;
      }

      // itemFormartScreen is the same object as rootView, so both fields give the same container.
      return new ItemFormatScreenBinding((ConstraintLayout) rootView, itemFormartScreen,
          quantityFormat, titleFormat);
    }
    // The message uses the missing view's resource name, so a layout mismatch can be traced
    // without decoding the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
