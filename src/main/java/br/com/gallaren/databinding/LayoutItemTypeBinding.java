/*
 * Binds the layout_item_type layout, a LinearLayout holding one TextView for the item type. Both
 * inflate overloads end in bind, which finds the text view and wraps it together with the root, or
 * throws NullPointerException carrying the resource name of the missing id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class LayoutItemTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemType;

  private LayoutItemTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView txtItemType) {
    this.rootView = rootView;
    this.txtItemType = txtItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView below, and
    // it fails if parent is null.
    View root = inflater.inflate(R.layout.layout_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is absent, the block is exited with its id recorded.
      TextView txtItemType = ViewBindings.findChildViewById(rootView, R.id.txtItemType);
      if (txtItemType == null) {
        id = R.id.txtItemType;
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a LinearLayout.
      return new LayoutItemTypeBinding((LinearLayout) rootView, txtItemType);
    }
    // Produces a message such as one ending in id/txtItemType, so the failure shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
