/*
 * Binds a layout whose ConstraintLayout root holds one web view, found by the id
 * webviewDeleteAccountSuccess, and hands that view to WebViewBinding2. With no variables or
 * expressions, mDirtyFlags only marks a pending pass: invalidateAll sets it to 1 and
 * executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public final class WebViewScreenBinding extends WebViewBinding2 {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.webviewDeleteAccountSuccess, 1);
  }

  public long mDirtyFlags = -1L;

  public WebViewScreenBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    // Two slots hold the root at 0 and the web view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private WebViewScreenBinding(DataBindingComponent bindingComponent, @NonNull View root,
                               Object[] bindings) {
    super(bindingComponent, root
        , (NetkeibaWebView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Once the root's tag is cleared above, setRootTag points the root at this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for every id without storing a value.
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
