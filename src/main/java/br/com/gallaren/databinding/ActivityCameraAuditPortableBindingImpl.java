/*
 * Supplies the concrete binding for the camera audit layout. It locates the views by id, hands
 * them to the abstract parent's constructor, and runs the dirty-flag cycle that data binding
 * expects. Because setVariable stores nothing and onFieldChange reports no change, each rebind
 * only clears the flag and writes nothing to the views.
 */
package br.com.gallaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCameraAuditPortableBindingImpl extends ActivityCameraAuditPortableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed, and the
        // constructor reads topLayout from that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.gallaren.R.id.app_bar, 1);
        sViewsWithIds.put(br.com.gallaren.R.id.toolbar, 2);
        sViewsWithIds.put(br.com.gallaren.R.id.preview, 3);
        sViewsWithIds.put(br.com.gallaren.R.id.faceOverlay, 4);
        sViewsWithIds.put(br.com.gallaren.R.id.faceOverlayOCR, 5);
        sViewsWithIds.put(br.com.gallaren.R.id.chk_flash, 6);
        sViewsWithIds.put(br.com.gallaren.R.id.finish_qrcode_reader_btn, 7);
    }

    public ActivityCameraAuditPortableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 through 7, matching the highest index, 7, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCameraAuditPortableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlay) bindings[4]
            , (br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlayOCR) bindings[5]
            , (android.widget.Button) bindings[7]
            , (br.com.gallaren.view.menus.priceAudit.tagReader.CameraSourcePreview) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on topLayout and records this binding on the root view. invalidateAll
        // then schedules the first pass.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, so hasPendingBindings
                // reports true until executeBindings clears it. All reads and writes of the flag
                // happen under the instance lock.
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
        // Returns true for every id and keeps nothing, so setting a variable never marks the
        // binding dirty.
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
            // Resetting to zero under the lock is the whole pass. Afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
