/*
 * Binds a layout that holds a dismiss view, a web view and a floating container inside a root
 * ConstraintLayout, with no variables or expressions. The constructor finds the views through
 * mapBindings and the id map and hands them to WebViewFragmentBinding. It then calls
 * invalidateAll, so hasPendingBindings reports true until executeBindings clears the single dirty
 * bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public final class FloatingWebViewBindingImpl extends WebViewFragmentBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap;
    static {
        // Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the
        // tagged root layout, so the array needs four slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.iv_dismiss, 1);
        viewIdMap.put(ViewIds.webview, 2);
        viewIdMap.put(ViewIds.floating_view, 3);
    }

    public FloatingWebViewBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIdMap));
    }

    private FloatingWebViewBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (ConstraintLayout) bindings[0], (FrameLayout) bindings[3], (View) bindings[1], (NetkeibaWebView) bindings[2]);
        // Clears the tag that mapBindings used to find the root layout.
        this.constraintLayout.setTag(null);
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
            dirtyFlags = 1;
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
        // Reports every id as set but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
