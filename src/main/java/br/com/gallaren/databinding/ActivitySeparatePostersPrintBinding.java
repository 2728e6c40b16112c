/*
 * Gives typed access to the twelve views of the activity_separate_posters_print layout, whose root
 * is a LinearLayout. These are a Button, four TextViews, an ImageView, four LinearLayouts and two
 * Spinners. Both inflate methods end in bind, which looks up each child by id in a fixed order. It
 * calls the private constructor only when all twelve are found, so a returned instance never holds
 * a null field. The first missing child raises a NullPointerException naming its id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivitySeparatePostersPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView contactAdministratorTxt;

  @NonNull
  public final ImageView formatImage;

  @NonNull
  public final TextView formatName;

  @NonNull
  public final TextView formatSize;

  /**
   * Each of these four LinearLayout sections is found by its own id under the root. Removing or
   * renaming any one of them in the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutPageConfiguration;

  @NonNull
  public final LinearLayout layoutPageError;

  @NonNull
  public final LinearLayout layoutPrinterError;

  @NonNull
  public final LinearLayout layoutPrinters;

  @NonNull
  public final TextView pageNumber;

  /**
   * Both spinners are passed through exactly as found; this class sets no adapter or selection on
   * them.
   */
  @NonNull
  public final Spinner spinnerFormats;

  @NonNull
  public final Spinner spinnerPrinters;

  /**
   * Stores the views bind has found and performs no checks of its own.
   */
  private ActivitySeparatePostersPrintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrint, @NonNull TextView contactAdministratorTxt,
      @NonNull ImageView formatImage, @NonNull TextView formatName, @NonNull TextView formatSize,
      @NonNull LinearLayout layoutPageConfiguration, @NonNull LinearLayout layoutPageError,
      @NonNull LinearLayout layoutPrinterError, @NonNull LinearLayout layoutPrinters,
      @NonNull TextView pageNumber, @NonNull Spinner spinnerFormats,
      @NonNull Spinner spinnerPrinters) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.contactAdministratorTxt = contactAdministratorTxt;
    this.formatImage = formatImage;
    this.formatName = formatName;
    this.formatSize = formatSize;
    this.layoutPageConfiguration = layoutPageConfiguration;
    this.layoutPageError = layoutPageError;
    this.layoutPrinterError = layoutPrinterError;
    this.layoutPrinters = layoutPrinters;
    this.pageNumber = pageNumber;
    this.spinnerFormats = spinnerFormats;
    this.spinnerPrinters = spinnerPrinters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeparatePostersPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeparatePostersPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout parameters. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_separate_posters_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a missing child still leaves the root attached to parent when the
    // exception escapes.
    return bind(root);
  }

  @NonNull
  public static ActivitySeparatePostersPrintBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checks run from btnPrint to spinnerPrinters and stop at the first null. If format_name and
      // page_number are both absent, the message names format_name only.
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

      id = R.id.format_image;
      ImageView formatImage = ViewBindings.findChildViewById(rootView, id);
      if (formatImage == null) {
        break missingId;
      }

      id = R.id.format_name;
      TextView formatName = ViewBindings.findChildViewById(rootView, id);
      if (formatName == null) {
        break missingId;
      }

      id = R.id.format_size;
      TextView formatSize = ViewBindings.findChildViewById(rootView, id);
      if (formatSize == null) {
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

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.spinnerFormats;
      // The lookup result is cast to Spinner at this assignment. A view with this id but another
      // class throws ClassCastException instead of being skipped.
      Spinner spinnerFormats = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFormats == null) {
        break missingId;
      }

      id = R.id.spinnerPrinters;
      Spinner spinnerPrinters = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinters == null) {
        break missingId;
      }

      // The root is cast, never looked up. A layout whose root is not a LinearLayout fails here
      // with ClassCastException after all twelve lookups succeed.
      return new ActivitySeparatePostersPrintBinding((LinearLayout) rootView, btnPrint,
          contactAdministratorTxt, formatImage, formatName, formatSize, layoutPageConfiguration,
          layoutPageError, layoutPrinterError, layoutPrinters, pageNumber, spinnerFormats,
          spinnerPrinters);
    }
    // The value left in id by the last lookup is the missing one, and getResourceName turns it
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
