/*
 * Wraps the inflated activity_loose_tag layout with typed fields for its sixteen named views:
 * code, EAN, product and type labels with their value texts, a quantity editor with plus and minus
 * buttons, a flexbox of types, an information list, an update-format view and an OK button in a
 * footer. inflate produces the tree and calls bind, which finds each child in a fixed order and
 * passes all of them with the root LinearLayout to the private constructor. A binding therefore
 * only exists when every child is present.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ActivityLooseTagBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the supplied view to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageButton ibtnLess;

  @NonNull
  public final ImageButton ibtnPlus;

  @NonNull
  public final FlexboxLayout layoutTypes;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblEan;

  @NonNull
  public final TextView lblProduct;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final ListView tagInformationList;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtEan;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final EditText txtQty;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under this id, buttons included.
   */
  @NonNull
  public final TextView updateFormatButton;

  /**
   * Takes views already resolved by bind; every argument is stored unchanged and none is checked
   * here.
   */
  private ActivityLooseTagBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull LinearLayout footer, @NonNull ImageButton ibtnLess, @NonNull ImageButton ibtnPlus,
      @NonNull FlexboxLayout layoutTypes, @NonNull TextView lblCode, @NonNull TextView lblEan,
      @NonNull TextView lblProduct, @NonNull TextView lblQuantity, @NonNull TextView lblType,
      @NonNull ListView tagInformationList, @NonNull TextView txtCode, @NonNull TextView txtEan,
      @NonNull TextView txtProduct, @NonNull EditText txtQty, @NonNull TextView updateFormatButton) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.footer = footer;
    this.ibtnLess = ibtnLess;
    this.ibtnPlus = ibtnPlus;
    this.layoutTypes = layoutTypes;
    this.lblCode = lblCode;
    this.lblEan = lblEan;
    this.lblProduct = lblProduct;
    this.lblQuantity = lblQuantity;
    this.lblType = lblType;
    this.tagInformationList = tagInformationList;
    this.txtCode = txtCode;
    this.txtEan = txtEan;
    this.txtProduct = txtProduct;
    this.txtQty = txtQty;
    this.updateFormatButton = updateFormatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLooseTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the same as calling the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when attachToParent is true, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_loose_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all sixteen lookups and builds a new binding; nothing is cached on the view.
   */
  @NonNull
  public static ActivityLooseTagBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if btnOK and txtQty are both absent, btnOK is
      // found missing first and the rest are never checked.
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

      id = R.id.ibtnLess;
      ImageButton ibtnLess = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLess == null) {
        break missingId;
      }

      id = R.id.ibtnPlus;
      ImageButton ibtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (ibtnPlus == null) {
        break missingId;
      }

      id = R.id.layoutTypes;
      // FlexboxLayout comes from the flexbox library; a view of another class under this id fails
      // the typed assignment with ClassCastException.
      FlexboxLayout layoutTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypes == null) {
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

      id = R.id.lblQuantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.tag_information_list;
      // Typed as ListView, so the layout must use a ListView or a subclass of it under
      // tag_information_list.
      ListView tagInformationList = ViewBindings.findChildViewById(rootView, id);
      if (tagInformationList == null) {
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

      id = R.id.txtQty;
      // EditText is required, not just TextView, so the quantity field stays editable through this
      // binding.
      EditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.updateFormatButton;
      // Last lookup; reaching the constructor below means all sixteen ids resolved.
      TextView updateFormatButton = ViewBindings.findChildViewById(rootView, id);
      if (updateFormatButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the root cast can still throw
      // ClassCastException after every child was found.
      return new ActivityLooseTagBinding((LinearLayout) rootView, btnOK, footer, ibtnLess, ibtnPlus,
          layoutTypes, lblCode, lblEan, lblProduct, lblQuantity, lblType, tagInformationList,
          txtCode, txtEan, txtProduct, txtQty, updateFormatButton);
    }
    // id names the lookup that failed: if only txtQty is absent, the first fourteen succeed and
    // the message ends with "id/txtQty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
