/*
 * Binds the fragment_print_history layout, a FrameLayout root with a TabLayout, an AppBarLayout
 * and a ViewPager. inflate builds the tree and passes it to bind, which resolves the three
 * children in order and throws NullPointerException naming the first missing id. This class only
 * holds the references; it connects no tabs to the pager.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPrintHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout printTabsHistory;

  /**
   * The view with id recyle_print_historys is cast to AppBarLayout, so that id must belong to an
   * AppBarLayout in the layout.
   */
  @NonNull
  public final AppBarLayout recylePrintHistorys;

  @NonNull
  public final ViewPager viewPagerHistoryAvulsos;

  private FragmentPrintHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout printTabsHistory, @NonNull AppBarLayout recylePrintHistorys,
      @NonNull ViewPager viewPagerHistoryAvulsos) {
    this.rootView = rootView;
    this.printTabsHistory = printTabsHistory;
    this.recylePrintHistorys = recylePrintHistorys;
    this.viewPagerHistoryAvulsos = viewPagerHistoryAvulsos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand afterwards when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_print_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run tabs, app bar, then pager; a layout missing both the app bar and the pager
      // reports only recyle_print_historys.
      id = R.id.print_tabs_history;
      TabLayout printTabsHistory = ViewBindings.findChildViewById(rootView, id);
      if (printTabsHistory == null) {
        break missingId;
      }

      id = R.id.recyle_print_historys;
      AppBarLayout recylePrintHistorys = ViewBindings.findChildViewById(rootView, id);
      if (recylePrintHistorys == null) {
        break missingId;
      }

      id = R.id.view_pager_history_avulsos;
      ViewPager viewPagerHistoryAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHistoryAvulsos == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new FragmentPrintHistoryBinding((FrameLayout) rootView, printTabsHistory,
          recylePrintHistorys, viewPagerHistoryAvulsos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
