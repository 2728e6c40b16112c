/*
 * Wraps the poster_lot_masonry_view layout in an object whose final fields give typed access to
 * its children. The root is a FrameLayout holding an ImageView, a FlexboxLayout, a LinearLayout
 * and five TextViews. Both inflate overloads end in bind, which looks up all eight children by ID
 * under the root. It builds the object only when every one is found, and otherwise throws naming
 * the first absent ID. Callers then read the public fields, or use getRoot to place the view in a
 * container.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.flexbox.FlexboxLayout;

public final class PosterLotMasonryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final FlexboxLayout layoutOccurrencesCode8;

  @NonNull
  public final TextView lblEan;

  @NonNull
  public final LinearLayout linearLayoutLotCard;

  @NonNull
  public final TextView masoryMainDescription;

  @NonNull
  public final TextView textDepartment;

  @NonNull
  public final TextView textDinamic;

  @NonNull
  public final TextView textFormat;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private PosterLotMasonryViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView check,
      @NonNull FlexboxLayout layoutOccurrencesCode8, @NonNull TextView lblEan,
      @NonNull LinearLayout linearLayoutLotCard, @NonNull TextView masoryMainDescription,
      @NonNull TextView textDepartment, @NonNull TextView textDinamic,
      @NonNull TextView textFormat) {
    this.rootView = rootView;
    this.check = check;
    this.layoutOccurrencesCode8 = layoutOccurrencesCode8;
    this.lblEan = lblEan;
    this.linearLayoutLotCard = linearLayoutLotCard;
    this.masoryMainDescription = masoryMainDescription;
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
  public static PosterLotMasonryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's own
    // layout width and height attributes take no effect until a container adds it with its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterLotMasonryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent still
    // supplies LayoutParams, and the view is added by hand below. This way bind receives the
    // inflated layout root, whereas inflate returns the parent itself when it attaches.
    View root = inflater.inflate(R.layout.poster_lot_masonry_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterLotMasonryViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id is reassigned before each lookup, so when the block is left early it holds the ID that
    // failed. The lookup order decides which ID is reported: with lblEan and textFormat both
    // absent, the message names lblEan, and textFormat is never searched.
    missingId: {
      id = R.id.check;
      // findChildViewById returns null when no view under rootView carries this ID. Assigning its
      // generic result to ImageView adds a cast, so a view of another class with this ID throws
      // ClassCastException instead of returning null.
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.layoutOccurrencesCode8;
      FlexboxLayout layoutOccurrencesCode8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccurrencesCode8 == null) {
        break missingId;
      }

      id = R.id.lblEan;
      TextView lblEan = ViewBindings.findChildViewById(rootView, id);
      if (lblEan == null) {
        break missingId;
      }

      id = R.id.linearLayoutLotCard;
      LinearLayout linearLayoutLotCard = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLotCard == null) {
        break missingId;
      }

      id = R.id.masory_main_description;
      TextView masoryMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (masoryMainDescription == null) {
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a FrameLayout.
      return new PosterLotMasonryViewBinding((FrameLayout) rootView, check, layoutOccurrencesCode8,
          lblEan, linearLayoutLotCard, masoryMainDescription, textDepartment, textDinamic,
          textFormat);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
