/*
 * Binds the activity_update_tag_select_format layout: a button, a radio group, a linear layout, a
 * text view and an included toolbar. inflate passes the new tree to bind. bind looks up each id
 * under the root in a fixed order and throws with the first missing id's resource name; otherwise
 * it wraps the toolbar view in its own binding and constructs the object. The root must be a
 * ConstraintLayout.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityUpdateTagSelectFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ibtnNext;

  @NonNull
  public final RadioGroup listRadios;

  @NonNull
  public final LinearLayout radioGroupDynamic;

  /**
   * A nested binding built from the view under R.id.toolbar, so toolbar children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutToolbarUpdateTagBinding toolbar;

  @NonNull
  public final TextView txtValidacao;

  private ActivityUpdateTagSelectFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ibtnNext, @NonNull RadioGroup listRadios,
      @NonNull LinearLayout radioGroupDynamic, @NonNull LayoutToolbarUpdateTagBinding toolbar,
      @NonNull TextView txtValidacao) {
    this.rootView = rootView;
    this.ibtnNext = ibtnNext;
    this.listRadios = listRadios;
    this.radioGroupDynamic = radioGroupDynamic;
    this.toolbar = toolbar;
    this.txtValidacao = txtValidacao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTagSelectFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTagSelectFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. parent,
    // when given, only supplies LayoutParams unless attachToParent asks for the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_update_tag_select_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTagSelectFormatBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibtnNext;
      Button ibtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ibtnNext == null) {
        break missingId;
      }

      id = R.id.listRadios;
      RadioGroup listRadios = ViewBindings.findChildViewById(rootView, id);
      if (listRadios == null) {
        break missingId;
      }

      id = R.id.radioGroupDynamic;
      LinearLayout radioGroupDynamic = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDynamic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before txt_validacao is checked. A failure inside that call is
      // therefore raised before any missing-txt_validacao report.
      LayoutToolbarUpdateTagBinding binding_toolbar = LayoutToolbarUpdateTagBinding.bind(toolbar);

      id = R.id.txt_validacao;
      TextView txtValidacao = ViewBindings.findChildViewById(rootView, id);
      if (txtValidacao == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed; any other root
      // type throws ClassCastException here.
      return new ActivityUpdateTagSelectFormatBinding((ConstraintLayout) rootView, ibtnNext,
          listRadios, radioGroupDynamic, binding_toolbar, txtValidacao);
    }
    // id holds the id whose lookup returned null. For example, if radioGroupDynamic is missing,
    // the message ends in id/radioGroupDynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
