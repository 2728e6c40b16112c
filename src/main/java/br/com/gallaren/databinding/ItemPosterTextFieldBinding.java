/*
 * Binds the item_poster_text_field layout, a LinearLayout root with one TextFieldView child, into
 * an object that exposes that child as a final field. The static inflate overloads create the view
 * tree and pass it to bind, which looks the child up once. Because bind throws when the id is not
 * found, any binding it returns holds a non-null textField.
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
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.TextFieldView;

public final class ItemPosterTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFieldView textField;

  private ItemPosterTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextFieldView textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, whatever attachToParent says. The explicit addView below
    // does that, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_poster_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterTextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextFieldView textField = ViewBindings.findChildViewById(rootView, R.id.textField);
      if (textField == null) {
        id = R.id.textField;
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new ItemPosterTextFieldBinding((LinearLayout) rootView, textField);
    }
    // Reached only through a break. It throws NullPointerException with the resource name of the
    // id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
