/*
 * Gives typed access to the simple_dialog layout, a ConstraintLayout root with three TextViews:
 * buttomok, description and title. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the three children in that order and throws, naming the first one absent,
 * before any object is made.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class SimpleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttomok;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private SimpleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttomok,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttomok = buttomok;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater assigns the root no LayoutParams, so whatever container later
    // adds getRoot supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the value handed to bind is the layout root. Attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // The order buttomok, description, title decides the reported ID: if description and title are
    // both missing, id ends as R.id.description.
    missingId: {
      id = R.id.buttomok;
      TextView buttomok = ViewBindings.findChildViewById(rootView, id);
      if (buttomok == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three text views were found; a non-ConstraintLayout root throws
      // ClassCastException in this cast.
      return new SimpleDialogBinding((ConstraintLayout) rootView, buttomok, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
