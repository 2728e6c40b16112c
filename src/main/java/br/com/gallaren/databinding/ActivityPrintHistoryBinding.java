/*
 * Binds the print history layout, whose root is a FrameLayout, to typed references for an
 * empty-state image and text, an app bar, tabs, a RecyclerView and a ViewPager. inflate creates
 * the tree and passes it to bind. bind checks the six children in order and either builds the
 * holder or throws with the name of the first one it cannot find. Every field is final and
 * non-null once construction succeeds.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout <code>activity_print_history.xml</code>.
 */
public final class ActivityPrintHistoryBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot; its declared type is FrameLayout, matching the cast
   * in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePrintEmptyAvulsos;

  @NonNull
  public final AppBarLayout printHistoryLayoutAvulsos;

  @NonNull
  public final TabLayout printTabsHistory;

  @NonNull
  public final RecyclerView recylePrintHistoryAvulsos;

  @NonNull
  public final TextView txtPrintEmptyAvulsos;

  @NonNull
  public final ViewPager viewPagerHistoryAvulsos;

  /**
   * Private, so only bind creates instances, and it does so only after every child has passed its
   * null check.
   */
  private ActivityPrintHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imagePrintEmptyAvulsos, @NonNull AppBarLayout printHistoryLayoutAvulsos,
      @NonNull TabLayout printTabsHistory, @NonNull RecyclerView recylePrintHistoryAvulsos,
      @NonNull TextView txtPrintEmptyAvulsos, @NonNull ViewPager viewPagerHistoryAvulsos) {
    this.rootView = rootView;
    this.imagePrintEmptyAvulsos = imagePrintEmptyAvulsos;
    this.printHistoryLayoutAvulsos = printHistoryLayoutAvulsos;
    this.printTabsHistory = printTabsHistory;
    this.recylePrintHistoryAvulsos = recylePrintHistoryAvulsos;
    this.txtPrintEmptyAvulsos = txtPrintEmptyAvulsos;
    this.viewPagerHistoryAvulsos = viewPagerHistoryAvulsos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only supplies layout params. Attaching, when
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_print_history, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the block knows which view
    // was missing.
    int id;
    // Any break leaves the block and skips construction, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.image_print_empty_avulsos;
      // A null result means the ID is not under the root. A view of the wrong class under the ID
      // fails the implicit cast with ClassCastException instead.
      ImageView imagePrintEmptyAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (imagePrintEmptyAvulsos == null) {
        break missingId;
      }

      id = R.id.print_history_layout_avulsos;
      AppBarLayout printHistoryLayoutAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (printHistoryLayoutAvulsos == null) {
        break missingId;
      }

      id = R.id.print_tabs_history;
      TabLayout printTabsHistory = ViewBindings.findChildViewById(rootView, id);
      if (printTabsHistory == null) {
        break missingId;
      }

      id = R.id.recyle_print_history_avulsos;
      RecyclerView recylePrintHistoryAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (recylePrintHistoryAvulsos == null) {
        break missingId;
      }

      id = R.id.txt_print_empty_avulsos;
      TextView txtPrintEmptyAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (txtPrintEmptyAvulsos == null) {
        break missingId;
      }

      id = R.id.view_pager_history_avulsos;
      ViewPager viewPagerHistoryAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHistoryAvulsos == null) {
        break missingId;
      }

      // Runs only if all six children were found. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new ActivityPrintHistoryBinding((FrameLayout) rootView, imagePrintEmptyAvulsos,
          printHistoryLayoutAvulsos, printTabsHistory, recylePrintHistoryAvulsos,
          txtPrintEmptyAvulsos, viewPagerHistoryAvulsos);
    }
    // getResourceName returns the package:type/entry form, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
