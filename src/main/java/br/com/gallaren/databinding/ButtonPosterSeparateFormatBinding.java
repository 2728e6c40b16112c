/*
 * Wraps the inflated button_poster_separate_format layout, whose root must be a LinearLayout
 * holding a Button with id buttonModel, and exposes that Button as a final field. Both inflate
 * overloads end in bind. bind looks the Button up once, then either builds the instance through
 * the private constructor or throws, so every instance holds non-null references.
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

/**
 * A view binding class for the layout resource R.layout.button_poster_separate_format.
 */
public final class ButtonPosterSeparateFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonModel;

  private ButtonPosterSeparateFormatBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonModel) {
    this.rootView = rootView;
    this.buttonModel = buttonModel;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPosterSeparateFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPosterSeparateFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // keeps the inflated root as the return value instead of parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.button_poster_separate_format, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPosterSeparateFormatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      Button buttonModel = ViewBindings.findChildViewById(rootView, R.id.buttonModel);
      if (buttonModel == null) {
        id = R.id.buttonModel;
        break missingId;
      }
      return new ButtonPosterSeparateFormatBinding((LinearLayout) rootView, buttonModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
