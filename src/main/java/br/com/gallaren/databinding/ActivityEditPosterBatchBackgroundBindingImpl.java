/*
 * Concrete binding for the activity_edit_poster_batch_background layout. A static table maps each
 * view id to a slot, mapBindings fills an array of views in those slots, and the constructor hands
 * the array entries to the base fields. A long of dirty bits records pending work: invalidateAll
 * sets a bit and asks for a rebind, and executeBindings clears it. No view is updated from the
 * view model in executeBindings, so a rebind only resets the flags.
 */
package br.com.gallaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.gallaren.R;

public class ActivityEditPosterBatchBackgroundBindingImpl extends ActivityEditPosterBatchBackgroundBinding  {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 6 go to the id'd views; slot 0 is the root, which mapBindings fills
        // itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_lot_toolbar, 1);
        sViewsWithIds.put(R.id.step, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.select_background, 4);
        sViewsWithIds.put(R.id.rv_edit_batch_background, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditPosterBatchBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditPosterBatchBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable is watched; each argument is read from the slot its
        // id was mapped to, for example bindings[6] is the view under btn_save.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that the same binding can later be found from
        // that view.
        setRootTag(root);
        // Marks the binding dirty right away, so a first binding pass is scheduled as soon as the
        // instance exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, any earlier flags, so after this only bit 0x2 is
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so callers can tell that
        // the value was ignored.
        boolean variableSet = true;
        // 2 is the generated id of the editViewModel variable
        if (2 == variableId) {
            setEditViewModel((br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditViewModel(@Nullable br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundViewModel EditViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mEditViewModel = EditViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a flag set by another thread
            // from being half-read.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
