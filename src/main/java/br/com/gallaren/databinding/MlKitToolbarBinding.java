/*
 * Binds the ml_kit_toolbar layout, a FrameLayout root with back and print ImageButtons, a title
 * TextView and a Toolbar. Either inflate overload inflates R.layout.ml_kit_toolbar and hands the
 * root to bind. bind resolves the four children in a fixed order and builds an immutable holder
 * for them. Any missing child stops the process with a NullPointerException naming that view's
 * resource, so no partly filled binding is ever returned.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class MlKitToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnToolbarPrint;

  @NonNull
  public final TextView lblToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private MlKitToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnBack,
      @NonNull ImageButton ibtnToolbarPrint, @NonNull TextView lblToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ibtnBack = ibtnBack;
    this.ibtnToolbarPrint = ibtnToolbarPrint;
    this.lblToolbarTitle = lblToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlKitToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no container, so the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlKitToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to it happens in the next step, so that
    // attachToParent alone decides whether the view joins the parent.
    View root = inflater.inflate(R.layout.ml_kit_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlKitToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. If ibtnBack and ibtnToolbarPrint resolve but
    // lblToolbarTitle does not, the exception reports R.id.lblToolbarTitle, and the toolbar is
    // never searched for.
    missingId: {
      id = R.id.ibtnBack;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtnToolbarPrint;
      ImageButton ibtnToolbarPrint = ViewBindings.findChildViewById(rootView, id);
      if (ibtnToolbarPrint == null) {
        break missingId;
      }

      id = R.id.lblToolbarTitle;
      TextView lblToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four children are non-null at this point, matching the @NonNull fields. The cast
      // requires the root to be a FrameLayout.
      return new MlKitToolbarBinding((FrameLayout) rootView, ibtnBack, ibtnToolbarPrint,
          lblToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
