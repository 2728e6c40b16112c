/*
 * Gives typed access to the search_tag_item layout, a ConstraintLayout root with two TextViews.
 * Both inflate overloads end in bind. bind takes the root itself as parentLayout and searches only
 * for the two text views, throwing with the name of the first one that is missing.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class SearchTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final TextView productDescription;

  private SearchTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView productCode,
      @NonNull TextView productDescription) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.productCode = productCode;
    this.productDescription = productDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. When attachToParent is true, it is
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTagItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // parentLayout is the root view itself, not a child, so it needs no lookup and can never be
      // reported missing; parentLayout and getRoot return the same object. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any search.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // If product_code is absent, the block exits with id equal to R.id.product_code, and
      // product_description is never searched.
      id = R.id.product_code;
      TextView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      return new SearchTagItemBinding((ConstraintLayout) rootView, parentLayout, productCode,
          productDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
