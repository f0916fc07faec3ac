/*
 * Binds a home-feed screen layout to a main view model. Two Boolean LiveData values on that model
 * pick the icon of the notification button and show or hide a notice badge. The constructor
 * resolves the layout's views into slots and hands them to the superclass. It then calls
 * invalidateAll, so the first executeBindings pass computes everything. Observed LiveData changes
 * arrive through onFieldChange, which only sets bits in mDirtyFlags; executeBindings then takes
 * and clears those bits and refreshes just the views whose inputs changed. Every read or write of
 * mDirtyFlags happens while holding this binding's own lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.CustomWidthTabLayout;
import jp.co.welrefen.base.ui.ViewPagerFixed;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedViewModel;

public final class HomeFeedBindingImpl extends FragmentHomeFeedBinding {

    /**
     * Maps layout view IDs to slots 3 to 10 of the array that mapBindings fills; slots 0 to 2 are
     * not listed here.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Bit set of pending work: 1 means the information LiveData changed, 2 the show-notice
     * LiveData, 4 a new view model, and 16 a full rebind. It starts as all ones, and the
     * constructor's invalidateAll narrows it to 16.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(ViewIds.appbar_home_feed, 3);
        viewsWithIds.put(ViewIds.toolbar, 4);
        viewsWithIds.put(ViewIds.tv_title_toolbar, 5);
        viewsWithIds.put(ViewIds.constraintKeirinLive, 6);
        viewsWithIds.put(ViewIds.img_open_url, 7);
        viewsWithIds.put(ViewIds.view_pager, 8);
        viewsWithIds.put(ViewIds.tab_layout, 9);
        viewsWithIds.put(ViewIds.home_container, 10);
    }

    public HomeFeedBindingImpl(View view, DataBindingComponent component) {
        // mapBindings fills an 11-slot array, and the private constructor casts each slot to the
        // view type the superclass expects.
        this(view, component, mapBindings(component, view));
    }

    private HomeFeedBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super( component, view, (AppBarLayout) bindings[3],
                (FrameLayout) bindings[10],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (CustomWidthTabLayout) bindings[9],
                (ImageView) bindings[5],
                (ViewPagerFixed) bindings[8]);


        // These views and the root are found by their tags rather than through viewsWithIds, so
        // their tags are cleared once they are bound.
        imgNoticeBadge.setTag(null);
        thirdButton.setTag(null);

        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 16 lies inside both masks that executeBindings
            // tests (21 and 22), so both views are refreshed on the next pass.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        // Notifies listeners of variable 50, then schedules a rebind; bit 4 lies in both masks, so
        // both LiveData lookups are redone against the new model.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable 50 is the main view model; 75 is cast and then kept nowhere, so a value of the
        // wrong type still throws ClassCastException; any other id returns false.
        if (50 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (75 == variableId) {
            // Accepted but not used by this layout
            HomeFeedViewModel homeFeedViewModel = (HomeFeedViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 match the ids passed to updateLiveDataRegistration in
        // executeBindings, and fieldId 0 means the whole value changed. A true result tells the
        // base binding a rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelInformationLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeViewModelShowNoticeLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowNoticeLiveData(MutableLiveData<Boolean> showNoticeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInformationLiveData(MutableLiveData<Boolean> informationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags10;
        long mDirtyFlags;
        synchronized(this) {
            // Because the flags are taken and zeroed under the lock, a change that lands while
            // this method runs sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainViewModel vm = super.mViewModel;
        int noticeVisibility = 0;
        Drawable noticeDrawable = null;
        // 23 is 16|4|2|1. Example: only the show-notice value changed, so the flags are 2. Then 2
        // & 21 is 0 and the icon block is skipped, while 2 & 22 is 2, so only the badge visibility
        // is recomputed and applied.
        if ((mDirtyFlags & 23L) != 0L) {
            if ((mDirtyFlags & 21L) != 0L) {
                LiveData informationLiveData;
                if (vm != null) {
                    informationLiveData = vm.getInformationLiveData();
                } else {
                    informationLiveData = null;
                }
                // Observes the current model's LiveData under local id 0, replacing the earlier
                // registration. With a null model it registers null, and safeUnbox turns the
                // missing value into false.
                this.updateLiveDataRegistration(0, informationLiveData);
                boolean unbox = ViewDataBinding.safeUnbox(informationLiveData != null ? (Boolean) informationLiveData.getValue() : null);
                if ((mDirtyFlags & 21L) != 0L) {
                    if (unbox) {
                        mDirtyFlags10 = 64L;
                    } else {
                        mDirtyFlags10 = 32L;
                    }
                    mDirtyFlags |= mDirtyFlags10;
                }

                // A true information value selects ic_noti_header_2; false, null or no model
                // selects ic_noti_header, resolved against the button's context.
                noticeDrawable = AppCompatResources.getDrawable(thirdButton.getContext(),
                        unbox ? DrawableIds.ic_noti_header_2 : DrawableIds.ic_noti_header);
            }

            if ((mDirtyFlags & 22L) != 0L) {
                LiveData showNoticeLiveData;
                if (vm != null) {
                    showNoticeLiveData = vm.getShowNoticeLiveData();
                } else {
                    showNoticeLiveData = null;
                }
                this.updateLiveDataRegistration(1, showNoticeLiveData);
                boolean unbox2 = ViewDataBinding.safeUnbox(showNoticeLiveData != null ? (Boolean) showNoticeLiveData.getValue() : null);
                if ((mDirtyFlags & 22L) != 0L) {
                    if (unbox2) {
                        mDirtyFlags10 = 256L;
                    } else {
                        mDirtyFlags10 = 128L;
                    }
                    mDirtyFlags |= mDirtyFlags10;
                }

                // noticeVisibility starts at 0, which is View.VISIBLE, so the badge shows only for
                // true and is GONE for false, null or a missing view model.
                if (!unbox2) {
                    noticeVisibility = View.GONE;
                }
            }
        }
        if ((mDirtyFlags & 22L) != 0L) {
            this.imgNoticeBadge.setVisibility(noticeVisibility);
        }
        if ((mDirtyFlags & 21L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.thirdButton, noticeDrawable);
        }
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds);
    }
}
