/*
 * Wraps the format_tag_group_masonry_view layout, a RelativeLayout root holding two ImageViews and
 * six TextViews, each exposed as a final field. Unlike the poster lot masonry binding, it also
 * requires format_image_h, so bind performs eight lookups. inflate builds the tree and passes it
 * to bind. bind resolves the children in a fixed order, then either constructs the binding through
 * the private constructor or throws on the first missing one.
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
 * A view binding class for the layout resource R.layout.format_tag_group_masonry_view.
 */
public final class FormatTagGroupMasonryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView formatImage;

  @NonNull
  public final ImageView formatImageH;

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

  private FormatTagGroupMasonryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView formatImage, @NonNull ImageView formatImageH,
      @NonNull TextView formatName, @NonNull TextView formatNameH, @NonNull TextView formatSize,
      @NonNull TextView formatSizeH, @NonNull TextView pageNumber,
      @NonNull TextView pageNumberH) {
    this.rootView = rootView;
    this.formatImage = formatImage;
    this.formatImageH = formatImageH;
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
  public static FormatTagGroupMasonryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTagGroupMasonryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to produce layout params for the inflated root. Passing false makes
    // inflate return that root instead of parent, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.format_tag_group_masonry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTagGroupMasonryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Control leaves this block either by the return after all eight children are found, or by a
    // break carrying the id of the first null lookup.
    missingId: {
      ImageView formatImage = ViewBindings.findChildViewById(rootView, R.id.format_image);
      if (formatImage == null) {
        id = R.id.format_image;
        break missingId;
      }
      // format_image_h is checked second. A layout missing both it and a later view, such as
      // format_size, therefore reports format_image_h.
      ImageView formatImageH = ViewBindings.findChildViewById(rootView, R.id.format_image_h);
      if (formatImageH == null) {
        id = R.id.format_image_h;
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
      // The eight child references and the cast root go to the constructor. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FormatTagGroupMasonryViewBinding((RelativeLayout) rootView, formatImage,
          formatImageH, formatName, formatNameH, formatSize, formatSizeH, pageNumber, pageNumberH);
    }
    // This is the break target. id always holds a value here, because every break in the block
    // assigns it first, which Java's definite-assignment rules also require.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
