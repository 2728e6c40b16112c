/*
 * Binds the fragment_request_demote layout to typed fields: an ExpandableListView, a
 * FloatingActionButton and a LinearLayout under a CoordinatorLayout root. Both inflate overloads
 * end in bind, and bind can also be called on a view that is already inflated. bind looks up each
 * view once, and the instance then only holds those references.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRequestDemoteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExpandableListView expLstDashDemote;

  @NonNull
  public final FloatingActionButton fbAdd;

  @NonNull
  public final LinearLayout layoutEmptyListDemote;

  private FragmentRequestDemoteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableListView expLstDashDemote, @NonNull FloatingActionButton fbAdd,
      @NonNull LinearLayout layoutEmptyListDemote) {
    this.rootView = rootView;
    this.expLstDashDemote = expLstDashDemote;
    this.fbAdd = fbAdd;
    this.layoutEmptyListDemote = layoutEmptyListDemote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens separately below, so with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_request_demote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDemoteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break lands at the throw with id naming the first missing
    // view in this order, and later views are not searched.
    missingId: {
      id = R.id.expLstDashDemote;
      ExpandableListView expLstDashDemote = ViewBindings.findChildViewById(rootView, id);
      if (expLstDashDemote == null) {
        break missingId;
      }

      id = R.id.fbAdd;
      FloatingActionButton fbAdd = ViewBindings.findChildViewById(rootView, id);
      if (fbAdd == null) {
        break missingId;
      }

      id = R.id.layoutEmptyListDemote;
      LinearLayout layoutEmptyListDemote = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyListDemote == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a CoordinatorLayout fails
      // with ClassCastException instead of the missing-ID error.
      return new FragmentRequestDemoteBinding((CoordinatorLayout) rootView, expLstDashDemote, fbAdd,
          layoutEmptyListDemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
