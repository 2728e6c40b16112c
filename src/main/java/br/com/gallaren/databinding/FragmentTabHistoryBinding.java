/*
 * Binds the fragment_tab_history layout with the same four view IDs as
 * FragmentTabHistoryAvulsosBinding, except that the image slot must be an IconAwesome rather than
 * an ImageView. Callers inflate through either overload or call bind on an existing view. Each
 * lookup must succeed, otherwise bind throws and returns nothing.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;

public final class FragmentTabHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as IconAwesome, so the view under image_print_empty_avulsos in this layout must be that
   * class or a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final IconAwesome imagePrintEmptyAvulsos;

  @NonNull
  public final RecyclerView recylePrintHistoryAvulsos;

  @NonNull
  public final TextView txtPrintEmptyAvulsos;

  @NonNull
  public final ViewPager viewPagerHistoryAvulsos;

  private FragmentTabHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull IconAwesome imagePrintEmptyAvulsos,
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
  public static FragmentTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container-derived layout params are built, so the
    // caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, while a given parent
    // still shapes its params. Attaching is done by addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_tab_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching. A null result breaks out to the throw, so the
    // error always reports the first absent view in this order.
    missingId: {
      id = R.id.image_print_empty_avulsos;
      IconAwesome imagePrintEmptyAvulsos = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to FrameLayout without a check, so a different root type fails here with
      // ClassCastException.
      return new FragmentTabHistoryBinding((FrameLayout) rootView, imagePrintEmptyAvulsos,
          recylePrintHistoryAvulsos, txtPrintEmptyAvulsos, viewPagerHistoryAvulsos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
