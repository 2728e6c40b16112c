/*
 * Binds the views of the activity_termic_read_ean_new layout to typed final fields, so callers
 * reach each view without looking it up again. Either inflate overload inflates the layout and
 * passes the new tree to bind, or a caller hands an already inflated tree to bind directly. bind
 * looks up every id under the root in a fixed order and stops at the first one that is absent,
 * throwing NullPointerException with that id's resource name. Otherwise it builds the object from
 * the views it found. The root of the layout must be a ConstraintLayout, because bind casts it.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.util.mlKit.core.GraphicOverlayNew;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTermicReadEanNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under its matching id during bind. None is null once an
   * instance exists, because bind never constructs one while any lookup came back empty.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar btnConfig2;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ToggleButton facingSwitch;

  @NonNull
  public final GraphicOverlayNew graphicOverlay;

  @NonNull
  public final TextInputEditText messageTextEdt;

  @NonNull
  public final TextInputLayout numberText;

  @NonNull
  public final CoordinatorLayout positionSnackBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MaterialToolbar toolBarClose;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor just stores the references.
   */
  private ActivityTermicReadEanNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialToolbar btnConfig2,
      @NonNull MaterialButton btnSearch, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout control, @NonNull ToggleButton facingSwitch,
      @NonNull GraphicOverlayNew graphicOverlay, @NonNull TextInputEditText messageTextEdt,
      @NonNull TextInputLayout numberText, @NonNull CoordinatorLayout positionSnackBar,
      @NonNull PreviewView previewView, @NonNull Spinner spinner,
      @NonNull MaterialToolbar toolBarClose, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfig2 = btnConfig2;
    this.btnSearch = btnSearch;
    this.constraintLayout2 = constraintLayout2;
    this.control = control;
    this.facingSwitch = facingSwitch;
    this.graphicOverlay = graphicOverlay;
    this.messageTextEdt = messageTextEdt;
    this.numberText = numberText;
    this.positionSnackBar = positionSnackBar;
    this.previewView = previewView;
    this.spinner = spinner;
    this.toolBarClose = toolBarClose;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermicReadEanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermicReadEanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. This way inflate returns the
    // layout's own root rather than parent, and bind can cast that root. parent is used here only
    // to supply LayoutParams.
    View root = inflater.inflate(R.layout.activity_termic_read_ean_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermicReadEanNewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null. The success path returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.app_bar;
      // Searches the descendants of rootView for the id and yields null when none matches. The
      // assignment casts the result, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_config2;
      MaterialToolbar btnConfig2 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig2 == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.facing_switch;
      ToggleButton facingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (facingSwitch == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlayNew graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.message_text_edt;
      TextInputEditText messageTextEdt = ViewBindings.findChildViewById(rootView, id);
      if (messageTextEdt == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextInputLayout numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.positionSnackBar;
      CoordinatorLayout positionSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (positionSnackBar == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolBarClose;
      MaterialToolbar toolBarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolBarClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityTermicReadEanNewBinding((ConstraintLayout) rootView, appBar, btnConfig2,
          btnSearch, constraintLayout2, control, facingSwitch, graphicOverlay, messageTextEdt,
          numberText, positionSnackBar, previewView, spinner, toolBarClose, toolbar);
    }
    // Turns the numeric id into its full resource name. For example, if btn_search is missing, the
    // message ends in id/btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
