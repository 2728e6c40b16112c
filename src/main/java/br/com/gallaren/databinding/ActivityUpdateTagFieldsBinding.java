/*
 * Binds the activity_update_tag_fields layout to typed fields: two text views, a text input, a
 * button, a linear layout, a progress bar and an included toolbar. inflate passes the inflated
 * tree to bind. bind looks up each id under the root in order and throws with the first missing
 * id's name; otherwise it wraps the toolbar view in its own binding and builds the object. The
 * root must be a ConstraintLayout.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityUpdateTagFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final TextInputEditText fieldValue;

  @NonNull
  public final Button ibtnNext;

  @NonNull
  public final LinearLayout layoutUpdateTag;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding rather than a View. The view found under R.id.toolbar is passed to
   * LayoutToolbarUpdateTagBinding.bind, and the toolbar's children are reached through that
   * object.
   */
  @NonNull
  public final LayoutToolbarUpdateTagBinding toolbar;

  @NonNull
  public final TextView txtValidacao;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityUpdateTagFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldTitle, @NonNull TextInputEditText fieldValue, @NonNull Button ibtnNext,
      @NonNull LinearLayout layoutUpdateTag, @NonNull ProgressBar progressBar,
      @NonNull LayoutToolbarUpdateTagBinding toolbar, @NonNull TextView txtValidacao) {
    this.rootView = rootView;
    this.fieldTitle = fieldTitle;
    this.fieldValue = fieldValue;
    this.ibtnNext = ibtnNext;
    this.layoutUpdateTag = layoutUpdateTag;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtValidacao = txtValidacao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTagFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTagFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent. The
    // root is added by hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_update_tag_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTagFieldsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fieldTitle;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.fieldValue;
      TextInputEditText fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      id = R.id.ibtnNext;
      Button ibtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ibtnNext == null) {
        break missingId;
      }

      id = R.id.layoutUpdateTag;
      LinearLayout layoutUpdateTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateTag == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before txt_validacao is looked up. Any failure inside that
      // call therefore surfaces before txt_validacao is ever checked.
      LayoutToolbarUpdateTagBinding binding_toolbar = LayoutToolbarUpdateTagBinding.bind(toolbar);

      id = R.id.txt_validacao;
      TextView txtValidacao = ViewBindings.findChildViewById(rootView, id);
      if (txtValidacao == null) {
        break missingId;
      }

      return new ActivityUpdateTagFieldsBinding((ConstraintLayout) rootView, fieldTitle, fieldValue,
          ibtnNext, layoutUpdateTag, progressBar, binding_toolbar, txtValidacao);
    }
    // Reached only after a break, with id holding the last id looked up. For example, if every
    // earlier view was found, it holds txt_validacao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
