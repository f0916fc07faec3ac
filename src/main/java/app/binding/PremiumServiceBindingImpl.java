/*
 * Binds a layout whose root LinearLayout holds a request button, and passes that TextView to
 * AbstractPostBinding; no expression is evaluated. invalidateAll sets one dirty bit and
 * executeBindings only clears it. setVariable keeps the view model for id 75 without scheduling a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.modules.inforservice.InforPremiumServiceViewModel;

public final class PremiumServiceBindingImpl extends AbstractPostBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 and 2 come from view ids and slot 0 is the tagged root, hence three slots.
        viewIdMap.put(ViewIds.ll_information_premium_service, 1);
        viewIdMap.put(ViewIds.btn_opinions_and_request, 2);
    }

    public PremiumServiceBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIdMap));
    }

    private PremiumServiceBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // AbstractPostBinding takes the root view first, then the button, then the binding
        // component.
        super(rootView, (TextView) bindings[2], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only dirty bit this layout uses; hasPendingBindings stays true from construction
            // until executeBindings runs.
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
        }
        return false;
    }

    /** The layout's view model (variable 75); stored only, no expression reads it. */
    private InforPremiumServiceViewModel viewModel;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (75 == variableId) {
            viewModel = (InforPremiumServiceViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
