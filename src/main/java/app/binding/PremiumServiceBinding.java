/*
 * Binds the premium service layout, which has a LinearLayout root and no variables. Views are
 * found by ID into an eight-slot array, four are handed to the base class, and a binding pass only
 * clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

public final class PremiumServiceBinding extends PremiumServiceBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view ID gets a fixed slot from 1 to 7; the constructor's casts depend on these
        // numbers, so changing a slot here means changing the matching index there.
        sViewsWithIds.put(ViewIds.btn_info_premium_service, 1);
        sViewsWithIds.put(ViewIds.tv_content, 2);
        sViewsWithIds.put(ViewIds.img_next, 3);
        sViewsWithIds.put(ViewIds.btn_info_super_premium_service, 4);
        sViewsWithIds.put(ViewIds.tv_content_super_premium, 5);
        sViewsWithIds.put(ViewIds.img_next_orange, 6);
        sViewsWithIds.put(ViewIds.announcement_rcv, 7);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public PremiumServiceBinding(View root, DataBindingComponent bindingComponent) {
        // Eight slots: slot 0 for the root plus the seven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PremiumServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the announcement list, slots 1 and 4 the two service buttons, and slot 2 the
        // content text, in the base constructor's parameter order.
        super(bindingComponent, root, (RecyclerView) bindings[7], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (TextView) bindings[2]);
        // The remaining views are only type-checked; no field keeps them.
        ImageView imgNext = (ImageView) bindings[3];
        ImageView imgNextOrange = (ImageView) bindings[6];
        TextView tvContentSuperPremium = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only dirty bit used.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is reported as set and nothing is kept.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
