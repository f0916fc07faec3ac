/*
 * Maps a topics section layout onto AbstractTopicsBinding. mapBindings fills a four-slot array
 * from the id table; the RecyclerView at slot 3 and the TextView at slot 2 go to the base, and the
 * root sits at slot 0. setVariable accepts id 75 for a TopicsViewModel and returns false for
 * anything else. executeBindings evaluates nothing and only clears the dirty flag that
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
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsViewModel;

public final class TopicsBinding extends AbstractTopicsBinding  {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // Ids for slots 1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textTopic, 1);
        sViewsWithIds.put(ViewIds.textTopicMore, 2);
        sViewsWithIds.put(ViewIds.recyclerTopic, 3);
    }

    public TopicsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TopicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the list before the textTopicMore view, which matches the base constructor's
        // order.
        super(bindingComponent, root, (RecyclerView) bindings[3], (TextView) bindings[2]);
        TextView textView = (TextView) bindings[1];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then ties the root view to this
        // binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; hasPendingBindings reads true until executeBindings
            // resets the flags.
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
        if (75 == variableId) {
            // A value for id 75 that is not a TopicsViewModel fails the cast with
            // ClassCastException.
            TopicsViewModel viewModel = (TopicsViewModel) variable;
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
