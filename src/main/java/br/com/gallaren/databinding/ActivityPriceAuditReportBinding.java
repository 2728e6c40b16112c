/*
 * Binds the activity_price_audit_report layout, which has a ConstraintLayout root and twenty-two
 * child views. The children are text views, layout containers, buttons, guidelines, IconAwesome
 * views, a Toolbar and two plain views, and each is kept in a final field. Callers get an instance
 * from one of the inflate overloads or from bind. Either way, bind looks up every child in a fixed
 * order and constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;

public final class ActivityPriceAuditReportBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout. That type holds only because bind casts
   * the root view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auditOkText;

  @NonNull
  public final TextView auditSubtitle;

  @NonNull
  public final TextView auditTitle;

  @NonNull
  public final TextView auditToPrintTxt;

  @NonNull
  public final ConstraintLayout containerNotFound;

  @NonNull
  public final ConstraintLayout containerPrice;

  @NonNull
  public final ConstraintLayout containerPrint;

  @NonNull
  public final Button finishAuditBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton ibtnToolbarPrint;

  /**
   * The lookups for this and the other IconAwesome fields cast their results to IconAwesome. The
   * views under these ids must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final IconAwesome icon;

  @NonNull
  public final TextView lblToolbarTitle;

  @NonNull
  public final IconAwesome lotsIcon;

  @NonNull
  public final ImageButton priceAuditBack;

  @NonNull
  public final IconAwesome priceIcon;

  @NonNull
  public final IconAwesome productIcon;

  @NonNull
  public final TextView titleNotFoundProduct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout total;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure; the
   * same holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Twenty-three parameters passed by position from bind. Several neighbours share a type, such as
   * the four leading TextViews or the two Guidelines. Swapping two of them in the call still
   * compiles but puts views in the wrong fields, so the argument order must match this parameter
   * order.
   */
  private ActivityPriceAuditReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auditOkText, @NonNull TextView auditSubtitle, @NonNull TextView auditTitle,
      @NonNull TextView auditToPrintTxt, @NonNull ConstraintLayout containerNotFound,
      @NonNull ConstraintLayout containerPrice, @NonNull ConstraintLayout containerPrint,
      @NonNull Button finishAuditBtn, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageButton ibtnToolbarPrint,
      @NonNull IconAwesome icon,
      @NonNull TextView lblToolbarTitle,
      @NonNull IconAwesome lotsIcon,
      @NonNull ImageButton priceAuditBack,
      @NonNull IconAwesome priceIcon,
      @NonNull IconAwesome productIcon,
      @NonNull TextView titleNotFoundProduct, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout total, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.auditOkText = auditOkText;
    this.auditSubtitle = auditSubtitle;
    this.auditTitle = auditTitle;
    this.auditToPrintTxt = auditToPrintTxt;
    this.containerNotFound = containerNotFound;
    this.containerPrice = containerPrice;
    this.containerPrint = containerPrint;
    this.finishAuditBtn = finishAuditBtn;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ibtnToolbarPrint = ibtnToolbarPrint;
    this.icon = icon;
    this.lblToolbarTitle = lblToolbarTitle;
    this.lotsIcon = lotsIcon;
    this.priceAuditBack = priceAuditBack;
    this.priceIcon = priceIcon;
    this.productIcon = productIcon;
    this.titleNotFoundProduct = titleNotFoundProduct;
    this.toolbar = toolbar;
    this.total = total;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAuditReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAuditReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater set the root's layout parameters, while the actual attach
    // waits for attachToParent. That flag needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_price_audit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAuditReportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first and breaks out on null, so after a break id still holds the
    // failed id. Because the order runs from audit_ok_text to view2, a tree missing both toolbar
    // and view1 is reported as missing toolbar.
    missingId: {
      id = R.id.audit_ok_text;
      TextView auditOkText = ViewBindings.findChildViewById(rootView, id);
      if (auditOkText == null) {
        break missingId;
      }

      id = R.id.audit_subtitle;
      TextView auditSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (auditSubtitle == null) {
        break missingId;
      }

      id = R.id.audit_title;
      TextView auditTitle = ViewBindings.findChildViewById(rootView, id);
      if (auditTitle == null) {
        break missingId;
      }

      id = R.id.audit_to_print_txt;
      TextView auditToPrintTxt = ViewBindings.findChildViewById(rootView, id);
      if (auditToPrintTxt == null) {
        break missingId;
      }

      id = R.id.container_not_found;
      ConstraintLayout containerNotFound = ViewBindings.findChildViewById(rootView, id);
      if (containerNotFound == null) {
        break missingId;
      }

      id = R.id.container_price;
      ConstraintLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.container_print;
      ConstraintLayout containerPrint = ViewBindings.findChildViewById(rootView, id);
      if (containerPrint == null) {
        break missingId;
      }

      id = R.id.finish_audit_btn;
      Button finishAuditBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishAuditBtn == null) {
        break missingId;
      }

      // The guideline id is searched only within this rootView's tree, so views with the same id
      // in other layouts are never returned here.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ibtnToolbarPrint;
      ImageButton ibtnToolbarPrint = ViewBindings.findChildViewById(rootView, id);
      if (ibtnToolbarPrint == null) {
        break missingId;
      }

      id = R.id.icon;
      IconAwesome icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lblToolbarTitle;
      TextView lblToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblToolbarTitle == null) {
        break missingId;
      }

      id = R.id.lots_icon;
      IconAwesome lotsIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotsIcon == null) {
        break missingId;
      }

      id = R.id.price_audit_back;
      ImageButton priceAuditBack = ViewBindings.findChildViewById(rootView, id);
      if (priceAuditBack == null) {
        break missingId;
      }

      id = R.id.price_icon;
      IconAwesome priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.product_icon;
      IconAwesome productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.title_not_found_product;
      TextView titleNotFoundProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleNotFoundProduct == null) {
        break missingId;
      }

      // The result is cast to the androidx.appcompat Toolbar class, so the view under toolbar must
      // be of that class.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      ConstraintLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view. The root cast requires a
      // ConstraintLayout, and the arguments follow the constructor's parameter order exactly.
      return new ActivityPriceAuditReportBinding((ConstraintLayout) rootView, auditOkText,
          auditSubtitle, auditTitle, auditToPrintTxt, containerNotFound, containerPrice,
          containerPrint, finishAuditBtn, guideline, guideline2, ibtnToolbarPrint, icon,
          lblToolbarTitle, lotsIcon, priceAuditBack, priceIcon, productIcon, titleNotFoundProduct,
          toolbar, total, view1, view2);
    }
    // Reached through any of the twenty-two breaks. It looks up the resource name for the saved id
    // so the NullPointerException message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
