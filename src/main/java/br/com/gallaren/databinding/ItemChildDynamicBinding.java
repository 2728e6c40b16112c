/*
 * Binds the item_child_dynamic layout, a ConstraintLayout root with a title TextView and a value
 * TextView, to typed fields. bind does the only lookups, and the inflate overloads just produce a
 * root for it. A missing view stops creation with an exception.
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

public final class ItemChildDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dynamicTitle;

  @NonNull
  public final TextView dynamicValue;

  private ItemChildDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dynamicTitle, @NonNull TextView dynamicValue) {
    this.rootView = rootView;
    this.dynamicTitle = dynamicTitle;
    this.dynamicValue = dynamicValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the inflated root. A given parent only contributes layout
    // params, and attaching through addView requires it to be non-null.
    View root = inflater.inflate(R.layout.item_child_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildDynamicBinding bind(@NonNull View rootView) {
    int id;
    // dynamic_title is looked up first, so it is the ID named when both are absent.
    missingId: {
      id = R.id.dynamic_title;
      TextView dynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTitle == null) {
        break missingId;
      }

      id = R.id.dynamic_value;
      TextView dynamicValue = ViewBindings.findChildViewById(rootView, id);
      if (dynamicValue == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-ID message.
      return new ItemChildDynamicBinding((ConstraintLayout) rootView, dynamicTitle, dynamicValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
