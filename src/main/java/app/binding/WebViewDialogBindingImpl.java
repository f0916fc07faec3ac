/*
 * Holds the views of a layout whose root FrameLayout serves as frameContainer, with the web view
 * and close button found by id. It binds no variables, so executeBindings only clears the dirty
 * bits set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public final class WebViewDialogBindingImpl extends WebViewDialogBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The numbers are slots in the three-entry array from mapBindings. Slot 0 is kept for the
        // root, which is found by its tag.
        viewIdMap.put(ViewIds.webview, 1);
        viewIdMap.put(ViewIds.buttonClose, 2);
    }

    public long mDirtyFlags = -1L;

    public WebViewDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    // The bound views are looked up once and shared with the superclass constructor.
    private WebViewDialogBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // Slot 0, the root, is passed as frameContainer, so the container and the root view are
        // the same object.
        super(bindingComponent, view, (ImageView)objects[2],
                (FrameLayout)objects[0],
                (NetkeibaWebView)objects[1]);
        // Only the root's tag is cleared; the other two views are located through viewIdMap.
        this.frameContainer.setTag(null);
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
                mDirtyFlags = 1;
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
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
