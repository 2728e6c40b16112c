/*
 * Gathers the views of the activity_lot_tags_print layout into one object of typed final fields,
 * sparing callers repeated id lookups. Both inflate paths create the view tree and pass its root
 * to bind. bind finds each required child by id in declaration order, wraps the included toolbar
 * in LayoutToolbarLotTagBinding, and only then builds the instance through the private
 * constructor. A missing child stops binding with a NullPointerException that carries the resource
 * name of the first id not found.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityLotTagsPrintBinding implements ViewBinding {
  /**
   * The layout root given to bind, exposed through getRoot; the public fields all refer to views
   * inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView contactAdministratorTxt;

  /**
   * Holds a LayoutToolbarLotTagBinding, not a raw View, so the included toolbar's own children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutToolbarLotTagBinding include;

  @NonNull
  public final LinearLayout layoutPageConfiguration;

  @NonNull
  public final LinearLayout layoutPageError;

  @NonNull
  public final LinearLayout layoutPrinterError;

  @NonNull
  public final LinearLayout layoutPrinters;

  @NonNull
  public final LinearLayout layoutRegionButtons;

  @NonNull
  public final Spinner spinnerFormats;

  @NonNull
  public final Spinner spinnerPrinters;

  @NonNull
  public final TextView txtQtyPages;

  @NonNull
  public final TextView txtQtyProducts;

  @NonNull
  public final TextView txtQtyTags;

  /**
   * Only bind calls this, after confirming that every view is present; the constructor just
   * assigns each argument to its field.
   */
  private ActivityLotTagsPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownload, @NonNull Button btnPrint,
      @NonNull TextView contactAdministratorTxt, @NonNull LayoutToolbarLotTagBinding include,
      @NonNull LinearLayout layoutPageConfiguration, @NonNull LinearLayout layoutPageError,
      @NonNull LinearLayout layoutPrinterError, @NonNull LinearLayout layoutPrinters,
      @NonNull LinearLayout layoutRegionButtons, @NonNull Spinner spinnerFormats,
      @NonNull Spinner spinnerPrinters, @NonNull TextView txtQtyPages,
      @NonNull TextView txtQtyProducts, @NonNull TextView txtQtyTags) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPrint = btnPrint;
    this.contactAdministratorTxt = contactAdministratorTxt;
    this.include = include;
    this.layoutPageConfiguration = layoutPageConfiguration;
    this.layoutPageError = layoutPageError;
    this.layoutPrinterError = layoutPrinterError;
    this.layoutPrinters = layoutPrinters;
    this.layoutRegionButtons = layoutRegionButtons;
    this.spinnerFormats = spinnerFormats;
    this.spinnerPrinters = spinnerPrinters;
    this.txtQtyPages = txtQtyPages;
    this.txtQtyProducts = txtQtyProducts;
    this.txtQtyTags = txtQtyTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, suited to an activity that hands getRoot()
   * to setContentView.
   */
  @NonNull
  public static ActivityLotTagsPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotTagsPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned View is the layout root itself. A
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_lot_tags_print, parent, false);
    // Attaching is a separate step so that bind always receives the layout root. A true flag with
    // a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation: it validates an existing tree and returns a binding whose fields are all
   * non-null, or throws.
   */
  @NonNull
  public static ActivityLotTagsPrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump past the return with id still set. If txtQtyTags is
    // the only absent view, every earlier lookup succeeds, id ends as R.id.txtQtyTags when the
    // break fires, and that is the name reported.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.contact_administrator_txt;
      TextView contactAdministratorTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactAdministratorTxt == null) {
        break missingId;
      }

      // The include's presence is checked before LayoutToolbarLotTagBinding.bind is called on it,
      // so a missing include is reported under this layout's include id.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutToolbarLotTagBinding binding_include = LayoutToolbarLotTagBinding.bind(include);

      id = R.id.layout_page_configuration;
      LinearLayout layoutPageConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageConfiguration == null) {
        break missingId;
      }

      id = R.id.layout_page_error;
      LinearLayout layoutPageError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageError == null) {
        break missingId;
      }

      id = R.id.layout_printer_error;
      LinearLayout layoutPrinterError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrinterError == null) {
        break missingId;
      }

      id = R.id.layout_printers;
      LinearLayout layoutPrinters = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrinters == null) {
        break missingId;
      }

      id = R.id.layout_region_buttons;
      LinearLayout layoutRegionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegionButtons == null) {
        break missingId;
      }

      id = R.id.spinnerFormats;
      Spinner spinnerFormats = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFormats == null) {
        break missingId;
      }

      id = R.id.spinnerPrinters;
      Spinner spinnerPrinters = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinters == null) {
        break missingId;
      }

      id = R.id.txtQtyPages;
      TextView txtQtyPages = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyPages == null) {
        break missingId;
      }

      id = R.id.txtQtyProducts;
      TextView txtQtyProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyProducts == null) {
        break missingId;
      }

      id = R.id.txtQtyTags;
      TextView txtQtyTags = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyTags == null) {
        break missingId;
      }

      // Runs only after all lookups passed. The root is cast to ConstraintLayout, so a layout with
      // another root type throws ClassCastException here.
      return new ActivityLotTagsPrintBinding((ConstraintLayout) rootView, btnDownload, btnPrint,
          contactAdministratorTxt, binding_include, layoutPageConfiguration, layoutPageError,
          layoutPrinterError, layoutPrinters, layoutRegionButtons, spinnerFormats, spinnerPrinters,
          txtQtyPages, txtQtyProducts, txtQtyTags);
    }
    // getResourceName yields the readable package:type/entry name for the failed id, used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
