/*
 * Binds the positivation_masonry_view layout, a FrameLayout root with a FlexboxLayout from the
 * flexbox library, an ImageView and five TextViews. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up every child by id in a fixed order and only then builds the
 * binding, so a returned instance always has all seven views. A missing child makes bind throw,
 * naming that child's resource.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.flexbox.FlexboxLayout;

public final class PositivationMasonryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout layoutOccurrencesCode8;

  @NonNull
  public final ImageView masoryImage;

  @NonNull
  public final TextView masoryMainDescription;

  @NonNull
  public final TextView masorySecondaryDescription;

  @NonNull
  public final TextView textDepartment;

  @NonNull
  public final TextView textDinamic;

  @NonNull
  public final TextView textFormat;

  private PositivationMasonryViewBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout layoutOccurrencesCode8, @NonNull ImageView masoryImage,
      @NonNull TextView masoryMainDescription, @NonNull TextView masorySecondaryDescription,
      @NonNull TextView textDepartment, @NonNull TextView textDinamic,
      @NonNull TextView textFormat) {
    this.rootView = rootView;
    this.layoutOccurrencesCode8 = layoutOccurrencesCode8;
    this.masoryImage = masoryImage;
    this.masoryMainDescription = masoryMainDescription;
    this.masorySecondaryDescription = masorySecondaryDescription;
    this.textDepartment = textDepartment;
    this.textDinamic = textDinamic;
    this.textFormat = textFormat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositivationMasonryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositivationMasonryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The explicit addView below does the
    // attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.positivation_masonry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositivationMasonryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, starting with the FlexboxLayout. If that view is missing, the
    // block exits at once with id equal to R.id.layoutOccurrencesCode8, and none of the six text
    // and image views are checked.
    missingId: {
      id = R.id.layoutOccurrencesCode8;
      FlexboxLayout layoutOccurrencesCode8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccurrencesCode8 == null) {
        break missingId;
      }

      // Ids keep their layout spelling while fields are camelCase. R.id.masory_image fills
      // masoryImage, and R.id.text_dinamic later fills textDinamic.
      id = R.id.masory_image;
      ImageView masoryImage = ViewBindings.findChildViewById(rootView, id);
      if (masoryImage == null) {
        break missingId;
      }

      id = R.id.masory_main_description;
      TextView masoryMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (masoryMainDescription == null) {
        break missingId;
      }

      id = R.id.masory_secondary_description;
      TextView masorySecondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (masorySecondaryDescription == null) {
        break missingId;
      }

      id = R.id.text_department;
      TextView textDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textDepartment == null) {
        break missingId;
      }

      id = R.id.text_dinamic;
      TextView textDinamic = ViewBindings.findChildViewById(rootView, id);
      if (textDinamic == null) {
        break missingId;
      }

      id = R.id.text_format;
      TextView textFormat = ViewBindings.findChildViewById(rootView, id);
      if (textFormat == null) {
        break missingId;
      }

      // All seven children are non-null here, matching the @NonNull fields. The root must be a
      // FrameLayout or the cast throws ClassCastException.
      return new PositivationMasonryViewBinding((FrameLayout) rootView, layoutOccurrencesCode8,
          masoryImage, masoryMainDescription, masorySecondaryDescription, textDepartment,
          textDinamic, textFormat);
    }
    // Maps the numeric id to its resource name for the message, for example package:id/text_format
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
