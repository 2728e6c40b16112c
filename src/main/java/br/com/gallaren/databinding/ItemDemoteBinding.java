/*
 * Binds the item_demote layout, a LinearLayout root with code, days and title TextViews, to typed
 * fields. bind is the single point that resolves the views and builds the binding. The inflate
 * overloads only create the root it needs.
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

public final class ItemDemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDays;

  @NonNull
  public final TextView lblTitle;

  /**
   * Private, so callers must go through bind, which only calls this after every lookup returned a
   * view.
   */
  private ItemDemoteBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
      @NonNull TextView lblDays, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblDays = lblDays;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is the layout root. A requested attach is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_demote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if lblCode and lblDays are both absent the error names
    // lblCode.
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDays;
      TextView lblDays = ViewBindings.findChildViewById(rootView, id);
      if (lblDays == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemDemoteBinding((LinearLayout) rootView, lblCode, lblDays, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
