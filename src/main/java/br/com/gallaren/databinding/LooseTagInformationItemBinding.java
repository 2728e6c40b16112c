/*
 * Binds the loose tag information item layout to typed fields. Both inflate overloads build the
 * view tree from R.layout.loose_tag_information_item and pass it to bind, which finds the title
 * and description text views and wraps them together with the root. The root LinearLayout is also
 * exposed as parentLayout, so the binding holds one layout object and two text views. Every path
 * ends in bind, which throws if a required view is absent.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class LooseTagInformationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself rather than looking it up, so this view
   * can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tagInformationDescription;

  @NonNull
  public final TextView tagInformationTitle;

  private LooseTagInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull TextView tagInformationDescription,
      @NonNull TextView tagInformationTitle) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tagInformationDescription = tagInformationDescription;
    this.tagInformationTitle = tagInformationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LooseTagInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooseTagInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params matching that container. Attaching
    // is left to the next step, so a false flag keeps the view detached. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.loose_tag_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooseTagInformationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    LinearLayout parentLayout = (LinearLayout) rootView;
    int id;
    // Unlike the other bindings, the root cast happens before any lookup, so a root that is not a
    // LinearLayout fails with ClassCastException even if both text views exist.
    missingId: {
      id = R.id.tag_information_description;
      TextView tagInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tagInformationDescription == null) {
        break missingId;
      }

      id = R.id.tag_information_title;
      TextView tagInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagInformationTitle == null) {
        break missingId;
      }

      return new LooseTagInformationItemBinding((LinearLayout) rootView, parentLayout,
          tagInformationDescription, tagInformationTitle);
    }
    // id still holds the lookup that failed. For example, if the description is found but the
    // title is not, the message names R.id.tag_information_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
