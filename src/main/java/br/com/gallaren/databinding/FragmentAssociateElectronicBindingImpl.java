/*
 * Concrete binding for fragment_associate_electronic: it locates each view of the layout once,
 * hands them to the abstract parent and keeps a dirty-flag word that drives the rebind cycle. The
 * public constructor calls mapBindings with the static id table to fill a 22-slot array. The
 * private constructor then casts each slot into place, clears the lookup tags and calls
 * invalidateAll. The layout has no variables or observed fields, so executeBindings only clears
 * the flags, and setVariable and onFieldChange do no work.
 */
package br.com.gallaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.gallaren.R;

public class FragmentAssociateElectronicBindingImpl extends FragmentAssociateElectronicBinding {

    /**
     * Null, so mapBindings gets no table of included layouts for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0, 1, 2 and 4 have no entry
        // here and are filled by mapBindings from the views' tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_view, 3);
        sViewsWithIds.put(R.id.follow_steps, 5);
        sViewsWithIds.put(R.id.step_1, 6);
        sViewsWithIds.put(R.id.search_product, 7);
        sViewsWithIds.put(R.id.beep_product_tag, 8);
        sViewsWithIds.put(R.id.selectProductLayout, 9);
        sViewsWithIds.put(R.id.openProductButton, 10);
        sViewsWithIds.put(R.id.scan_product, 11);
        sViewsWithIds.put(R.id.productText, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.clearProductButton, 14);
        sViewsWithIds.put(R.id.step_2, 15);
        sViewsWithIds.put(R.id.identify_eletronic_tag, 16);
        sViewsWithIds.put(R.id.beep_product_eletronic_tag, 17);
        sViewsWithIds.put(R.id.input_eletronic_tag, 18);
        sViewsWithIds.put(R.id.input_eletronic_tag_text, 19);
        sViewsWithIds.put(R.id.scan_tag, 20);
        sViewsWithIds.put(R.id.btn_connect, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Held only so its lookup tag can be cleared; nothing in this class reads it afterwards.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Footer binding built from slot 4, left null when that slot holds no view.
     */
    @Nullable
    private final br.com.gallaren.databinding.StoreFooterBinding mboundView11;

    public FragmentAssociateElectronicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest index in the id table (btn_connect at
        // 21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAssociateElectronicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: for example, the table puts R.id.productText in
        // slot 12, so bindings[12] becomes the productText field, and scan_product in slot 11
        // becomes scanProduct.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , bindings[3] != null ? br.com.gallaren.databinding.ItemEslSearchProductBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            );
        // mapBindings read these tags to find the views; they are cleared once the views are held
        // in fields.
        this.activeProductLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[4] != null ? br.com.gallaren.databinding.StoreFooterBinding.bind((android.view.View) bindings[4]) : null;
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Narrows the flags to the single full-rebind bit 0x1, down from the all-ones start value,
     * then asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this, so an invalidate and a rebind pass
        // cannot interleave on the flag word.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId, as the layout declares no variables.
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
