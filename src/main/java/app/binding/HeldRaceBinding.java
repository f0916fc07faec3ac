/*
 * Binds a LinearLayout root holding a RecyclerView found by view ID, and accepts a
 * HeldOfWeekViewModel under variable id 75 without binding anything from it. A binding pass only
 * clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekViewModel;

public final class HeldRaceBinding extends RecyclerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two-slot array built by mapBindings is the list; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(ViewIds.held_race_rcv, 1);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public HeldRaceBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeldRaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list from slot 1 goes to the base class, which keeps it as recyclerView.
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 as the full-rebind mark; no setter here sets any other bit.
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
        if (75 == variableId) {
            // Only the type is checked; nothing is bound from the view model.
            HeldOfWeekViewModel viewModel = (HeldOfWeekViewModel) variable;
        }
        else {
            // Any other id is refused by returning false.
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
        // Only resets pending state; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
