/*
 * Wraps the poster screen layout, rooted in a ConstraintLayout: a toolbar, an info container, code
 * and GTIN labels with their titles, a line view, a TabLayout, an AppBarLayout and a ViewPager.
 * inflate creates the views from the layout resource, and bind finds all ten children by id under
 * the root before building the object. Because findChildViewById searches the whole subtree,
 * nested children are found as well. Any missing child aborts bind with an exception that names
 * it.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPosterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final TabLayout printTabsPoster;

  /**
   * Holds the AppBarLayout found under the id recyle_print_historys.
   */
  @NonNull
  public final AppBarLayout recylePrintHistorys;

  @NonNull
  public final TextView titleCode;

  @NonNull
  public final TextView titleGtin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtGtin;

  /**
   * Typed as a plain View, so bind accepts any view type that carries the view_line id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPagerPoster;

  private ActivityPosterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerInfo, @NonNull TabLayout printTabsPoster,
      @NonNull AppBarLayout recylePrintHistorys, @NonNull TextView titleCode,
      @NonNull TextView titleGtin, @NonNull Toolbar toolbar, @NonNull TextView txtCode,
      @NonNull TextView txtGtin, @NonNull View viewLine, @NonNull ViewPager viewPagerPoster) {
    this.rootView = rootView;
    this.containerInfo = containerInfo;
    this.printTabsPoster = printTabsPoster;
    this.recylePrintHistorys = recylePrintHistorys;
    this.titleCode = titleCode;
    this.titleGtin = titleGtin;
    this.toolbar = toolbar;
    this.txtCode = txtCode;
    this.txtGtin = txtGtin;
    this.viewLine = viewLine;
    this.viewPagerPoster = viewPagerPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent; any
    // parent given here only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_poster_main, parent, false);
    // Attaching happens before bind, so the root already sits in parent when the lookups run.
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. A layout lacking both txt_code and view_line reports txt_code,
    // the seventh lookup, and stops there.
    missingId: {
      id = R.id.container_info;
      ConstraintLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.print_tabs_poster;
      TabLayout printTabsPoster = ViewBindings.findChildViewById(rootView, id);
      if (printTabsPoster == null) {
        break missingId;
      }

      id = R.id.recyle_print_historys;
      AppBarLayout recylePrintHistorys = ViewBindings.findChildViewById(rootView, id);
      if (recylePrintHistorys == null) {
        break missingId;
      }

      id = R.id.title_code;
      TextView titleCode = ViewBindings.findChildViewById(rootView, id);
      if (titleCode == null) {
        break missingId;
      }

      id = R.id.title_gtin;
      TextView titleGtin = ViewBindings.findChildViewById(rootView, id);
      if (titleGtin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_gtin;
      TextView txtGtin = ViewBindings.findChildViewById(rootView, id);
      if (txtGtin == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager_poster;
      ViewPager viewPagerPoster = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPoster == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityPosterMainBinding((ConstraintLayout) rootView, containerInfo,
          printTabsPoster, recylePrintHistorys, titleCode, titleGtin, toolbar, txtCode, txtGtin,
          viewLine, viewPagerPoster);
    }
    // getResourceName yields a name like package:id/view_pager_poster, so the message identifies
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
