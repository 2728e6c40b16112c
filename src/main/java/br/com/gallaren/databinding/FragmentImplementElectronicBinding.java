/*
 * Declares the data-binding holder for fragment_implement_electronic: sixteen public final view
 * references, set once through the protected constructor. That constructor also forwards the
 * binding component, root and local field count to ViewDataBinding. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * Where no component is given, they use DataBindingUtil.getDefaultComponent(). Being abstract, the
 * class is only instantiated through a subclass.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.gallaren.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentImplementElectronicBinding extends ViewDataBinding {
  @NonNull
  public final TextView beepProductEletronicTag;

  @NonNull
  public final TextView beepProductTag;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatTextView followSteps;

  @NonNull
  public final TextView identifyEletronicTag;

  @NonNull
  public final TextInputLayout inputEletronicTag;

  @NonNull
  public final TextInputEditText inputEletronicTagText;

  @NonNull
  public final TextInputLayout inputProduct;

  @NonNull
  public final TextInputEditText inputProductText;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView scanProduct;

  @NonNull
  public final ImageView scanTag;

  @NonNull
  public final TextView searchProduct;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   * The view arguments arrive already cast to the declared field types.
   */
  protected FragmentImplementElectronicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView beepProductEletronicTag, TextView beepProductTag,
      Button btnConnect, ConstraintLayout constraintLayout3, AppCompatTextView followSteps,
      TextView identifyEletronicTag, TextInputLayout inputEletronicTag,
      TextInputEditText inputEletronicTagText, TextInputLayout inputProduct,
      TextInputEditText inputProductText, View line, ImageView scanProduct, ImageView scanTag,
      TextView searchProduct, ImageView step1, ImageView step2) {
    // The super call must come first. The final view fields are assigned only after it, and never
    // change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.beepProductEletronicTag = beepProductEletronicTag;
    this.beepProductTag = beepProductTag;
    this.btnConnect = btnConnect;
    this.constraintLayout3 = constraintLayout3;
    this.followSteps = followSteps;
    this.identifyEletronicTag = identifyEletronicTag;
    this.inputEletronicTag = inputEletronicTag;
    this.inputEletronicTagText = inputEletronicTagText;
    this.inputProduct = inputProduct;
    this.inputProductText = inputProductText;
    this.line = line;
    this.scanProduct = scanProduct;
    this.scanTag = scanTag;
    this.searchProduct = searchProduct;
    this.step1 = step1;
    this.step2 = step2;
  }

  public static FragmentImplementElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. The four-argument overload does
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImplementElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated into root, attaching when attachToRoot is true.
    // The explicit type argument types the returned binding.
    return ViewDataBinding.<FragmentImplementElectronicBinding>inflateInternal(inflater, R.layout.fragment_implement_electronic, root, attachToRoot, component);
  }

  public static FragmentImplementElectronicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut as above, for inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImplementElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the root-taking overload with a null root and no attaching.
    return ViewDataBinding.<FragmentImplementElectronicBinding>inflateInternal(inflater, R.layout.fragment_implement_electronic, null, false, component);
  }

  public static FragmentImplementElectronicBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImplementElectronicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the object the library returns for this layout id is a
    // FragmentImplementElectronicBinding.
    return (FragmentImplementElectronicBinding)bind(component, view, R.layout.fragment_implement_electronic);
  }
}
