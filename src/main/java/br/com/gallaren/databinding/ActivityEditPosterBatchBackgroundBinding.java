/*
 * Base class for the data-bound activity_edit_poster_batch_background layout: it declares the
 * bound views and one bindable view-model variable, while a concrete subclass fills the fields and
 * runs the bindings. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and every bind overload ends in ViewDataBinding.bind, so all creation goes through
 * the library, which builds the concrete class. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundViewModel;

/**
 * Abstract because setEditViewModel and the binding logic live in the subclass; callers use the
 * static factories and never construct it.
 */
public abstract class ActivityEditPosterBatchBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView line;

  @NonNull
  public final Toolbar posterLotToolbar;

  @NonNull
  public final RecyclerView rvEditBatchBackground;

  @NonNull
  public final TextView selectBackground;

  @NonNull
  public final TextView step;

  /**
   * Set only through setEditViewModel in the subclass and read back by getEditViewModel; it may be
   * null.
   */
  @Bindable
  protected EditPosterBatchBackgroundViewModel mEditViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding and tells it how many observable fields
   * the subclass tracks.
   */
  protected ActivityEditPosterBatchBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ImageView line, Toolbar posterLotToolbar,
      RecyclerView rvEditBatchBackground, TextView selectBackground, TextView step) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.line = line;
    this.posterLotToolbar = posterLotToolbar;
    this.rvEditBatchBackground = rvEditBatchBackground;
    this.selectBackground = selectBackground;
    this.step = step;
  }

  /**
   * Subclasses decide whether setting the variable also schedules a rebind.
   */
  public abstract void setEditViewModel(@Nullable EditPosterBatchBackgroundViewModel editViewModel);

  @Nullable
  public EditPosterBatchBackgroundViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static ActivityEditPosterBatchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the deprecated four-argument form is needed only to pass a
    // specific one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPosterBatchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // create; the generic parameter only types the result.
    return ViewDataBinding.<ActivityEditPosterBatchBackgroundBinding>inflateInternal(inflater, R.layout.activity_edit_poster_batch_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPosterBatchBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attach set to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPosterBatchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityEditPosterBatchBackgroundBinding>inflateInternal(inflater, R.layout.activity_edit_poster_batch_background, null, false, component);
  }

  public static ActivityEditPosterBatchBackgroundBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPosterBatchBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, which the library checks
    // against the layout id passed in.
    return (ActivityEditPosterBatchBackgroundBinding)bind(component, view, R.layout.activity_edit_poster_batch_background);
  }
}
