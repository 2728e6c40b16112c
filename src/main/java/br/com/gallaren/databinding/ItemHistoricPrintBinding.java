/*
 * Keeps typed references to the root LinearLayout of the item_historic_print layout and its five
 * TextViews. inflate creates the tree and hands it to bind. bind looks up each child in order:
 * txtEtiquetas_avulsos, then pages, tags, time and user. It throws a NullPointerException naming
 * the first id that is absent, so every field of a returned binding is set.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ItemHistoricPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEtiquetasAvulsos;

  @NonNull
  public final TextView txtQuantityPages;

  @NonNull
  public final TextView txtQuantityTags;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUserPrint;

  private ItemHistoricPrintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtEtiquetasAvulsos, @NonNull TextView txtQuantityPages,
      @NonNull TextView txtQuantityTags, @NonNull TextView txtTime,
      @NonNull TextView txtUserPrint) {
    this.rootView = rootView;
    this.txtEtiquetasAvulsos = txtEtiquetasAvulsos;
    this.txtQuantityPages = txtQuantityPages;
    this.txtQuantityTags = txtQuantityTags;
    this.txtTime = txtTime;
    this.txtUserPrint = txtUserPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is used, so the root's layout attributes are ignored and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoricPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; the root joins it through addView just when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_historic_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricPrintBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // This layout's id has an underscore, txtEtiquetas_avulsos, while the field drops it. The
      // remaining ids here have no suffix, unlike the _avulsos ids of the other history row.
      id = R.id.txtEtiquetas_avulsos;
      TextView txtEtiquetasAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (txtEtiquetasAvulsos == null) {
        break missingId;
      }

      id = R.id.txtQuantityPages;
      TextView txtQuantityPages = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityPages == null) {
        break missingId;
      }

      id = R.id.txtQuantityTags;
      TextView txtQuantityTags = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityTags == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUserPrint;
      TextView txtUserPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPrint == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemHistoricPrintBinding((LinearLayout) rootView, txtEtiquetasAvulsos,
          txtQuantityPages, txtQuantityTags, txtTime, txtUserPrint);
    }
    // The failure is reported by resource name so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
