/*
 * Gives typed access to the single_image_demote layout, a ConstraintLayout root holding two
 * ImageViews, btnRemoveItem and imageViewItemDemote. Both inflate overloads inflate the layout and
 * hand its root to bind. bind finds both children by ID and throws, naming the first missing one,
 * before any object is created.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class SingleImageDemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemoveItem;

  @NonNull
  public final ImageView imageViewItemDemote;

  /**
   * Private; bind is the only caller, so a constructed instance always holds both image views.
   */
  private SingleImageDemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRemoveItem, @NonNull ImageView imageViewItemDemote) {
    this.rootView = rootView;
    this.btnRemoveItem = btnRemoveItem;
    this.imageViewItemDemote = imageViewItemDemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageDemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageDemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, reaches bind. addView then attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_image_demote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageDemoteBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btnRemoveItem;
      ImageView btnRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveItem == null) {
        break missingId;
      }

      // Reached only if btnRemoveItem was found. A missing imageViewItemDemote leaves id at
      // R.id.imageViewItemDemote for the message below.
      id = R.id.imageViewItemDemote;
      ImageView imageViewItemDemote = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemDemote == null) {
        break missingId;
      }

      return new SingleImageDemoteBinding((ConstraintLayout) rootView, btnRemoveItem,
          imageViewItemDemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
