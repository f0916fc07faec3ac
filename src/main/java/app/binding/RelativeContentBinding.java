/*
 * Binds a RelativeLayout root that holds a header RelativeLayout and a content LinearLayout, and
 * passes both to AbstractButtonBarBinding. There are no binding expressions: invalidateAll marks a
 * pass pending, hasPendingBindings reports it and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

public final class RelativeContentBinding extends AbstractButtonBarBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Both child views are found by id into slots 1 and 2; slot 0 is the root, whose tag is
    // cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.rl_header, 1);
    sViewsWithIds.put(ViewIds.ll_content, 2);
  }

  public long mDirtyFlags = -1L;

  public RelativeContentBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RelativeContentBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
    // The content layout from slot 2 is passed before the header from slot 1, in that argument
    // order.
    super(bindingComponent, root
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[1]
        );
    final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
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
    // Returns true for any id and keeps nothing.
    boolean variableSet = true;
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
