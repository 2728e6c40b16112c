/*
 * Binds one list row to a format-choice view model and a format item, updating the views lazily.
 * Each setter records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock and refreshes only the
 * views whose bits are set. The row label comes from the item's getRotulo. The click listener is
 * attached on the full refresh that the constructor starts through invalidateAll. A click on
 * chooseFormatContainer comes back through mCallback2 into _internalCallbackOnClick, which hands
 * the current item to the view model's onSelectedFormat.
 */
package br.com.gallaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditPosterBatchBindingImpl extends ItemEditPosterBatchBinding implements br.com.gallaren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemEditPosterBatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views the layout marks for binding into an array. The private
        // constructor reads it by index: 0 is the root LinearLayout, 1 the container and 2 the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEditPosterBatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once the view has been picked out of the bindings
        // array.
        this.chooseFormatContainer.setTag(null);
        this.itemContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new br.com.gallaren.generated.callback.OnClickListener(this, 1);
        // This sets bit 0x4, so the first executeBindings attaches the click listener and also
        // sets the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, because a full refresh covers every narrower
                // bit. With 0x4, both the 0x4 and 0x6 tests in executeBindings pass, so the
                // listener and the text are both set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 4 or 1 makes this return false, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 4: viewModel, 1: data
        if (4 == variableId) {
            setViewModel((br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatViewModel) variable);
        }
        else if (1 == variableId) {
            setData((br.com.gallaren.model.menus.tags.getPremise.TodosFormato) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is tested by neither branch of executeBindings. The view model is only read
            // when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable br.com.gallaren.model.menus.tags.getPremise.TodosFormato Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so new data refreshes the label on the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A setter that
            // runs during the pass then sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatViewModel viewModel = mViewModel;
        br.com.gallaren.model.menus.tags.getPremise.TodosFormato data = mData;
        java.lang.String dataRotulo = null;

        // For example, after only setData, dirtyFlags is 0x2. Then 0x2 & 0x6 is nonzero, so rotulo
        // is read, and 0x2 & 0x4 is 0, so the listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, dataRotulo stays null and the label is set with null text.
                if (data != null) {
                    // read data.rotulo
                    dataRotulo = data.getRotulo();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.chooseFormatContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemContent, dataRotulo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatViewModel viewModel = mViewModel;
        // data
        br.com.gallaren.model.menus.tags.getPremise.TodosFormato data = mData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click is dropped and nothing else happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // data is passed as it is and may be null if setData was never called or was given
            // null.
            viewModel.onSelectedFormat(data);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
