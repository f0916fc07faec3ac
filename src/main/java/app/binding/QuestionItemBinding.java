/*
 * Binds a question row with a RelativeLayout root, finding seven views by ID; three go to the base
 * class and the rest are only cast. A StoreViewModel is accepted under variable id 75 but not
 * read, so a binding pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import app.viewmodel2.StoreViewModel;

public final class QuestionItemBinding extends ImageRowBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.item_question, 1);
        sViewsWithIds.put(ViewIds.rl_question, 2);
        sViewsWithIds.put(ViewIds.img_question, 3);
        sViewsWithIds.put(ViewIds.img_drop_down_up, 4);
        sViewsWithIds.put(ViewIds.ll_content, 5);
        // Slots 1 to 6 come from these IDs and slot 0 is the root; the constructor's casts index
        // into the array by these numbers.
        sViewsWithIds.put(ViewIds.tv_content, 6);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private QuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the drop-down ImageView, slot 5 the content LinearLayout and slot 2 the
        // question RelativeLayout, in the base constructor's parameter order.
        super(bindingComponent, root, (ImageView) bindings[4], (LinearLayout) bindings[5], (RelativeLayout) bindings[2]);
        // The remaining views are only type-checked; no field keeps them.
        ImageView imgQuestion = (ImageView) bindings[3];
        LinearLayout itemQuestion = (LinearLayout) bindings[1];
        TextView tvContent = (TextView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; nothing else sets a bit.
            mDirtyFlags = 0x2L;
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
        // Only id 75 is accepted; another type under that id fails the cast.
        if (75 == variableId) {
            // Only the type is checked; nothing is bound from the view model.
            StoreViewModel viewModel = (StoreViewModel) variable;
        }
        else {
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
        // Clearing the flags is all a pass does here.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
