/*
 * Binds the item_dashboard layout, a LinearLayout root with three TextViews for quantity, time and
 * title, to typed fields. Instances come only from bind, reached directly or through the inflate
 * overloads. An instance exists only when all three views were found.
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

public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView lblTitle;

  private ItemDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView lblQuantity,
      @NonNull TextView lblTime, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblQuantity = lblQuantity;
    this.lblTime = lblTime;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so no container-derived layout params are built for the
    // root until a container provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the inflated root. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked as lblQuantity, lblTime, then lblTitle. The first null ends the block with
    // id still holding that view's ID for the exception.
    missingId: {
      id = R.id.lblQuantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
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

      return new ItemDashboardBinding((LinearLayout) rootView, lblQuantity, lblTime, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
