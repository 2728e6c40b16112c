/*
 * Gives typed access to every required view of the activity_detail_demote layout, so callers read
 * fields instead of searching by id. Both inflate overloads build the view tree and may add it to
 * a parent, then pass the root to bind. bind looks up each child by id and either returns an
 * instance with all of them or throws, naming the first id it could not find. The toolbar include
 * is wrapped in its own LayoutToolbarUpdateTagBinding rather than kept as a plain view. All fields
 * are final and set once, so an instance never changes which views it points at.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a caller holding one can rely on every field being a view that existed at bind time.
 */
public final class ActivityDetailDemoteBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout, so the layout's root must be that
   * class or bind fails on the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lbl and txt fields are TextViews found under the ids of the same names, and lbMotivo is
   * found under R.id.lbMotivo.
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
  public final TextView lblFoto;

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
  public final RecyclerView recycler;

  /**
   * A nested binding, not a View; the toolbar's own children are reached through its fields, and
   * its root was found under R.id.toolbarIncluded.
   */
  @NonNull
  public final LayoutToolbarUpdateTagBinding toolbarIncluded;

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
   * The vline fields are typed as plain View because bind only checks that they exist and never
   * needs a subclass.
   */
  @NonNull
  public final View vline003;

  @NonNull
  public final View vline1;

  @NonNull
  public final View vline2;

  @NonNull
  public final View vline3;

  @NonNull
  public final View vline4;

  @NonNull
  public final View vline8;

  @NonNull
  public final View vline9;

  @NonNull
  public final View vlineComment;

  @NonNull
  public final View vlinePrice;

  @NonNull
  public final View vlineVig;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument is ever null
   * here.
   */
  private ActivityDetailDemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lbMotivo, @NonNull TextView lblCode, @NonNull TextView lblComent,
      @NonNull TextView lblDescr, @NonNull TextView lblFoto, @NonNull TextView lblGtin,
      @NonNull TextView lblPrice, @NonNull TextView lblQtde, @NonNull TextView lblStatus,
      @NonNull TextView lblValidade, @NonNull TextView lblVig, @NonNull RecyclerView recycler,
      @NonNull LayoutToolbarUpdateTagBinding toolbarIncluded, @NonNull TextView txtCode,
      @NonNull TextView txtComent, @NonNull TextView txtDesc, @NonNull TextView txtGtin,
      @NonNull TextView txtMotivo, @NonNull TextView txtPrice, @NonNull TextView txtQtde,
      @NonNull TextView txtStatus, @NonNull TextView txtValidade, @NonNull TextView txtVig,
      @NonNull View vline003, @NonNull View vline1, @NonNull View vline2, @NonNull View vline3,
      @NonNull View vline4, @NonNull View vline8, @NonNull View vline9, @NonNull View vlineComment,
      @NonNull View vlinePrice, @NonNull View vlineVig) {
    this.rootView = rootView;
    this.lbMotivo = lbMotivo;
    this.lblCode = lblCode;
    this.lblComent = lblComent;
    this.lblDescr = lblDescr;
    this.lblFoto = lblFoto;
    this.lblGtin = lblGtin;
    this.lblPrice = lblPrice;
    this.lblQtde = lblQtde;
    this.lblStatus = lblStatus;
    this.lblValidade = lblValidade;
    this.lblVig = lblVig;
    this.recycler = recycler;
    this.toolbarIncluded = toolbarIncluded;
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
    this.vline003 = vline003;
    this.vline1 = vline1;
    this.vline2 = vline2;
    this.vline3 = vline3;
    this.vline4 = vline4;
    this.vline8 = vline8;
    this.vline9 = vline9;
    this.vlineComment = vlineComment;
    this.vlinePrice = vlinePrice;
    this.vlineVig = vlineVig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When the instance came from inflate, this is the freshly inflated root, and it is attached
    // to a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityDetailDemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from a parent, and the caller must
    // attach it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailDemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; with true, LayoutInflater
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_detail_demote, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Lookups follow field order, so when several ids are absent the message names the earliest one;
   * if txtCode and vline1 were both absent, txtCode is reported.
   */
  @NonNull
  public static ActivityDetailDemoteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    // The only exit from this block besides the return is a break, so reaching the code after it
    // always means id holds an id whose view was not found.
    missingId: {
      id = R.id.lbMotivo;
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

      id = R.id.lblFoto;
      TextView lblFoto = ViewBindings.findChildViewById(rootView, id);
      if (lblFoto == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbarIncluded;
      // Found as a plain View because only its presence is checked before it is wrapped in the
      // nested binding.
      View toolbarIncluded = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncluded == null) {
        break missingId;
      }
      // The nested binding is built right away, so the constructor receives the wrapper and never
      // the raw include view.
      LayoutToolbarUpdateTagBinding binding_toolbarIncluded = LayoutToolbarUpdateTagBinding.bind(toolbarIncluded);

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

      id = R.id.vline003;
      View vline003 = ViewBindings.findChildViewById(rootView, id);
      if (vline003 == null) {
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

      id = R.id.vlineComment;
      View vlineComment = ViewBindings.findChildViewById(rootView, id);
      if (vlineComment == null) {
        break missingId;
      }

      id = R.id.vlinePrice;
      View vlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (vlinePrice == null) {
        break missingId;
      }

      id = R.id.vlineVig;
      View vlineVig = ViewBindings.findChildViewById(rootView, id);
      if (vlineVig == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups pass, so a root of the wrong class
      // shows up as a ClassCastException here and not as a missing-id message.
      return new ActivityDetailDemoteBinding((ConstraintLayout) rootView, lbMotivo, lblCode,
          lblComent, lblDescr, lblFoto, lblGtin, lblPrice, lblQtde, lblStatus, lblValidade, lblVig,
          recycler, binding_toolbarIncluded, txtCode, txtComent, txtDesc, txtGtin, txtMotivo,
          txtPrice, txtQtde, txtStatus, txtValidade, txtVig, vline003, vline1, vline2, vline3,
          vline4, vline8, vline9, vlineComment, vlinePrice, vlineVig);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry, so the
    // message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
