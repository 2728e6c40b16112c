/*
 * Binds the item_price_audit row layout. Its ConstraintLayout root holds an inner layout, minus
 * and plus icons, and four text views, and the binding keeps them as final fields. Both inflate
 * overloads build the tree and hand it to bind, which resolves all seven children in a fixed
 * order. bind constructs the binding only after every lookup succeeds; otherwise it throws, naming
 * the first id that is missing.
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

public final class ItemPriceAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final IconAwesome minus;

  @NonNull
  public final IconAwesome plus;

  @NonNull
  public final TextView priceAuditDynamic;

  @NonNull
  public final TextView priceAuditProductCode;

  @NonNull
  public final TextView priceAuditProductDesc;

  @NonNull
  public final TextView qtdy;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ItemPriceAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childLayout, @NonNull IconAwesome minus, @NonNull IconAwesome plus,
      @NonNull TextView priceAuditDynamic, @NonNull TextView priceAuditProductCode,
      @NonNull TextView priceAuditProductDesc, @NonNull TextView qtdy) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.minus = minus;
    this.plus = plus;
    this.priceAuditDynamic = priceAuditDynamic;
    this.priceAuditProductCode = priceAuditProductCode;
    this.priceAuditProductDesc = priceAuditProductDesc;
    this.qtdy = qtdy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived layout params. Use the
    // three-argument overload when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build matching layout params, but it never attaches
    // the view. addView below attaches it only on request, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceAuditBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first null stops the search. For example, if
    // both plus and qtdy are missing, the error reports only plus, because qtdy is never reached.
    missingId: {
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, R.id.childLayout);
      if (childLayout == null) {
        id = R.id.childLayout;
        break missingId;
      }

      IconAwesome minus = ViewBindings.findChildViewById(rootView, R.id.minus);
      if (minus == null) {
        id = R.id.minus;
        break missingId;
      }

      IconAwesome plus = ViewBindings.findChildViewById(rootView, R.id.plus);
      if (plus == null) {
        id = R.id.plus;
        break missingId;
      }

      TextView priceAuditDynamic = ViewBindings.findChildViewById(rootView, R.id.price_audit_dynamic);
      if (priceAuditDynamic == null) {
        id = R.id.price_audit_dynamic;
        break missingId;
      }

      TextView priceAuditProductCode = ViewBindings.findChildViewById(rootView, R.id.price_audit_product_code);
      if (priceAuditProductCode == null) {
        id = R.id.price_audit_product_code;
        break missingId;
      }

      TextView priceAuditProductDesc = ViewBindings.findChildViewById(rootView, R.id.price_audit_product_desc);
      if (priceAuditProductDesc == null) {
        id = R.id.price_audit_product_desc;
        break missingId;
      }

      TextView qtdy = ViewBindings.findChildViewById(rootView, R.id.qtdy);
      if (qtdy == null) {
        id = R.id.qtdy;
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, so a different root type throws
      // ClassCastException here.
      return new ItemPriceAuditBinding((ConstraintLayout) rootView, childLayout, minus, plus,
          priceAuditDynamic, priceAuditProductCode, priceAuditProductDesc, qtdy);
    }
    // getResourceName returns the package:type/entry form, so a missing qtdy shows up as
    // br.com.gallaren:id/qtdy in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
