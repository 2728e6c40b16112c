/*
 * Wraps the inflated activity_list_posters_lot layout, giving typed access to its toolbar, poster
 * recycler list, filters button and a blank-slate panel. Inflation and binding follow one path:
 * inflate creates the view tree, bind finds the four children and the private constructor stores
 * them together with the root. Because bind stops at the first absent child, an instance exists
 * only when the layout holds all four.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityListPostersLotBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the supplied view to ConstraintLayout, so a layout
   * with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blankSlate;

  @NonNull
  public final AppCompatButton btnFilters;

  @NonNull
  public final RecyclerView posterLotRecyclerview;

  @NonNull
  public final Toolbar posterLotToolbar;

  private ActivityListPostersLotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blankSlate, @NonNull AppCompatButton btnFilters,
      @NonNull RecyclerView posterLotRecyclerview, @NonNull Toolbar posterLotToolbar) {
    this.rootView = rootView;
    this.blankSlate = blankSlate;
    this.btnFilters = btnFilters;
    this.posterLotRecyclerview = posterLotRecyclerview;
    this.posterLotToolbar = posterLotToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPostersLotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; equivalent to the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPostersLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is added by addView below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_posters_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required, so a layout variant lacking the filters button or the blank slate
   * cannot be bound through this method.
   */
  @NonNull
  public static ActivityListPostersLotBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both blank_slate and btn_filters are absent, only
      // blank_slate is named in the exception.
      id = R.id.blank_slate;
      LinearLayout blankSlate = ViewBindings.findChildViewById(rootView, id);
      if (blankSlate == null) {
        break missingId;
      }

      id = R.id.btn_filters;
      AppCompatButton btnFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnFilters == null) {
        break missingId;
      }

      id = R.id.poster_lot_recyclerview;
      RecyclerView posterLotRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (posterLotRecyclerview == null) {
        break missingId;
      }

      id = R.id.poster_lot_toolbar;
      Toolbar posterLotToolbar = ViewBindings.findChildViewById(rootView, id);
      if (posterLotToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast can still throw
      // ClassCastException.
      return new ActivityListPostersLotBinding((ConstraintLayout) rootView, blankSlate, btnFilters,
          posterLotRecyclerview, posterLotToolbar);
    }
    // Turns the failing id into its resource name for the message; getResourceName itself throws
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
