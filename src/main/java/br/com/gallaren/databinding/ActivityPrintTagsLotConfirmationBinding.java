/*
 * Binds the lot confirmation screen, rooted in a ConstraintLayout, to a button, a platform
 * Toolbar, an image, a text view and the root itself. inflate produces the tree and passes it to
 * bind. bind looks up four children by ID and throws on the first that is missing. The root is
 * taken directly rather than looked up, so it is exposed twice, as getRoot() and as linearLayout2.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * A view binding class for the layout <code>activity_print_tags_lot_confirmation.xml</code>.
 */
public final class ActivityPrintTagsLotConfirmationBinding implements ViewBinding {
  /**
   * Root of the tree and the same object that linearLayout2 refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNewCode;

  /**
   * Typed as the framework android.widget.Toolbar, not the AndroidX one, so the layout view under
   * this ID must be that class.
   */
  @NonNull
  public final Toolbar facingCfgToolbar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView printTagsLotConfirmationTxt;

  /**
   * Only bind calls this, after all four ID lookups have returned non-null views.
   */
  private ActivityPrintTagsLotConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNewCode, @NonNull Toolbar facingCfgToolbar, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView printTagsLotConfirmationTxt) {
    this.rootView = rootView;
    this.btnNewCode = btnNewCode;
    this.facingCfgToolbar = facingCfgToolbar;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.printTagsLotConfirmationTxt = printTagsLotConfirmationTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintTagsLotConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintTagsLotConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent is handled by the explicit addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_tags_lot_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintTagsLotConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that the error path can name the view that was not found.
    int id;
    // Any break skips to the error path. The root cast between the lookups cannot break, so only
    // the four ID lookups can fail.
    missingId: {
      id = R.id.btnNewCode;
      Button btnNewCode = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCode == null) {
        break missingId;
      }

      id = R.id.facing_cfg_toolbar;
      Toolbar facingCfgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (facingCfgToolbar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // linearLayout2 is the root view itself
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.print_tags_lot_confirmation_txt;
      TextView printTagsLotConfirmationTxt = ViewBindings.findChildViewById(rootView, id);
      if (printTagsLotConfirmationTxt == null) {
        break missingId;
      }

      // linearLayout2 and the first argument are the same root instance; a root that is not a
      // ConstraintLayout throws ClassCastException at the casts.
      return new ActivityPrintTagsLotConfirmationBinding((ConstraintLayout) rootView, btnNewCode,
          facingCfgToolbar, imageView2, linearLayout2, printTagsLotConfirmationTxt);
    }
    // Converts the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
