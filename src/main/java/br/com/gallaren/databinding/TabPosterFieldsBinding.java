/*
 * Gives typed access to the tab_poster_fields layout, a ConstraintLayout root with a Button, a
 * TextView and a RecyclerView. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds the three children in order and builds the object only when all are present,
 * otherwise throwing with the resource name of the first missing one. Callers then reach the list
 * through recyclerView and the whole view through getRoot.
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

public final class TabPosterFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView dynamicNameText;

  @NonNull
  public final RecyclerView recyclerView;

  private TabPosterFieldsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelect,
      @NonNull TextView dynamicNameText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.dynamicNameText = dynamicNameText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPosterFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPosterFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root reaches bind. Attaching afterwards with addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_poster_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPosterFieldsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // If btn_select is missing, id stays at R.id.btn_select and the two later lookups are skipped.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.dynamicNameText;
      TextView dynamicNameText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNameText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup is cast to RecyclerView, so a view of another class carrying
      // recycler_view throws ClassCastException rather than returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TabPosterFieldsBinding((ConstraintLayout) rootView, btnSelect, dynamicNameText,
          recyclerView);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
