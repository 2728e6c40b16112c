/*
 * Wraps R.layout.activity_search_poster_separate, exposing its ConstraintLayout root and ten typed
 * children, among them three nested ConstraintLayouts, a RecyclerView, an edit field, a toolbar
 * and several buttons. inflate produces the detached tree and hands it to bind. bind looks up the
 * ten ids in order and constructs the binding only if every one resolves; otherwise it throws with
 * the name of the first id that was not found.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;

public final class ActivitySearchPosterSeparateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of three ConstraintLayout children, along with noResultsLayout and search; the view
     * under each of these ids must be a ConstraintLayout or bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout containerButton;

    @NonNull
    public final ImageView imgHelp;

    @NonNull
    public final TextView lblHelp;

    @NonNull
    public final RecyclerView newPosterSeparateLst;

    @NonNull
    public final ConstraintLayout noResultsLayout;

    /**
     * Typed as Button, so the view with this id must be a Button or a subclass of it.
     */
    @NonNull
    public final Button readEanBigBtn;

    @NonNull
    public final ConstraintLayout search;

    @NonNull
    public final ImageButton searchPosterSeparateBtn;

    @NonNull
    public final EditText searchPosterSeparateText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Reachable only through bind, which passes ten non-null views in field order.
     */
    private ActivitySearchPosterSeparateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerButton, @NonNull ImageView imgHelp,
            @NonNull TextView lblHelp, @NonNull RecyclerView newPosterSeparateLst,
            @NonNull ConstraintLayout noResultsLayout, @NonNull Button readEanBigBtn,
            @NonNull ConstraintLayout search, @NonNull ImageButton searchPosterSeparateBtn,
            @NonNull EditText searchPosterSeparateText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.containerButton = containerButton;
        this.imgHelp = imgHelp;
        this.lblHelp = lblHelp;
        this.newPosterSeparateLst = newPosterSeparateLst;
        this.noResultsLayout = noResultsLayout;
        this.readEanBigBtn = readEanBigBtn;
        this.search = search;
        this.searchPosterSeparateBtn = searchPosterSeparateBtn;
        this.searchPosterSeparateText = searchPosterSeparateText;
        this.toolbar = toolbar;
    }

    /**
     * The root returned here is the ConstraintLayout that bind cast, the same object for the life
     * of the instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchPosterSeparateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView below is called on
     * null and throws NullPointerException.
     */
    @NonNull
    public static ActivitySearchPosterSeparateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false guarantees root is the layout's own top view, which
        // bind then searches and casts.
        View root = inflater.inflate(R.layout.activity_search_poster_separate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchPosterSeparateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in declaration order and stop at the first null, so a tree missing several
        // views reports only the earliest one in this order.
        missingId: {
            id = R.id.containerButton;
            ConstraintLayout containerButton = ViewBindings.findChildViewById(rootView, id);
            if (containerButton == null) {
                break missingId;
            }

            id = R.id.imgHelp;
            ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
            if (imgHelp == null) {
                break missingId;
            }

            id = R.id.lblHelp;
            TextView lblHelp = ViewBindings.findChildViewById(rootView, id);
            if (lblHelp == null) {
                break missingId;
            }

            id = R.id.new_poster_separate_lst;
            RecyclerView newPosterSeparateLst = ViewBindings.findChildViewById(rootView, id);
            if (newPosterSeparateLst == null) {
                break missingId;
            }

            id = R.id.no_results_layout;
            ConstraintLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noResultsLayout == null) {
                break missingId;
            }

            id = R.id.read_ean_big_btn;
            Button readEanBigBtn = ViewBindings.findChildViewById(rootView, id);
            if (readEanBigBtn == null) {
                break missingId;
            }

            // The id here is the bare name search; the result is kept only if it is a
            // ConstraintLayout.
            id = R.id.search;
            ConstraintLayout search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_poster_separate_btn;
            ImageButton searchPosterSeparateBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchPosterSeparateBtn == null) {
                break missingId;
            }

            id = R.id.search_poster_separate_text;
            EditText searchPosterSeparateText = ViewBindings.findChildViewById(rootView, id);
            if (searchPosterSeparateText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Built only after all ten lookups succeed; the root cast can still throw
            // ClassCastException if the top view is not a ConstraintLayout.
            return new ActivitySearchPosterSeparateBinding((ConstraintLayout) rootView, containerButton,
                    imgHelp, lblHelp, newPosterSeparateLst, noResultsLayout, readEanBigBtn, search,
                    searchPosterSeparateBtn, searchPosterSeparateText, toolbar);
        }
        // Example: if only no_results_layout is absent, the fifth check breaks out with id set to
        // it, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
