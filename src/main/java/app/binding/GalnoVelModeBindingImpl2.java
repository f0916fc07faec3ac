/*
 * Binds the loading-state LiveData of a GalnoVelModeViewModel to the visibility of one tagged
 * view, mboundView1, which is VISIBLE when the value is true and GONE otherwise. Setting the view
 * model, a LiveData change and invalidateAll each OR a bit into mDirtyFlags and lead to a rebind.
 * executeBindings then snapshots and clears those bits under the lock, rereads the LiveData and
 * applies the visibility. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full
 * invalidation, while the view fields are wired once in the constructor.
 */
package app.binding;

import android.view.View;

import app.resources2.ViewIds;

public final class GalnoVelModeBindingImpl2 extends GalnoVelModeBaseBinding  {

    /**
     * Maps layout view ids to their slot in the array that mapBindings fills; each slot must stay
     * below the 15 requested in the constructor and must agree with the casts in the private
     * constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.syncUserOddsKeyWebView, 2);
        sViewsWithIds.put(ViewIds.container, 3);
        sViewsWithIds.put(ViewIds.rl_header, 4);
        sViewsWithIds.put(ViewIds.tv_title_page, 5);
        sViewsWithIds.put(ViewIds.tv_url_page, 6);
        sViewsWithIds.put(ViewIds.imv_share, 7);
        sViewsWithIds.put(ViewIds.imv_close, 8);
        sViewsWithIds.put(ViewIds.view, 9);
        sViewsWithIds.put(ViewIds.view_pager_horse_mode, 10);
        sViewsWithIds.put(ViewIds.btn_next_and_previous, 11);
        sViewsWithIds.put(ViewIds.btn_previous_page_horse_mode, 12);
        sViewsWithIds.put(ViewIds.btn_next_page_horse_mode, 13);
        sViewsWithIds.put(ViewIds.popupContainer, 14);
    }
    /**
     * Slot 1 view that receives the computed visibility; it is not listed in sViewsWithIds, so it
     * is located by its binding tag.
     */
    public final android.view.View mboundView1;

    public GalnoVelModeBindingImpl2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks root once and returns 15 slots: slot 0 is the root layout, slot 1 the
        // tagged view and slots 2 to 14 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private GalnoVelModeBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, and field names do
        // not follow view ids: backIcon receives slot 13 (btn_next_page_horse_mode) and rootLayout
        // receives slot 11 (btn_next_and_previous).
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (jp.co.welrefen.base.ui.widget.webview.CustomWebView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single invalidate bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 is inside mask 0x7, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x4L;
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
        // Only id 75 is accepted and any other id returns false; a value of another type for id 75
        // fails the cast with ClassCastException.
        if (75 == variableId) {
            setGalnoVelModeViewModel((jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGalnoVelModeViewModel(jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel GalnoVelModeViewModel) {
        this.galnoVelModeViewModel = GalnoVelModeViewModel;
        synchronized(this) {
            // Bit 0x2 forces the LiveData to be fetched again, so observation moves to the new
            // view model's LiveData even if its value is unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered by updateLiveDataRegistration in
                // executeBindings; returning true makes the base class schedule a rebind.
                return onChangeGalnoVelModeViewModelViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalnoVelModeViewModelViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> GalnoVelModeViewModelViewVisible, int fieldId) {
        // LiveData changes are reported with BR._all; any other field id is ignored and returns
        // false.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means changes arriving during this pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel galnoVelModeViewModel = this.galnoVelModeViewModel;
        java.lang.Boolean galnoVelModeViewModelViewVisibleValue = null;
        int galnoVelModeViewModelViewVisibleVisibility = 0;
        boolean galnoVelModeViewModelViewVisibleGet = false;

        // Mask 0x7 covers all three trigger bits; for example a LiveData change alone gives 0x1 &
        // 0x7 = 0x1, which enters the block.
        if ((dirtyFlags & 0x7L) != 0) {


                    // read galnoVelModeViewModel.viewVisible
                    androidx.lifecycle.LiveData<java.lang.Boolean> galnoVelModeViewModelViewVisible = null;
                    if (galnoVelModeViewModel != null) {
                        galnoVelModeViewModelViewVisible = galnoVelModeViewModel.getLoadingState();
                    }
                    // Points slot 0 at the current LiveData; with no view model this passes null
                    // and drops any earlier observation.
                    updateLiveDataRegistration(0, galnoVelModeViewModelViewVisible);


                    // read galnoVelModeViewModel.viewVisible.getValue()
                    galnoVelModeViewModelViewVisibleValue = galnoVelModeViewModelViewVisible != null ? galnoVelModeViewModelViewVisible.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(galnoVelModeViewModel.viewVisible.getValue())
                    galnoVelModeViewModelViewVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(galnoVelModeViewModelViewVisibleValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(galnoVelModeViewModelViewVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(galnoVelModeViewModel.viewVisible.getValue()) ? View.VISIBLE : View.GONE
                galnoVelModeViewModelViewVisibleVisibility = (galnoVelModeViewModelViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, null LiveData or null value all unbox to false, so in each of
            // those cases the view is set to GONE.
            this.mboundView1.setVisibility(galnoVelModeViewModelViewVisibleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
