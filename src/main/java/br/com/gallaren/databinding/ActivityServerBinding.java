/*
 * Gives typed access to the five views of the activity_server layout, whose root is a
 * ConstraintLayout. They are a Material TextInputLayout and a TextInputEditText, each bound
 * separately, plus an ImageView, a Button and an AppCompat Toolbar. Both inflate methods end in
 * bind, which finds each child by id and builds the instance only when all five are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The editable field and its TextInputLayout are separate fields, each with its own id, so both
   * must exist for bind to succeed.
   */
  @NonNull
  public final TextInputEditText edtServerName;

  @NonNull
  public final ImageView imageGallarenLoginscreen;

  @NonNull
  public final Button loginButtonLoginscreen;

  @NonNull
  public final TextInputLayout textInputEdtServer;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one. Because the lookup result is
   * cast to it, a platform Toolbar under this id throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtServerName, @NonNull ImageView imageGallarenLoginscreen,
      @NonNull Button loginButtonLoginscreen, @NonNull TextInputLayout textInputEdtServer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.edtServerName = edtServerName;
    this.imageGallarenLoginscreen = imageGallarenLoginscreen;
    this.loginButtonLoginscreen = loginButtonLoginscreen;
    this.textInputEdtServer = textInputEdtServer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Parent must be non-null when attachToParent is true, because the
    // root is then added with addView.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups stop at the first null, so with both login_button_loginscreen and toolbar missing,
      // only login_button_loginscreen is reported.
      id = R.id.edt_server_name;
      TextInputEditText edtServerName = ViewBindings.findChildViewById(rootView, id);
      if (edtServerName == null) {
        break missingId;
      }

      id = R.id.image_gallaren_loginscreen;
      ImageView imageGallarenLoginscreen = ViewBindings.findChildViewById(rootView, id);
      if (imageGallarenLoginscreen == null) {
        break missingId;
      }

      id = R.id.login_button_loginscreen;
      Button loginButtonLoginscreen = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLoginscreen == null) {
        break missingId;
      }

      id = R.id.textInputEdtServer;
      TextInputLayout textInputEdtServer = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdtServer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityServerBinding((ConstraintLayout) rootView, edtServerName,
          imageGallarenLoginscreen, loginButtonLoginscreen, textInputEdtServer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
