/*
 * Binds a tabbed layout with a toolbar header, back, share and close controls, a ViewPager2 and a
 * FrameLayout, handing the typed views to TabsBindingBase. The layout has no binding expressions,
 * so mDirtyFlags only tracks whether a pass is pending: invalidateAll sets it and executeBindings
 * clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ViewIds;

public final class PelsaTraBinding extends TabsBindingBase {
  /**
   * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root
   * ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.header, 1);
    sViewsWithIds.put(ViewIds.imageBack, 2);
    sViewsWithIds.put(ViewIds.imvShare, 3);
    sViewsWithIds.put(ViewIds.imageClose, 4);
    sViewsWithIds.put(ViewIds.viewPagerRaceTab, 5);
    sViewsWithIds.put(ViewIds.frameLayoutEvteFen, 6);
  }

  public long mDirtyFlags = -1L;

  public PelsaTraBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    // The array size 7 covers slots 0 through 6, and no included layouts are passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PelsaTraBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ImageButton) bindings[3]
        , (ViewPager2) bindings[5]
        );
    final Toolbar toolbar = (Toolbar) bindings[1];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Once the root's tag is cleared above, setRootTag tags the root with this binding.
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
    // Returns true for every id and stores nothing.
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
