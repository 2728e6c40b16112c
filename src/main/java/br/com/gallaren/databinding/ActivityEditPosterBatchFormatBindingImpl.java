/*
 * Concrete binding for activity_edit_poster_batch_format with one variable, editViewModel, which
 * it stores but never binds to any view. The constructor maps the tree into four slots, with the
 * root in slot 0 and the toolbar, list and save button in slots 1 to 3. It passes those views to
 * the base fields and marks everything dirty. setVariable accepts only the editViewModel id, and
 * executeBindings only clears the flag.
 */
package br.com.gallaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.gallaren.R;

public class ActivityEditPosterBatchFormatBindingImpl extends ActivityEditPosterBatchFormatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers: the toolbar goes to 1, the list to 2 and the save button to 3, while slot
        // 0 is left for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_edit_batch_format, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditPosterBatchFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEditPosterBatchFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: the button from slot 3, the list from
        // slot 2 and the toolbar from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets bit 0x2, and no other method here sets a bit, because
                // setEditViewModel only stores the model.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.editViewModel is accepted; any other id returns false and changes nothing. A
        // value of another type fails the cast with ClassCastException.
        if (br.com.gallaren.BR.editViewModel == variableId) {
            setEditViewModel((br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditViewModel(@Nullable br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatViewModel EditViewModel) {
        // Keeps the reference only, with no dirty bit and no requestRebind, since no view reads
        // from it.
        this.mEditViewModel = EditViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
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
