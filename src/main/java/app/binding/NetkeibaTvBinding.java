/*
 * Binds a layout whose root is a RelativeLayout and accepts a NetkeibaTVViewModel under variable
 * id 75 without reading it; a binding pass only clears the dirty flags.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.welrefen.netkeiba.ui.modules.netkeibaTV.NetkeibaTVViewModel;

public final class NetkeibaTvBinding extends ViewBaseBinding {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public NetkeibaTvBinding(View root, DataBindingComponent bindingComponent) {
        // One slot is built, holding the root; the base class receives no views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private NetkeibaTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears the 0x2 mark set by invalidateAll.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Id 75 is the only accepted variable; a value of another type fails the cast.
        if (75 == variableId) {
            // Only the type is checked; nothing is bound from the view model.
            NetkeibaTVViewModel viewModel = (NetkeibaTVViewModel) variable;
        }
        else {
            // Other ids are refused.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on the view model, so the pass only resets pending state.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
