/*
 * Binds a dialog layout with an included item_dialog_user_free binding (headerBinding) from two
 * nullable Boolean variables, showDetail (id 15) and favorite (id 17). When showDetail is true,
 * iconView and divider are GONE and the included root is VISIBLE. When it is false, iconView and
 * divider are VISIBLE and favorite decides whether the included root is VISIBLE or GONE. Setters
 * set bits 0x2 and 0x4, invalidateAll sets 0x8 and a change in the included binding sets 0x1.
 * executeBindings recomputes only the groups whose masks those bits hit, then runs the included
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class UserFreeDialogBinding extends FavoriteHeaderBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Eight include entries, one per binding slot; the layout included under the root is bound in
    // slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[]{"item_dialog_user_free"},
        new int[]{3},
        new int[]{LayoutIds.item_dialog_user_free});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.imageBlurText1, 4);
    sViewsWithIds.put(ViewIds.itemBlur, 5);
    sViewsWithIds.put(ViewIds.imageBlurText3, 6);
    sViewsWithIds.put(ViewIds.viewBlur3, 7);
  }

  public UserFreeDialogBinding(View root, DataBindingComponent bindingComponent) {
    // Slot 3 is the included binding, slots 1 and 2 are tagged views and slots 4 to 7 are the
    // views in sViewsWithIds.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private UserFreeDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root,
        (ContainerBinding2) bindings[3],
        (ImageView) bindings[1],
        (View) bindings[2],
        (View) bindings[7]);
    // Links the included binding, so its rebind requests are routed through this binding.
    setContainedBinding(this.headerBinding);
    this.iconView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setShowDetail(java.lang.Boolean showDetail) {
    this.mShowDetail = showDetail;
    synchronized(this) {
        // Bit 0x2 is in both masks 0xe and 0xa, so a new showDetail updates the included root and
        // the iconView/divider pair.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setFavorite(java.lang.Boolean favorite) {
    this.mFavorite = favorite;
    synchronized(this) {
        // Bit 0x4 is only in mask 0xe, so a new favorite can change the included root's visibility
        // but never iconView or divider.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean showDetail = mShowDetail;
    java.lang.Boolean favorite = mFavorite;
    int dividerVisibility = 0;
    boolean favoriteFavoriteHeaderImageDividerHiddeninvisible = false;
    int favoriteHeaderImageDividerVisibility = 0;
    boolean showDetailUnboxshowDetail = false;
    boolean favoriteFavorite = false;

    // Mask 0xe is 0x8 | 0x4 | 0x2; a null showDetail unboxes to false.
    if ((dirtyFlags & 0xeL) != 0) {
                    // read showDetail.unbox()
                    showDetailUnboxshowDetail = androidx.databinding.ViewDataBinding.safeUnbox(showDetail);
        if((dirtyFlags & 0xeL) != 0) {
            if(showDetailUnboxshowDetail) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(showDetailUnboxshowDetail) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                // Mask 0xa is 0x8 | 0x2, so a favorite change alone never reaches this
                // computation.
                if ((dirtyFlags & 0xaL) != 0) {
                    // read showDetail.unbox() ? View.GONE : View.VISIBLE
                    dividerVisibility = (showDetailUnboxshowDetail) ? (View.GONE) : (View.VISIBLE);
                }
    }
    // Favorite is read only when bit 0x40 was set above, that is when showDetail unboxed to false;
    // if showDetail is true the result is true without reading favorite, and a null favorite
    // counts as false.
    if (((dirtyFlags & 0x40L) != 0)) {

                // read favorite.unbox()
                favoriteFavorite = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
    }
    // Example: with showDetail false, setFavorite(true) gives snapshot 0x4, and 0x4 & 0xe enters;
    // 0x40 is set, favorite reads true and the included root becomes VISIBLE, while 0x4 & 0xa = 0
    // leaves iconView and divider unchanged.
    if ((dirtyFlags & 0xeL) != 0) {

                    // read showDetail.unbox() ? true : favorite.unbox()
                    favoriteFavoriteHeaderImageDividerHiddeninvisible = (showDetailUnboxshowDetail) ? (true) : (favoriteFavorite);
            if((dirtyFlags & 0xeL) != 0) {
                if(favoriteFavoriteHeaderImageDividerHiddeninvisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                    // read (showDetail.unbox() || favorite.unbox()) ? View.VISIBLE : View.GONE
                    favoriteHeaderImageDividerVisibility = (favoriteFavoriteHeaderImageDividerHiddeninvisible) ? (View.VISIBLE) : (View.GONE);
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is applied to the included layout's root view, not to a view of this
            // layout.
            this.headerBinding.getRoot().setVisibility(favoriteHeaderImageDividerVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {

            this.iconView.setVisibility(dividerVisibility);
            this.divider.setVisibility(dividerVisibility);
    }
        // The included binding runs last, after its root visibility is set here, and it runs even
        // when no bit of this binding was dirty.
        executeBindingsOn(headerBinding);
  }
      @Override
      public boolean onFieldChange(int localFieldId, Object object,
                                   int fieldId) {
        switch (localFieldId) {
          case 0 :
            return onChangeHeaderBinding((ContainerBinding2) object, fieldId);
        }
        return false;
      }

    private boolean onChangeHeaderBinding(ContainerBinding2 HeaderBinding, int fieldId) {
      // Bit 0x1 is in neither mask 0xe nor 0xa, so a pass it triggers changes no visibility here
      // and only runs the included binding.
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
        // 0x8 is in every mask, so the first pass computes both visibilities; the included binding
        // is invalidated separately on the next line.
        mDirtyFlags = 0x8L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    switch(variableId) {
        // Unknown ids return false; a non-Boolean value for id 15 or 17 fails the cast.
        case 15 :
            setShowDetail((java.lang.Boolean) variable);
            break;
        case 17 :
            setFavorite((java.lang.Boolean) variable);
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
    // The included binding gets the same owner so it observes with this binding's lifecycle.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }
}
