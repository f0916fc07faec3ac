/*
 * Binds one Cymevo item and a selected flag to a single label. Each setter records a dirty bit
 * (0x1 for selectedFlag, 0x2 for selectItem) and asks for a rebind, while invalidateAll sets 0x4
 * to force everything. executeBindings later takes those bits and clears them, computes the
 * label's colour, background, weight value and text, and applies only the groups whose bits were
 * set. The bits are read and written only inside synchronized(this) blocks.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import jp.co.welrefen.base.entity.Cymevo;

public final class CymevoItemBindingImpl extends CymevoItemBinding  {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, so the
     * first pass runs both the style group and the text group.
     */
    public long mDirtyFlags = -1L;
    public final TextView labelText;

    public CymevoItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        // No id map is given, so mapBindings returns two entries found by their binding tags:
        // index 0 is the root LinearLayout and index 1 is the label.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // The bound views are looked up once before the fields are assigned.
    private CymevoItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view);
        ((LinearLayout)objects[0]).setTag(null);
        labelText = (TextView)objects[1];
        labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 32 and 43 map to selectedFlag and selectItem, and any other id returns false so the
        // caller knows it was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        if (32 == variableId) {
            setSelectedFlag((Boolean) variable);
        }
        else if (43 == variableId) {
            setSelectItem((Cymevo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelectedFlag(Boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setSelectItem(Cymevo selectItem) {
        this.selectItem = selectItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selectedFlag = this.selectedFlag;
        Cymevo selectItem = this.selectItem;
        int selectItemRaceNoColor = 0;
        boolean selectedFlagBoolean = false;
        String selectItemJyo = null;
        String selectItemJyoTextBold = null;
        Drawable containerAndroidDrawableBackgroundBlue30ContainerAndroidDrawableBackgroundGrayTransparent = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null selectedFlag into false, so null styles the label as
                // unselected.
                selectedFlagBoolean = ViewDataBinding.safeUnbox(selectedFlag);
            if((dirtyFlags & 0x5L) != 0) {
                if(selectedFlagBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                    if(selectedFlagBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Example: selectedFlag true gives white text, the background_blue30 drawable and the
            // value "bold"; false or null gives colorCharcoal, background_gray_transparent and an
            // empty string.
            selectItemRaceNoColor = getColorFromResource(labelText, selectedFlagBoolean ? ColorIds.white : ColorIds.colorCharcoal);
            containerAndroidDrawableBackgroundBlue30ContainerAndroidDrawableBackgroundGrayTransparent = (selectedFlagBoolean) ? (AppCompatResources.getDrawable(labelText.getContext(), DrawableIds.background_blue30)) : (AppCompatResources.getDrawable(labelText.getContext(), DrawableIds.background_gray_transparent));

            selectItemJyoTextBold = selectedFlagBoolean ? "bold" : "";
        }
        // Mask 0x6 is the selectItem bit or the full-rebind bit. With a null selectItem,
        // selectItemJyo stays null and that null is passed on as the text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (selectItem != null) {
                    // read selectItem.jyo
                    selectItemJyo = selectItem.getJyo();
                }
        }
        // Uses the same mask as the computing block, so the locals here always hold computed
        // values. Example: after setSelectedFlag(true) alone, dirtyFlags is 0x1, so this group
        // runs and the text group below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.labelText, containerAndroidDrawableBackgroundBlue30ContainerAndroidDrawableBackgroundGrayTransparent);
            this.labelText.setTextColor(selectItemRaceNoColor);
            kotlinx.coroutines.internal.f_2.u0(this.labelText, selectItemJyoTextBold);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, selectItemJyo);
        }
    }

}
