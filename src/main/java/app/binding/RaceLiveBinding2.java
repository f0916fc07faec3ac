/*
 * Maps a race live section layout onto RaceLiveBinding. mapBindings fills a seven-slot array from
 * the id table, and the private constructor passes the root, two RecyclerViews, a LinearLayout and
 * three TextViews to the base in the order it expects. setVariable accepts id 75 for a
 * RaceLiveViewModel. executeBindings evaluates no expressions and only clears the dirty flag that
 * invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveViewModel;

public final class RaceLiveBinding2 extends RaceLiveBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // These slot numbers fix the argument order at the super call: 6 and 4 are RecyclerViews,
        // 1 is a LinearLayout, and 5, 3 and 2 are TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_race_live, 1);
        sViewsWithIds.put(ViewIds.tv_race_live_more_central, 2);
        sViewsWithIds.put(ViewIds.tv_race_live_more, 3);
        sViewsWithIds.put(ViewIds.race_live_rcv, 4);
        sViewsWithIds.put(ViewIds.tv_race_live_abroad, 5);
        sViewsWithIds.put(ViewIds.race_abroad_live_rcv, 6);
    }

    public RaceLiveBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RaceLiveBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match RaceLiveBinding's constructor. Swapping two slots of the
        // same type, such as 6 and 4, would still compile but would attach each list to the wrong
        // field.
        super(bindingComponent, root, (LinearLayout) bindings[0], (RecyclerView) bindings[6], (RecyclerView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        // rootLayout is the base field filled from slot 0; its tag is cleared once it has been
        // mapped.
        this.rootLayout.setTag(null);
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
        // Other ids return false; a value for id 75 that is not a RaceLiveViewModel fails the cast
        // with ClassCastException.
        if (75 == variableId) {
            RaceLiveViewModel viewModel = (RaceLiveViewModel) variable;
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
        // A rebind only resets the flags, so hasPendingBindings turns false after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
