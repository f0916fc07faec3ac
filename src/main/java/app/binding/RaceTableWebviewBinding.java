/*
 * Binds a layout of a root ConstraintLayout around a CustomWebView and passes the web view to
 * AbstractButtonBarBinding. It accepts a view model as variable 75 but has no binding expressions,
 * so executeBindings only clears the pending flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel;

public final class RaceTableWebviewBinding extends AbstractButtonBarBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The web view is found by id and fills slot 1; slot 0 is the root.
    sViewsWithIds.put(ViewIds.racetable_webview, 1);
  }

  public long mDirtyFlags = -1L;

  public RaceTableWebviewBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    // Two slots match indices 0 and 1, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private RaceTableWebviewBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomWebView) bindings[1]
        );
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 serves as the full-invalidation flag; any nonzero value makes hasPendingBindings
      // true.
      mDirtyFlags = 2;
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

  /** The layout's view model (variable 75); stored only, no expression reads it. */
  private InternalWebviewViewModel viewModel;

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false; a value of another type for id 75 throws ClassCastException at
    // the cast.
    if (75 == variableId) {
      this.viewModel = (InternalWebviewViewModel) variable;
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
