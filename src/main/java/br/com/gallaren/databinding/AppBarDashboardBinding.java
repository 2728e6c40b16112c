/*
 * Binds the app_bar_dashboard layout, whose root is a CoordinatorLayout, to typed fields: two
 * image buttons, an image view, an appcompat Toolbar and a text view. inflate passes the inflated
 * tree to bind. bind looks up the five ids in order, throws NullPointerException naming the first
 * one missing, and otherwise constructs the object.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class AppBarDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarNotif;

  @NonNull
  public final ImageView ibtnToolbarPrint;

  @NonNull
  public final ImageButton ibtnToolbarScan;

  /**
   * The androidx appcompat Toolbar class, not the platform one. A view of another class under
   * R.id.toolbar makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private AppBarDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton ibtnToolbarNotif, @NonNull ImageView ibtnToolbarPrint,
      @NonNull ImageButton ibtnToolbarScan, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarNotif = ibtnToolbarNotif;
    this.ibtnToolbarPrint = ibtnToolbarPrint;
    this.ibtnToolbarScan = ibtnToolbarScan;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns this layout's CoordinatorLayout root; it is
    // added to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDashboardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibtnToolbarNotif;
      ImageButton ibtnToolbarNotif = ViewBindings.findChildViewById(rootView, id);
      if (ibtnToolbarNotif == null) {
        break missingId;
      }

      id = R.id.ibtnToolbarPrint;
      ImageView ibtnToolbarPrint = ViewBindings.findChildViewById(rootView, id);
      if (ibtnToolbarPrint == null) {
        break missingId;
      }

      id = R.id.ibtnToolbarScan;
      ImageButton ibtnToolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (ibtnToolbarScan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is cast to appcompat Toolbar on assignment. A null result breaks out, but a
      // wrong class throws instead.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // bind requires the root to be a CoordinatorLayout; any other root fails this cast after
      // every lookup has passed.
      return new AppBarDashboardBinding((CoordinatorLayout) rootView, ibtnToolbarNotif,
          ibtnToolbarPrint, ibtnToolbarScan, toolbar, toolbarTitle);
    }
    // Reached only via a break, so id names the first missing view. For example, a missing
    // toolbar_title yields a message ending in id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
