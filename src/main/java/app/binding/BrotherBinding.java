/*
 * Binds a Brother entity to four TextViews in a LinearLayout: the horse name goes to the title,
 * the win count and win race name go to two further text views, and timeView is shown or hidden
 * from those two strings. Setters and invalidateAll only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock and writes all
 * the views.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.welrefen.base.entity.Brother;

public final class BrotherBinding extends BrotherBaseBinding {
    public final TextView dataView;

    public final TextView timeView;

    /**
     * Pending-change bits: 0x1 marks a new Brother and 0x2 marks everything invalid. The field
     * starts at -1, and the constructor's invalidateAll sets it to 2; every access is under the
     * object's lock.
     */
    public long dirtyFlags = ((long) -1);

    public BrotherBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    // Receives the layout's views, resolved once, and hands them to the base binding.
    private BrotherBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Of the 5 mapped views, index 0 is the LinearLayout, 1 the title and 4 the subtitle; 2
        // and 3 are kept below as dataView and timeView.
        super(bindingComponent, view,
                ((TextView) bindings[1]),
                ((LinearLayout) bindings[0]),
                ((TextView) bindings[4]));
        tvTitle.setTag(null);
        llContent.setTag(null);
        dataView = (TextView) bindings[2];
        dataView.setTag(null);
        timeView = (TextView) bindings[3];
        timeView.setTag(null);
        tvSubtitle.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        boolean allow = true;
        if (1 == variableId) {
            setBrother((Brother) value);
        } else {
            allow = false;
        }
        return allow;
    }

    @Override
    public final void setBrother(Brother brother) {
        // The field is written before the flag, so the pass triggered by bit 0x1 reads this
        // Brother.
        this.brother = brother;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Brother brother;

        // Taking and zeroing the bits in one locked step means a change made during this pass sets
        // new bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        brother = this.brother;
        String winCount = null;
        String winRaceName = null;
        String horseName = null;
        boolean notEmpty = false;
        boolean empty = false;
        int dataVisibility = 0;

        if ((dirtyFlags & 3) != 0) {
            if (brother != null) {
                winCount = brother.getWinCount();
                winRaceName = brother.getWinRaceName();
                horseName = brother.getHorseName();
            }
            empty = TextUtils.isEmpty(winRaceName);
            if ((dirtyFlags & 3) != 0) {
                if (empty) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
        }
        // Bit 0x10 is set only for a non-empty win race name, so the win count is checked only
        // then. A null Brother leaves every string null, which TextUtils.isEmpty counts as empty.
        if ((dirtyFlags & 0x10) != 0) {
            notEmpty = TextUtils.isEmpty(winCount);
        }

        if ((dirtyFlags & 3) != 0) {
            if (empty) {
                notEmpty = true;
            }
            if ((dirtyFlags & 3) != 0) {
                if (notEmpty) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            // timeView gets 8 (gone) if either string is empty, else 0. Race name "A" with win
            // count "3" gives 0, while an empty race name or a null count gives 8.
            dataVisibility = notEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, horseName);
            kotlinx.coroutines.internal.f_2.r0(this.dataView, winCount);
            this.timeView.setVisibility(dataVisibility);
            kotlinx.coroutines.internal.f_2.r0(this.tvSubtitle, winRaceName);
        }
    }
}
