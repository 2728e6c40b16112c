/*
 * Concrete binding for activity_login: it maps the layout's eleven id-bearing views into slots,
 * hands them to ActivityLoginBinding and tracks pending work with a dirty-flag field. The
 * constructor marks the binding dirty and requests a rebind; executeBindings later clears the
 * flags. The layout has no observed fields and no expressions to apply, so binding only resets
 * state, and the loginBiding variable is stored without triggering a rebind.
 */
package br.com.gallaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is left
     * for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.gallaren.R.id.version, 1);
        sViewsWithIds.put(br.com.gallaren.R.id.image_gallaren_loginscreen, 2);
        sViewsWithIds.put(br.com.gallaren.R.id.webviewLogin, 3);
        sViewsWithIds.put(br.com.gallaren.R.id.progressBarLogin, 4);
        sViewsWithIds.put(br.com.gallaren.R.id.inputUser, 5);
        sViewsWithIds.put(br.com.gallaren.R.id.email_cod_text_loginscreen, 6);
        sViewsWithIds.put(br.com.gallaren.R.id.inputPassword, 7);
        sViewsWithIds.put(br.com.gallaren.R.id.password_text_loginscreen, 8);
        sViewsWithIds.put(br.com.gallaren.R.id.login_button_loginscreen, 9);
        sViewsWithIds.put(br.com.gallaren.R.id.btnServer, 10);
        sViewsWithIds.put(br.com.gallaren.R.id.positionSnackBar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 12 slots, one for the root plus the eleven
        // ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds: btnServer was put at 10, so bindings[10] is cast
        // to MaterialButton; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        // Slot 0 holds the root ConstraintLayout; its tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root's tag so a later bind call on the same view can find it.
        setRootTag(root);
        // The dirty-flag field starts with every bit set before this runs; invalidateAll replaces
        // that with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // zeroes the flags.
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
        // 3 is the binding variable id of loginBiding
        if (3 == variableId) {
            setLoginBiding((br.com.gallaren.view.login.LoginBiding) variable);
        }
        else {
            // Unknown variable ids are ignored and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested.
     */
    public void setLoginBiding(@Nullable br.com.gallaren.view.login.LoginBiding LoginBiding) {
        this.mLoginBiding = LoginBiding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; clearing the flags is the only effect of a binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
