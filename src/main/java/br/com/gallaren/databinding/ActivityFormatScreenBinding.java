/*
 * Gives typed access to the back button and the list of activity_format_screen. inflate creates
 * the layout, adds it to a parent if asked, and hands the root to bind, which finds both children
 * by id and throws if either is absent.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * Typed handles to the views of activity_format_screen.
 */
public final class ActivityFormatScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView recyclerViewFormatScreen;

  private ActivityFormatScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RecyclerView recyclerViewFormatScreen) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerViewFormatScreen = recyclerViewFormatScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attaching happens below, and
    // a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_format_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormatScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_format_screen;
      RecyclerView recyclerViewFormatScreen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFormatScreen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFormatScreenBinding((LinearLayout) rootView, btnBack,
          recyclerViewFormatScreen);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
