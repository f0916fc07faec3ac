/*
 * Concrete tutorial binding with no variables whose only bound work is placing the img_new
 * drawable on imvNew. A five-slot array supplies the root ConstraintLayout, imvNew from its tag at
 * slot 1, and the close button, scroll view and tutorial layout found by id. invalidateAll sets
 * bit 0x1, and executeBindings applies the drawable only when that bit was set, which covers the
 * first bind and each later invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import kotlinx.coroutines.internal.f_2;

public final class TutorialBinding2 extends ItemBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(ViewIds.buttonClose, 2);
    viewIds.put(ViewIds.scrollView, 3);
    viewIds.put(ViewIds.viewTutorial, 4);
  }

  public TutorialBinding2(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private TutorialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The close button from slot 2 is passed before imvNew from slot 1, following ItemBinding's
    // constructor order.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (ScrollView) bindings[3]
        , (LinearLayout) bindings[4]
        );
    this.imvNew.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so an invalidateAll that arrives during the
    // bind is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The drawable is resolved through AppCompatResources against imvNew's own context.
      f_2.g0((AppCompatImageView) this.imvNew, AppCompatResources.getDrawable(this.imvNew.getContext(), DrawableIds.img_new));
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so every field id reports no change.
    switch (localFieldId) {
        default: 
            return false;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
