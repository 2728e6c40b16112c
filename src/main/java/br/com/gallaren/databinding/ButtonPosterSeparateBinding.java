/*
 * Binds the button_poster_separate layout, a LinearLayout root holding one Button that bind looks
 * up and requires, throwing with its resource name when it is absent.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ButtonPosterSeparateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button posterSeparateSelectButton;

  private ButtonPosterSeparateBinding(@NonNull LinearLayout rootView,
      @NonNull Button posterSeparateSelectButton) {
    this.rootView = rootView;
    this.posterSeparateSelectButton = posterSeparateSelectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPosterSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPosterSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned. It is added to parent only on
    // request, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.button_poster_separate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPosterSeparateBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.poster_separate_select_button;
      Button posterSeparateSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (posterSeparateSelectButton == null) {
        break missingId;
      }

      // Only one lookup, so any failure reaches the throw with id equal to
      // poster_separate_select_button. A root other than LinearLayout fails this cast.
      return new ButtonPosterSeparateBinding((LinearLayout) rootView, posterSeparateSelectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
