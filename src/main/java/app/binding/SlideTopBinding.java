/*
 * Binds a slide-top layout that includes a layout_text_information layout, exposed as
 * headerBinding, alongside a CustomViewPager and an indicator RecyclerView. It has no expressions
 * of its own: a pass clears its flags and runs the included binding. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to that child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.CustomViewPager;
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopViewModel;

public final class SlideTopBinding extends TabPagerBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Four include entries match the four binding slots; setIncludes(0, ...) binds the layout
    // included under slot 0, the root, as its own binding in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[]{"layout_text_information"},
        new int[]{1},
        new int[]{LayoutIds.layout_text_information});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.view_paper_slide_top, 2);
    sViewsWithIds.put(ViewIds.recyclerViewIndicator, 3);
  }

  public SlideTopBinding(View root, DataBindingComponent bindingComponent) {
    // Slot 1 holds the included binding, and slots 2 and 3 hold the pager and the indicator from
    // sViewsWithIds.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SlideTopBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root,
        (PremiumServiceBaseBinding) bindings[1],
        (RecyclerView) bindings[3],
        (CustomViewPager) bindings[2]);
    // Links the child to this binding, so a rebind the child requests is routed through this one.
    setContainedBinding(this.headerBinding);
    ((LinearLayout) bindings[0]).setTag(null);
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
    // The child is checked too, so pending work inside the included layout keeps this binding
    // reported as pending.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs the child's pass right away, so one call here updates both layouts.
    executeBindingsOn(headerBinding);
  }
      @Override
      public boolean onFieldChange(int localFieldId, Object object,
                                   int fieldId) {
        switch (localFieldId) {
          case 0 :
            return onChangeHeaderBinding((PremiumServiceBaseBinding) object, fieldId);
        }
        return false;
      }

    private boolean onChangeHeaderBinding(PremiumServiceBaseBinding HeaderBinding, int fieldId) {
      if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the child as well makes both layouts recompute on the next pass.
    headerBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public void setVm(SlideTopViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    switch(variableId) {
        // Id 75 stores the view model; no binding expression reads it.
        case 75 :
            setVm((SlideTopViewModel) variable);
            break;
        default:
          variableSet = false;
          break;
        }
        return variableSet;
    }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so any LiveData it binds is observed with this
    // lifecycle.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }
}
