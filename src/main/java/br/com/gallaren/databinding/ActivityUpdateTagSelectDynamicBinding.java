/*
 * Binds the activity_update_tag_select_dynamic layout: a button, a radio group, a linear layout
 * and an included toolbar, plus the root itself. inflate feeds the new tree to bind. bind looks up
 * each id in order, throws with the first missing id's name, and otherwise wraps the toolbar in
 * its own binding before constructing. The root must be a ConstraintLayout, because it is cast
 * twice.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityUpdateTagSelectDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ibtnNext;

  /**
   * Refers to the same object as rootView; bind assigns the cast root here instead of looking up
   * an id.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final RadioGroup listRadios;

  @NonNull
  public final LinearLayout radioGroupDynamic;

  @NonNull
  public final LayoutToolbarUpdateTagBinding toolbar;

  private ActivityUpdateTagSelectDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ibtnNext, @NonNull ConstraintLayout linearLayout2,
      @NonNull RadioGroup listRadios, @NonNull LinearLayout radioGroupDynamic,
      @NonNull LayoutToolbarUpdateTagBinding toolbar) {
    this.rootView = rootView;
    this.ibtnNext = ibtnNext;
    this.linearLayout2 = linearLayout2;
    this.listRadios = listRadios;
    this.radioGroupDynamic = radioGroupDynamic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTagSelectDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTagSelectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout's rather than parent.
    // Attachment happens below, and only when requested; a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_update_tag_select_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTagSelectDynamicBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibtnNext;
      Button ibtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ibtnNext == null) {
        break missingId;
      }

      // No lookup and no break are possible here, so id keeps the previous value. linearLayout2
      // and getRoot() return the same object.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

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
      // The view under R.id.toolbar is handed to LayoutToolbarUpdateTagBinding.bind, and the
      // resulting binding is stored instead of the bare view.
      LayoutToolbarUpdateTagBinding binding_toolbar = LayoutToolbarUpdateTagBinding.bind(toolbar);

      return new ActivityUpdateTagSelectDynamicBinding((ConstraintLayout) rootView, ibtnNext,
          linearLayout2, listRadios, radioGroupDynamic, binding_toolbar);
    }
    // Runs only after a break. For example, if listRadios is absent, id still holds
    // R.id.listRadios, and the message ends in id/listRadios.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
