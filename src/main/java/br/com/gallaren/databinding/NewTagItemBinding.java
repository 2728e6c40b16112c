/*
 * Binds the new_tag_item layout, a LinearLayout root with a single required TextView. inflate
 * builds the tree and bind looks up that view, throwing with its resource name if it is absent.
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

public final class NewTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newTagType;

  private NewTagItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newTagType) {
    this.rootView = rootView;
    this.newTagType = newTagType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.new_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTagItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only one lookup exists, so any failure here always names R.id.new_tag_type.
    missingId: {
      id = R.id.new_tag_type;
      TextView newTagType = ViewBindings.findChildViewById(rootView, id);
      if (newTagType == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another type throws ClassCastException once the text view
      // has been found.
      return new NewTagItemBinding((LinearLayout) rootView, newTagType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
