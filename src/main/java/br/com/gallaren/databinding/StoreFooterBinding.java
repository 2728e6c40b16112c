/*
 * Gives typed access to the store_footer layout. Its LinearLayout root also serves as the
 * storeFooter field, and an inner LinearLayout and a title TextView are found by ID. The inflate
 * overloads inflate the layout and pass its root to bind, which throws naming the first child that
 * is missing.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class StoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout storeFooter;

  @NonNull
  public final LinearLayout storeFooterBackground;

  @NonNull
  public final TextView storeFooterTitle;

  private StoreFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout storeFooter,
      @NonNull LinearLayout storeFooterBackground, @NonNull TextView storeFooterTitle) {
    this.rootView = rootView;
    this.storeFooter = storeFooter;
    this.storeFooterBackground = storeFooterBackground;
    this.storeFooterTitle = storeFooterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. When attachToParent is true, the root
    // is added to parent with addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.store_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFooterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // storeFooter is the root cast to LinearLayout, so it is not searched for, and storeFooter
      // and getRoot return the same object. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout storeFooter = (LinearLayout) rootView;

      // The lookup order decides the reported ID: with both children absent, the message names
      // store_footer_background.
      id = R.id.store_footer_background;
      LinearLayout storeFooterBackground = ViewBindings.findChildViewById(rootView, id);
      if (storeFooterBackground == null) {
        break missingId;
      }

      id = R.id.store_footer_title;
      TextView storeFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeFooterTitle == null) {
        break missingId;
      }

      return new StoreFooterBinding((LinearLayout) rootView, storeFooter, storeFooterBackground,
          storeFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
