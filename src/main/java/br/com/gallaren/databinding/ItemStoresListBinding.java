/*
 * Binds the item_stores_list row, a LinearLayout holding a selection image and a store name text
 * view. The inflate overloads create the tree and call bind, which resolves the image and the text
 * and throws on the first one missing. The parentLayout field is the root itself, so it and
 * getRoot return the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ItemStoresListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView txtStore;

  private ItemStoresListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelected,
      @NonNull LinearLayout parentLayout, @NonNull TextView txtStore) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.parentLayout = parentLayout;
    this.txtStore = txtStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoresListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_stores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoresListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the text, so if both are absent only imgSelected is named in
      // the error.
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, R.id.imgSelected);
      if (imgSelected == null) {
        id = R.id.imgSelected;
        break missingId;
      }

      // The root carries the parentLayout id, so it is cast rather than looked up. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      TextView txtStore = ViewBindings.findChildViewById(rootView, R.id.txtStore);
      if (txtStore == null) {
        id = R.id.txtStore;
        break missingId;
      }

      return new ItemStoresListBinding((LinearLayout) rootView, imgSelected, parentLayout, txtStore);
    }
    // Reports the missing view by resource name, for example br.com.gallaren:id/txtStore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
