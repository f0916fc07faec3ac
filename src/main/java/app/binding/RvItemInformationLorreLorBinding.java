/*
 * Binds a list row whose layout declares no variables, so the binding only tracks whether a rebind
 * is pending. The constructor maps the row's root and its text view, clears their tags and
 * invalidates. invalidateAll sets one dirty bit and requests a rebind, and executeBindings only
 * clears that bit because there is no value to write.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables for rv_item_information_race_top. The text is set by the adapter.
 */
public final class RvItemInformationLorreLorBinding extends InformationLorreLorBinding {
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RvItemInformationLorreLorBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects two views from the row: index 0 is the root LinearLayout and index
        // 1 is the TextView passed up as informationText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RvItemInformationLorreLorBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.informationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else can become dirty. It replaces the all-ones
            // start value, so hasPendingBindings stays true until executeBindings resets the flags
            // to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
