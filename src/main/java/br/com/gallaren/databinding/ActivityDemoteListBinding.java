/*
 * Binds activity_demote_list, a ConstraintLayout root with an ExpandableListView and an included
 * toolbar, to typed final fields, exposing the toolbar through its own
 * LayoutToolbarUpdateTagBinding. inflate creates the views and calls bind, which checks both ids
 * in order before building the object.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityDemoteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView expLstDemote;

  /**
   * The nested binding for the included toolbar, created in bind from the view under the toolbar
   * id.
   */
  @NonNull
  public final LayoutToolbarUpdateTagBinding toolbar;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivityDemoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView expLstDemote, @NonNull LayoutToolbarUpdateTagBinding toolbar) {
    this.rootView = rootView;
    this.expLstDemote = expLstDemote;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result. The parent only shapes its layout params until
    // addView.
    View root = inflater.inflate(R.layout.activity_demote_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or the call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, for example
   * "br.com.gallaren:id/toolbar". Throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityDemoteListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Checked before toolbar, so a layout missing both reports expLstDemote.
      id = R.id.expLstDemote;
      ExpandableListView expLstDemote = ViewBindings.findChildViewById(rootView, id);
      if (expLstDemote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarUpdateTagBinding binding_toolbar = LayoutToolbarUpdateTagBinding.bind(toolbar);

      return new ActivityDemoteListBinding((ConstraintLayout) rootView, expLstDemote,
          binding_toolbar);
    }
    // id still holds the value whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
