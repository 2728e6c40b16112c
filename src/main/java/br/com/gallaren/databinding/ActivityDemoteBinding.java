/*
 * Binds the activity_demote layout, whose LinearLayout root holds a Button, a LinearLayout and six
 * TextViews, to typed final fields. Both inflate overloads create the view tree and pass it to
 * bind. bind finds each of the eight children by id in constructor-argument order and builds the
 * binding only when every one is present.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityDemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblEan;

  @NonNull
  public final TextView lblProduct;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtEan;

  @NonNull
  public final TextView txtProduct;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private ActivityDemoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull LinearLayout footer, @NonNull TextView lblCode, @NonNull TextView lblEan,
      @NonNull TextView lblProduct, @NonNull TextView txtCode, @NonNull TextView txtEan,
      @NonNull TextView txtProduct) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.footer = footer;
    this.lblCode = lblCode;
    this.lblEan = lblEan;
    this.lblProduct = lblProduct;
    this.txtCode = txtCode;
    this.txtEan = txtEan;
    this.txtProduct = txtProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated layout root as the return value. Passing true would return the
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_demote, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // btnOK is checked first, so a layout missing every child still names only btnOK in the
      // message.
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblEan;
      TextView lblEan = ViewBindings.findChildViewById(rootView, id);
      if (lblEan == null) {
        break missingId;
      }

      id = R.id.lblProduct;
      TextView lblProduct = ViewBindings.findChildViewById(rootView, id);
      if (lblProduct == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtEan;
      TextView txtEan = ViewBindings.findChildViewById(rootView, id);
      if (txtEan == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A wrong root type with a missing child
      // therefore gives the NullPointerException below, and with all children present gives
      // ClassCastException.
      return new ActivityDemoteBinding((LinearLayout) rootView, btnOK, footer, lblCode, lblEan,
          lblProduct, txtCode, txtEan, txtProduct);
    }
    // The message carries the full name, for example "br.com.gallaren:id/btnOK", rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
