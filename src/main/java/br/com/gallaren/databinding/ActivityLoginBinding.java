/*
 * Declares the data-binding class for activity_login: eleven typed view fields plus a bindable
 * LoginBiding variable whose setter a concrete subclass supplies. Each static inflate and bind
 * overload forwards to ViewDataBinding helpers with the activity_login layout id, which build the
 * concrete subclass. The overloads without a component argument fill in DataBindingUtil's default
 * component and then call the deprecated overloads that take one.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.gallaren.R;
import br.com.gallaren.view.login.LoginBiding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnServer;

  @NonNull
  public final TextInputEditText emailCodTextLoginscreen;

  @NonNull
  public final ImageView imageGallarenLoginscreen;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputUser;

  @NonNull
  public final Button loginButtonLoginscreen;

  @NonNull
  public final TextInputEditText passwordTextLoginscreen;

  @NonNull
  public final CoordinatorLayout positionSnackBar;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextView version;

  @NonNull
  public final WebView webviewLogin;

  /**
   * Current value of the layout variable; written only by the subclass's setLoginBiding and read
   * back by getLoginBiding, and null until set.
   */
  @Bindable
  protected LoginBiding mLoginBiding;

  /**
   * The binding component, root and local field count go to ViewDataBinding; the view arguments
   * arrive already looked up by the subclass and are stored as-is.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnServer, TextInputEditText emailCodTextLoginscreen,
      ImageView imageGallarenLoginscreen, TextInputLayout inputPassword, TextInputLayout inputUser,
      Button loginButtonLoginscreen, TextInputEditText passwordTextLoginscreen,
      CoordinatorLayout positionSnackBar, ProgressBar progressBarLogin, TextView version,
      WebView webviewLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnServer = btnServer;
    this.emailCodTextLoginscreen = emailCodTextLoginscreen;
    this.imageGallarenLoginscreen = imageGallarenLoginscreen;
    this.inputPassword = inputPassword;
    this.inputUser = inputUser;
    this.loginButtonLoginscreen = loginButtonLoginscreen;
    this.passwordTextLoginscreen = passwordTextLoginscreen;
    this.positionSnackBar = positionSnackBar;
    this.progressBarLogin = progressBarLogin;
    this.version = version;
    this.webviewLogin = webviewLogin;
  }

  /**
   * Abstract so that the concrete subclass decides how a new value is stored and whether a rebind
   * follows.
   */
  public abstract void setLoginBiding(@Nullable LoginBiding loginBiding);

  @Nullable
  public LoginBiding getLoginBiding() {
    return mLoginBiding;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and binds it; with attachToRoot true the inflated
    // tree is added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component; the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an existing activity_login view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building a binding for R.layout.activity_login,
    // since that layout id is what is passed.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
