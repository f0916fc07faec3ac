/*
 * Concrete announcement binding with no variables and no bound expressions. Its constructor maps
 * the root layout and the text view, clears the root's tag and calls invalidateAll. From then on a
 * single dirty bit tells the framework whether a rebind is pending, and executeBindings only
 * clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public final class AnnouncementInfoBinding extends AnnouncementBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // mapBindings fills a two-slot array: slot 0 holds the tagged root LinearLayout and slot 1 the
    // view found by this id.
    viewIds.put(ViewIds.tv_info_announcement, 1);
  }

  public AnnouncementInfoBinding(View root, DataBindingComponent bindingComponent
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }
  private AnnouncementInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , bindingComponent
        );
    // Clears the binding tag on the root layout once mapBindings has used it.
    this.announcementLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class uses, and it replaces the all-ones value the field
        // starts with.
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
        // Nothing is bound, so clearing the flag is the whole rebind.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
