/*
 * Binds a layout whose root is a CoordinatorLayout holding a LinearLayout, a close ImageView and
 * the web view, and hands those three views to WebViewLayoutBinding. The constructor finds the
 * views through mapBindings, clears the root's tag, registers this binding on the root and then
 * calls invalidateAll, which schedules one pass of executeBindings. No variables or observable
 * fields are bound, so that pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public final class BottomSheetBindingImpl extends WebViewLayoutBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so the IDs
     * use slots 1 to 3 and the array is sized 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bottomSheet, 1);
        sViewsWithIds.put(ViewIds.imageClose, 2);
        sViewsWithIds.put(ViewIds.webViewEvteFen, 3);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public BottomSheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (NetkeibaWebView) bindings[3]
            );
        CoordinatorLayout bindingVar0 = (CoordinatorLayout) bindings[0];
        bindingVar0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return true;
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
