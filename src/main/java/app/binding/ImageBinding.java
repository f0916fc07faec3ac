/*
 * Binds the visibility of one ImageView inside a ConstraintLayout, using the base binding's
 * primaryView and secondaryView fields. invalidateAll, setVariable(75) and a change in observable
 * slot 0 each set a bit in dirtyFlags, and the first two also request a rebind. executeBindings
 * takes the bits under the object's lock and sets the ImageView's visibility.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class ImageBinding extends AbstractButtonBarBinding {
    /**
     * Pending-change bits: 0x1 for slot 0's observable, 0x2 for variable 75 and 0x4 for a full
     * invalidate. executeBindings acts when any bit of 0x7 is set.
     */
    public long dirtyFlags = ((long) -1);

    public ImageBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Receives the layout's views, resolved once, and hands them to the base binding.
    private ImageBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Of the 2 mapped views, index 1 is the ImageView passed on as primaryView and index 0 is
        // the ConstraintLayout root.
        super(bindingComponent, view, 1, ((ImageView) bindings[1]));
        ((ImageView) this.primaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean stale = true;
        if (75 == variableId) {
            // The value is not kept: the variable's type has no instances, so it is always null
            // and secondaryView always becomes null here.
            this.secondaryView = null;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(75);
            super.requestRebind();
        } else {
            stale = false;
        }
        return stale;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyVisibleObservable((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyVisibleObservable(ObservableField<Boolean> emptyVisibleObservable, int fieldId) {
        // Only field id 0 of the observable marks bit 0x1; returning true lets ViewDataBinding
        // schedule the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int imageButtonVisibility = 0;

        if ((dirtyFlags & 0x7) != 0) {
            // Registering null in slot 0 drops any observable listened to there, and safeUnbox
            // turns the null Boolean into false.
            updateRegistration(0, (Observable) null);
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 0x7) != 0) {
                if (visible) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            // With visible false, the ImageView always gets 8 (gone). After construction the flags
            // are 4, and 4 & 0x7 is non-zero, so the view is hidden on the first pass.
            if (!visible) {
                imageButtonVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            // Bind ImageView
            ((ImageView) this.primaryView).setVisibility(imageButtonVisibility);
        }
    }
}
