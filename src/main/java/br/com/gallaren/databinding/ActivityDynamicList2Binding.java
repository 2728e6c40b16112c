/*
 * Gives typed access to the RecyclerView and Toolbar of the activity_dynamic_list2 layout. inflate
 * creates the tree, adds it to a parent if asked, and hands the root to bind. bind returns an
 * instance only when both views are found, and otherwise throws naming the first missing id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityDynamicList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id recycler_dynamic; the field name is that id with its underscore dropped.
   */
  @NonNull
  public final RecyclerView recyclerDynamic;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDynamicList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerDynamic, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerDynamic = recyclerDynamic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate returns the layout root itself; the optional attach
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_dynamic_list2, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicList2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    // Lookup order decides which id the error names: if both views are absent, recycler_dynamic is
    // reported.
    missingId: {
      id = R.id.recycler_dynamic;
      RecyclerView recyclerDynamic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDynamic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is cast to Toolbar at assignment, so a view of another class under this id
      // throws ClassCastException instead of the missing-id error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDynamicList2Binding((ConstraintLayout) rootView, recyclerDynamic, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
