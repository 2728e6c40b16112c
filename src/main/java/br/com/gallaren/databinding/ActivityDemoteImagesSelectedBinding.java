/*
 * Binds activity_demote_images_selected, a ConstraintLayout screen with two buttons, an image, a
 * nested ConstraintLayout, a RecyclerView, a text view and an included toolbar, to typed final
 * fields. The inflate overloads create the tree and call bind. bind checks seven ids in order,
 * wraps the toolbar's view in a LayoutToolbarUpdateTagBinding, and constructs the object only if
 * nothing is missing.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityDemoteImagesSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ibtnLoadImage;

  @NonNull
  public final Button ibtnNext;

  @NonNull
  public final ImageView icCamera;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout layoutDescriptions;

  @NonNull
  public final RecyclerView listImages;

  /**
   * Holds the included toolbar's own binding rather than its view, built in bind from the view
   * found under the toolbar id.
   */
  @NonNull
  public final LayoutToolbarUpdateTagBinding toolbar;

  @NonNull
  public final TextView txtDescription;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityDemoteImagesSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ibtnLoadImage, @NonNull Button ibtnNext, @NonNull ImageView icCamera,
      @NonNull ConstraintLayout layoutDescriptions, @NonNull RecyclerView listImages,
      @NonNull LayoutToolbarUpdateTagBinding toolbar, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.ibtnLoadImage = ibtnLoadImage;
    this.ibtnNext = ibtnNext;
    this.icCamera = icCamera;
    this.layoutDescriptions = layoutDescriptions;
    this.listImages = listImages;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoteImagesSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoteImagesSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs. Inflating with true would
    // return the parent.
    View root = inflater.inflate(R.layout.activity_demote_images_selected, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoteImagesSelectedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // First in the lookup order, so a layout missing both ibtnLoadImage and txtDescription
      // reports ibtnLoadImage.
      id = R.id.ibtnLoadImage;
      Button ibtnLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLoadImage == null) {
        break missingId;
      }

      id = R.id.ibtnNext;
      Button ibtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ibtnNext == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so the id ic_camera fills icCamera, and
      // layout_descriptions fills layoutDescriptions.
      id = R.id.ic_camera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.layout_descriptions;
      ConstraintLayout layoutDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptions == null) {
        break missingId;
      }

      id = R.id.listImages;
      RecyclerView listImages = ViewBindings.findChildViewById(rootView, id);
      if (listImages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before txtDescription is checked.
      LayoutToolbarUpdateTagBinding binding_toolbar = LayoutToolbarUpdateTagBinding.bind(toolbar);

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type shows up as ClassCastException only
      // when all seven ids are present.
      return new ActivityDemoteImagesSelectedBinding((ConstraintLayout) rootView, ibtnLoadImage,
          ibtnNext, icCamera, layoutDescriptions, listImages, binding_toolbar, txtDescription);
    }
    // After a break, id still holds the value that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
