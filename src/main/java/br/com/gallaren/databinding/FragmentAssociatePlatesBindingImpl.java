/*
 * Concrete binding for fragment_associate_plates that finds every view once and keeps a dirty-flag
 * word for the rebind cycle. The public constructor fills a 21-slot array through mapBindings and
 * the static id table. The private constructor casts those slots into the parent's fields, clears
 * the lookup tags and calls invalidateAll. Because the layout declares no variables or observed
 * fields, a rebind pass only resets the flags.
 */
package br.com.gallaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.gallaren.R;

public class FragmentAssociatePlatesBindingImpl extends FragmentAssociatePlatesBinding {

    /**
     * Null: no included-layout table is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without scan_product in this layout, ids from productText onward sit one slot lower than
        // in the electronic-tag binding; slots 0, 1, 2 and 4 are left to tag lookup by
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_view, 3);
        sViewsWithIds.put(R.id.follow_steps, 5);
        sViewsWithIds.put(R.id.step_1, 6);
        sViewsWithIds.put(R.id.search_product, 7);
        sViewsWithIds.put(R.id.beep_product_tag, 8);
        sViewsWithIds.put(R.id.selectProductLayout, 9);
        sViewsWithIds.put(R.id.openProductButton, 10);
        sViewsWithIds.put(R.id.productText, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.clearProductButton, 13);
        sViewsWithIds.put(R.id.step_2, 14);
        sViewsWithIds.put(R.id.identify_eletronic_tag, 15);
        sViewsWithIds.put(R.id.beep_product_eletronic_tag, 16);
        sViewsWithIds.put(R.id.input_eletronic_tag, 17);
        sViewsWithIds.put(R.id.input_eletronic_tag_text, 18);
        sViewsWithIds.put(R.id.scan_tag, 19);
        sViewsWithIds.put(R.id.btn_connect, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Kept only so its lookup tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Footer binding from slot 4, null when that slot is empty.
     */
    @Nullable
    private final br.com.gallaren.databinding.StoreFooterBinding mboundView11;

    public FragmentAssociatePlatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20, the highest being btn_connect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAssociatePlatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds: productText is slot 11 and line is slot 12 here, so a
        // change to the table must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , bindings[3] != null ? br.com.gallaren.databinding.ItemEslSearchPlateBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            );
        // These tags served only the lookup in mapBindings and are cleared now that the views are
        // held in fields.
        this.activeProductLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[4] != null ? br.com.gallaren.databinding.StoreFooterBinding.bind((android.view.View) bindings[4]) : null;
        // Records this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        // Starts the binding in a dirty state, so a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    /**
     * Sets the flags to the full-rebind bit 0x1 under the lock, then requests a rebind from the
     * base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and invalidateAll use when
        // writing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything; the layout has no variables
        // to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
