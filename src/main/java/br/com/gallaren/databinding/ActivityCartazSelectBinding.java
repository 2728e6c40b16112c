/*
 * Binds the activity_cartaz_select layout, a title, a radio group, a scroll view and a button, to
 * typed fields. inflate creates the tree and optionally attaches it. bind then finds the four
 * children by id and returns a holder whose root is the ConstraintLayout itself.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityCartazSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final RadioGroup rdSelectFormt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtTitle;

  private ActivityCartazSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelect, @NonNull RadioGroup rdSelectFormt, @NonNull ScrollView scrollView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.rdSelectFormt = rdSelectFormt;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartazSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and
    // attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartazSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; letting
    // the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_cartaz_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartazSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // The four lookups stop at the first missing view. If btn_select is absent, the remaining
    // three are never searched.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.rdSelectFormt;
      RadioGroup rdSelectFormt = ViewBindings.findChildViewById(rootView, id);
      if (rdSelectFormt == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A root of another type fails here
      // with ClassCastException, after all four lookups have succeeded.
      return new ActivityCartazSelectBinding((ConstraintLayout) rootView, btnSelect, rdSelectFormt,
          scrollView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
