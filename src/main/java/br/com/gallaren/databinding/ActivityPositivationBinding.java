/*
 * Wraps the positivation screen layout, rooted in a CoordinatorLayout, with a title and a date
 * label, a return button, a TabLayout and a ViewPager. inflate turns the layout resource into
 * views, and bind looks up the five children in order. It constructs the object only when all of
 * them exist; otherwise it throws with the first missing id. Pairing the tabs with the pager is
 * left to the caller, since this class only holds references.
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

public final class ActivityPositivationBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is typed as CoordinatorLayout, bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView positivationDate;

  @NonNull
  public final Button positivationReturn;

  @NonNull
  public final TextView positivationTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPositivationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView positivationDate, @NonNull Button positivationReturn,
      @NonNull TextView positivationTitle, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.positivationDate = positivationDate;
    this.positivationReturn = positivationReturn;
    this.positivationTitle = positivationTitle;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_positivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositivationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup assigns id before searching, so on a break id names the view that failed. If
    // tabs is absent, the message names tabs even when view_pager is also absent.
    missingId: {
      id = R.id.positivation_date;
      TextView positivationDate = ViewBindings.findChildViewById(rootView, id);
      if (positivationDate == null) {
        break missingId;
      }

      id = R.id.positivation_return;
      Button positivationReturn = ViewBindings.findChildViewById(rootView, id);
      if (positivationReturn == null) {
        break missingId;
      }

      id = R.id.positivation_title;
      TextView positivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (positivationTitle == null) {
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

      return new ActivityPositivationBinding((CoordinatorLayout) rootView, positivationDate,
          positivationReturn, positivationTitle, tabs, viewPager);
    }
    // The exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
