/*
 * Holds the views of a layout with a root CoordinatorLayout and passes its RecyclerView and a
 * plain View to RecyclerBinding. It binds no variables, so executeBindings only clears the dirty
 * bits that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

public final class NewsListBindingImpl extends RecyclerBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The numbers are slots in the five-entry array from mapBindings; slot 0 is the root,
        // which is found by its tag.
        viewIdMap.put(ViewIds.imv_icon_menu, 1);
        viewIdMap.put(ViewIds.tv_title, 2);
        viewIdMap.put(ViewIds.view_line, 3);
        viewIdMap.put(ViewIds.rcv_info, 4);
    }

    public long mDirtyFlags = -1L;

    public NewsListBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // The bound views are looked up once and shared with the superclass constructor.
    private NewsListBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // Only slots 4 and 3 go to the superclass, in that order.
        super(bindingComponent, view, (RecyclerView)objects[4],
                (View)objects[3]);
        ((CoordinatorLayout)objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used, and it marks a full rebind.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No view is written here. Clearing the bits is what makes hasPendingBindings return false
        // after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
