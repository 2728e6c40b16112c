/*
 * Wraps the new-tag screen layout: a button, two LinearLayouts and a ListView, found by id under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which checks that each child
 * exists before building the object, so callers get all four children without null checks.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityNewTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newTagGotoActivities;

  @NonNull
  public final LinearLayout newTagLinearEmpty;

  @NonNull
  public final LinearLayout newTagLinearLst;

  @NonNull
  public final ListView newTagTypeLst;

  private ActivityNewTagBinding(@NonNull LinearLayout rootView,
      @NonNull Button newTagGotoActivities, @NonNull LinearLayout newTagLinearEmpty,
      @NonNull LinearLayout newTagLinearLst, @NonNull ListView newTagTypeLst) {
    this.rootView = rootView;
    this.newTagGotoActivities = newTagGotoActivities;
    this.newTagLinearEmpty = newTagLinearEmpty;
    this.newTagLinearLst = newTagLinearLst;
    this.newTagTypeLst = newTagTypeLst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first failure. If both new_tag_linear_empty and
    // new_tag_type_lst are absent, the error names new_tag_linear_empty only, and the list lookup
    // is never made.
    missingId: {
      id = R.id.new_tag_goto_activities;
      Button newTagGotoActivities = ViewBindings.findChildViewById(rootView, id);
      if (newTagGotoActivities == null) {
        break missingId;
      }

      id = R.id.new_tag_linear_empty;
      LinearLayout newTagLinearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (newTagLinearEmpty == null) {
        break missingId;
      }

      id = R.id.new_tag_linear_lst;
      LinearLayout newTagLinearLst = ViewBindings.findChildViewById(rootView, id);
      if (newTagLinearLst == null) {
        break missingId;
      }

      id = R.id.new_tag_type_lst;
      ListView newTagTypeLst = ViewBindings.findChildViewById(rootView, id);
      if (newTagTypeLst == null) {
        break missingId;
      }

      return new ActivityNewTagBinding((LinearLayout) rootView, newTagGotoActivities,
          newTagLinearEmpty, newTagLinearLst, newTagTypeLst);
    }
    // getResourceName turns the int id into its full name, of the form
    // package:id/new_tag_type_lst, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
