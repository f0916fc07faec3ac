/*
 * Binds a header layout that has no binding expressions: it only locates the back and close icons
 * and hands them to IconPairBinding. Its dirty flags only let the runtime see one pending pass
 * after construction or invalidateAll, and executeBindings clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

public final class HeaderBarBinding extends IconPairBinding  {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.imv_back, 1);
    sViewsWithIds.put(ViewIds.imv_share, 2);
    sViewsWithIds.put(ViewIds.imv_close, 3);
  }

  public HeaderBarBinding(View root, DataBindingComponent bindingComponent) {
    // Four slots: slot 0 is the root ConstraintLayout and slots 1 to 3 come from sViewsWithIds.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private HeaderBarBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[1],
        (ImageView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to apply, so clearing the flags is the whole pass; hasPendingBindings
        // then returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
      @Override
      public boolean onFieldChange(int localFieldId, Object object,
                                   int fieldId) {
        return false;
      }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // every variable id is accepted
        return true;
    }
}
