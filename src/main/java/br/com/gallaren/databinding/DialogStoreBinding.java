/*
 * Wraps the dialog_store layout, a LinearLayout root with an EditText, an ImageView, a ListView
 * and two TextViews, each exposed as a final field. inflate produces the tree and delegates to
 * bind. bind looks up the five children in a fixed order and builds the binding only if every one
 * is present, so callers can use the fields without null checks. The fields are set once in the
 * private constructor and never reassigned.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

/**
 * A view binding class for the layout resource R.layout.dialog_store.
 */
public final class DialogStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtFilter;

  @NonNull
  public final ImageView imgFind;

  @NonNull
  public final ListView lstStores;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  private DialogStoreBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFilter,
      @NonNull ImageView imgFind, @NonNull ListView lstStores, @NonNull TextView textView2,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.edtFilter = edtFilter;
    this.imgFind = imgFind;
    this.lstStores = lstStores;
    this.textView2 = textView2;
    this.textView6 = textView6;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of parent, while parent
    // still lets the root's layout params be created. addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A null result stores its id and breaks to the throw after the block. For instance, a layout
    // lacking both imgFind and lstStores reports only imgFind, because edtFilter and imgFind are
    // checked first and lstStores is never looked up.
    missingId: {
      EditText edtFilter = ViewBindings.findChildViewById(rootView, R.id.edtFilter);
      if (edtFilter == null) {
        id = R.id.edtFilter;
        break missingId;
      }
      ImageView imgFind = ViewBindings.findChildViewById(rootView, R.id.imgFind);
      if (imgFind == null) {
        id = R.id.imgFind;
        break missingId;
      }
      ListView lstStores = ViewBindings.findChildViewById(rootView, R.id.lstStores);
      if (lstStores == null) {
        id = R.id.lstStores;
        break missingId;
      }
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (textView6 == null) {
        id = R.id.textView6;
        break missingId;
      }
      // Reached only when all five lookups succeeded, and the cast requires a LinearLayout root.
      return new DialogStoreBinding((LinearLayout) rootView, edtFilter, imgFind, lstStores,
          textView2, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
