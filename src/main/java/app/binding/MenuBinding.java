/*
 * Binds a menu row's title text to its Menu variable. setVariable stores the menu under id 36,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes
 * and clears the flags under the object's lock, then writes the menu's title into titleView when
 * either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ViewIds;
import jp.co.welrefen.base.entity.Menu;

public final class MenuBinding extends AbstractMenuBinding  {
    /**
     * Views matched by id go to slots 2 to 4; the root at slot 0 and the title at slot 1 are found
     * by their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 2 at once.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ic_checked, 2);
        sViewsWithIds.put(ViewIds.ic_item, 3);
        sViewsWithIds.put(ViewIds.imageView, 4);
    }

    public MenuBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        CheckBox checkBox = (CheckBox) bindings[2];
        ImageView imageView = (ImageView) bindings[3];
        ImageView imageView2 = (ImageView) bindings[4];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 asks for a full rebind and bit 1 marks a changed menu; executeBindings treats
            // either one the same way.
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
        // Any other id returns false, which tells the caller that this layout has no such
        // variable; a non-Menu value for id 36 fails the cast with ClassCastException.
        if (36 == variableId) {
            this.menu = (Menu) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Notifies observers of property 36, then schedules the rebind that reads the new
            // menu.
            notifyPropertyChanged(36);
            super.requestRebind();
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
        // Copies and clears the flags in one locked step, so a setVariable that runs during this
        // pass sets a new bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Menu menu = this.menu;
        String name = null;
        // Example: after construction and setVariable(36, m), the flags are 2 | 1 = 3, 3 & 3 is
        // nonzero, and the title is written. A null menu leaves name null, and that null is what
        // goes to setText.
        if ((dirtyFlags & 3) != 0) {
            if (menu != null) {
                name = menu.getTitle();
            }
            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.titleView, name);
            }
        }
    }
}
