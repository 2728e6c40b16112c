/*
 * Binds the big_text_dialog_layout layout, whose root is a LinearLayout, to a content LinearLayout
 * and two plain views. inflate passes the tree to bind, which checks the three ids in order,
 * throws with the first missing one's name, and otherwise constructs the object.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class BigTextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as plain View, so any view class under lineGray1 satisfies bind; the same holds for
   * lineGray2.
   */
  @NonNull
  public final View lineGray1;

  @NonNull
  public final View lineGray2;

  private BigTextDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull View lineGray1, @NonNull View lineGray2) {
    this.rootView = rootView;
    this.content = content;
    this.lineGray1 = lineGray1;
    this.lineGray2 = lineGray2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigTextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigTextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.big_text_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigTextDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lineGray1;
      View lineGray1 = ViewBindings.findChildViewById(rootView, id);
      if (lineGray1 == null) {
        break missingId;
      }

      id = R.id.lineGray2;
      View lineGray2 = ViewBindings.findChildViewById(rootView, id);
      if (lineGray2 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here.
      return new BigTextDialogLayoutBinding((LinearLayout) rootView, content, lineGray1, lineGray2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
