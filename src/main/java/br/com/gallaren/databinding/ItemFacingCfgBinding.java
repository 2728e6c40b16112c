/*
 * Holds references to the root LinearLayout of the item_facing_cfg layout and its children: the
 * label and value TextViews and the less and plus ImageButtons. inflate builds the layout and
 * calls bind. bind finds each child by id in the order label, less, plus, value and throws a
 * NullPointerException naming the first one missing. A binding returned from bind therefore has
 * all four views.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ItemFacingCfgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageButton less;

  @NonNull
  public final ImageButton plus;

  @NonNull
  public final TextView value;

  private ItemFacingCfgBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull ImageButton less, @NonNull ImageButton plus, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.less = less;
    this.plus = plus;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacingCfgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to resolve its layout attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacingCfgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so it can be done by the explicit addView below. That add
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_facing_cfg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacingCfgBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.less;
      ImageButton less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemFacingCfgBinding((LinearLayout) rootView, label, less, plus, value);
    }
    // The failing id is reported by resource name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
