/*
 * Binds the layout_facing_cfg_list layout, a LinearLayout wrapping a single RecyclerView. The
 * inflate overloads inflate it and delegate to bind, which finds the RecyclerView or throws
 * NullPointerException naming its id. The returned binding therefore always exposes a non-null
 * list, ready for an adapter to be set by the caller.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class LayoutFacingCfgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView facingCfgList;

  private LayoutFacingCfgListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView facingCfgList) {
    this.rootView = rootView;
    this.facingCfgList = facingCfgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFacingCfgListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacingCfgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout params but not attached. The addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_facing_cfg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacingCfgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views under rootView. If no view has this id, the id is recorded
      // and control breaks to the error path.
      RecyclerView facingCfgList = ViewBindings.findChildViewById(rootView, R.id.facing_cfg_list);
      if (facingCfgList == null) {
        id = R.id.facing_cfg_list;
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new LayoutFacingCfgListBinding((LinearLayout) rootView, facingCfgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
