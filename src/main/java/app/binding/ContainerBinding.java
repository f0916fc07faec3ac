/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout found by view ID; with no
 * variables, a binding pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

public final class ContainerBinding extends ContainerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the frame's view ID to slot 1 of the two-slot array built by mapBindings; slot 0 is
        // the root.
        sViewsWithIds.put(ViewIds.main_container, 1);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ContainerBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared on the line above; setRootTag then ties this binding
        // to the root view before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only dirty bit this binding uses; hasPendingBindings stays true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value, so callers see every variable as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
