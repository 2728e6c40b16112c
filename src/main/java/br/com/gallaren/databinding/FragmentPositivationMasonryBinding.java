/*
 * Holds typed references into the fragment_positivation_masonry layout, whose LinearLayout root
 * contains one RecyclerView. The inflate overloads build the tree and pass it to bind, which looks
 * the RecyclerView up by id and fails if it is absent.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class FragmentPositivationMasonryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView masoryRv;

  private FragmentPositivationMasonryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView masoryRv) {
    this.rootView = rootView;
    this.masoryRv = masoryRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositivationMasonryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositivationMasonryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the binding always sees the layout root as its own root. When
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_positivation_masonry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositivationMasonryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.masory_rv;
      RecyclerView masoryRv = ViewBindings.findChildViewById(rootView, id);
      if (masoryRv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException on any other
      // root type.
      return new FragmentPositivationMasonryBinding((LinearLayout) rootView, masoryRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
