/*
 * Declares the typed view fields for the positivation image layout on top of the data binding base
 * class, leaving the binding logic to a subclass. The static inflate and bind methods all funnel
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, which pick
 * the matching concrete class. The overloads that take no component pass DataBindingUtil's default
 * component.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.gallaren.R;

public abstract class ActivityPositivationImageBinding extends ViewDataBinding {
  @NonNull
  public final Button positivationImageChangebutton;

  @NonNull
  public final TextView positivationImageDescricaoPrincipal;

  @NonNull
  public final TextView positivationImageDescricaoSecundaria;

  @NonNull
  public final ImageView positivationImageImageview;

  @NonNull
  public final Button positivationImageReturn;

  /**
   * Subclasses pass the binding component, the root, how many observable fields they track, and
   * the child views they have already located.
   */
  protected ActivityPositivationImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button positivationImageChangebutton,
      TextView positivationImageDescricaoPrincipal, TextView positivationImageDescricaoSecundaria,
      ImageView positivationImageImageview, Button positivationImageReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positivationImageChangebutton = positivationImageChangebutton;
    this.positivationImageDescricaoPrincipal = positivationImageDescricaoPrincipal;
    this.positivationImageDescricaoSecundaria = positivationImageDescricaoSecundaria;
    this.positivationImageImageview = positivationImageImageview;
    this.positivationImageReturn = positivationImageReturn;
  }

  @NonNull
  public static ActivityPositivationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so both paths share
    // one inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPositivationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPositivationImageBinding>inflateInternal(inflater, R.layout.activity_positivation_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPositivationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPositivationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back unattached.
    return ViewDataBinding.<ActivityPositivationImageBinding>inflateInternal(inflater, R.layout.activity_positivation_image, null, false, component);
  }

  public static ActivityPositivationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPositivationImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding class for the layout id, and the cast requires that
    // lookup to yield this type.
    return (ActivityPositivationImageBinding)bind(component, view, R.layout.activity_positivation_image);
  }
}
