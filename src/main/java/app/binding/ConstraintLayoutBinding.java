/*
 * Binding for a layout whose root is a ConstraintLayout and which has no bound expressions.
 * Construction clears the root tag, links the binding to the root and marks it dirty, and
 * executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConstraintLayoutBinding extends PlainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    public long mDirtyFlags = -1L;

    public ConstraintLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has a single slot, holding the root view at index 0; both lookup tables are
        // null because no other view is mapped.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, VIEWS_WITH_IDS));
    }

    // The views are looked up before the superclass constructor runs.
    private ConstraintLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        // invalidateAll below replaces this with 1, so hasPendingBindings reports true until the
        // first executeBindings.
        this.mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the same lock used by invalidateAll and hasPendingBindings
        // keeps all three consistent across threads.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
