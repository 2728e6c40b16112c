/*
 * Gives typed access to the views of the activity_search_product_demote layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up eight children by id in a fixed
 * order. Only after every lookup succeeds does bind call the private constructor, so a returned
 * instance has every field set. A missing child stops the lookups at once and raises a
 * NullPointerException naming its id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivitySearchProductDemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final TextView lblHelp;

  @NonNull
  public final ListView newTagLst;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final Button readEanBigBtn;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final EditText searchProductCode;

  @NonNull
  public final ImageButton searchTagBtn;

  /**
   * Stores views that bind has already found; it checks nothing itself.
   */
  private ActivitySearchProductDemoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHelp, @NonNull TextView lblHelp, @NonNull ListView newTagLst,
      @NonNull LinearLayout noResultsLayout, @NonNull Button readEanBigBtn,
      @NonNull RelativeLayout searchLayout, @NonNull EditText searchProductCode,
      @NonNull ImageButton searchTagBtn) {
    this.rootView = rootView;
    this.imgHelp = imgHelp;
    this.lblHelp = lblHelp;
    this.newTagLst = newTagLst;
    this.noResultsLayout = noResultsLayout;
    this.readEanBigBtn = readEanBigBtn;
    this.searchLayout = searchLayout;
    this.searchProductCode = searchProductCode;
    this.searchTagBtn = searchTagBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchProductDemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached, and the inflater
    // applies no parent layout parameters to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProductDemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_product_demote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProductDemoteBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both lblHelp and search_tag_btn are absent, the
      // message names lblHelp only.
      id = R.id.imgHelp;
      // The lookup result is cast to the declared type at this assignment. A view with this id but
      // another class therefore throws ClassCastException rather than being skipped.
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lblHelp;
      TextView lblHelp = ViewBindings.findChildViewById(rootView, id);
      if (lblHelp == null) {
        break missingId;
      }

      id = R.id.new_tag_lst;
      ListView newTagLst = ViewBindings.findChildViewById(rootView, id);
      if (newTagLst == null) {
        break missingId;
      }

      id = R.id.no_results_layout;
      LinearLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.read_ean_big_btn;
      Button readEanBigBtn = ViewBindings.findChildViewById(rootView, id);
      if (readEanBigBtn == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_product_code;
      EditText searchProductCode = ViewBindings.findChildViewById(rootView, id);
      if (searchProductCode == null) {
        break missingId;
      }

      id = R.id.search_tag_btn;
      ImageButton searchTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchTagBtn == null) {
        break missingId;
      }

      // The root is never looked up, only cast. A layout whose root is not a LinearLayout fails
      // here with ClassCastException after all eight lookups have succeeded.
      return new ActivitySearchProductDemoteBinding((LinearLayout) rootView, imgHelp, lblHelp,
          newTagLst, noResultsLayout, readEanBigBtn, searchLayout, searchProductCode,
          searchTagBtn);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
