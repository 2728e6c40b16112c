/*
 * Binds the activity_price_audit_print_list layout, a LinearLayout root holding one ListView.
 * inflate builds the tree and hands it to bind, which confirms the ListView is there before
 * creating the binding.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivityPriceAuditPrintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView auditList;

  private ActivityPriceAuditPrintListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView auditList) {
    this.rootView = rootView;
    this.auditList = auditList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAuditPrintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAuditPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView follows only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_price_audit_print_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAuditPrintListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is audit_list.
    missingId: {
      id = R.id.audit_list;
      ListView auditList = ViewBindings.findChildViewById(rootView, id);
      if (auditList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPriceAuditPrintListBinding((LinearLayout) rootView, auditList);
    }
    // Runs only when audit_list was not found and reports its resource name in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
