/*
 * Holds direct references to the label, value and divider views of the item_demote_detail layout,
 * so callers can fill them without looking each one up again. An instance comes only from bind.
 * Callers reach bind either directly, with a view that already exists, or through an inflate
 * overload, which inflates the layout and passes its root to bind. bind finds every required child
 * by id and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore always has every field set.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ItemDemoteDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field has the same name as the layout id bind finds it by, for example
   * lbMotivo from R.id.lbMotivo. Renaming an id in the layout therefore means renaming the field
   * and its lookup here.
   */
  @NonNull
  public final TextView lbMotivo;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblComent;

  @NonNull
  public final TextView lblDescr;

  @NonNull
  public final TextView lblGtin;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblQtde;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final TextView lblValidade;

  @NonNull
  public final TextView lblVig;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtComent;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtGtin;

  @NonNull
  public final TextView txtMotivo;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQtde;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtValidade;

  @NonNull
  public final TextView txtVig;

  /**
   * The nine vline fields are typed as plain View, not TextView, so bind accepts any view class
   * under those ids and callers get only View methods on them.
   */
  @NonNull
  public final View vline1;

  @NonNull
  public final View vline2;

  @NonNull
  public final View vline3;

  @NonNull
  public final View vline4;

  @NonNull
  public final View vline5;

  @NonNull
  public final View vline6;

  @NonNull
  public final View vline7;

  @NonNull
  public final View vline8;

  @NonNull
  public final View vline9;

  /**
   * Private, so bind is the only source of instances, and bind checks every argument for null
   * first. The argument order must match the order used in the new-expression at the end of bind.
   */
  private ItemDemoteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lbMotivo,
      @NonNull TextView lblCode, @NonNull TextView lblComent, @NonNull TextView lblDescr,
      @NonNull TextView lblGtin, @NonNull TextView lblPrice, @NonNull TextView lblQtde,
      @NonNull TextView lblStatus, @NonNull TextView lblValidade, @NonNull TextView lblVig,
      @NonNull TextView txtCode, @NonNull TextView txtComent, @NonNull TextView txtDesc,
      @NonNull TextView txtGtin, @NonNull TextView txtMotivo, @NonNull TextView txtPrice,
      @NonNull TextView txtQtde, @NonNull TextView txtStatus, @NonNull TextView txtValidade,
      @NonNull TextView txtVig, @NonNull View vline1, @NonNull View vline2, @NonNull View vline3,
      @NonNull View vline4, @NonNull View vline5, @NonNull View vline6, @NonNull View vline7,
      @NonNull View vline8, @NonNull View vline9) {
    this.rootView = rootView;
    this.lbMotivo = lbMotivo;
    this.lblCode = lblCode;
    this.lblComent = lblComent;
    this.lblDescr = lblDescr;
    this.lblGtin = lblGtin;
    this.lblPrice = lblPrice;
    this.lblQtde = lblQtde;
    this.lblStatus = lblStatus;
    this.lblValidade = lblValidade;
    this.lblVig = lblVig;
    this.txtCode = txtCode;
    this.txtComent = txtComent;
    this.txtDesc = txtDesc;
    this.txtGtin = txtGtin;
    this.txtMotivo = txtMotivo;
    this.txtPrice = txtPrice;
    this.txtQtde = txtQtde;
    this.txtStatus = txtStatus;
    this.txtValidade = txtValidade;
    this.txtVig = txtVig;
    this.vline1 = vline1;
    this.vline2 = vline2;
    this.vline3 = vline3;
    this.vline4 = vline4;
    this.vline5 = vline5;
    this.vline6 = vline6;
    this.vline7 = vline7;
    this.vline8 = vline8;
    this.vline9 = vline9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. LayoutInflater turns the root's layout_ attributes into layout params
   * only when it is given a parent, so here those attributes from the XML are dropped.
   */
  @NonNull
  public static ItemDemoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attach is kept false. With attach true,
    // the inflater would return the parent, and bind needs the item root itself, so attaching is
    // done by addView below instead.
    View root = inflater.inflate(R.layout.item_demote_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoteDetailBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id that was not found.
    // The first missing view in this order is the one reported, even when later ones are missing
    // too.
    int id;
    // A break skips the return and lands on the throw below. The return runs only after all 29
    // lookups have found a view.
    missingId: {
      id = R.id.lbMotivo;
      // findChildViewById returns null rather than throwing when the id is absent under rootView,
      // and the null check turns that into a break.
      TextView lbMotivo = ViewBindings.findChildViewById(rootView, id);
      if (lbMotivo == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblComent;
      TextView lblComent = ViewBindings.findChildViewById(rootView, id);
      if (lblComent == null) {
        break missingId;
      }

      id = R.id.lblDescr;
      TextView lblDescr = ViewBindings.findChildViewById(rootView, id);
      if (lblDescr == null) {
        break missingId;
      }

      id = R.id.lblGtin;
      TextView lblGtin = ViewBindings.findChildViewById(rootView, id);
      if (lblGtin == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lblQtde;
      TextView lblQtde = ViewBindings.findChildViewById(rootView, id);
      if (lblQtde == null) {
        break missingId;
      }

      id = R.id.lblStatus;
      TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.lblValidade;
      TextView lblValidade = ViewBindings.findChildViewById(rootView, id);
      if (lblValidade == null) {
        break missingId;
      }

      id = R.id.lblVig;
      TextView lblVig = ViewBindings.findChildViewById(rootView, id);
      if (lblVig == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtComent;
      TextView txtComent = ViewBindings.findChildViewById(rootView, id);
      if (txtComent == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtGtin;
      TextView txtGtin = ViewBindings.findChildViewById(rootView, id);
      if (txtGtin == null) {
        break missingId;
      }

      id = R.id.txtMotivo;
      TextView txtMotivo = ViewBindings.findChildViewById(rootView, id);
      if (txtMotivo == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtQtde;
      TextView txtQtde = ViewBindings.findChildViewById(rootView, id);
      if (txtQtde == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtValidade;
      TextView txtValidade = ViewBindings.findChildViewById(rootView, id);
      if (txtValidade == null) {
        break missingId;
      }

      id = R.id.txtVig;
      TextView txtVig = ViewBindings.findChildViewById(rootView, id);
      if (txtVig == null) {
        break missingId;
      }

      id = R.id.vline1;
      View vline1 = ViewBindings.findChildViewById(rootView, id);
      if (vline1 == null) {
        break missingId;
      }

      id = R.id.vline2;
      View vline2 = ViewBindings.findChildViewById(rootView, id);
      if (vline2 == null) {
        break missingId;
      }

      id = R.id.vline3;
      View vline3 = ViewBindings.findChildViewById(rootView, id);
      if (vline3 == null) {
        break missingId;
      }

      id = R.id.vline4;
      View vline4 = ViewBindings.findChildViewById(rootView, id);
      if (vline4 == null) {
        break missingId;
      }

      id = R.id.vline5;
      View vline5 = ViewBindings.findChildViewById(rootView, id);
      if (vline5 == null) {
        break missingId;
      }

      id = R.id.vline6;
      View vline6 = ViewBindings.findChildViewById(rootView, id);
      if (vline6 == null) {
        break missingId;
      }

      id = R.id.vline7;
      View vline7 = ViewBindings.findChildViewById(rootView, id);
      if (vline7 == null) {
        break missingId;
      }

      id = R.id.vline8;
      View vline8 = ViewBindings.findChildViewById(rootView, id);
      if (vline8 == null) {
        break missingId;
      }

      id = R.id.vline9;
      View vline9 = ViewBindings.findChildViewById(rootView, id);
      if (vline9 == null) {
        break missingId;
      }

      // The root's type is checked only here: a root that is not a ConstraintLayout passes all 29
      // lookups and then throws ClassCastException.
      return new ItemDemoteDetailBinding((ConstraintLayout) rootView, lbMotivo, lblCode, lblComent,
          lblDescr, lblGtin, lblPrice, lblQtde, lblStatus, lblValidade, lblVig, txtCode, txtComent,
          txtDesc, txtGtin, txtMotivo, txtPrice, txtQtde, txtStatus, txtValidade, txtVig, vline1,
          vline2, vline3, vline4, vline5, vline6, vline7, vline8, vline9);
    }
    // Converts the numeric id back to a readable "package:type/entry" name, such as
    // "br.com.gallaren:id/lblCode", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id yields a NullPointerException instead of a binding. For
    // example, if vline3 is missing, the message ends with the resource name of R.id.vline3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
