/*
 * Wraps the views of the activity_lot_posters_print layout in one object, so callers reach each
 * child through a typed final field instead of repeating id lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up every required child by id, wraps
 * the included toolbar in LayoutToolbarLotTagBinding, and calls the private constructor only when
 * all children were found. The fields are final, so they keep pointing at the views found at bind
 * time. If any child is absent, bind throws a NullPointerException naming the first missing id
 * rather than returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityLotPostersPrintBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same View that was passed to bind, so
   * an activity sets it as its content to show the views held by the other fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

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
   * A nested binding rather than a plain View: the views inside the included toolbar layout are
   * reached through this object's own fields, built from the view that carries the include id.
   */
  @NonNull
  public final LayoutToolbarLotTagBinding include;

  @NonNull
  public final TextView labelPrinters;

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
  public final TextView pageNumber;

  @NonNull
  public final Spinner spinnerFormats;

  @NonNull
  public final Spinner spinnerPrinters;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor just stores references and checks nothing itself.
   */
  private ActivityLotPostersPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownload, @NonNull Button btnPrint,
      @NonNull TextView contactAdministratorTxt, @NonNull ImageView formatImage,
      @NonNull TextView formatName, @NonNull TextView formatSize,
      @NonNull LayoutToolbarLotTagBinding include, @NonNull TextView labelPrinters,
      @NonNull LinearLayout layoutPageConfiguration, @NonNull LinearLayout layoutPageError,
      @NonNull LinearLayout layoutPrinterError, @NonNull LinearLayout layoutPrinters,
      @NonNull LinearLayout layoutRegionButtons, @NonNull TextView pageNumber,
      @NonNull Spinner spinnerFormats, @NonNull Spinner spinnerPrinters) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPrint = btnPrint;
    this.contactAdministratorTxt = contactAdministratorTxt;
    this.formatImage = formatImage;
    this.formatName = formatName;
    this.formatSize = formatSize;
    this.include = include;
    this.labelPrinters = labelPrinters;
    this.layoutPageConfiguration = layoutPageConfiguration;
    this.layoutPageError = layoutPageError;
    this.layoutPrinterError = layoutPrinterError;
    this.layoutPrinters = layoutPrinters;
    this.layoutRegionButtons = layoutRegionButtons;
    this.pageNumber = pageNumber;
    this.spinnerFormats = spinnerFormats;
    this.spinnerPrinters = spinnerPrinters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container. This is the usual form when getRoot() is passed straight to setContentView.
   */
  @NonNull
  public static ActivityLotPostersPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotPostersPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes inflate return the layout's own root rather
    // than the parent. The parent, if given, is still used to build the root's layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_lot_posters_print, parent, false);
    // Attaching happens after inflation and before bind. With attachToParent true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child id in a fixed order and returns a complete binding or throws. It
   * does not inflate anything, so it can also wrap a root that was inflated elsewhere.
   */
  @NonNull
  public static ActivityLotPostersPrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so when break leaves the block, id still holds the
    // id that failed and the code after the block can name it. For example, if format_image and
    // spinnerPrinters are both absent, the sequence stops at format_image, the fourth lookup, and
    // spinnerPrinters is never searched.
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

      // The include is first found as a plain View. Only once it is known to exist is it passed to
      // LayoutToolbarLotTagBinding.bind, so the included layout's children are resolved by that
      // class rather than here.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutToolbarLotTagBinding binding_include = LayoutToolbarLotTagBinding.bind(include);

      id = R.id.label_printers;
      TextView labelPrinters = ViewBindings.findChildViewById(rootView, id);
      if (labelPrinters == null) {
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

      id = R.id.layout_region_buttons;
      LinearLayout layoutRegionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegionButtons == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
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

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityLotPostersPrintBinding((ConstraintLayout) rootView, btnDownload, btnPrint,
          contactAdministratorTxt, formatImage, formatName, formatSize, binding_include,
          labelPrinters, layoutPageConfiguration, layoutPageError, layoutPrinterError,
          layoutPrinters, layoutRegionButtons, pageNumber, spinnerFormats, spinnerPrinters);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the layout entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a required view as absent at bind time, before any caller can read a null from a
    // field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
