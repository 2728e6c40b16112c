/*
 * Abstract binding for activity_edit_poster_batch_format that exposes the save button, the list
 * and the toolbar as final fields and holds one bindable view model. The static inflate and bind
 * methods pass DataBindingUtil's default component to the library, which picks the concrete
 * subclass from the layout id. Subclasses implement setEditViewModel, and callers then use the
 * binding's fields instead of looking views up.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatViewModel;

/**
 * Data binding base for activity_edit_poster_batch_format. The concrete subclass supplies the
 * view model setter and the binding logic.
 */
public abstract class ActivityEditPosterBatchFormatBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvEditBatchFormat;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected EditPosterBatchFormatViewModel mEditViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight on to
   * ViewDataBinding.
   */
  protected ActivityEditPosterBatchFormatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, RecyclerView rvEditBatchFormat, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.rvEditBatchFormat = rvEditBatchFormat;
    this.toolbar = toolbar;
  }

  public abstract void setEditViewModel(@Nullable EditPosterBatchFormatViewModel editViewModel);

  @Nullable
  public EditPosterBatchFormatViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static ActivityEditPosterBatchFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; the four-argument
    // form it calls is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPosterBatchFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and returns
    // the binding made for it, typed by the generic argument.
    return ViewDataBinding.<ActivityEditPosterBatchFormatBinding>inflateInternal(inflater, R.layout.activity_edit_poster_batch_format, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPosterBatchFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPosterBatchFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root is free for the caller to place.
    return ViewDataBinding.<ActivityEditPosterBatchFormatBinding>inflateInternal(inflater, R.layout.activity_edit_poster_batch_format, null, false, component);
  }

  public static ActivityEditPosterBatchFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPosterBatchFormatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library's mapper which binding to build for the view.
    return (ActivityEditPosterBatchFormatBinding)bind(component, view, R.layout.activity_edit_poster_batch_format);
  }
}
