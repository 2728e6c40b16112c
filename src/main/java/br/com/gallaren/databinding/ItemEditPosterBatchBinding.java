package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatViewModel;

public abstract class ItemEditPosterBatchBinding extends ViewDataBinding {
  /**
   * Views found in the inflated layout are passed to the constructor and stored once, so these
   * references never change for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout chooseFormatContainer;

  @NonNull
  public final TextView itemContent;

  @Bindable
  protected EditPosterBatchFormatViewModel mViewModel;

  @Bindable
  protected TodosFormato mData;

  protected ItemEditPosterBatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chooseFormatContainer, TextView itemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFormatContainer = chooseFormatContainer;
    this.itemContent = itemContent;
  }

  public abstract void setViewModel(@Nullable EditPosterBatchFormatViewModel viewModel);

  @Nullable
  public EditPosterBatchFormatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable TodosFormato data);

  @Nullable
  public TodosFormato getData() {
    return mData;
  }

  @NonNull
  public static ItemEditPosterBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is passed along so the item gets the container's layout params; attachToRoot
    // decides whether the item is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemEditPosterBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditPosterBatchBinding>inflateInternal(inflater, R.layout.item_edit_poster_batch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditPosterBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using DataBindingUtil's default component, which is
    // null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemEditPosterBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditPosterBatchBinding>inflateInternal(inflater, R.layout.item_edit_poster_batch, null, false, component);
  }

  /**
   * Does not inflate: view must already be the root of an item_edit_poster_batch layout, and the
   * result is cast to this type.
   */
  public static ItemEditPosterBatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemEditPosterBatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditPosterBatchBinding)bind(component, view, R.layout.item_edit_poster_batch);
  }
}
