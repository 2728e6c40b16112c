/*
 * Binds the fragment_tab_history_avulsos layout to typed fields: an ImageView, a RecyclerView, a
 * TextView and a ViewPager inside a FrameLayout root. The one-argument inflate delegates to the
 * three-argument one with no parent, which inflates the layout and passes the root to bind. bind
 * is the only caller of the constructor. Binding is all or nothing: if one ID is absent, bind
 * throws and no instance exists.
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

public final class FragmentTabHistoryAvulsosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePrintEmptyAvulsos;

  @NonNull
  public final RecyclerView recylePrintHistoryAvulsos;

  @NonNull
  public final TextView txtPrintEmptyAvulsos;

  @NonNull
  public final ViewPager viewPagerHistoryAvulsos;

  /**
   * Reachable only from bind, after all four lookups returned non-null views.
   */
  private FragmentTabHistoryAvulsosBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imagePrintEmptyAvulsos,
      @NonNull RecyclerView recylePrintHistoryAvulsos, @NonNull TextView txtPrintEmptyAvulsos,
      @NonNull ViewPager viewPagerHistoryAvulsos) {
    this.rootView = rootView;
    this.imagePrintEmptyAvulsos = imagePrintEmptyAvulsos;
    this.recylePrintHistoryAvulsos = recylePrintHistoryAvulsos;
    this.txtPrintEmptyAvulsos = txtPrintEmptyAvulsos;
    this.viewPagerHistoryAvulsos = viewPagerHistoryAvulsos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHistoryAvulsosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot turn the root's layout_ attributes into params, so
    // whoever later adds the root to a container has to provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHistoryAvulsosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent. The manual
    // addView then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_history_avulsos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHistoryAvulsosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and record their ID first. A null result jumps past the return,
    // so the thrown message names the first missing view.
    missingId: {
      id = R.id.image_print_empty_avulsos;
      ImageView imagePrintEmptyAvulsos = ViewBindings.findChildViewById(rootView, id);
      if (imagePrintEmptyAvulsos == null) {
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

      return new FragmentTabHistoryAvulsosBinding((FrameLayout) rootView, imagePrintEmptyAvulsos,
          recylePrintHistoryAvulsos, txtPrintEmptyAvulsos, viewPagerHistoryAvulsos);
    }
    // getResourceName turns the stored numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
