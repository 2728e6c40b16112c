/*
 * Wraps the item_poster_text_area_field layout: a LinearLayout root that holds one
 * TextAreaFieldView, so callers reach that child through a field instead of looking it up again.
 * Both inflate overloads end in bind, which finds the child once and then either returns a binding
 * holding the root and the child or throws if the child is absent.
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
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.TextAreaFieldView;

public final class ItemPosterTextAreaFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextAreaFieldView textField;

  private ItemPosterTextAreaFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextAreaFieldView textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterTextAreaFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterTextAreaFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the parent only supplies layout params and the view
    // is not added. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_poster_text_area_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterTextAreaFieldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup record its id and jump past the return to the shared
    // error path after the block.
    missingId: {
      TextAreaFieldView textField = ViewBindings.findChildViewById(rootView, R.id.textField);
      if (textField == null) {
        id = R.id.textField;
        break missingId;
      }

      return new ItemPosterTextAreaFieldBinding((LinearLayout) rootView, textField);
    }
    // The numeric id is turned into its resource name, so the exception message names the missing
    // view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
