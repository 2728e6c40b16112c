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
import br.com.gallaren.model.menus.tags.getPremise.TodosTema;
import br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundViewModel;

public abstract class ItemEditPosterBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chooseFormatContainer;

  @NonNull
  public final TextView itemContent;

  /**
   * The subclass reads this only when a click arrives, not while binding views, so replacing it
   * affects the next click.
   */
  @Bindable
  protected EditPosterBatchBackgroundViewModel mViewModel;

  /**
   * Its rotulo is the text shown in itemContent, and the same object is handed to the view model
   * on click.
   */
  @Bindable
  protected TodosTema mData;

  protected ItemEditPosterBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chooseFormatContainer, TextView itemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFormatContainer = chooseFormatContainer;
    this.itemContent = itemContent;
  }

  public abstract void setViewModel(@Nullable EditPosterBatchBackgroundViewModel viewModel);

  @Nullable
  public EditPosterBatchBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable TodosTema data);

  @Nullable
  public TodosTema getData() {
    return mData;
  }

  @NonNull
  public static ItemEditPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater together, so the item gets the container's layout
    // params whether or not it is added to it.
    return ViewDataBinding.<ItemEditPosterBackgroundBinding>inflateInternal(inflater, R.layout.item_edit_poster_background, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditPosterBackgroundBinding>inflateInternal(inflater, R.layout.item_edit_poster_background, null, false, component);
  }

  public static ItemEditPosterBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditPosterBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate: view must already be the root of an item_edit_poster_background layout,
    // and the result is cast to this type.
    return (ItemEditPosterBackgroundBinding)bind(component, view, R.layout.item_edit_poster_background);
  }
}
