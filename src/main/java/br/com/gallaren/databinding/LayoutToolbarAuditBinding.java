/*
 * Binds the layout_toolbar_audit layout: a FrameLayout root around a Toolbar that holds a title
 * text and two image buttons, one named for print and one for going back. The inflate overloads
 * create the tree and call bind, which resolves the four views in order. If any lookup fails, bind
 * throws instead of returning a partially filled binding, so every public field is non-null.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class LayoutToolbarAuditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarPrint;

  @NonNull
  public final TextView lblToolbarTitle;

  @NonNull
  public final ImageButton priceAuditBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private LayoutToolbarAuditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibtnToolbarPrint, @NonNull TextView lblToolbarTitle,
      @NonNull ImageButton priceAuditBack, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ibtnToolbarPrint = ibtnToolbarPrint;
    this.lblToolbarTitle = lblToolbarTitle;
    this.priceAuditBack = priceAuditBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params. Use the other overload to
    // place it inside a parent layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachment is deferred. Calling with attachToParent
    // true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_toolbar_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarAuditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in declaration order: print button, title, back button, then the toolbar
      // itself. The first one that is missing stops the search.
      ImageButton ibtnToolbarPrint = ViewBindings.findChildViewById(rootView, R.id.ibtnToolbarPrint);
      if (ibtnToolbarPrint == null) {
        id = R.id.ibtnToolbarPrint;
        break missingId;
      }

      TextView lblToolbarTitle = ViewBindings.findChildViewById(rootView, R.id.lblToolbarTitle);
      if (lblToolbarTitle == null) {
        id = R.id.lblToolbarTitle;
        break missingId;
      }

      ImageButton priceAuditBack = ViewBindings.findChildViewById(rootView, R.id.price_audit_back);
      if (priceAuditBack == null) {
        id = R.id.price_audit_back;
        break missingId;
      }

      // The Toolbar is looked up as a descendant of the FrameLayout root, so in this layout the
      // toolbar is not the root view.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutToolbarAuditBinding((FrameLayout) rootView, ibtnToolbarPrint, lblToolbarTitle,
          priceAuditBack, toolbar);
    }
    // Converts the recorded id into its resource name, so a missing back button would appear as
    // br.com.gallaren:id/price_audit_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
