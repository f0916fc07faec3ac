/*
 * Binds one RaceMenuItem, set through variable id 61, to a menu row. Its resource drawable goes to
 * the icon and its title to the label, and its isNew flag shows or hides imvNew. The item is kept
 * in ItemBinding's dataItem field. Bit 0x1 marks a new item and 0x2 a full rebind, and
 * executeBindings applies all three views together.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.welrefen.base.entity.RaceMenuItem;

public final class RaceMenuItemBindingImpl extends ItemBinding  {

    public long mDirtyFlags = -1L;
    public RaceMenuItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        // With no id map, all four views are found by their binding tags: slot 0 is the root
        // RelativeLayout, 1 the icon, 2 the label and 3 imvNew.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // The bound views are looked up once and shared with the superclass constructor.
    private RaceMenuItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // Uses ItemBinding's second constructor, which leaves dataItem null until setVariable
        // stores an item.
        super(view, (ImageView)objects[1],
                (ImageView)objects[3],
                (TextView)objects[2], bindingComponent);
        this.imvMenuIcon.setTag(null);
        this.imvNew.setTag(null);
        ((RelativeLayout)objects[0]).setTag(null);
        this.tvMenuLabel.setTag(null);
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
                // Bit 0x2 forces a full rebind; the mask 0x3 in executeBindings covers it together
                // with the item bit.
                mDirtyFlags = 2;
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
        if (61 == variableId) {
            // A value that is not a RaceMenuItem fails this cast. Null passes, and on the next
            // pass it clears the row.
            this.dataItem = (RaceMenuItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RaceMenuItem dataItem = (RaceMenuItem) this.dataItem;
        Drawable dataItemResource = null;
        int imvNewVISIBLEGONE = 0;
        String dataItemTitle = null;
        boolean dataItemIsNew = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, the drawable and title stay null and dataItemIsNew stays
                // false.
                if (dataItem != null) {
                    // read dataItem.resource
                    dataItemResource = dataItem.getResource();
                    dataItemIsNew = dataItem.isNew();
                    // read dataItem.title
                    dataItemTitle = dataItem.getTitle();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(dataItemIsNew) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read dataItem.isNew ? View.VISIBLE : View.GONE
            imvNewVISIBLEGONE = ((dataItemIsNew) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: an item whose isNew is true shows imvNew with View.VISIBLE. False or a null
        // item gives View.GONE, which also removes its layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            // The casts back from View hold because the constructor passed an ImageView and a
            // TextView into these fields.
            ImageViewBindingAdapter.setImageDrawable((ImageView) this.imvMenuIcon, dataItemResource);
            this.imvNew.setVisibility(imvNewVISIBLEGONE);
            TextViewBindingAdapter.setText((TextView) this.tvMenuLabel, dataItemTitle);
        }
    }
}
