/*
 * Binds the fragment_price_audit layout: a LinearLayout root with a start text, a message, a
 * percentage text, a ProgressBar, an IconAwesome success icon, a waiting text and a large button.
 * Callers inflate through either overload, which hands the tree to bind. bind looks the seven
 * children up one after another and constructs the binding only when all of them exist. Each field
 * is final and set once, so a binding stays tied to the views of the tree it was made from.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;

public final class FragmentPriceAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView initAuditTxt;

  @NonNull
  public final TextView priceAuditMessage;

  @NonNull
  public final TextView priceAuditPercentage;

  @NonNull
  public final ProgressBar priceAuditProgress;

  /**
   * Typed as IconAwesome; if the view with this id is of another class, assigning the generic
   * lookup's result fails with ClassCastException.
   */
  @NonNull
  public final IconAwesome priceAuditSuccess;

  @NonNull
  public final TextView priceAuditWait;

  @NonNull
  public final Button readEanBigBtn;

  private FragmentPriceAuditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView initAuditTxt, @NonNull TextView priceAuditMessage,
      @NonNull TextView priceAuditPercentage, @NonNull ProgressBar priceAuditProgress,
      @NonNull IconAwesome priceAuditSuccess, @NonNull TextView priceAuditWait,
      @NonNull Button readEanBigBtn) {
    this.rootView = rootView;
    this.initAuditTxt = initAuditTxt;
    this.priceAuditMessage = priceAuditMessage;
    this.priceAuditPercentage = priceAuditPercentage;
    this.priceAuditProgress = priceAuditProgress;
    this.priceAuditSuccess = priceAuditSuccess;
    this.priceAuditWait = priceAuditWait;
    this.readEanBigBtn = readEanBigBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_price_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceAuditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in declaration order from init_audit_txt to read_ean_big_btn. id is
      // overwritten before each lookup, so if, say, price_audit_progress and read_ean_big_btn are
      // both missing, only price_audit_progress is reported.
      id = R.id.init_audit_txt;
      TextView initAuditTxt = ViewBindings.findChildViewById(rootView, id);
      if (initAuditTxt == null) {
        break missingId;
      }

      id = R.id.price_audit_message;
      TextView priceAuditMessage = ViewBindings.findChildViewById(rootView, id);
      if (priceAuditMessage == null) {
        break missingId;
      }

      id = R.id.price_audit_percentage;
      TextView priceAuditPercentage = ViewBindings.findChildViewById(rootView, id);
      if (priceAuditPercentage == null) {
        break missingId;
      }

      id = R.id.price_audit_progress;
      ProgressBar priceAuditProgress = ViewBindings.findChildViewById(rootView, id);
      if (priceAuditProgress == null) {
        break missingId;
      }

      id = R.id.price_audit_success;
      IconAwesome priceAuditSuccess = ViewBindings.findChildViewById(rootView, id);
      if (priceAuditSuccess == null) {
        break missingId;
      }

      id = R.id.price_audit_wait;
      TextView priceAuditWait = ViewBindings.findChildViewById(rootView, id);
      if (priceAuditWait == null) {
        break missingId;
      }

      id = R.id.read_ean_big_btn;
      Button readEanBigBtn = ViewBindings.findChildViewById(rootView, id);
      if (readEanBigBtn == null) {
        break missingId;
      }

      return new FragmentPriceAuditBinding((LinearLayout) rootView, initAuditTxt, priceAuditMessage,
          priceAuditPercentage, priceAuditProgress, priceAuditSuccess, priceAuditWait,
          readEanBigBtn);
    }
    // The exception carries the full resource name of the missing id rather than its number, so
    // the failing layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
