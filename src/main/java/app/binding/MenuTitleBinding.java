/*
 * Concrete binding for a layout with an icon, a title, a divider line and a date list. It binds no
 * data, so its dirty flag only records whether the initial pass has run. The constructor fills the
 * DateListBinding fields with views found through the ids in sViewsWithIds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

public final class MenuTitleBinding extends DateListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // Index 0 is the root, and these ids fill indices 1 to 4 of the five-slot array that
        // mapBindings builds.
        sViewsWithIds.put(ViewIds.imv_icon_menu, 1);

        sViewsWithIds.put(ViewIds.tv_title, 2);

        sViewsWithIds.put(ViewIds.view_line, 3);

        sViewsWithIds.put(ViewIds.rcv_date, 4);

    }

    public MenuTitleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MenuTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rcv_date becomes the base class's dateList and view_line becomes its divider.
        super(bindingComponent, root, (RecyclerView) bindings[4]/* rcv_date */, (View) bindings[3]/* view_line */);

        // Views that are only type-checked; the binding keeps no reference to them.
        ImageView iconView = (ImageView) bindings[1];
        TextView titleView = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The pass queued here only clears mDirtyFlags, because executeBindings has no views to
        // update.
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

        // Always false, because nothing here calls updateRegistration.
        return false;

    }

 

    @Override

    public final void executeBindings() {

        synchronized(this) {

            // After this first pass, hasPendingBindings reports false until invalidateAll runs
            // again.
            mDirtyFlags = 0;

        }

    }

    // dirty flag

    public  long mDirtyFlags = 0xffffffffffffffffL;

}
