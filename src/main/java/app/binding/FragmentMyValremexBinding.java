/*
 * Binds the balance screen's layout, which declares no variables. The root swipe-to-refresh view
 * and the web view are found once and passed to WebViewRefreshBinding. The constructor maps the
 * views, tags the root and calls invalidateAll, which marks one dirty bit and requests a rebind.
 * executeBindings then only resets the flags to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

/**
 * Binding with no variables for fragment_my_valremex: the balance web view inside its
 * swipe-to-refresh root.
 */
public final class FragmentMyValremexBinding extends WebViewRefreshBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 of the bindings array is the web view. Index 0 is the root, which the private
        // constructor casts to SwipeRefreshLayout.
        sViewsWithIds.put(ViewIds.myValremexWebview, 1);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyValremexBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentMyValremexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (SwipeRefreshLayout) bindings[0], bindingComponent, (NetkeibaWebView) bindings[1]);
        // Clears the root's tag so that setRootTag can store this binding on it.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every bit starts set, so hasPendingBindings is true from construction. Dropping to
            // one bit here still leaves exactly one pending bind.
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
