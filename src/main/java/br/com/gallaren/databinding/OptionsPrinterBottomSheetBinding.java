/*
 * Binds the options_printer_bottom_sheet layout, a ConstraintLayout holding three Buttons, an
 * ImageView, a TextView and two IconAwesome views from the app's components package. inflate
 * builds the tree from the layout resource and passes the root to bind. bind resolves the seven
 * children in declaration order and builds the binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;

public final class OptionsPrinterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final IconAwesome cancelIcon;

  @NonNull
  public final Button commomPrinter;

  @NonNull
  public final Button portablePrinter;

  @NonNull
  public final ImageView printerIcon;

  @NonNull
  public final IconAwesome printerIcon2;

  @NonNull
  public final TextView txtTitlePrinter;

  private OptionsPrinterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull IconAwesome cancelIcon, @NonNull Button commomPrinter,
      @NonNull Button portablePrinter, @NonNull ImageView printerIcon,
      @NonNull IconAwesome printerIcon2, @NonNull TextView txtTitlePrinter) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelIcon = cancelIcon;
    this.commomPrinter = commomPrinter;
    this.portablePrinter = portablePrinter;
    this.printerIcon = printerIcon;
    this.printerIcon2 = printerIcon2;
    this.txtTitlePrinter = txtTitlePrinter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsPrinterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsPrinterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. The addView below performs the attach
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.options_printer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsPrinterBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id records each lookup before it runs. If cancel and cancelIcon resolve but commomPrinter
    // does not, the message names R.id.commomPrinter and the remaining four lookups never run.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      // findChildViewById is generic, so the result is cast to IconAwesome on assignment. A view
      // with this id of another class fails with ClassCastException rather than the missing-view
      // message.
      IconAwesome cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.commomPrinter;
      Button commomPrinter = ViewBindings.findChildViewById(rootView, id);
      if (commomPrinter == null) {
        break missingId;
      }

      id = R.id.portablePrinter;
      Button portablePrinter = ViewBindings.findChildViewById(rootView, id);
      if (portablePrinter == null) {
        break missingId;
      }

      id = R.id.printer_icon;
      ImageView printerIcon = ViewBindings.findChildViewById(rootView, id);
      if (printerIcon == null) {
        break missingId;
      }

      // A separate id from R.id.printer_icon, and bound as IconAwesome rather than ImageView, so
      // the two fields hold different views.
      id = R.id.printer_icon2;
      IconAwesome printerIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (printerIcon2 == null) {
        break missingId;
      }

      id = R.id.txtTitlePrinter;
      TextView txtTitlePrinter = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePrinter == null) {
        break missingId;
      }

      // Reached only with all seven children non-null. The root cast requires a ConstraintLayout.
      return new OptionsPrinterBottomSheetBinding((ConstraintLayout) rootView, cancel, cancelIcon,
          commomPrinter, portablePrinter, printerIcon, printerIcon2, txtTitlePrinter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
