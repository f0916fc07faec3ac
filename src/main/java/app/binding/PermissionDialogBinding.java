/*
 * Wires a permission dialog layout to ButtonBinding. mapBindings collects the root, two images, a
 * guideline and a button into a five-slot array by id, and only the button at slot 4 goes to the
 * base class. No variables or observable fields are bound, so the dirty flag only schedules one
 * rebind after construction and lets executeBindings clear it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public final class PermissionDialogBinding extends ButtonBinding  {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // Maps view ids to slots 1 to 4; slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView2, 1);
        sViewsWithIds.put(ViewIds.image_notification_permisson_dialog, 2);
        sViewsWithIds.put(ViewIds.buttonGuildline, 3);
        sViewsWithIds.put(ViewIds.buttonNext, 4);
    }

    public PermissionDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4]);
        Guideline guideline = (Guideline) bindings[3];
        ImageView imageView = (ImageView) bindings[2];
        ImageView imageView2 = (ImageView) bindings[1];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then ties the root view to this
        // binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the single flag this binding uses; hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flag, so hasPendingBindings
        // turns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
