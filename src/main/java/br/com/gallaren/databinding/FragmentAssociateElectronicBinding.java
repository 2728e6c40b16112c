/*
 * Holds typed references to the views of the fragment_associate_electronic layout and offers
 * static entry points that either inflate that layout or wrap a view tree already inflated from
 * it. Each inflate or bind call ends in ViewDataBinding, which builds the concrete subclass for
 * this layout id. That subclass passes the views it found back up through the protected
 * constructor into the public final fields. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class FragmentAssociateElectronicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activeProductLayout;

  @NonNull
  public final TextView beepProductEletronicTag;

  @NonNull
  public final TextView beepProductTag;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final ConstraintLayout clearProductButton;

  @NonNull
  public final AppCompatTextView followSteps;

  @NonNull
  public final TextView identifyEletronicTag;

  @NonNull
  public final TextInputLayout inputEletronicTag;

  @NonNull
  public final TextInputEditText inputEletronicTagText;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView openProductButton;

  @NonNull
  public final TextView productText;

  /**
   * Unlike the other fields this holds a nested binding for an included item layout, not a view,
   * so its children are reached through that binding's own fields.
   */
  @NonNull
  public final ItemEslSearchProductBinding productView;

  @NonNull
  public final ImageView scanProduct;

  @NonNull
  public final ImageView scanTag;

  @NonNull
  public final TextView searchProduct;

  @NonNull
  public final ConstraintLayout selectProductLayout;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step2;

  /**
   * Receives each view already located and cast by the subclass and only stores it;
   * _localFieldCount tells the base class how many observable fields the binding tracks, and the
   * subclass in this package passes 0.
   */
  protected FragmentAssociateElectronicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activeProductLayout, TextView beepProductEletronicTag,
      TextView beepProductTag, Button btnConnect, ConstraintLayout clearProductButton,
      AppCompatTextView followSteps, TextView identifyEletronicTag,
      TextInputLayout inputEletronicTag, TextInputEditText inputEletronicTagText, View line,
      ImageView openProductButton, TextView productText, ItemEslSearchProductBinding productView,
      ImageView scanProduct, ImageView scanTag, TextView searchProduct,
      ConstraintLayout selectProductLayout, ImageView step1, ImageView step2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeProductLayout = activeProductLayout;
    this.beepProductEletronicTag = beepProductEletronicTag;
    this.beepProductTag = beepProductTag;
    this.btnConnect = btnConnect;
    this.clearProductButton = clearProductButton;
    this.followSteps = followSteps;
    this.identifyEletronicTag = identifyEletronicTag;
    this.inputEletronicTag = inputEletronicTag;
    this.inputEletronicTagText = inputEletronicTagText;
    this.line = line;
    this.openProductButton = openProductButton;
    this.productText = productText;
    this.productView = productView;
    this.scanProduct = scanProduct;
    this.scanTag = scanTag;
    this.searchProduct = searchProduct;
    this.selectProductLayout = selectProductLayout;
    this.step1 = step1;
    this.step2 = step2;
  }

  /**
   * Uses the default component; root supplies layout parameters and, when attachToRoot is true,
   * becomes the parent of the inflated tree.
   */
  @NonNull
  public static FragmentAssociateElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssociateElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it, typed
    // by the explicit type argument; the four-argument form lets callers choose the component
    // instead of the default.
    return ViewDataBinding.<FragmentAssociateElectronicBinding>inflateInternal(inflater, R.layout.fragment_associate_electronic, root, attachToRoot, component);
  }

  /**
   * With no parent given, no parent layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static FragmentAssociateElectronicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssociateElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new tree stays detached until the caller adds
    // binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentAssociateElectronicBinding>inflateInternal(inflater, R.layout.fragment_associate_electronic, null, false, component);
  }

  /**
   * For a view tree that already came from fragment_associate_electronic, for example one inflated
   * elsewhere and handed to a fragment.
   */
  public static FragmentAssociateElectronicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssociateElectronicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup by this layout id yielding this binding type; handing over a
    // view from another layout gives a binding of the wrong kind or a failure.
    return (FragmentAssociateElectronicBinding)bind(component, view, R.layout.fragment_associate_electronic);
  }
}
