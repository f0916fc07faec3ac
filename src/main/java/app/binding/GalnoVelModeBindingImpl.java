/*
 * Shows or hides a mask view from a view model's readiness LiveData, and hands the header, close
 * image and scroll views to AbstractGalnoVelModeBinding. setViewModel, a LiveData change and
 * invalidateAll each set one dirty bit (0x2, 0x1 and 0x4) and request a rebind. executeBindings
 * then takes and clears the bits, re-registers the LiveData in local slot 0 and sets the mask's
 * visibility. onFieldChange sends LiveData change notices back into bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.DrawNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel;

public final class GalnoVelModeBindingImpl extends AbstractGalnoVelModeBinding {

    public long dirtyFlags = -1;
    public final View viewMask;

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slots 2 to 9 hold views found by id. Slots 0 and 1 hold the root layout and the mask,
        // which mapBindings finds by their binding tags.
        viewIdMap.put(ViewIds.container, 2);
        viewIdMap.put(ViewIds.rl_header, 3);
        viewIdMap.put(ViewIds.tv_title_page, 4);
        viewIdMap.put(ViewIds.tv_url_page, 5);
        viewIdMap.put(ViewIds.imv_close, 6);
        viewIdMap.put(ViewIds.view, 7);
        viewIdMap.put(ViewIds.nested_scroll_race_horse_screen, 8);
        viewIdMap.put(ViewIds.root_view, 9);
    }

    public GalnoVelModeBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, viewIdMap));
    }

    private GalnoVelModeBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (CoordinatorLayout) bindings[2], (ImageView) bindings[6], (DrawNestedScrollView) bindings[8], (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The only view this class keeps itself, and the only view an expression changes.
        this.viewMask = (View) bindings[1];
        this.viewMask.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the dirty bits under the lock, so a change that arrives during the
        // rebind sets a fresh bit and schedules another pass.
        long dirtyFlagsChend;
        synchronized (this) {
            dirtyFlagsChend = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalnoVelModeViewModel viewModel = this.viewModel;
        int viewMaskVisibility = 0;
        // Any of the three bits (LiveData changed, new view model, full invalidate) forces a fresh
        // read of isReady.
        if ((dirtyFlagsChend & 0x7) != 0) {
            LiveData<Boolean> viewModelShow = null;
            if (viewModel != null) {
                viewModelShow = viewModel.isReady();
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when the view model
            // is null. The LiveData is observed only while a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, viewModelShow);
            // A null view model, a null LiveData or a null value all unbox to false.
            boolean viewModelShowSafeUnbox = ViewDataBinding.safeUnbox(viewModelShow != null ? viewModelShow.getValue() : null);
            if (viewModelShowSafeUnbox) {
                dirtyFlagsChend |= 0x10L;
            } else {
                dirtyFlagsChend |= 0x8L;
            }
            // Example: isReady holding true keeps visibility 0 (VISIBLE), while false or null
            // gives GONE.
            if (!viewModelShowSafeUnbox) {
                viewMaskVisibility = View.GONE;
            }
        }
        if ((dirtyFlagsChend & 0x7) != 0) {
            this.viewMask.setVisibility(viewMaskVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((GalnoVelModeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(GalnoVelModeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShow((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShow(MutableLiveData<Boolean> ViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
