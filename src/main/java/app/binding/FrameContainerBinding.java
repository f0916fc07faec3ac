/*
 * Binds a layout that is a single FrameLayout with no variables; construction hands that frame to
 * the base class, and a binding pass only clears the dirty flags.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameContainerBinding extends FrameLayoutBinding {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public FrameContainerBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings builds one slot, the root FrameLayout itself, which the base class stores as
        // frameLayout.
        super(bindingComponent, root, (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        frameLayout.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts every variable id without storing anything.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only resets the pending state.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
