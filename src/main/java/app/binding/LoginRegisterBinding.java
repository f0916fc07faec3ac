/*
 * Binds a two-button layout to AbstractButtonBarBinding. The public constructor has mapBindings
 * collect the root and both buttons into a three-slot array, and the private one hands the buttons
 * to the base as primary and secondary views. No variables are bound, so the dirty flag only
 * schedules one rebind after construction, which executeBindings then clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class LoginRegisterBinding extends AbstractButtonBarBinding  {
    /**
     * Maps the two button ids to slots 1 and 2; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_login_btn, 1);
        sViewsWithIds.put(ViewIds.home_register_btn, 2);
    }

    public LoginRegisterBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings runs inside the this(...) call because Java requires the constructor call to
        // come first, and the base constructor needs the mapped buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoginRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped, then setRootTag ties the root
        // view to this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here; hasPendingBindings reports true until executeBindings
            // resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
