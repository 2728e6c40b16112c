/*
 * Binds the item_radio_button_dinamica layout, a ConstraintLayout containing a card, a select
 * button, a constraint Group, four Guidelines, a RecyclerView, an image and a title. The inflate
 * overloads create the tree and delegate to bind, which resolves all ten children one after
 * another. A binding is returned only when every child is present; the first missing id ends the
 * search and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemRadioButtonDinamicaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView baseCardview;

  @NonNull
  public final Button btnSelectDynamic;

  @NonNull
  public final Group cardGroup;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RecyclerView recyclerViewDynamics;

  @NonNull
  public final ImageView showImg;

  @NonNull
  public final TextView titleDynamic;

  /**
   * Private so that instances come only from bind, which guarantees every one of the ten views
   * passed in is non-null.
   */
  private ItemRadioButtonDinamicaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView baseCardview, @NonNull Button btnSelectDynamic,
      @NonNull Group cardGroup, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull RecyclerView recyclerViewDynamics, @NonNull ImageView showImg,
      @NonNull TextView titleDynamic) {
    this.rootView = rootView;
    this.baseCardview = baseCardview;
    this.btnSelectDynamic = btnSelectDynamic;
    this.cardGroup = cardGroup;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.recyclerViewDynamics = recyclerViewDynamics;
    this.showImg = showImg;
    this.titleDynamic = titleDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonDinamicaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonDinamicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done by the addView call below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_radio_button_dinamica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonDinamicaBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the same order as the fields, and the error path sees only the
    // id of the first lookup that returned null.
    missingId: {
      MaterialCardView baseCardview = ViewBindings.findChildViewById(rootView, R.id.base_cardview);
      if (baseCardview == null) {
        id = R.id.base_cardview;
        break missingId;
      }

      Button btnSelectDynamic = ViewBindings.findChildViewById(rootView, R.id.btn_select_dynamic);
      if (btnSelectDynamic == null) {
        id = R.id.btn_select_dynamic;
        break missingId;
      }

      Group cardGroup = ViewBindings.findChildViewById(rootView, R.id.card_group);
      if (cardGroup == null) {
        id = R.id.card_group;
        break missingId;
      }

      // The Guidelines and the Group only position or group other views, yet each is still
      // required. Removing one of these ids from the layout makes bind throw.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);
      if (guideline1 == null) {
        id = R.id.guideline1;
        break missingId;
      }

      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        id = R.id.guideline2;
        break missingId;
      }

      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        id = R.id.guideline3;
        break missingId;
      }

      Guideline guideline4 = ViewBindings.findChildViewById(rootView, R.id.guideline4);
      if (guideline4 == null) {
        id = R.id.guideline4;
        break missingId;
      }

      RecyclerView recyclerViewDynamics = ViewBindings.findChildViewById(rootView, R.id.recycler_view_dynamics);
      if (recyclerViewDynamics == null) {
        id = R.id.recycler_view_dynamics;
        break missingId;
      }

      ImageView showImg = ViewBindings.findChildViewById(rootView, R.id.showImg);
      if (showImg == null) {
        id = R.id.showImg;
        break missingId;
      }

      TextView titleDynamic = ViewBindings.findChildViewById(rootView, R.id.title_dynamic);
      if (titleDynamic == null) {
        id = R.id.title_dynamic;
        break missingId;
      }

      // An unchecked cast: the layout root must be a ConstraintLayout, or this throws
      // ClassCastException after all lookups have passed.
      return new ItemRadioButtonDinamicaBinding((ConstraintLayout) rootView, baseCardview,
          btnSelectDynamic, cardGroup, guideline1, guideline2, guideline3, guideline4,
          recyclerViewDynamics, showImg, titleDynamic);
    }
    // Turns the recorded id into a readable resource name, such as br.com.gallaren:id/showImg,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
