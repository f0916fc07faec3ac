/*
 * Binds a layout made of a root ConstraintLayout holding a VideoView, and hands both to
 * AbstractVideoBinding, with no variables or expressions. invalidateAll sets the single dirty bit
 * and executeBindings only clears it, so hasPendingBindings is true from construction until the
 * first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public final class VideoPlayerBindingImpl extends AbstractVideoBinding  {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The player takes slot 1 by id and the root takes slot 0 through its tag, so two slots
        // are mapped.
        viewIdMap.put(ViewIds.vv_player, 1);
    }

    public VideoPlayerBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIdMap));
    }

    private VideoPlayerBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (ConstraintLayout) bindings[0], (VideoView) bindings[1]);
        // rootLayout is the root ConstraintLayout from slot 0, whose tag is cleared once it has
        // been found.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
