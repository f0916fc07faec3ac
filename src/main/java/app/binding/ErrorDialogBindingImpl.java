/*
 * Holds the views of a layout with a root ConstraintLayout, an ImageView and two TextViews, and
 * binds no variables. The views are kept in ItemBinding's fields, and executeBindings only clears
 * the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public final class ErrorDialogBindingImpl extends ItemBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids listed here are located by view id rather than by tag. The numbers are their slots
        // in the array from mapBindings, whose slot 0 is the root.
        viewIdMap.put(ViewIds.iv_netkeiba_tv, 1);
        viewIdMap.put(ViewIds.tv_content, 2);
        viewIdMap.put(ViewIds.btn_ok, 3);
    }

    public long mDirtyFlags = -1L;

    public ErrorDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // The bound views are looked up once and shared with the superclass constructor.
    private ErrorDialogBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // ItemBinding's first constructor stores slot 3 in tvMenuLabel, slot 0 in dataItem, slot 1
        // in imvMenuIcon and slot 2 in imvNew. The cast of dataItem on the next line holds because
        // the root ConstraintLayout was just stored there.
        super(bindingComponent, view, (TextView)objects[3],
                (ConstraintLayout)objects[0],
                (ImageView)objects[1],
                (TextView)objects[2]);
        ((ConstraintLayout)dataItem).setTag(null);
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
