package br.com.gallaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditPosterBackgroundBindingImpl extends ItemEditPosterBackgroundBinding implements br.com.gallaren.generated.callback.OnClickListener.Listener {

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
    private final View.OnClickListener mCallback1;

    public ItemEditPosterBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the LinearLayout root, 1 the
        // ConstraintLayout and 2 the TextView. The private constructor unpacks them by those
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEditPosterBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.chooseFormatContainer.setTag(null);
        this.itemContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new br.com.gallaren.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the bit that covers every view. The field's all-ones initial
                // value is overwritten here by the constructor's call.
                mDirtyFlags = 0x4L;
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
        // 4 and 1 are the same ids this class passes to notifyPropertyChanged for the view model
        // and the data. Any other id returns false, which tells callers the variable does not
        // belong to this layout.
        if (4 == variableId) {
            setViewModel((br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundViewModel) variable);
        }
        else if (1 == variableId) {
            setData((br.com.gallaren.model.menus.tags.getPremise.TodosTema) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in neither mask that executeBindings tests, so a new view model changes
            // no view; it is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable br.com.gallaren.model.menus.tags.getPremise.TodosTema Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask. With the mask at 0x2, executeBindings rereads rotulo
            // and sets the text, while 0x2 & 0x4 is 0, so the click listener is not set again.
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
            // Copying and clearing the mask in one locked step means a setter that runs while
            // views are being updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundViewModel viewModel = mViewModel;
        java.lang.String dataRotulo = null;
        br.com.gallaren.model.menus.tags.getPremise.TodosTema data = mData;

        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, dataRotulo stays null and itemContent is given null text.
                if (data != null) {
                    // read data.rotulo
                    dataRotulo = data.getRotulo();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.chooseFormatContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemContent, dataRotulo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundViewModel viewModel = mViewModel;
        // data
        br.com.gallaren.model.menus.tags.getPremise.TodosTema data = mData;



        // A click with no view model set does nothing. data may still be null and is passed on as
        // it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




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
