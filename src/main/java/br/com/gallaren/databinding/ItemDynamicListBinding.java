/*
 * Binds the two text views of the item_dynamic_list layout along the same inflate-then-bind path.
 * inflate creates the layout and bind looks up product_description_code, then
 * product_description_code_number. A binding is built only when both are found.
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

public final class ItemDynamicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productDescriptionCode;

  @NonNull
  public final TextView productDescriptionCodeNumber;

  private ItemDynamicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productDescriptionCode,
      @NonNull TextView productDescriptionCodeNumber) {
    this.rootView = rootView;
    this.productDescriptionCode = productDescriptionCode;
    this.productDescriptionCodeNumber = productDescriptionCodeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the item root, not the
    // parent. addView then attaches it on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break reports the first of the two ids that is
    // missing, in the order listed.
    missingId: {
      id = R.id.product_description_code;
      TextView productDescriptionCode = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionCode == null) {
        break missingId;
      }

      id = R.id.product_description_code_number;
      TextView productDescriptionCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionCodeNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both lookups succeed.
      return new ItemDynamicListBinding((ConstraintLayout) rootView, productDescriptionCode,
          productDescriptionCodeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
