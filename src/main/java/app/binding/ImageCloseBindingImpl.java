/*
 * Binds a ConstraintLayout root with two ImageViews and a TextView, passing them to
 * ImageTextBinding in the order close image, popup image, close button. The constructor locates
 * the views by ID through mapBindings, clears the root's tag, registers itself on the root and
 * calls invalidateAll to schedule the first executeBindings. With no variables or observed fields,
 * a binding pass only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

public final class ImageCloseBindingImpl extends ImageTextBinding {

    /**
     * View ID to bindings-array slot; slot 0 holds the root, and the array is sized 4 to fit slots
     * 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imvClose, 1);
        sViewsWithIds.put(ViewIds.imvPopup, 2);
        sViewsWithIds.put(ViewIds.buttonClose, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ImageCloseBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , bindingComponent
            );
        ConstraintLayout bindingVar0 = (ConstraintLayout) bindings[0];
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
        // Returns true for any ID and keeps nothing, so callers see every variable as accepted.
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
            mDirtyFlags = 0;
        }
    }
}
