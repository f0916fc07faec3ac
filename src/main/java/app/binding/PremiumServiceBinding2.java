/*
 * Binding for a layout with a premium-service button container and a title image; it binds no
 * data. The button container at index 1, not the root at index 0, becomes the base class's
 * rootLayout. The single dirty bit 0x1 exists so that the first scheduled pass runs and clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public final class PremiumServiceBinding2 extends ConstraintBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.btn_premium_service, 1);
        sViewsWithIds.put(ViewIds.imgTitle, 2);
    }

    public PremiumServiceBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 slots: the root ConstraintLayout at index 0 and the two id-mapped views at indices 1
        // and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PremiumServiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1]/* btn_premium_service */);

        // Only type-checked; the binding keeps no reference to it.
        ImageView titleImage = (ImageView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override

    public final void invalidateAll() {

        synchronized(this) {

            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        // Returns true for every id, so any variable is reported as accepted even though nothing
        // is stored.
        return true;

    }

 

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Always false, because no observable is registered.
        return false;

    }

 

    @Override

    public final void executeBindings() {

        synchronized(this) {

            // Clearing the flags is the whole pass, because no view here is updated from data.
            mDirtyFlags = 0;

        }

    }

    // dirty flag

    public  long mDirtyFlags = 0xffffffffffffffffL;

}
