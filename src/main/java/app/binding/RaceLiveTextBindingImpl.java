/*
 * Renders one RaceLive into a RelativeLayout and three TextViews: the getJyo text, the race name
 * and a status line, with the background and first label coloured by the flash state. setVariable
 * or setRaceLive stores the object, sets dirty bit 0x1 and requests a rebind; executeBindings then
 * copies and clears the flags under the lock and, when bit 0x1 or 0x2 is set, pushes the values
 * into the views. Bit 0x2 comes from invalidateAll, which the constructor calls, so the first pass
 * runs even before a RaceLive is set.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.FragmentUtils;
import jp.co.welrefen.base.entity.RaceLive;

public final class RaceLiveTextBindingImpl extends RaceLiveBinding3 {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public final RelativeLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public RaceLiveTextBindingImpl(View root, DataBindingComponent bindingComponent) {
        // No ID table is passed, so the four slots are filled from the views' binding tags, with
        // the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RaceLiveTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        RelativeLayout bindingVar0 = (RelativeLayout) bindings[0];
        this.mboundView0 = bindingVar0;
        this.mboundView0.setTag(null);
        TextView bindingVar1 = (TextView) bindings[1];
        this.mboundView1 = bindingVar1;
        this.mboundView1.setTag(null);
        TextView bindingVar2 = (TextView) bindings[2];
        this.mboundView2 = bindingVar2;
        this.mboundView2.setTag(null);
        TextView bindingVar3 = (TextView) bindings[3];
        this.mboundView3 = bindingVar3;
        this.mboundView3.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending 0x1; that does not lose an update
            // because 0x2 alone triggers a full pass in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID returns false; a non-RaceLive value under this ID throws
        // ClassCastException.
        if (58 == variableId) {
            setRaceLive((RaceLive) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRaceLive(RaceLive RaceLive) {
        this.raceLive = RaceLive;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // monitor, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RaceLive raceLive = this.raceLive;
        // Mask 0x3 covers both the variable bit and the invalidate bit; e.g. after setRaceLive the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and every view is updated.
        long dirtyRaceLive = dirtyFlags & 0x3L;
        String javaLangStringJyo = null;
        String raceLiveRaceName = null;
        String raceLiveFlashState = null;

        // With a null RaceLive all three strings stay null, so the text views get null text and
        // the colour helpers get a null state instead of keeping the previous race.
        if (dirtyRaceLive != 0 && raceLive != null) {
            javaLangStringJyo = raceLive.getJyo();
            raceLiveRaceName = raceLive.getRaceName();
            raceLiveFlashState = raceLive.getFlashState();
        }
        if (dirtyRaceLive != 0) {
            FragmentUtils.setColorStatus(this.mboundView0, raceLiveFlashState);
            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringJyo);
            FragmentUtils.setTextColorStatus(this.mboundView1, raceLiveFlashState);
            TextViewBindingAdapter.setText(this.mboundView2, raceLiveRaceName);
            // The status text takes the whole object, which may be null.
            FragmentUtils.setRaceStatus(this.mboundView3, raceLive);
        }
    }
}
