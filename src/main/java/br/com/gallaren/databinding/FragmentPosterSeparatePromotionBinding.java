/*
 * Binds the fragment_poster_separate_promotion layout: a LinearLayout root with an
 * ExpandableListView and two LinearLayout containers, layoutList and layoutEmptyList. The inflate
 * overloads produce the tree and bind resolves the three children in order. It either returns a
 * binding holding all of them or throws NullPointerException for the first one it cannot find.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class FragmentPosterSeparatePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expLstDash;

  /**
   * Both this and layoutList are required; nothing here sets their visibility.
   */
  @NonNull
  public final LinearLayout layoutEmptyList;

  @NonNull
  public final LinearLayout layoutList;

  private FragmentPosterSeparatePromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expLstDash, @NonNull LinearLayout layoutEmptyList,
      @NonNull LinearLayout layoutList) {
    this.rootView = rootView;
    this.expLstDash = expLstDash;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutList = layoutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterSeparatePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterSeparatePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so bind always receives the
    // inflated layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_poster_separate_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterSeparatePromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: expLstDash first, then
      // layoutEmptyList, then layoutList.
      id = R.id.expLstDash;
      ExpandableListView expLstDash = ViewBindings.findChildViewById(rootView, id);
      if (expLstDash == null) {
        break missingId;
      }

      id = R.id.layoutEmptyList;
      LinearLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.layoutList;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded.
      return new FragmentPosterSeparatePromotionBinding((LinearLayout) rootView, expLstDash,
          layoutEmptyList, layoutList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
