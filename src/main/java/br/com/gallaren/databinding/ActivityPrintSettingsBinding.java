/*
 * Binds the print settings screen, rooted in a ConstraintLayout, to typed references for three
 * buttons, two spinners, a SwitchCompat, an AndroidX Toolbar and two text views. inflate builds
 * the view tree and always finishes in bind. bind resolves each ID in turn and either returns a
 * fully populated holder or throws a NullPointerException carrying the resource name of the first
 * missing view. Because the fields are final, a holder cannot be rebound to another tree; binding
 * again yields a new instance.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * A view binding class for the layout <code>activity_print_settings.xml</code>.
 */
public final class ActivityPrintSettingsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the supplied view to ConstraintLayout
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Spinner spinnerPrinterAvailable;

  @NonNull
  public final Spinner spinnerTypePaper;

  @NonNull
  public final SwitchCompat switchPrint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitlePrintAvailable;

  @NonNull
  public final TextView typePaperInfo;

  /**
   * Private constructor: bind is the sole caller and only passes views it has already confirmed
   * are non-null.
   */
  private ActivityPrintSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownload, @NonNull Button btnPrint, @NonNull Button btnSave,
      @NonNull Spinner spinnerPrinterAvailable, @NonNull Spinner spinnerTypePaper,
      @NonNull SwitchCompat switchPrint, @NonNull Toolbar toolbar,
      @NonNull TextView txtTitlePrintAvailable, @NonNull TextView typePaperInfo) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.spinnerPrinterAvailable = spinnerPrinterAvailable;
    this.spinnerTypePaper = spinnerTypePaper;
    this.switchPrint = switchPrint;
    this.toolbar = toolbar;
    this.txtTitlePrintAvailable = txtTitlePrintAvailable;
    this.typePaperInfo = typePaperInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityPrintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent is used only to generate layout params, and the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_print_settings, parent, false);
    // If attachToParent is true, parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup fails, the error path reports exactly the ID
    // that failed.
    int id;
    // A break anywhere in this labeled block jumps past the return to the error path. The first
    // absent view in lookup order decides the message: with btnSave and toolbar both missing,
    // btnSave is named.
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

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.spinnerPrinterAvailable;
      Spinner spinnerPrinterAvailable = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterAvailable == null) {
        break missingId;
      }

      id = R.id.spinnerTypePaper;
      Spinner spinnerTypePaper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypePaper == null) {
        break missingId;
      }

      id = R.id.switchPrint;
      // The found view must really be a SwitchCompat. A different class under this ID throws
      // ClassCastException at this assignment rather than taking the missing-view path.
      SwitchCompat switchPrint = ViewBindings.findChildViewById(rootView, id);
      if (switchPrint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The AndroidX Toolbar is expected here, so the layout must declare that class under this ID
      // for the cast to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle_print_available;
      TextView txtTitlePrintAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePrintAvailable == null) {
        break missingId;
      }

      id = R.id.type_paper_info;
      TextView typePaperInfo = ViewBindings.findChildViewById(rootView, id);
      if (typePaperInfo == null) {
        break missingId;
      }

      // Reached only when all nine children exist; a root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityPrintSettingsBinding((ConstraintLayout) rootView, btnDownload, btnPrint,
          btnSave, spinnerPrinterAvailable, spinnerTypePaper, switchPrint, toolbar,
          txtTitlePrintAvailable, typePaperInfo);
    }
    // Turns the integer ID into its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
