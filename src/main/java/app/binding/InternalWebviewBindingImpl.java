/*
 * Binds a ConstraintLayout root holding one CustomWebView and hands the web view to
 * CustomWebViewBinding. The constructor maps views by ID, registers itself on the root and calls
 * invalidateAll to schedule a binding pass. setVariable recognises one variable ID for
 * InternalWebviewViewModel, yet executeBindings writes nothing to the views and only clears the
 * dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel;

public final class InternalWebviewBindingImpl extends CustomWebViewBinding {

    /**
     * Only the web view ID is mapped, to slot 1; slot 0 is the root, hence an array of 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.internal_webview, 1);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public InternalWebviewBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InternalWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomWebView) bindings[1]);
        ConstraintLayout bindingVar0 = (ConstraintLayout) bindings[0];
        bindingVar0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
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
        // Any other ID returns false so the caller knows the variable does not belong to this
        // layout; a value of another type under this ID throws ClassCastException at the cast.
        if (75 == variableId) {
            // the model is accepted but not stored
            InternalWebviewViewModel viewModel = (InternalWebviewViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
