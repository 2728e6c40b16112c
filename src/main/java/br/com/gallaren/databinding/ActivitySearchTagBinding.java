/*
 * Gives typed access to the views of the activity_search_tag layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which looks up nine children by id in a
 * fixed order. The last of these is an included toolbar, which is handed to
 * LayoutToolbarTagBinding.bind and stored as that nested binding instead of a raw view. Only after
 * every lookup succeeds does bind call the private constructor. A missing child raises a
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivitySearchTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final TextView lblHelp;

  @NonNull
  public final ListView newTagLst;

  @NonNull
  public final ConstraintLayout noResultsLayout;

  @NonNull
  public final Button readEanBigBtn;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ImageButton searchTagBtn;

  @NonNull
  public final EditText searchTagText;

  /**
   * Holds the nested binding for the included toolbar, so the toolbar's own views are reached
   * through this field rather than through this class.
   */
  @NonNull
  public final LayoutToolbarTagBinding toolbarInclud;

  private ActivitySearchTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHelp, @NonNull TextView lblHelp, @NonNull ListView newTagLst,
      @NonNull ConstraintLayout noResultsLayout, @NonNull Button readEanBigBtn,
      @NonNull ConstraintLayout searchLayout, @NonNull ImageButton searchTagBtn,
      @NonNull EditText searchTagText, @NonNull LayoutToolbarTagBinding toolbarInclud) {
    this.rootView = rootView;
    this.imgHelp = imgHelp;
    this.lblHelp = lblHelp;
    this.newTagLst = newTagLst;
    this.noResultsLayout = noResultsLayout;
    this.readEanBigBtn = readEanBigBtn;
    this.searchLayout = searchLayout;
    this.searchTagBtn = searchTagBtn;
    this.searchTagText = searchTagText;
    this.toolbarInclud = toolbarInclud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Parent supplies layout parameters and must be non-null
    // when attachToParent is true, since the root is then added to it by hand.
    View root = inflater.inflate(R.layout.activity_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTagBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null. With both search_tag_text and
      // new_tag_lst absent, the message names new_tag_lst.
      id = R.id.imgHelp;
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
      ConstraintLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.read_ean_big_btn;
      Button readEanBigBtn = ViewBindings.findChildViewById(rootView, id);
      if (readEanBigBtn == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_tag_btn;
      ImageButton searchTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchTagBtn == null) {
        break missingId;
      }

      id = R.id.search_tag_text;
      EditText searchTagText = ViewBindings.findChildViewById(rootView, id);
      if (searchTagText == null) {
        break missingId;
      }

      id = R.id.toolbarInclud;
      // Only the presence of the included root is checked here. Its inner views are handled by the
      // nested bind on the next line.
      View toolbarInclud = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclud == null) {
        break missingId;
      }
      // This runs before the constructor, so any exception thrown inside the nested bind
      // propagates out of this method and no ActivitySearchTagBinding is built.
      LayoutToolbarTagBinding binding_toolbarInclud = LayoutToolbarTagBinding.bind(toolbarInclud);

      // noResultsLayout and searchLayout are ConstraintLayout here, and the root is cast to
      // ConstraintLayout. A layout with a different root type fails at this cast with
      // ClassCastException.
      return new ActivitySearchTagBinding((ConstraintLayout) rootView, imgHelp, lblHelp, newTagLst,
          noResultsLayout, readEanBigBtn, searchLayout, searchTagBtn, searchTagText,
          binding_toolbarInclud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
