/*
 * Binds the group_dashboard layout, a LinearLayout root holding an ImageView and a TextView, to
 * typed fields. Every instance is created through bind, called directly or through either inflate
 * overload. Either both views are found or bind throws.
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

public final class GroupDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icGroup;

  @NonNull
  public final TextView lblGroup;

  private GroupDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icGroup,
      @NonNull TextView lblGroup) {
    this.rootView = rootView;
    this.icGroup = icGroup;
    this.lblGroup = lblGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the returned view be the layout root even when a parent is
    // given. The parent then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.group_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDashboardBinding bind(@NonNull View rootView) {
    int id;
    // icGroup is checked before lblGroup, so if both are absent the exception names icGroup.
    missingId: {
      id = R.id.icGroup;
      ImageView icGroup = ViewBindings.findChildViewById(rootView, id);
      if (icGroup == null) {
        break missingId;
      }

      id = R.id.lblGroup;
      TextView lblGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblGroup == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new GroupDashboardBinding((LinearLayout) rootView, icGroup, lblGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
