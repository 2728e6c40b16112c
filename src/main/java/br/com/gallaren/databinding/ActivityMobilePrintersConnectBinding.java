/*
 * Binds the views of the activity_mobile_printers_connect layout to typed final fields: a toolbar,
 * two RecyclerViews with their description texts, and a button for a new printer. inflate creates
 * the tree and passes its root to bind, which looks up each child by id and calls the private
 * constructor only when all are found. Otherwise bind throws a NullPointerException whose message
 * names the first id it could not find.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityMobilePrintersConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNewPrinter;

  /**
   * Two separate RecyclerView fields, each looked up under its own id. Each needs its own adapter
   * and layout manager set by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView recycleMobilePrinters;

  @NonNull
  public final RecyclerView recycleMobilePrintersConnect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDescriptionOld;

  @NonNull
  public final TextView txtDescriptionPairPrinteds;

  /**
   * Only bind calls this, once every lookup has succeeded, so each stored field is non-null.
   */
  private ActivityMobilePrintersConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNewPrinter, @NonNull RecyclerView recycleMobilePrinters,
      @NonNull RecyclerView recycleMobilePrintersConnect, @NonNull Toolbar toolbar,
      @NonNull TextView txtDescriptionOld, @NonNull TextView txtDescriptionPairPrinteds) {
    this.rootView = rootView;
    this.btnNewPrinter = btnNewPrinter;
    this.recycleMobilePrinters = recycleMobilePrinters;
    this.recycleMobilePrintersConnect = recycleMobilePrintersConnect;
    this.toolbar = toolbar;
    this.txtDescriptionOld = txtDescriptionOld;
    this.txtDescriptionPairPrinteds = txtDescriptionPairPrinteds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobilePrintersConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobilePrintersConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the layout root. The attachToParent
    // branch then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_printers_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks an existing tree rather than inflating; callers with a root inflated elsewhere can bind
   * it directly.
   */
  @NonNull
  public static ActivityMobilePrintersConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the lookup that failed. If
    // txtDescriptionOld is the only absent view, the first four lookups succeed and its id is the
    // one reported.
    missingId: {
      id = R.id.btnNewPrinter;
      Button btnNewPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPrinter == null) {
        break missingId;
      }

      id = R.id.recycle_mobilePrinters;
      RecyclerView recycleMobilePrinters = ViewBindings.findChildViewById(rootView, id);
      if (recycleMobilePrinters == null) {
        break missingId;
      }

      id = R.id.recycle_mobilePrintersConnect;
      RecyclerView recycleMobilePrintersConnect = ViewBindings.findChildViewById(rootView, id);
      if (recycleMobilePrintersConnect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDescriptionOld;
      TextView txtDescriptionOld = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionOld == null) {
        break missingId;
      }

      id = R.id.txtDescriptionPairPrinteds;
      TextView txtDescriptionPairPrinteds = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionPairPrinteds == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityMobilePrintersConnectBinding((ConstraintLayout) rootView, btnNewPrinter,
          recycleMobilePrinters, recycleMobilePrintersConnect, toolbar, txtDescriptionOld,
          txtDescriptionPairPrinteds);
    }
    // getResourceName turns the failed integer id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
