/*
 * Binds a layout that is just a LinearLayout root with no child views, variables or observed
 * fields. mapBindings is asked for a single slot with no ID table, so bindings[0] is the root; the
 * constructor clears its tag, registers the binding on the root and schedules one pass that only
 * clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class LinearLayoutBindingImpl extends EmptyContentBinding {

    /**
     * Starts as all ones and is reset to 0x1 by the constructor's invalidateAll; executeBindings
     * sets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LinearLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        LinearLayout bindingVar0 = (LinearLayout) bindings[0];
        bindingVar0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable ID without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
