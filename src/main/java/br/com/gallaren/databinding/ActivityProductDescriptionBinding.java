/*
 * Binds the product description screen, rooted in a ConstraintLayout, to a continue button, a
 * RecyclerView and a text view. inflate builds the tree and passes it to bind. bind checks the
 * three IDs in order and either builds the holder or throws, naming the first missing view.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * A view binding class for the layout <code>activity_product_description.xml</code>.
 */
public final class ActivityProductDescriptionBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the supplied view to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bntContinuar;

  @NonNull
  public final RecyclerView recyclerViewProductDinamica;

  @NonNull
  public final TextView textSelecione;

  /**
   * Private, so bind is the sole creator, and it passes only views it has already checked for
   * null.
   */
  private ActivityProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bntContinuar, @NonNull RecyclerView recyclerViewProductDinamica,
      @NonNull TextView textSelecione) {
    this.rootView = rootView;
    this.bntContinuar = bntContinuar;
    this.recyclerViewProductDinamica = recyclerViewProductDinamica;
    this.textSelecione = textSelecione;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching happens next, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDescriptionBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a failed lookup leaves the missing ID here for the error
    // path.
    int id;
    // A break ends the block early. With both the RecyclerView and text view absent, the
    // RecyclerView's ID is reported because it is checked first.
    missingId: {
      id = R.id.bnt_continuar;
      Button bntContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bntContinuar == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_dinamica;
      RecyclerView recyclerViewProductDinamica = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductDinamica == null) {
        break missingId;
      }

      id = R.id.text_selecione;
      TextView textSelecione = ViewBindings.findChildViewById(rootView, id);
      if (textSelecione == null) {
        break missingId;
      }

      // Reached only if all three children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityProductDescriptionBinding((ConstraintLayout) rootView, bntContinuar,
          recyclerViewProductDinamica, textSelecione);
    }
    // Reports the ID in its package:type/entry form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
