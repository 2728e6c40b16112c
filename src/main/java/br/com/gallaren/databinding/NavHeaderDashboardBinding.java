/*
 * Binds the nav_header_dashboard layout, a LinearLayout root with one ImageView and four
 * TextViews. inflate builds the tree from the layout resource and bind looks up each child by id,
 * in declaration order, before calling the private constructor. The resulting fields are final, so
 * the binding keeps exactly the views found at bind time. A missing child makes bind throw with
 * that child's resource name.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class NavHeaderDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameLabelDrawer;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView userLabelDrawer;

  private NavHeaderDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView nameLabelDrawer, @NonNull TextView storeName, @NonNull TextView txtChange,
      @NonNull TextView userLabelDrawer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameLabelDrawer = nameLabelDrawer;
    this.storeName = storeName;
    this.txtChange = txtChange;
    this.userLabelDrawer = userLabelDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the view is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_header_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Resource ids keep their layout names while the fields are camelCase. For example,
    // R.id.name_label_drawer fills nameLabelDrawer, and R.id.store_name fills storeName.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked only after imageView is found. If this view is missing, id equals
      // R.id.name_label_drawer when the block exits, and the three later lookups are skipped.
      id = R.id.name_label_drawer;
      TextView nameLabelDrawer = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelDrawer == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.txtChange;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.user_label_drawer;
      TextView userLabelDrawer = ViewBindings.findChildViewById(rootView, id);
      if (userLabelDrawer == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException.
      return new NavHeaderDashboardBinding((LinearLayout) rootView, imageView, nameLabelDrawer,
          storeName, txtChange, userLabelDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
