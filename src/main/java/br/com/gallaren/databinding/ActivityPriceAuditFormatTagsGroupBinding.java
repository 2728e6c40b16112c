/*
 * Binds the activity_price_audit_format_tags_group layout. Its ConstraintLayout root holds a back
 * image button, a RecyclerView, a Toolbar and two text views, and each one is exposed as a final
 * field. The inflate overloads build the tree and bind checks it, so a caller gets either a
 * binding with all five children or an exception naming the first missing id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityPriceAuditFormatTagsGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView recycleViewAudit;

  /**
   * This is the androidx.appcompat Toolbar type, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFormatGroupTitle;

  /**
   * Found by txt_formats_group_toolbar_title. That id is separate from txt_format_group_title,
   * which backs the field above, even though the names differ by one letter.
   */
  @NonNull
  public final TextView txtFormatsGroupToolbarTitle;

  private ActivityPriceAuditFormatTagsGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RecyclerView recycleViewAudit,
      @NonNull Toolbar toolbar, @NonNull TextView txtFormatGroupTitle,
      @NonNull TextView txtFormatsGroupToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recycleViewAudit = recycleViewAudit;
    this.toolbar = toolbar;
    this.txtFormatGroupTitle = txtFormatGroupTitle;
    this.txtFormatsGroupToolbarTitle = txtFormatsGroupToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAuditFormatTagsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAuditFormatTagsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout parameters without attaching
    // it; attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_price_audit_format_tags_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAuditFormatTagsGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order: btn_back, recycle_view_audit, toolbar and then the two text
    // ids. The first one absent from the tree stops the rest and stays in id.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycle_view_audit;
      RecyclerView recycleViewAudit = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewAudit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup's result is cast on assignment, so a view of another class under this
      // id throws ClassCastException here instead of breaking out.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_format_group_title;
      TextView txtFormatGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormatGroupTitle == null) {
        break missingId;
      }

      id = R.id.txt_formats_group_toolbar_title;
      TextView txtFormatsGroupToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormatsGroupToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the five children are passed in the
      // constructor's parameter order.
      return new ActivityPriceAuditFormatTagsGroupBinding((ConstraintLayout) rootView, btnBack,
          recycleViewAudit, toolbar, txtFormatGroupTitle, txtFormatsGroupToolbarTitle);
    }
    // Gives the missing view's resource name so that a layout edit that dropped or renamed an id
    // can be traced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
