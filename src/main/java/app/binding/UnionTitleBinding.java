/*
 * Binds a FrameLayout root that holds a title TextView and an ImageView, found by id into slots 1
 * and 2. Only the root is kept as a field, and EmptyContentBinding2 receives just the root view.
 * The layout binds no variables, so the dirty flag only records that a pass is pending until
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

public final class UnionTitleBinding extends EmptyContentBinding2 {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tv_title, 1);
    sViewsWithIds.put(ViewIds.img_union, 2);
  }

  @NonNull
  public final FrameLayout layoutRoot;

  public long mDirtyFlags = -1L;

  public UnionTitleBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    // Three slots cover the root at 0 and the two views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private UnionTitleBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
    super(bindingComponent, root);
    this.layoutRoot = (FrameLayout) bindings[0];
    // The root's tag is cleared once captured, and setRootTag then tags it with this binding.
    this.layoutRoot.setTag(null);
    final ImageView imgUnion = (ImageView) bindings[2];
    final TextView tvTitle = (TextView) bindings[1];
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
    // Returns true for any id and stores nothing.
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
