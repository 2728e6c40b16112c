/*
 * Wraps the format_poster_lot_error_view layout, rooted in a FrameLayout, and exposes its
 * LinearLayout with id linearLayoutLotCard and its TextView with id text. inflate builds the tree,
 * optionally attaches it to parent, and hands it to bind. bind resolves both children before
 * constructing the binding.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * A view binding class for the layout resource R.layout.format_poster_lot_error_view.
 */
public final class FormatPosterLotErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutLotCard;

  @NonNull
  public final TextView text;

  private FormatPosterLotErrorViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayoutLotCard, @NonNull TextView text) {
    this.rootView = rootView;
    this.linearLayoutLotCard = linearLayoutLotCard;
    this.text = text;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatPosterLotErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatPosterLotErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.format_poster_lot_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatPosterLotErrorViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The two lookups run in order, and the first null one sets id and breaks. A missing
    // linearLayoutLotCard is therefore reported even when text is also absent.
    missingId: {
      LinearLayout linearLayoutLotCard = ViewBindings.findChildViewById(rootView, R.id.linearLayoutLotCard);
      if (linearLayoutLotCard == null) {
        id = R.id.linearLayoutLotCard;
        break missingId;
      }
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      // Reached only when both lookups succeed, and the cast requires a FrameLayout root.
      return new FormatPosterLotErrorViewBinding((FrameLayout) rootView, linearLayoutLotCard, text);
    }
    // The message carries the resource name of the missing id, in its package:id/text form for
    // example, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
