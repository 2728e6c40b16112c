/*
 * Binds activity_demote_form, a ConstraintLayout screen with text inputs, a RecyclerView, a button
 * and an included toolbar, to typed final fields. inflate builds the view tree and defers to bind.
 * bind looks up ten ids in a fixed order and wraps the included toolbar's view in its own
 * LayoutToolbarUpdateTagBinding. Only after all ten lookups does it construct the object. A
 * missing id stops the lookups at once and is reported by name, and the root's type is checked by
 * a cast at the very end.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityDemoteFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final Button ibtnNext;

  @NonNull
  public final TextView layoutCurrentPrice;

  @NonNull
  public final LinearLayout layoutCurrentPriceField;

  @NonNull
  public final TextInputEditText quantityInput;

  @NonNull
  public final RecyclerView recycleViewFotos;

  /**
   * Holds the nested binding built over the included toolbar, not the include's view itself, so
   * the toolbar's parts are reached through this object.
   */
  @NonNull
  public final LayoutToolbarUpdateTagBinding toolbarInclud;

  @NonNull
  public final TextInputEditText txtInputCurrentPrice;

  @NonNull
  public final TextInputEditText txtInputObs;

  @NonNull
  public final TextView txtPriceAtual;

  /**
   * Private, so the only way in is bind, which has confirmed every view exists.
   */
  private ActivityDemoteFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText dateInput, @NonNull Button ibtnNext,
      @NonNull TextView layoutCurrentPrice, @NonNull LinearLayout layoutCurrentPriceField,
      @NonNull TextInputEditText quantityInput, @NonNull RecyclerView recycleViewFotos,
      @NonNull LayoutToolbarUpdateTagBinding toolbarInclud,
      @NonNull TextInputEditText txtInputCurrentPrice, @NonNull TextInputEditText txtInputObs,
      @NonNull TextView txtPriceAtual) {
    this.rootView = rootView;
    this.dateInput = dateInput;
    this.ibtnNext = ibtnNext;
    this.layoutCurrentPrice = layoutCurrentPrice;
    this.layoutCurrentPriceField = layoutCurrentPriceField;
    this.quantityInput = quantityInput;
    this.recycleViewFotos = recycleViewFotos;
    this.toolbarInclud = toolbarInclud;
    this.txtInputCurrentPrice = txtInputCurrentPrice;
    this.txtInputObs = txtInputObs;
    this.txtPriceAtual = txtPriceAtual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoteFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. The parent, if given, only supplies layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_demote_form, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoteFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // If both quantityInput and txtInputObs are absent, only quantityInput is named, because it is
    // checked first and the block is left immediately.
    missingId: {
      id = R.id.dateInput;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.ibtnNext;
      Button ibtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ibtnNext == null) {
        break missingId;
      }

      id = R.id.layoutCurrentPrice;
      TextView layoutCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPrice == null) {
        break missingId;
      }

      id = R.id.layoutCurrentPriceField;
      LinearLayout layoutCurrentPriceField = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPriceField == null) {
        break missingId;
      }

      id = R.id.quantityInput;
      TextInputEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.recycleViewFotos;
      RecyclerView recycleViewFotos = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFotos == null) {
        break missingId;
      }

      id = R.id.toolbarInclud;
      // The include is found as a plain View, because only its presence matters here before it is
      // wrapped.
      View toolbarInclud = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclud == null) {
        break missingId;
      }
      // Built only after the first seven ids are found, and before txtInputCurrentPrice and the
      // later ids are checked.
      LayoutToolbarUpdateTagBinding binding_toolbarInclud = LayoutToolbarUpdateTagBinding.bind(toolbarInclud);

      id = R.id.txtInputCurrentPrice;
      TextInputEditText txtInputCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCurrentPrice == null) {
        break missingId;
      }

      id = R.id.txtInputObs;
      TextInputEditText txtInputObs = ViewBindings.findChildViewById(rootView, id);
      if (txtInputObs == null) {
        break missingId;
      }

      id = R.id.txtPriceAtual;
      TextView txtPriceAtual = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAtual == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type raises ClassCastException
      // only once every id has been found.
      return new ActivityDemoteFormBinding((ConstraintLayout) rootView, dateInput, ibtnNext,
          layoutCurrentPrice, layoutCurrentPriceField, quantityInput, recycleViewFotos,
          binding_toolbarInclud, txtInputCurrentPrice, txtInputObs, txtPriceAtual);
    }
    // The message carries the full name, for example "br.com.gallaren:id/toolbarInclud", rather
    // than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
