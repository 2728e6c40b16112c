/*
 * Wraps the inflated fragment_loose_tags_conference layout and holds typed references to its root
 * LinearLayout plus seven children: four TextViews, a ProgressBar, an IconAwesome and a Button.
 * Both inflate overloads pass the new view to bind. bind resolves the seven ids in the same order
 * as the constructor parameters and stops at the first one missing. It therefore either returns a
 * binding with every reference set or throws with the missing id's resource name.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;

public final class FragmentLooseTagsConferenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView initAuditTxt;

    @NonNull
    public final TextView priceAuditMessage;

    @NonNull
    public final TextView priceAuditPercentage;

    @NonNull
    public final ProgressBar priceAuditProgress;

    @NonNull
    public final IconAwesome priceAuditSuccess;

    @NonNull
    public final TextView priceAuditWait;

    @NonNull
    public final Button readEanBigBtn;

    private FragmentLooseTagsConferenceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView initAuditTxt, @NonNull TextView priceAuditMessage,
            @NonNull TextView priceAuditPercentage, @NonNull ProgressBar priceAuditProgress,
            @NonNull IconAwesome priceAuditSuccess, @NonNull TextView priceAuditWait,
            @NonNull Button readEanBigBtn) {
        this.rootView = rootView;
        this.initAuditTxt = initAuditTxt;
        this.priceAuditMessage = priceAuditMessage;
        this.priceAuditPercentage = priceAuditPercentage;
        this.priceAuditProgress = priceAuditProgress;
        this.priceAuditSuccess = priceAuditSuccess;
        this.priceAuditWait = priceAuditWait;
        this.readEanBigBtn = readEanBigBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLooseTagsConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container-derived layout params, and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLooseTagsConferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent shape the layout params without attaching, and the
        // addView below does the attaching. A null parent with attachToParent set to true
        // therefore fails there.
        View root = inflater.inflate(R.layout.fragment_loose_tags_conference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLooseTagsConferenceBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the one that was not found.
        int id;
        // Each lookup sets id before searching, so a break leaves id on the view that failed.
        // Example: if price_audit_progress is absent, the three TextViews before it are found and
        // id ends at R.id.price_audit_progress. Later ids are never searched, and the message
        // names a resource of the form package:id/price_audit_progress.
        missingId: {
            id = R.id.init_audit_txt;
            TextView initAuditTxt = ViewBindings.findChildViewById(rootView, id);
            if (initAuditTxt == null) {
                break missingId;
            }

            id = R.id.price_audit_message;
            TextView priceAuditMessage = ViewBindings.findChildViewById(rootView, id);
            if (priceAuditMessage == null) {
                break missingId;
            }

            id = R.id.price_audit_percentage;
            TextView priceAuditPercentage = ViewBindings.findChildViewById(rootView, id);
            if (priceAuditPercentage == null) {
                break missingId;
            }

            id = R.id.price_audit_progress;
            // The assignment fixes the expected type, so a view with this id that is not a
            // ProgressBar throws ClassCastException instead of breaking to the error exit.
            ProgressBar priceAuditProgress = ViewBindings.findChildViewById(rootView, id);
            if (priceAuditProgress == null) {
                break missingId;
            }

            id = R.id.price_audit_success;
            // The same typed lookup applies here: the found view must be an IconAwesome.
            IconAwesome priceAuditSuccess = ViewBindings.findChildViewById(rootView, id);
            if (priceAuditSuccess == null) {
                break missingId;
            }

            id = R.id.price_audit_wait;
            TextView priceAuditWait = ViewBindings.findChildViewById(rootView, id);
            if (priceAuditWait == null) {
                break missingId;
            }

            id = R.id.read_ean_big_btn;
            Button readEanBigBtn = ViewBindings.findChildViewById(rootView, id);
            if (readEanBigBtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; any other root type throws
            // ClassCastException.
            return new FragmentLooseTagsConferenceBinding((LinearLayout) rootView, initAuditTxt,
                    priceAuditMessage, priceAuditPercentage, priceAuditProgress, priceAuditSuccess,
                    priceAuditWait, readEanBigBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
