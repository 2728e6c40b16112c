/*
 * Declares typed handles to the eight views of the activity_camera_audit_portable layout, plus the
 * static entry points that produce them through the data-binding runtime. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with the same layout id. Both bind overloads funnel
 * into the runtime bind with that id. The runtime returns a concrete subclass, whose constructor
 * fills the final fields. Overloads without a component argument supply DataBindingUtil's default
 * component, so callers normally need no component of their own.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.gallaren.view.menus.priceAudit.tagReader.CameraSourcePreview;
import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlay;
import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlayOCR;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityCameraAuditPortableBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckBox chkFlash;

  @NonNull
  public final GraphicOverlay faceOverlay;

  @NonNull
  public final GraphicOverlayOCR faceOverlayOCR;

  @NonNull
  public final Button finishQrcodeReaderBtn;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Receives views already located by a subclass and passes the binding component, root and local
   * field count on to ViewDataBinding. The fields are final, so they are set once here and cannot
   * be swapped later.
   */
  protected ActivityCameraAuditPortableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CheckBox chkFlash, GraphicOverlay faceOverlay,
      GraphicOverlayOCR faceOverlayOCR, Button finishQrcodeReaderBtn, CameraSourcePreview preview,
      MaterialToolbar toolbar, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chkFlash = chkFlash;
    this.faceOverlay = faceOverlay;
    this.faceOverlayOCR = faceOverlayOCR;
    this.finishQrcodeReaderBtn = finishQrcodeReaderBtn;
    this.preview = preview;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityCameraAuditPortableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes only the default component, so this resolves to the two-argument overload below,
    // which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraAuditPortableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAuditPortableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot go straight to inflateInternal, so any attaching is left to the
    // data-binding runtime rather than done here.
    return ViewDataBinding.<ActivityCameraAuditPortableBinding>inflateInternal(inflater, br.com.gallaren.R.layout.activity_camera_audit_portable, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAuditPortableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraAuditPortableBinding>inflateInternal(inflater, br.com.gallaren.R.layout.activity_camera_audit_portable, null, false, component);
  }

  public static ActivityCameraAuditPortableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraAuditPortableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime binds the existing view hierarchy for this layout id. The cast relies on the
    // runtime returning this layout's binding type.
    return (ActivityCameraAuditPortableBinding)bind(component, view, br.com.gallaren.R.layout.activity_camera_audit_portable);
  }
}
