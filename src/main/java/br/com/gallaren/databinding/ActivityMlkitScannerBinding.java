/*
 * Exposes the views of the activity_mlkit_scanner layout as typed final fields: a CameraX
 * PreviewView, a GraphicOverlayNew and several LinearLayout regions. inflate builds the tree, and
 * bind looks each child up by id, throwing a NullPointerException with the first missing id's
 * name. The public root field is filled by casting the layout root rather than by a lookup, so it
 * is the same object getRoot returns and can never be reported missing.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.util.mlKit.core.GraphicOverlayNew;

public final class ActivityMlkitScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final GraphicOverlayNew graphicOverlay;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * CameraX view that displays the camera preview; it is found by id like the other children.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Same object as rootView, set by casting in bind rather than by searching, so it is always
   * present once bind reaches it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so that bind, which checks each lookup first, is the only way to get an instance.
   */
  private ActivityMlkitScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout centerLayout,
      @NonNull GraphicOverlayNew graphicOverlay, @NonNull LinearLayout leftLayout,
      @NonNull PreviewView previewView, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout root, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.graphicOverlay = graphicOverlay;
    this.leftLayout = leftLayout;
    this.previewView = previewView;
    this.rightLayout = rightLayout;
    this.root = root;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMlkitScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMlkitScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; attaching to parent, if
    // requested, happens afterwards.
    View root = inflater.inflate(R.layout.activity_mlkit_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child in declaration order and throws on the first one missing; it does no
   * inflation of its own.
   */
  @NonNull
  public static ActivityMlkitScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still
    // holding the id just searched. If graphic_overlay and topLayout are both absent,
    // graphic_overlay is checked third and is the one named.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlayNew graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // No search here: findChildViewById looks only among the root's children, so the root is
      // taken by a direct cast. id is left untouched, and the next lookup sets it again before it
      // is used.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityMlkitScannerBinding((ConstraintLayout) rootView, bottomLayout,
          centerLayout, graphicOverlay, leftLayout, previewView, rightLayout, root, topLayout);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
