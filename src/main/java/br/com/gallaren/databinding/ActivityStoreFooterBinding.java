/*
 * Wraps the activity_store_footer layout: a LinearLayout root with one required LinearLayout child
 * found by the store_footer_child_0 id. bind, reached from both inflate methods, throws a
 * NullPointerException naming that id if the child is absent.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityStoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. It is a separate view from the root, found by id beneath it.
   */
  @NonNull
  public final LinearLayout storeFooterChild0;

  private ActivityStoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storeFooterChild0) {
    this.rootView = rootView;
    this.storeFooterChild0 = storeFooterChild0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreFooterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.store_footer_child_0;
      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout storeFooterChild0 = ViewBindings.findChildViewById(rootView, id);
      if (storeFooterChild0 == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout fails here.
      return new ActivityStoreFooterBinding((LinearLayout) rootView, storeFooterChild0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
