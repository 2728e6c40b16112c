/*
 * Inflates the audit-list toolbar layout and exposes its FrameLayout root and five child views as
 * final fields, so callers can reach them without their own findViewById calls. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and stops at the
 * first one it cannot find. The constructor is private, so every instance is built by bind with
 * all five views present.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class LayoutToolbarAuditListBinding implements ViewBinding {
    /**
     * Returned through getRoot. bind casts the inflated root to FrameLayout, so a layout whose top
     * element is another type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton auditListBack;

    @NonNull
    public final TextView auditListDate;

    @NonNull
    public final TextView auditListNumber;

    @NonNull
    public final ImageButton auditListPrint;

    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarAuditListBinding(@NonNull FrameLayout rootView, @NonNull ImageButton auditListBack, @NonNull TextView auditListDate, @NonNull TextView auditListNumber, @NonNull ImageButton auditListPrint, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.auditListBack = auditListBack;
        this.auditListDate = auditListDate;
        this.auditListNumber = auditListNumber;
        this.auditListPrint = auditListPrint;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarAuditListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarAuditListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so bind gets the layout's own root and not the
        // parent. Parent still supplies layout params, and attaching is done by hand below.
        // Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_toolbar_audit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarAuditListBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so after a break it names the absent view. For example, if
        // audit_list_date is missing, id still equals R.id.audit_list_date when the block exits.
        int id;
        missingId: {
            id = R.id.audit_list_back;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. It returns null when nothing matches, which is what each check below tests.
            ImageButton auditListBack = ViewBindings.findChildViewById(rootView, id);
            if (auditListBack == null) {
                break missingId;
            }

            id = R.id.audit_list_date;
            TextView auditListDate = ViewBindings.findChildViewById(rootView, id);
            if (auditListDate == null) {
                break missingId;
            }

            id = R.id.audit_list_number;
            TextView auditListNumber = ViewBindings.findChildViewById(rootView, id);
            if (auditListNumber == null) {
                break missingId;
            }

            id = R.id.audit_list_print;
            ImageButton auditListPrint = ViewBindings.findChildViewById(rootView, id);
            if (auditListPrint == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view.
            return new LayoutToolbarAuditListBinding((FrameLayout) rootView, auditListBack,
                    auditListDate, auditListNumber, auditListPrint, toolbar);
        }
        // getResourceName gives the full package:type/entry name, which is put into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
