/*
 * Concrete binding for the internal web view popup. A three-slot map gives the root FrameLayout at
 * slot 0, the CustomWebView at slot 1 and the close ImageView at slot 2, and the last two go to
 * WebViewBaseBinding. A view model can be attached through setVariable or setVm, but
 * executeBindings only clears the dirty flag, so attaching one changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel;

public final class InternalWebviewBinding extends WebViewBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(ViewIds.internal_webview, 1);
    viewIds.put(ViewIds.imv_close_popup_premium, 2);
  }

  public final FrameLayout webviewContainer;

  public InternalWebviewBinding(View root, DataBindingComponent bindingComponent
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private InternalWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the close image before the web view, the reverse of their slot
    // numbers.
    super(bindingComponent, root
          , (ImageView) bindings[2]
          , (CustomWebView) bindings[1]
        );
    // The container is the tagged root at slot 0, so its binding tag is cleared after mapping.
    this.webviewContainer = (FrameLayout) bindings[0];
    this.webviewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setVm(InternalWebviewViewModel vm) {
    this.mVm = vm;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit here; setVm sets no bit, so storing a new view model
        // schedules no rebind on its own.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 75 is the only variable id accepted; any other id changes nothing and returns false.
    if (75 == variableId) {
      // the view model is only stored, no expression binds it
      setVm((InternalWebviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default: 
            return false;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
