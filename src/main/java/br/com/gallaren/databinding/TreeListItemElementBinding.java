/*
 * Binds the views of the tree_list_item_element layout to typed fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which both end in bind, or pass an already inflated row straight to bind. bind resolves each
 * required child by ID and builds an immutable instance. If a child is absent, it fails with the
 * resource name of the first ID it could not find.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.util.filter.utils.CheckBoxTriStates;

public final class TreeListItemElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxTriStates checkBox;

  @NonNull
  public final LinearLayout dividerLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView spinner;

  @NonNull
  public final TextView textView;

  private TreeListItemElementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxTriStates checkBox, @NonNull LinearLayout dividerLine,
      @NonNull ImageView icon, @NonNull LinearLayout rootLayout, @NonNull Space space,
      @NonNull ImageView spinner, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dividerLine = dividerLine;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.space = space;
    this.spinner = spinner;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeListItemElementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeListItemElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the returned view
    // as the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.tree_list_item_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeListItemElementBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBoxTriStates checkBox = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null. For example, if icon is absent,
      // checkBox and dividerLine were found and the message reports icon's resource name.
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      LinearLayout dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new TreeListItemElementBinding((LinearLayout) rootView, checkBox, dividerLine, icon,
          rootLayout, space, spinner, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
