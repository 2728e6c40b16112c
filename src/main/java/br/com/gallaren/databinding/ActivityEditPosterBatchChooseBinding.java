/*
 * Base class for the data-bound activity_edit_poster_batch_choose layout, holding its two
 * containers, text views, icons and toolbar. No bindable variable is declared, so the class only
 * gives typed access to views that the library fills through a concrete subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and every bind overload
 * ends in ViewDataBinding.bind; those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.gallaren.R;

/**
 * Abstract because the library creates the concrete subclass; callers obtain instances through the
 * static inflate and bind methods.
 */
public abstract class ActivityEditPosterBatchChooseBinding extends ViewDataBinding {
  /**
   * The containers are ConstraintLayouts, so callers can act on a whole group of views at once,
   * for example by setting a listener on it.
   */
  @NonNull
  public final ConstraintLayout chooseBackgroundContainer;

  @NonNull
  public final ConstraintLayout chooseFormatContainer;

  @NonNull
  public final TextView editBackgroundBatch;

  @NonNull
  public final TextView editBatch;

  @NonNull
  public final ImageView icArrowRight;

  @NonNull
  public final ImageView icArrowRightBackgound;

  @NonNull
  public final ImageView icArrows;

  @NonNull
  public final ImageView icFolder;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size the tracking of
   * observable fields.
   */
  protected ActivityEditPosterBatchChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chooseBackgroundContainer,
      ConstraintLayout chooseFormatContainer, TextView editBackgroundBatch, TextView editBatch,
      ImageView icArrowRight, ImageView icArrowRightBackgound, ImageView icArrows,
      ImageView icFolder, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseBackgroundContainer = chooseBackgroundContainer;
    this.chooseFormatContainer = chooseFormatContainer;
    this.editBackgroundBatch = editBackgroundBatch;
    this.editBatch = editBatch;
    this.icArrowRight = icArrowRight;
    this.icArrowRightBackgound = icArrowRightBackgound;
    this.icArrows = icArrows;
    this.icFolder = icFolder;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditPosterBatchChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the deprecated overload is needed only to pass a specific
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPosterBatchChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated and which binding class the library returns for it.
    return ViewDataBinding.<ActivityEditPosterBatchChooseBinding>inflateInternal(inflater, R.layout.activity_edit_poster_batch_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPosterBatchChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPosterBatchChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false mean the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityEditPosterBatchChooseBinding>inflateInternal(inflater, R.layout.activity_edit_poster_batch_choose, null, false, component);
  }

  public static ActivityEditPosterBatchChooseBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPosterBatchChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_edit_poster_batch_choose, which
    // the library checks against the layout id passed in.
    return (ActivityEditPosterBatchChooseBinding)bind(component, view, R.layout.activity_edit_poster_batch_choose);
  }
}
