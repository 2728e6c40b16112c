/*
 * Gives typed access to the fragment_dashboard_list layout, whose LinearLayout root contains an
 * ExpandableListView and two LinearLayout panels. inflate creates the tree and routes it through
 * bind. bind checks the three ids in turn and stops at the first one that is absent.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class FragmentDashboardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expLstDash;

  @NonNull
  public final LinearLayout layoutEmptyList;

  @NonNull
  public final LinearLayout layoutList;

  private FragmentDashboardListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expLstDash, @NonNull LinearLayout layoutEmptyList,
      @NonNull LinearLayout layoutList) {
    this.rootView = rootView;
    this.expLstDash = expLstDash;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutList = layoutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view handed to bind is the layout root, not parent; a null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure message can name the id that was not found.
    int id;
    missingId: {
      id = R.id.expLstDash;
      ExpandableListView expLstDash = ViewBindings.findChildViewById(rootView, id);
      if (expLstDash == null) {
        break missingId;
      }

      id = R.id.layoutEmptyList;
      LinearLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.layoutList;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or the cast fails.
      return new FragmentDashboardListBinding((LinearLayout) rootView, expLstDash, layoutEmptyList,
          layoutList);
    }
    // Example: if only layoutList is missing, expLstDash and layoutEmptyList pass, id is left at
    // R.id.layoutList, and the NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
