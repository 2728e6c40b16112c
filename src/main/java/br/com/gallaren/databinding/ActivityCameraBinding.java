/*
 * Binds the activity_camera layout to typed fields. inflate builds the view tree, and bind looks
 * up each child by id and wraps them all in one immutable holder. bind checks the children in a
 * fixed order and stops at the first one it cannot find, raising an error that names that view's
 * resource. The root itself must be a ConstraintLayout, since it is cast and stored both as
 * rootView and as relativeLayout.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraBack;

  @NonNull
  public final Button cameraBtnTakepicture;

  @NonNull
  public final ImageView cameraDarkBackground;

  @NonNull
  public final ImageView cameraLines;

  @NonNull
  public final TextView cameraNomeFormato;

  @NonNull
  public final ConstraintLayout cameraRelativeLayout;

  @NonNull
  public final TextureView cameraTexture;

  @NonNull
  public final ImageView cameraThumbnail;

  /**
   * Refers to the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraBack, @NonNull Button cameraBtnTakepicture,
      @NonNull ImageView cameraDarkBackground, @NonNull ImageView cameraLines,
      @NonNull TextView cameraNomeFormato, @NonNull ConstraintLayout cameraRelativeLayout,
      @NonNull TextureView cameraTexture, @NonNull ImageView cameraThumbnail,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.cameraBack = cameraBack;
    this.cameraBtnTakepicture = cameraBtnTakepicture;
    this.cameraDarkBackground = cameraDarkBackground;
    this.cameraLines = cameraLines;
    this.cameraNomeFormato = cameraNomeFormato;
    this.cameraRelativeLayout = cameraRelativeLayout;
    this.cameraTexture = cameraTexture;
    this.cameraThumbnail = cameraThumbnail;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated or passed-in root under which every field was looked up.
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container from which to build
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. attachToRoot is
    // false here, and any attaching is done by addView below, before bind runs.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if camera_lines and
    // camera_texture are both absent, only camera_lines is reported, because the texture lookup is
    // never reached.
    missingId: {
      id = R.id.camera_back;
      ImageView cameraBack = ViewBindings.findChildViewById(rootView, id);
      if (cameraBack == null) {
        break missingId;
      }

      id = R.id.camera_btn_takepicture;
      Button cameraBtnTakepicture = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtnTakepicture == null) {
        break missingId;
      }

      id = R.id.camera_dark_background;
      ImageView cameraDarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (cameraDarkBackground == null) {
        break missingId;
      }

      id = R.id.camera_lines;
      ImageView cameraLines = ViewBindings.findChildViewById(rootView, id);
      if (cameraLines == null) {
        break missingId;
      }

      id = R.id.camera_nomeFormato;
      TextView cameraNomeFormato = ViewBindings.findChildViewById(rootView, id);
      if (cameraNomeFormato == null) {
        break missingId;
      }

      id = R.id.camera_relative_layout;
      ConstraintLayout cameraRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraRelativeLayout == null) {
        break missingId;
      }

      id = R.id.camera_texture;
      TextureView cameraTexture = ViewBindings.findChildViewById(rootView, id);
      if (cameraTexture == null) {
        break missingId;
      }

      id = R.id.camera_thumbnail;
      ImageView cameraThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cameraThumbnail == null) {
        break missingId;
      }

      // The root is taken as relativeLayout without a lookup. When the root is another view type,
      // this cast fails with ClassCastException rather than the missing-view error.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraBack,
          cameraBtnTakepicture, cameraDarkBackground, cameraLines, cameraNomeFormato,
          cameraRelativeLayout, cameraTexture, cameraThumbnail, relativeLayout);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
