/*
 * Binds the ml_kit_printer_toolbar layout, whose FrameLayout root holds a Toolbar, a title
 * TextView and a status ImageView. inflate builds the tree from the layout resource and delegates
 * to bind. bind looks up the three children in order and either returns a binding holding all of
 * them or throws, naming the first id it could not find.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class MlKitPrinterToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lblToolbarTitle;

  @NonNull
  public final ImageView printerStatusIcon;

  @NonNull
  public final Toolbar toolbar;

  private MlKitPrinterToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lblToolbarTitle, @NonNull ImageView printerStatusIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lblToolbarTitle = lblToolbarTitle;
    this.printerStatusIcon = printerStatusIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlKitPrinterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlKitPrinterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the explicit addView below rather than by the inflater. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ml_kit_printer_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlKitPrinterToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in order: title, status icon, toolbar. If only the toolbar is absent, both
    // earlier lookups succeed and the message names R.id.toolbar.
    missingId: {
      id = R.id.lblToolbarTitle;
      TextView lblToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblToolbarTitle == null) {
        break missingId;
      }

      id = R.id.printerStatusIcon;
      ImageView printerStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (printerStatusIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other type throws ClassCastException here, after the
      // child lookups have passed.
      return new MlKitPrinterToolbarBinding((FrameLayout) rootView, lblToolbarTitle,
          printerStatusIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
