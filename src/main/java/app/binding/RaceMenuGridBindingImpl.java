/*
 * Holds the views of a menu grid cell with a root RelativeLayout and passes three of them to
 * IconLabelBinding. It binds no variables, so executeBindings does no view work and only clears
 * the dirty bits set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public final class RaceMenuGridBindingImpl extends IconLabelBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each number is the view's slot in the six-entry array from mapBindings. Slot 0 is left
        // for the root, which is found by its tag.
        viewIdMap.put(ViewIds.rl_race_menu, 1);
        viewIdMap.put(ViewIds.ll_menu_image, 2);
        viewIdMap.put(ViewIds.imvMenuIcon, 3);
        viewIdMap.put(ViewIds.tvMenuLabel, 4);
        viewIdMap.put(ViewIds.imvNew, 5);
    }

    public long mDirtyFlags = -1L;

    public RaceMenuGridBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    // The bound views are looked up once and shared with the superclass constructor.
    private RaceMenuGridBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // The superclass takes slots 3, 5 and 4 in that order, that is imvMenuIcon, imvNew and
        // tvMenuLabel; slots 1 and 2 are looked up but not passed on.
        super(bindingComponent, view, (AppCompatImageView)objects[3],
                (AppCompatImageView)objects[5],
                (AppCompatTextView)objects[4]);
        ((RelativeLayout)objects[0]).setTag(null);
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
                // The single bit 0x1 marks a full rebind.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
