/*
 * Binds a selectable list row: the item's getJyo text goes into the TextView, and isSelected
 * decides whether the image is shown. setItem, also reached through setVariable with id 42, stores
 * the item, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. No id map is
 * given to mapBindings, so all three views are found by binding tags, which the constructor
 * clears.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.welrefen.base.entity.OtherJyoItem;

public final class OtherJyoItemBinding extends AbstractOtherJyoItemBinding  {
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this value with 2.
     */
    public long mDirtyFlags = -1;
    public final TextView textView;

    public OtherJyoItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private OtherJyoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the RelativeLayout root, slot 1 the text and slot 2 the image; the base stores
        // the image and the container.
        super(root, (ImageView) bindings[2], (RelativeLayout) bindings[0], bindingComponent);
        this.imageView.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.textView = textView;
        textView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Other ids return false; a value for id 42 that is not an OtherJyoItem fails the cast.
        if (42 == variableId) {
            setItem((OtherJyoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(OtherJyoItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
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
        OtherJyoItem otherJyoItem = this.item;
        String txtJyo = null;
        boolean nameSelected = false;
        // Both bit 1 (new item) and bit 2 (full rebind) lead here; a null item leaves the text
        // null and the selection false.
        if ((dirtyFlags & 3) != 0) {
            if (otherJyoItem != null) {
                nameSelected = otherJyoItem.isSelected();
                txtJyo = otherJyoItem.getJyo();
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= nameSelected ? 8 : 4;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, isSelected() true gives 0 and
            // shows the image, while an unselected or null item gives 8 and takes it out of the
            // layout.
            int ivCheckVisibility = nameSelected ? 0 : 8;
            if ((dirtyFlags & 3) != 0) {
                this.imageView.setVisibility(ivCheckVisibility);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, txtJyo);
        }
    }
}
