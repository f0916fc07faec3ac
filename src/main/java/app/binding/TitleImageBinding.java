/*
 * Binds a small title layout with no variables: the root RelativeLayout from slot 0 is passed to
 * the parent as its container, and the image in slot 1 is only type-checked. Bit 0x1 is the sole
 * dirty flag, set on invalidation and cleared by executeBindings, which binds nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

public final class TitleImageBinding extends ContainerBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgTitle, 1);
    }

    public TitleImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root's tag gives 0 and the imgTitle id gives 1.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TitleImageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (RelativeLayout) bindings[0], bindingComponent
            );
        // type check of the view that is not bound
        ImageView titleImage = (ImageView) bindings[1];
        // The container's binding tag is cleared after mapping, through the parent's field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is dropped and any id reports success.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
