/*
 * Binds the activity_confirmation layout, six children plus the root, to typed fields. inflate
 * builds the tree, and bind looks up the six children in a fixed order, stopping at the first one
 * not found and throwing an error that names it. The root must be a ConstraintLayout and is
 * exposed twice, through getRoot and through the relativeLayout field.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraConfirmationBack;

  @NonNull
  public final ImageView cameraConfirmationBackground;

  /**
   * Declared as a TextView, like cameraConfirmationNomeFormato. The view under
   * camera_confirmation_confirm must be a TextView or a subclass, or the typed lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView cameraConfirmationConfirm;

  @NonNull
  public final ImageView cameraConfirmationImage;

  @NonNull
  public final TextView cameraConfirmationNomeFormato;

  @NonNull
  public final ImageView cameraConfirmationThumbnail;

  /**
   * Holds the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private ActivityConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraConfirmationBack, @NonNull ImageView cameraConfirmationBackground,
      @NonNull TextView cameraConfirmationConfirm, @NonNull ImageView cameraConfirmationImage,
      @NonNull TextView cameraConfirmationNomeFormato,
      @NonNull ImageView cameraConfirmationThumbnail,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.cameraConfirmationBack = cameraConfirmationBack;
    this.cameraConfirmationBackground = cameraConfirmationBackground;
    this.cameraConfirmationConfirm = cameraConfirmationConfirm;
    this.cameraConfirmationImage = cameraConfirmationImage;
    this.cameraConfirmationNomeFormato = cameraConfirmationNomeFormato;
    this.cameraConfirmationThumbnail = cameraConfirmationThumbnail;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // expects; here the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the inflated root is added as the parent's last child before
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Six lookups run in field order, and a miss at any of them skips the rest. So only the first
    // absent id is reported, for example camera_confirmation_image ahead of
    // camera_confirmation_thumbnail.
    missingId: {
      id = R.id.camera_confirmation_back;
      ImageView cameraConfirmationBack = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmationBack == null) {
        break missingId;
      }

      id = R.id.camera_confirmation_background;
      ImageView cameraConfirmationBackground = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmationBackground == null) {
        break missingId;
      }

      id = R.id.camera_confirmation_confirm;
      TextView cameraConfirmationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmationConfirm == null) {
        break missingId;
      }

      id = R.id.camera_confirmation_image;
      ImageView cameraConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmationImage == null) {
        break missingId;
      }

      id = R.id.camera_confirmation_nomeFormato;
      TextView cameraConfirmationNomeFormato = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmationNomeFormato == null) {
        break missingId;
      }

      id = R.id.camera_confirmation_thumbnail;
      ImageView cameraConfirmationThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmationThumbnail == null) {
        break missingId;
      }

      // relativeLayout has no lookup of its own; the root itself is used. A root that is not a
      // ConstraintLayout therefore raises ClassCastException here rather than the missing-view
      // error.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new ActivityConfirmationBinding((ConstraintLayout) rootView, cameraConfirmationBack,
          cameraConfirmationBackground, cameraConfirmationConfirm, cameraConfirmationImage,
          cameraConfirmationNomeFormato, cameraConfirmationThumbnail, relativeLayout);
    }
    // id still holds the last value assigned, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
