/*
 * Wraps the inflated activity_format_tags_group layout and exposes its toolbar, title text and
 * recycler list as typed fields. Both inflate overloads end in bind, which resolves the three
 * children once and passes them to the private constructor, so a built instance never holds a null
 * view. Callers hand getRoot() to the screen and then reach the children through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityFormatTagsGroupBinding implements ViewBinding {
  /**
   * Root of the inflated tree; typed ConstraintLayout because bind casts the given view to that
   * class, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView formatTagsGroupRecyclerview;

  @NonNull
  public final TextView formatTagsGroupTitle;

  @NonNull
  public final Toolbar formatTagsGroupToolbar;

  private ActivityFormatTagsGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView formatTagsGroupRecyclerview, @NonNull TextView formatTagsGroupTitle,
      @NonNull Toolbar formatTagsGroupToolbar) {
    this.rootView = rootView;
    this.formatTagsGroupRecyclerview = formatTagsGroupRecyclerview;
    this.formatTagsGroupTitle = formatTagsGroupTitle;
    this.formatTagsGroupToolbar = formatTagsGroupToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormatTagsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormatTagsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens through addView only when
    // requested; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_format_tags_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; nothing is cached, so each call looks the
   * children up again and returns a new binding.
   */
  @NonNull
  public static ActivityFormatTagsGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.format_tags_group_recyclerview;
      RecyclerView formatTagsGroupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (formatTagsGroupRecyclerview == null) {
        break missingId;
      }

      id = R.id.format_tags_group_title;
      TextView formatTagsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (formatTagsGroupTitle == null) {
        break missingId;
      }

      id = R.id.format_tags_group_toolbar;
      Toolbar formatTagsGroupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formatTagsGroupToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // three children were found.
      return new ActivityFormatTagsGroupBinding((ConstraintLayout) rootView,
          formatTagsGroupRecyclerview, formatTagsGroupTitle, formatTagsGroupToolbar);
    }
    // id still holds the id of the lookup that failed; with only the title absent, the message
    // ends in a resource name such as "br.com.gallaren:id/format_tags_group_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
