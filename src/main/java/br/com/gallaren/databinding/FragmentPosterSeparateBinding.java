/*
 * Gives typed access to the fragment_poster_separate layout: a CoordinatorLayout holding an add
 * button, a data-list container, an empty-list container and a SwipeMenuListView. inflate builds
 * the tree and delegates to bind. bind resolves each child by id in a fixed order and constructs
 * the binding only when all four exist, so every public field is non-null once an instance exists.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPosterSeparateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fbAdd;

  /**
   * layoutDataList and layoutEmptyList are both required here; this class does not choose which
   * one is shown.
   */
  @NonNull
  public final LinearLayout layoutDataList;

  @NonNull
  public final LinearLayout layoutEmptyList;

  @NonNull
  public final SwipeMenuListView lstSeparatePosters;

  private FragmentPosterSeparateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fbAdd, @NonNull LinearLayout layoutDataList,
      @NonNull LinearLayout layoutEmptyList, @NonNull SwipeMenuListView lstSeparatePosters) {
    this.rootView = rootView;
    this.fbAdd = fbAdd;
    this.layoutDataList = layoutDataList;
    this.layoutEmptyList = layoutEmptyList;
    this.lstSeparatePosters = lstSeparatePosters;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poster_separate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterSeparateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was missing. For example, if fbAdd resolves but layoutDataList does not,
    // the message names layoutDataList and the later ids are never tried.
    missingId: {
      id = R.id.fbAdd;
      FloatingActionButton fbAdd = ViewBindings.findChildViewById(rootView, id);
      if (fbAdd == null) {
        break missingId;
      }

      id = R.id.layoutDataList;
      LinearLayout layoutDataList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataList == null) {
        break missingId;
      }

      id = R.id.layoutEmptyList;
      LinearLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.lstSeparatePosters;
      SwipeMenuListView lstSeparatePosters = ViewBindings.findChildViewById(rootView, id);
      if (lstSeparatePosters == null) {
        break missingId;
      }

      return new FragmentPosterSeparateBinding((CoordinatorLayout) rootView, fbAdd, layoutDataList,
          layoutEmptyList, lstSeparatePosters);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
