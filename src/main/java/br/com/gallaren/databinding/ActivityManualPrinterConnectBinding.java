/*
 * Holds typed references to the views of the activity_manual_printer_connect layout: a toolbar and
 * title, two text inputs each with its own TextInputLayout container, and an add button. inflate
 * creates the view tree, and bind resolves every child by id before the private constructor stores
 * them. If any child is absent, bind throws a NullPointerException with that view's resource name
 * instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityManualPrinterConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPrinter;

  /**
   * The edit text and its TextInputLayout container are separate ids and separate fields. The edit
   * text holds the typed value, while the Material TextInputLayout around it is what displays hint
   * and error text.
   */
  @NonNull
  public final TextInputEditText edtMac;

  @NonNull
  public final TextInputEditText edtSurname;

  @NonNull
  public final TextInputLayout inputMac;

  @NonNull
  public final TextInputLayout inputSurname;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, after every view was found; it stores the references and performs no
   * checks.
   */
  private ActivityManualPrinterConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPrinter, @NonNull TextInputEditText edtMac,
      @NonNull TextInputEditText edtSurname, @NonNull TextInputLayout inputMac,
      @NonNull TextInputLayout inputSurname, @NonNull Toolbar toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAddPrinter = btnAddPrinter;
    this.edtMac = edtMac;
    this.edtSurname = edtSurname;
    this.inputMac = inputMac;
    this.inputSurname = inputSurname;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualPrinterConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added by hand when attachToParent is true.
   * This keeps the returned root equal to the layout root, which bind needs; parent must then be
   * non-null.
   */
  @NonNull
  public static ActivityManualPrinterConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual_printer_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an already inflated tree; the lookups run in the order the fields are declared.
   */
  @NonNull
  public static ActivityManualPrinterConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search, so break leaves it pointing at the lookup that failed.
    // For example, if both input_mac and toolbar are absent, input_mac is checked first and is the
    // one named.
    missingId: {
      id = R.id.btn_add_printer;
      Button btnAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrinter == null) {
        break missingId;
      }

      id = R.id.edt_mac;
      TextInputEditText edtMac = ViewBindings.findChildViewById(rootView, id);
      if (edtMac == null) {
        break missingId;
      }

      id = R.id.edt_surname;
      TextInputEditText edtSurname = ViewBindings.findChildViewById(rootView, id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.input_mac;
      TextInputLayout inputMac = ViewBindings.findChildViewById(rootView, id);
      if (inputMac == null) {
        break missingId;
      }

      id = R.id.input_surname;
      TextInputLayout inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new ActivityManualPrinterConnectBinding((ConstraintLayout) rootView, btnAddPrinter,
          edtMac, edtSurname, inputMac, inputSurname, toolbar, txtTitle);
    }
    // Converts the failed numeric id to its resource name, so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
