/*
 * Binds three view-model values to views of the menu screen: a notification flag picks the
 * drawable for backImage, a second flag shows or hides notifyIcon and a content flag shows or
 * hides mboundView3. The two LiveData come from MainViewModel and the ObservableField from
 * MenuViewModel, each with its own local field slot and dirty bit. Setters, change callbacks and
 * invalidateAll only set bits and lead to a rebind; executeBindings recomputes just the groups
 * whose mask hits the snapshot. Bits 0x1, 0x2 and 0x4 mark value changes, 0x8 and 0x10 new view
 * models, and 0x20 a full invalidation.
 */
package app.binding;

import android.view.View;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuViewModel;

public final class MainMenuFragmentBindingImpl extends MainMenuFragmentBinding  {

    /**
     * Maps view ids to slots 4 to 12 of the 13-slot array; slot 0 is the root and slots 1 to 3 are
     * views found by binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar_menu, 4);
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.tv_title_toolbar, 6);
        sViewsWithIds.put(ViewIds.constraintKeirinLive, 7);
        sViewsWithIds.put(ViewIds.img_open_url, 8);
        sViewsWithIds.put(ViewIds.pullToRefresh, 9);
        sViewsWithIds.put(ViewIds.nestedScrollView, 10);
        sViewsWithIds.put(ViewIds.menu_webview, 11);
        sViewsWithIds.put(ViewIds.menu_container, 12);
    }
    /**
     * Slot 3 view whose visibility follows the menu content flag.
     */
    public final android.view.View mboundView3;

    public MainMenuFragmentBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private MainMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 2 becomes notifyIcon, slot 1
        // backImage, and slot 6 (tv_title_toolbar) is stored as toolbarIcon.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.webkit.WebView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the binding tags left on the tagged views once mapping is done.
        this.notifyIcon.setTag(null);
        this.backImage.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x20, which every mask in executeBindings
        // contains, so the first pass computes all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 50 selects MainViewModel and id 75 MenuViewModel; other ids return false, and an
        // object of the wrong type fails the cast.
        if (50 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (75 == variableId) {
            setMenuViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x29 and 0x2a, so both MainViewModel values are reread and
            // their registrations move to the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setMenuViewModel(MenuViewModel MenuViewModel) {
        this.menuViewModel = MenuViewModel;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x34, so only the content visibility is recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings: 0 is the
        // notification LiveData, 1 the icon-visibility LiveData and 2 the content ObservableField.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelHasNotification((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelNotifyIconVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMenuViewModelContentVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelHasNotification(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelHasNotification, int fieldId) {
        // Only BR._all notifications set a bit; other field ids return false and cause no rebind.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelNotifyIconVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelNotifyIconVisible, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelContentVisible(androidx.databinding.ObservableField<java.lang.Boolean> MenuViewModelContentVisible, int fieldId) {
        // ObservableField changes also arrive with BR._all, which marks bit 0x4 so only the
        // content group is recomputed.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so bits set during this pass lead to another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.mainViewModel;
        int mainViewModelNotifyIconVisibleVisibility = 0;
        MenuViewModel menuViewModel = this.menuViewModel;
        int menuViewModelContentVisibleVisibility = 0;
        android.graphics.drawable.Drawable mainViewModelHasNotificationDrawable = null;
        boolean mainViewModelHasNotificationGet = false;
        boolean menuViewModelContentVisibleGet = false;
        java.lang.Boolean menuViewModelContentVisibleValue = null;
        boolean mainViewModelNotifyIconVisibleGet = false;

        // Mask 0x29 is 0x20 | 0x8 | 0x1; for example after only setMenuViewModel the snapshot is
        // 0x10, and 0x10 & 0x29 = 0 skips this block and the drawable update.
        if ((dirtyFlags & 0x29L) != 0) {
                    // read mainViewModel.hasNotification
                    androidx.lifecycle.LiveData<java.lang.Boolean> mainViewModelHasNotification = null;
                    if (mainViewModel != null) {
                        mainViewModelHasNotification = mainViewModel.getInformationLiveData();
                    }
                    // Points slot 0 at the current LiveData; with no MainViewModel this passes
                    // null and drops the old observation.
                    updateLiveDataRegistration(0, mainViewModelHasNotification);

                    // read mainViewModel.hasNotification.getValue()
                    mainViewModelHasNotificationGet = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelHasNotification != null ? mainViewModelHasNotification.getValue() : null);
            if((dirtyFlags & 0x29L) != 0) {
                if(mainViewModelHasNotificationGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read mainViewModel.hasNotification.getValue() ? ic_noti_header_2 : ic_noti_header
                mainViewModelHasNotificationDrawable = mainViewModelHasNotificationGet ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(backImage.getContext(), DrawableIds.ic_noti_header_2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(backImage.getContext(), DrawableIds.ic_noti_header));
        }
        // Mask 0x2a is 0x20 | 0x8 | 0x2, so the icon visibility is recomputed on invalidation, a
        // new MainViewModel or an icon-visibility change.
        if ((dirtyFlags & 0x2aL) != 0) {

                    // read mainViewModel.notifyIconVisible
                    androidx.lifecycle.LiveData<java.lang.Boolean> mainViewModelNotifyIconVisible = null;
                    if (mainViewModel != null) {
                        mainViewModelNotifyIconVisible = mainViewModel.getShowNoticeLiveData();
                    }
                    updateLiveDataRegistration(1, mainViewModelNotifyIconVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.notifyIconVisible.getValue())
                    mainViewModelNotifyIconVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelNotifyIconVisible != null ? mainViewModelNotifyIconVisible.getValue() : null);
            if((dirtyFlags & 0x2aL) != 0) {
                if(mainViewModelNotifyIconVisibleGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.notifyIconVisible.getValue()) ? View.VISIBLE : View.GONE
                mainViewModelNotifyIconVisibleVisibility = (mainViewModelNotifyIconVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Mask 0x34 is 0x20 | 0x10 | 0x4; this group uses updateRegistration rather than the
        // LiveData variant because its value is an ObservableField.
        if ((dirtyFlags & 0x34L) != 0) {
                    // read menuViewModel.contentVisible
                    androidx.databinding.ObservableField<java.lang.Boolean> menuViewModelContentVisible = null;
                    if (menuViewModel != null) {
                        menuViewModelContentVisible = menuViewModel.isMenuVisible();
                    }
                    updateRegistration(2, menuViewModelContentVisible);

                    // read menuViewModel.contentVisible.get()
                    menuViewModelContentVisibleValue = menuViewModelContentVisible != null ? menuViewModelContentVisible.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(menuViewModel.contentVisible.get())
                    menuViewModelContentVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(menuViewModelContentVisibleValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(menuViewModelContentVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(menuViewModel.contentVisible.get()) ? View.VISIBLE : View.GONE
                menuViewModelContentVisibleVisibility = (menuViewModelContentVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null view model, LiveData or value unboxes to false, so notifyIcon becomes GONE
            // rather than INVISIBLE.
            this.notifyIcon.setVisibility(mainViewModelNotifyIconVisibleVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The drawable is loaded with backImage's context: true gives ic_noti_header_2, while
            // false or any null along the chain gives ic_noti_header.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backImage, mainViewModelHasNotificationDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Same rule for the content flag: only true shows mboundView3.
            this.mboundView3.setVisibility(menuViewModelContentVisibleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
