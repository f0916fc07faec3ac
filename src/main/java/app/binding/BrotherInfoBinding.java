/*
 * Binds a Brother to a row: the horse name goes to the title, the win count to tvDate and the win
 * race name to the subtitle, and tvTime is hidden when the race name or win count is empty.
 * setBrother and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates the views only when one of
 * them is set.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.welrefen.base.entity.Brother;
import kotlinx.coroutines.internal.f_2;

public final class BrotherInfoBinding extends BrotherInfoBinding2 {

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2; 0x1 means
     * brother changed, and the mask 0x3 means either.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView tvDate;
    public final TextView tvTime;

    public BrotherInfoBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private BrotherInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills five slots; slots 1, 0 and 4 go to the base views, and slots 2 and 3
        // become tvDate and tvTime.
        super(bindingComponent, root, (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[4]);
        this.title.setTag(null);
        this.container.setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is accepted, and a value that is not a Brother fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setBrother((Brother) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setBrother(Brother brother) {
        this.brother = brother;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing together means a setter that runs during this pass queues
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemWinCount = null;
        String itemWinRaceName = null;
        String itemHorseName = null;
        boolean winRaceNameEmpty = false;
        boolean winCountEmpty = false;
        int tvTimeVisibility = 0;

        Brother item = brother;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemWinCount = item.getWinCount();
                itemWinRaceName = item.getWinRaceName();
                itemHorseName = item.getHorseName();
            }

            winRaceNameEmpty = TextUtils.isEmpty(itemWinRaceName);
            if (winRaceNameEmpty) {
                // Bits from 0x4 up exist only in this local copy and record which branch was
                // taken; bit 0x10 gates the win count check below.
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // The win count is only tested when the race name is present; with an empty race name
        // winCountEmpty stays false, but tvTime is hidden anyway.
        if ((dirtyFlags & 0x10L) != 0) {
            winCountEmpty = TextUtils.isEmpty(itemWinCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tvTime is hidden when either the race name or the win count is empty.
            boolean tvTimeHidden = winRaceNameEmpty ? true : winCountEmpty;
            if (tvTimeHidden) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            if (tvTimeHidden) {
                // Example: a null brother leaves all three strings null, so the race name counts
                // as empty and tvTime becomes GONE; with both strings non-empty the default 0,
                // which is View.VISIBLE, stays.
                tvTimeVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemHorseName);
            f_2.r0(this.tvDate, itemWinCount);
            this.tvTime.setVisibility(tvTimeVisibility);
            f_2.r0(this.subtitle, itemWinRaceName);
        }
    }
}
