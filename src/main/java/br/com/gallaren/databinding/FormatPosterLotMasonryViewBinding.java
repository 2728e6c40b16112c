/*
 * Wraps the format_poster_lot_masonry_view layout, a RelativeLayout root holding one ImageView and
 * six TextViews, and exposes each as a final field. The TextViews come in pairs, named with and
 * without an H suffix, for format name, format size and page number, and each is a separate
 * required view. inflate builds the tree and delegates to bind. bind checks all seven children in
 * order before calling the private constructor, so a built instance has no null field.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * A view binding class for the layout resource R.layout.format_poster_lot_masonry_view.
 */
public final class FormatPosterLotMasonryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView formatImage;

  @NonNull
  public final TextView formatName;

  @NonNull
  public final TextView formatNameH;

  @NonNull
  public final TextView formatSize;

  @NonNull
  public final TextView formatSizeH;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final TextView pageNumberH;

  private FormatPosterLotMasonryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView formatImage, @NonNull TextView formatName, @NonNull TextView formatNameH,
      @NonNull TextView formatSize, @NonNull TextView formatSizeH, @NonNull TextView pageNumber,
      @NonNull TextView pageNumberH) {
    this.rootView = rootView;
    this.formatImage = formatImage;
    this.formatName = formatName;
    this.formatNameH = formatNameH;
    this.formatSize = formatSize;
    this.formatSizeH = formatSizeH;
    this.pageNumber = pageNumber;
    this.pageNumberH = pageNumberH;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatPosterLotMasonryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatPosterLotMasonryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root itself. The root is added to
    // parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.format_poster_lot_masonry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatPosterLotMasonryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each of the seven lookups stores its id and breaks on null, so at most one id is reported
    // and the lookups after it are skipped.
    missingId: {
      ImageView formatImage = ViewBindings.findChildViewById(rootView, R.id.format_image);
      if (formatImage == null) {
        id = R.id.format_image;
        break missingId;
      }
      TextView formatName = ViewBindings.findChildViewById(rootView, R.id.format_name);
      if (formatName == null) {
        id = R.id.format_name;
        break missingId;
      }
      TextView formatNameH = ViewBindings.findChildViewById(rootView, R.id.format_name_h);
      if (formatNameH == null) {
        id = R.id.format_name_h;
        break missingId;
      }
      TextView formatSize = ViewBindings.findChildViewById(rootView, R.id.format_size);
      if (formatSize == null) {
        id = R.id.format_size;
        break missingId;
      }
      TextView formatSizeH = ViewBindings.findChildViewById(rootView, R.id.format_size_h);
      if (formatSizeH == null) {
        id = R.id.format_size_h;
        break missingId;
      }
      // If page_number and page_number_h are both missing but the five earlier views exist, id
      // becomes R.id.page_number and page_number_h is never looked up.
      TextView pageNumber = ViewBindings.findChildViewById(rootView, R.id.page_number);
      if (pageNumber == null) {
        id = R.id.page_number;
        break missingId;
      }
      TextView pageNumberH = ViewBindings.findChildViewById(rootView, R.id.page_number_h);
      if (pageNumberH == null) {
        id = R.id.page_number_h;
        break missingId;
      }
      // Arguments follow the constructor's parameter order, and the cast requires a RelativeLayout
      // root.
      return new FormatPosterLotMasonryViewBinding((RelativeLayout) rootView, formatImage,
          formatName, formatNameH, formatSize, formatSizeH, pageNumber, pageNumberH);
    }
    // getResourceName gives the readable resource name of the first missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
