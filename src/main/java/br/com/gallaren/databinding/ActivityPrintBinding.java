/*
 * Wraps the inflated print screen, whose root is a LinearLayout, and gives callers typed, non-null
 * references to its buttons, spinners, text views and sub-layouts. Both inflate overloads end in
 * bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * each required child by ID in a fixed order. It builds the holder only when all fourteen are
 * found; otherwise it throws, naming the first missing ID. The references are final and set once,
 * so a holder stays tied to the view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * A view binding class for the layout <code>activity_print.xml</code>.
 */
public final class ActivityPrintBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadTag;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSaveTag;

  @NonNull
  public final TextView contactAdministratorTxt;

  @NonNull
  public final TextView labelImpressoras;

  @NonNull
  public final LinearLayout layoutPageConfiguration;

  @NonNull
  public final LinearLayout layoutPageError;

  @NonNull
  public final LinearLayout layoutPrinterError;

  @NonNull
  public final LinearLayout layoutPrinters;

  @NonNull
  public final Spinner spinnerFormats;

  @NonNull
  public final Spinner spinnerPrinters;

  @NonNull
  public final TextView txtConfigurationFormat;

  @NonNull
  public final TextView txtQtyPages;

  @NonNull
  public final TextView txtQtyProducts;

  /**
   * The constructor is private, so bind is the only place an instance is created, and bind passes
   * only views it has already checked for null.
   */
  private ActivityPrintBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownloadTag,
      @NonNull Button btnPrint, @NonNull Button btnSaveTag, @NonNull TextView contactAdministratorTxt,
      @NonNull TextView labelImpressoras, @NonNull LinearLayout layoutPageConfiguration,
      @NonNull LinearLayout layoutPageError, @NonNull LinearLayout layoutPrinterError,
      @NonNull LinearLayout layoutPrinters, @NonNull Spinner spinnerFormats,
      @NonNull Spinner spinnerPrinters, @NonNull TextView txtConfigurationFormat,
      @NonNull TextView txtQtyPages, @NonNull TextView txtQtyProducts) {
    this.rootView = rootView;
    this.btnDownloadTag = btnDownloadTag;
    this.btnPrint = btnPrint;
    this.btnSaveTag = btnSaveTag;
    this.contactAdministratorTxt = contactAdministratorTxt;
    this.labelImpressoras = labelImpressoras;
    this.layoutPageConfiguration = layoutPageConfiguration;
    this.layoutPageError = layoutPageError;
    this.layoutPrinterError = layoutPrinterError;
    this.layoutPrinters = layoutPrinters;
    this.spinnerFormats = spinnerFormats;
    this.spinnerPrinters = spinnerPrinters;
    this.txtConfigurationFormat = txtConfigurationFormat;
    this.txtQtyPages = txtQtyPages;
    this.txtQtyProducts = txtQtyProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root is left detached for the caller to
   * place.
   */
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params can be generated from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a failed lookup breaks out of the block, it
    // still holds the ID that was missing.
    int id;
    // A labeled block acts as a forward jump: any break skips construction and lands on the error
    // path. Because the order is fixed, if both btnPrint and txtQtyPages are absent, the error
    // names btnPrint.
    missingId: {
      id = R.id.btnDownloadTag;
      // findChildViewById returns null for an absent ID, which becomes a break. Its generic result
      // is cast to the declared type on assignment, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      Button btnDownloadTag = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadTag == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSaveTag;
      Button btnSaveTag = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTag == null) {
        break missingId;
      }

      id = R.id.contact_administrator_txt;
      TextView contactAdministratorTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactAdministratorTxt == null) {
        break missingId;
      }

      id = R.id.label_impressoras;
      TextView labelImpressoras = ViewBindings.findChildViewById(rootView, id);
      if (labelImpressoras == null) {
        break missingId;
      }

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

      id = R.id.txt_configuration_format;
      TextView txtConfigurationFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtConfigurationFormat == null) {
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

      // Reached only when all fourteen lookups succeed. The cast assumes the layout root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityPrintBinding((LinearLayout) rootView, btnDownloadTag, btnPrint, btnSaveTag,
          contactAdministratorTxt, labelImpressoras, layoutPageConfiguration, layoutPageError,
          layoutPrinterError, layoutPrinters, spinnerFormats, spinnerPrinters,
          txtConfigurationFormat, txtQtyPages, txtQtyProducts);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // names the view, for example ending in id/btnPrint, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that guard against a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
