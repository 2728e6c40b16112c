/*
 * Keeps typed references to the root LinearLayout of the item_historic_print_avulsos layout and
 * its four TextViews. inflate builds the tree and calls bind. bind checks the children in a fixed
 * order and throws a NullPointerException on the first one it cannot find. The layout ids carry an
 * _avulsos suffix with an underscore, and the fields use the same words without the underscore.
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

public final class ItemHistoricPrintAvulsosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtQuantityPagesAvulsos;

  @NonNull
  public final TextView txtQuantityTagsAvulsos;

  @NonNull
  public final TextView txtTimeAvulsos;

  @NonNull
  public final TextView txtUserPrintAvulsos;

  private ItemHistoricPrintAvulsosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtQuantityPagesAvulsos, @NonNull TextView txtQuantityTagsAvulsos,
      @NonNull TextView txtTimeAvulsos, @NonNull TextView txtUserPrintAvulsos) {
    this.rootView = rootView;
    this.txtQuantityPagesAvulsos = txtQuantityPagesAvulsos;
    this.txtQuantityTagsAvulsos = txtQuantityTagsAvulsos;
    this.txtTimeAvulsos = txtTimeAvulsos;
    this.txtUserPrintAvulsos = txtUserPrintAvulsos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricPrintAvulsosBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no container, so its own layout attributes are not resolved
    // against a parent and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoricPrintAvulsosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching. The explicit addView below does that only on
    // request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_historic_print_avulsos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricPrintAvulsosBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent. Pages are
      // checked first, then tags, time and user.
      id = R.id.txtQuantityPages_avulsos;
      TextView txtQuantityPagesAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityPagesAvulsos == null) {
        break missingId;
      }

      id = R.id.txtQuantityTags_avulsos;
      TextView txtQuantityTagsAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityTagsAvulsos == null) {
        break missingId;
      }

      id = R.id.txtTime_avulsos;
      TextView txtTimeAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeAvulsos == null) {
        break missingId;
      }

      id = R.id.txtUserPrint_avulsos;
      TextView txtUserPrintAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPrintAvulsos == null) {
        break missingId;
      }

      // The root must be a LinearLayout; if the layout's root changes type, this cast throws
      // ClassCastException.
      return new ItemHistoricPrintAvulsosBinding((LinearLayout) rootView, txtQuantityPagesAvulsos,
          txtQuantityTagsAvulsos, txtTimeAvulsos, txtUserPrintAvulsos);
    }
    // The missing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
