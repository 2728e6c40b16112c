/*
 * Wraps the network error screen layout in typed fields. inflate builds the view tree and passes
 * its root to bind, which finds each required child by id and stores them with the root. Any
 * missing child makes bind throw, so every field of a built instance is non-null and getRoot
 * returns the view to show.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityNetworkErrorScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exceptionNameTV;

  @NonNull
  public final Button tryConnectionAgain;

  @NonNull
  public final TextView versionAppError;

  private ActivityNetworkErrorScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exceptionNameTV, @NonNull Button tryConnectionAgain,
      @NonNull TextView versionAppError) {
    this.rootView = rootView;
    this.exceptionNameTV = exceptionNameTV;
    this.tryConnectionAgain = tryConnectionAgain;
    this.versionAppError = versionAppError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs, and attaching is then done by hand. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_network_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkErrorScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exceptionNameTV;
      TextView exceptionNameTV = ViewBindings.findChildViewById(rootView, id);
      if (exceptionNameTV == null) {
        break missingId;
      }

      id = R.id.try_connection_again;
      Button tryConnectionAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryConnectionAgain == null) {
        break missingId;
      }

      id = R.id.versionAppError;
      TextView versionAppError = ViewBindings.findChildViewById(rootView, id);
      if (versionAppError == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivityNetworkErrorScreenBinding((LinearLayout) rootView, exceptionNameTV,
          tryConnectionAgain, versionAppError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
