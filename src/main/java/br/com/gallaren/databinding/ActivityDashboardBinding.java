/*
 * Wraps the activity_dashboard layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and end in bind.
 * Callers that already hold the tree call bind directly. bind resolves each required id in a fixed
 * order, treats the root itself as the drawer, and hands everything to the private constructor.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.navigation.NavigationView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, kept privately to back getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View divider;

  /**
   * Filled from the root cast in bind, so this field and getRoot return one and the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout navLogout;

  @NonNull
  public final TextView navLogoutText;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final CoordinatorLayout positionSnackBar;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull View divider, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout navLogout, @NonNull TextView navLogoutText,
      @NonNull NavigationView navView, @NonNull CoordinatorLayout positionSnackBar,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.navLogout = navLogout;
    this.navLogoutText = navLogoutText;
    this.navView = navView;
    this.positionSnackBar = positionSnackBar;
    this.version = version;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root. The parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss. A layout lacking both divider and
   * version reports only divider, and version is never checked.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout rather than a looked-up child. A root of another
      // type throws ClassCastException here, after content_frame and divider have already been
      // found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_logout;
      LinearLayout navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_logout_text;
      TextView navLogoutText = ViewBindings.findChildViewById(rootView, id);
      if (navLogoutText == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.positionSnackBar;
      CoordinatorLayout positionSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (positionSnackBar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The same root reference fills both rootView and drawerLayout, cast twice to the same type.
      return new ActivityDashboardBinding((DrawerLayout) rootView, contentFrame, divider,
          drawerLayout, navLogout, navLogoutText, navView, positionSnackBar, version);
    }
    // Turns the numeric id into its full resource name, for example "br.com.gallaren:id/divider",
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
