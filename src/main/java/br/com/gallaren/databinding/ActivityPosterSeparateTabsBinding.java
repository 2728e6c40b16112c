/*
 * Binds the activity_poster_separate_tabs layout: a CoordinatorLayout root with a return button, a
 * title text, a TabLayout and a ViewPager. Each child is found by id and kept in a final field.
 * Both inflate overloads end in bind, and bind also accepts a tree inflated elsewhere. An instance
 * is created only after all four children are found.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityPosterSeparateTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button posterSeparateReturn;

  @NonNull
  public final TextView posterSeparateTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPosterSeparateTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button posterSeparateReturn, @NonNull TextView posterSeparateTitle,
      @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.posterSeparateReturn = posterSeparateReturn;
    this.posterSeparateTitle = posterSeparateTitle;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterSeparateTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterSeparateTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poster_separate_tabs, parent, false);
    if (attachToParent) {
      // addView runs before bind. If a child is then missing, bind throws, but the root is already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterSeparateTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block with id unchanged. For example, a tree without view_pager
    // leaves id at that id, and the message names it.
    missingId: {
      id = R.id.poster_separate_return;
      Button posterSeparateReturn = ViewBindings.findChildViewById(rootView, id);
      if (posterSeparateReturn == null) {
        break missingId;
      }

      id = R.id.poster_separate_title;
      TextView posterSeparateTitle = ViewBindings.findChildViewById(rootView, id);
      if (posterSeparateTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs the root to be a CoordinatorLayout; otherwise the cast throws ClassCastException.
      return new ActivityPosterSeparateTabsBinding((CoordinatorLayout) rootView,
          posterSeparateReturn, posterSeparateTitle, tabs, viewPager);
    }
    // Runs only after a break. The message carries the resource name of the first id that failed,
    // not of every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
