/*
 * Renders one race row on a single TextView: the race's short name becomes the text, and the bold
 * flag sets the text colour, the background and a style string. setBold and setRace set dirty bits
 * 0x1 and 0x2, invalidateAll sets 0x4, and each one requests a rebind. executeBindings then
 * recomputes only the groups whose bits are set. No observable field is registered, so values
 * change only through the setters.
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
import jp.co.welrefen.base.entity.Race;

public final class RaceItemBindingImpl extends RaceItemBinding  {

    public long dirtyFlags = -1;

    public final TextView textViewRaceName;

    public RaceItemBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        // A null id map means views are found by binding tags alone: slot 0 is the root
        // LinearLayout and slot 1 is the race-name TextView.
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null,
                        null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textViewRaceName = (TextView) bindings[1];
        this.textViewRaceName.setTag(null);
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
        Boolean bold = this.bold;
        Race race = this.race;
        String textViewRaceNameAndroidTextRaceNameShortTextViewRaceNameGetResourcesGetStringB = null;
        Drawable dwBackground;
        int textViewRaceNameAndroidColorAndBooleanBoldRed;
        String textViewRaceNameAndroidColorStringNull;
        // Bits 0x1 or 0x4 recompute the bold-driven look. Example: setBold(true) gives white text
        // on background_blue30 with "bold", while false or null gives colorCharcoal on
        // background_gray_transparent with an empty string.
        if ((dirtyFlagsChend & 0x5) != 0) {
            boolean booleanBold = ViewDataBinding.safeUnbox(bold);
            if (booleanBold) {
                dirtyFlagsChend |= 0x10L;
                dirtyFlagsChend |= 0x40L;
                dirtyFlagsChend |= 0x100L;
            } else {
                dirtyFlagsChend |= 0x8L;
                dirtyFlagsChend |= 0x20L;
                dirtyFlagsChend |= 0x80L;
            }
            textViewRaceNameAndroidColorAndBooleanBoldRed = ViewDataBinding.getColorFromResource(textViewRaceName, booleanBold ? ColorIds.white : ColorIds.colorCharcoal);
            dwBackground = AppCompatResources.getDrawable(textViewRaceName.getContext(),
                    booleanBold ? DrawableIds.background_blue30 : DrawableIds.background_gray_transparent);
            textViewRaceNameAndroidColorStringNull = booleanBold ? "bold" : "";
        } else {
            textViewRaceNameAndroidColorAndBooleanBoldRed = 0;
            textViewRaceNameAndroidColorStringNull = null;
            dwBackground = null;
        }
        // Bits 0x2 or 0x4 reload the name; a null race leaves the text null.
        if ((dirtyFlagsChend & 0x6) != 0) {

            if (race != null) {
                textViewRaceNameAndroidTextRaceNameShortTextViewRaceNameGetResourcesGetStringB = race.getRaceNameShort();
            }
        }
        // Uses the same bit test as the compute step, so the view only gets values computed in
        // this pass.
        if ((dirtyFlagsChend & 0x5) != 0) {
            ViewBindingAdapter.setBackground(this.textViewRaceName, dwBackground);
            this.textViewRaceName.setTextColor(textViewRaceNameAndroidColorAndBooleanBoldRed);
            kotlinx.coroutines.internal.f_2.u0(this.textViewRaceName, textViewRaceNameAndroidColorStringNull);
        }
        // Example: after only setRace the flags are 0x2, and 0x2 & 0x5 is 0, so colour and
        // background stay as they were while the text updates.
        if ((dirtyFlagsChend & 0x6) != 0) {
            TextViewBindingAdapter.setText(this.textViewRaceName, textViewRaceNameAndroidTextRaceNameShortTextViewRaceNameGetResourcesGetStringB);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the trigger bit of both groups at once; the constructor uses this for the first
            // full bind.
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
        // Id 32 is bold and id 6 is race; any other id returns false.
        if (32 == variableId) {
            setBold((Boolean) variable);
        } else if (6 == variableId) {
            setRace((Race) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setBold(Boolean Bold) {
        this.bold = Bold;
        synchronized (this) {
            // Bit 0x1 marks the bold group dirty. notifyPropertyChanged(32) then tells this
            // binding's observers, and requestRebind schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setRace(Race Race) {
        this.race = Race;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
