/*
 * Binds the activity_communication_detail layout to typed fields: a toolbar, an image, a download
 * button and four label/value TextView pairs. inflate produces the tree, and bind resolves all
 * eleven children by id in a fixed order, so the holder exists only when every one is found. A
 * missing child ends binding with a NullPointerException naming its resource, and no partial
 * holder is returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityCommunicationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadCommunicate;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as the androidx.appcompat Toolbar. A view of an unrelated class under this id would fail
   * with ClassCastException when findChildViewById's result is assigned.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Each label field pairs with the value field after it, and bind looks up the label before its
   * value.
   */
  @NonNull
  public final TextView txtCreatedByLabel;

  @NonNull
  public final TextView txtCreatedByValue;

  @NonNull
  public final TextView txtCreationDateLabel;

  @NonNull
  public final TextView txtCreationDateValue;

  @NonNull
  public final TextView txtFormatLabel;

  @NonNull
  public final TextView txtFormatValue;

  @NonNull
  public final TextView txtValidityLabel;

  @NonNull
  public final TextView txtValidityValue;

  private ActivityCommunicationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadCommunicate, @NonNull ImageView imageView,
      @NonNull Toolbar toolbar, @NonNull TextView txtCreatedByLabel,
      @NonNull TextView txtCreatedByValue, @NonNull TextView txtCreationDateLabel,
      @NonNull TextView txtCreationDateValue, @NonNull TextView txtFormatLabel,
      @NonNull TextView txtFormatValue, @NonNull TextView txtValidityLabel,
      @NonNull TextView txtValidityValue) {
    this.rootView = rootView;
    this.btnDownloadCommunicate = btnDownloadCommunicate;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.txtCreatedByLabel = txtCreatedByLabel;
    this.txtCreatedByValue = txtCreatedByValue;
    this.txtCreationDateLabel = txtCreationDateLabel;
    this.txtCreationDateValue = txtCreationDateValue;
    this.txtFormatLabel = txtFormatLabel;
    this.txtFormatValue = txtFormatValue;
    this.txtValidityLabel = txtValidityLabel;
    this.txtValidityValue = txtValidityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the view passed to bind, so callers can use it as the content view and keep
    // using the field handles.
    return rootView;
  }

  @NonNull
  public static ActivityCommunicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching; the root's layout_ attributes then
    // have no container from which to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent.
    // Attaching, if asked for, happens next via addView.
    View root = inflater.inflate(R.layout.activity_communication_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves children under root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Order matters for error reporting. For example, if both toolbar and txtFormatValue are
    // missing, the message names toolbar, because its check comes third and the later checks never
    // run.
    missingId: {
      id = R.id.btnDownloadCommunicate;
      Button btnDownloadCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCommunicate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCreatedByLabel;
      TextView txtCreatedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedByLabel == null) {
        break missingId;
      }

      id = R.id.txtCreatedByValue;
      TextView txtCreatedByValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedByValue == null) {
        break missingId;
      }

      id = R.id.txtCreationDateLabel;
      TextView txtCreationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCreationDateLabel == null) {
        break missingId;
      }

      id = R.id.txtCreationDateValue;
      TextView txtCreationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCreationDateValue == null) {
        break missingId;
      }

      id = R.id.txtFormatLabel;
      TextView txtFormatLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFormatLabel == null) {
        break missingId;
      }

      id = R.id.txtFormatValue;
      TextView txtFormatValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFormatValue == null) {
        break missingId;
      }

      id = R.id.txtValidityLabel;
      TextView txtValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtValidityLabel == null) {
        break missingId;
      }

      id = R.id.txtValidityValue;
      TextView txtValidityValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValidityValue == null) {
        break missingId;
      }

      // All eleven lookups have succeeded at this point. The root cast is the only remaining
      // failure and raises ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCommunicationDetailBinding((ConstraintLayout) rootView,
          btnDownloadCommunicate, imageView, toolbar, txtCreatedByLabel, txtCreatedByValue,
          txtCreationDateLabel, txtCreationDateValue, txtFormatLabel, txtFormatValue,
          txtValidityLabel, txtValidityValue);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName renders
    // it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
