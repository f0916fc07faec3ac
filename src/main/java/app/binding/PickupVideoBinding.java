/*
 * Binds a layout holding one ImageView. Unlike the other bindings here, the constructor maps the
 * views itself after the base call, with no id map, so both views are found by their binding tags.
 * invalidateAll sets dirty bit 2, and executeBindings calls kotlinx.coroutines.internal.f_2.f0
 * with the image view, a fixed string and 13 only when that bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.netkeiba.ui.modules.pickupvideo.PickupVideoViewModel;

public final class PickupVideoBinding extends ViewBaseBinding  {
    public long mDirtyFlags = -1;
    public final ImageView imageView;

    public PickupVideoBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Two slots: the LinearLayout root at 0 and the image at 1; both tags are cleared once
        // they are mapped.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the flag that executeBindings tests; hasPendingBindings stays true until
            // that pass resets the flags.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 75 and returns false for any other; a value that is not a
        // PickupVideoViewModel fails the cast with ClassCastException.
        if (75 == variableId) {
            PickupVideoViewModel viewModel = (PickupVideoViewModel) variable;
        } else {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 triggers the call, so it runs on the first pass after construction or after
        // invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            kotlinx.coroutines.internal.f_2.f0(this.imageView, "https://images.example/column/190730_01.jpg", 13);
        }
    }
}
