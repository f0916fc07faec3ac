/*
 * Styles one sub-menu entry from the inherited flag and value. The flag picks the background, the
 * text colour and equal start and end padding, and the value becomes the text. setFlag, setValue
 * and invalidateAll set dirty bits 1, 2 and 4 and request a rebind, and executeBindings recomputes
 * only the groups whose bits are set.
 */
package app.binding;

import android.content.res.Resources;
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
import app.resources2.DimenRes;
import app.resources2.DrawableIds;

public final class SubMenuItemBindingImpl extends AbstractStringFlagBinding {

    public long dirtyFlags = -1;
    public final TextView textView;

    public SubMenuItemBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        // With no id map, views come from binding tags: slot 0 is the root LinearLayout and slot 1
        // is the TextView.
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null,
                        null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsChend;
        synchronized (this) {
            dirtyFlagsChend = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean flag = this.flag;
        String value = this.value;
        Drawable dwBackground;
        int textViewAndroidColorAndFlagBooleanRedColorGrey;
        float horizontalPadding;
        // Bits 1 or 4 recompute the flag-driven look. Example: flag true gives
        // background_sub_menu, white text and space_14 padding, while false or null gives
        // background_transparent, colorGrey and space_8.
        if ((dirtyFlagsChend & 5) != 0) {
            boolean valueBold = ViewDataBinding.safeUnbox(flag);
            if (valueBold) {
                dirtyFlagsChend |= 16;
                dirtyFlagsChend |= 64;
                dirtyFlagsChend |= 256;
            } else {
                dirtyFlagsChend |= 8;
                dirtyFlagsChend |= 32;
                dirtyFlagsChend |= 128;
            }
            dwBackground = AppCompatResources.getDrawable(textView.getContext(),
                    valueBold ? DrawableIds.background_sub_menu : DrawableIds.background_transparent);
            textViewAndroidColorAndFlagBooleanRedColorGrey = ViewDataBinding.getColorFromResource(textView, valueBold ? ColorIds.white : ColorIds.colorGrey);
            Resources resources = textView.getResources();
            // getDimension returns the size already converted to pixels as a float, which is what
            // the padding adapters take.
            horizontalPadding = resources.getDimension(valueBold ? DimenRes.space_14 : DimenRes.space_8);
        } else {
            dwBackground = null;
            textViewAndroidColorAndFlagBooleanRedColorGrey = 0;
            // Placeholders that are never applied, because the apply step uses the same bit test.
            horizontalPadding = 0f;
        }
        if ((dirtyFlagsChend & 5) != 0) {
            ViewBindingAdapter.setBackground(this.textView, dwBackground);
            // Padding goes on start and end rather than left and right, so it follows the layout
            // direction.
            ViewBindingAdapter.setPaddingEnd(this.textView, horizontalPadding);
            ViewBindingAdapter.setPaddingStart(this.textView, horizontalPadding);
            this.textView.setTextColor(textViewAndroidColorAndFlagBooleanRedColorGrey);
        }
        // Bits 2 or 4 set the text, and a null value is passed through unchanged.
        if ((dirtyFlagsChend & 6) != 0) {
            TextViewBindingAdapter.setText(this.textView, value);
        }
        // The style string is a constant, so it is applied only on a full invalidate (bit 4), not
        // on each flag or value change. Example: setFlag(true) leaves the flags at 1, and 1 & 4 is
        // 0.
        if ((dirtyFlagsChend & 4) != 0) {
            kotlinx.coroutines.internal.f_2.u0(this.textView, "bold");
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 32 sets the flag and id 51 sets the value; any other id returns false.
        if (32 == variableId) {
            setFlag((Boolean) variable);
        } else if (51 == variableId) {
            setValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFlag(Boolean Flag) {
        this.flag = Flag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setValue(String Value) {
        this.value = Value;
        synchronized (this) {
            // With bit 2 alone, the next pass updates the text and leaves background, colour and
            // padding untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
