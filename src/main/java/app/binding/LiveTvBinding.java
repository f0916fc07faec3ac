/*
 * Binds a live TV screen layout to a MainViewModel and a LiveTVViewModel, mapping its views once
 * in the constructor and then updating three of them from observable values. Setters and
 * field-change callbacks only mark bits in mDirtyFlags and ask for a rebind; executeBindings later
 * takes and clears those bits and touches just the views whose inputs changed. Bits 0x1, 0x2 and
 * 0x4 stand for the three observed values, 0x8 and 0x10 for the two variables, and 0x20 for a full
 * refresh. The share button's drawable follows the information flag, the close button's visibility
 * the notice flag, and the divider's visibility the live TV flag.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVViewModel;

public final class LiveTvBinding extends LiveTvBindingBase {

    /**
     * Maps ids of views found by id to their slot in the bindings array; slots 0 to 3 belong to
     * views the layout tags for binding.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pullToRefresh, 4);
        sViewsWithIds.put(ViewIds.appbar_tv_live, 5);
        sViewsWithIds.put(ViewIds.toolbar, 6);
        sViewsWithIds.put(ViewIds.tv_title_toolbar, 7);
        sViewsWithIds.put(ViewIds.constraintKeirinLive, 8);
        sViewsWithIds.put(ViewIds.img_open_url, 9);
        sViewsWithIds.put(ViewIds.livetv_webview, 10);
        sViewsWithIds.put(ViewIds.tv_container, 11);
    }

    // views
    @NonNull
    public final View dividerView;

    public LiveTvBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 is the slot count, one more than the highest index 11 used here; mapBindings walks
        // the view tree once and returns the views by slot.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LiveTvBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base constructor takes views in its own order: slot 2 becomes closeButton, slot 1
        // shareButton, slot 9 notifyButton, slot 7 titleIcon, slot 11 contentContainer, slots 4
        // and 5 the refresh and app bar layouts, and slot 10 the web view.
        super(root
                , (FrameLayout) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (SwipeRefreshLayout) bindings[4]
                , (AppBarLayout) bindings[5]
                , bindingComponent
                , (NetkeibaWebView) bindings[10]
        );
        // type checks of views that are not bound
        ConstraintLayout keirinLiveLayout = (ConstraintLayout) bindings[8];
        // Casting the unbound slots fails fast with ClassCastException if the layout's view types
        // no longer match.
        Toolbar toolbar = (Toolbar) bindings[6];
        // Clearing the binding tags after mapping leaves the views' tags free for other use.
        this.closeButton.setTag(null);
        this.shareButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit; every mask in executeBindings includes it, so every
            // branch runs on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are the generated variable ids; a value of the wrong type throws ClassCastException
        // from the cast, and an unknown id returns false.
        if (50 == variableId) {
            setMainViewModel((MainViewModel) variable);
        } else if (75 == variableId) {
            setLiveTvViewModel((LiveTVViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized (this) {
            // 0x8 selects both MainViewModel branches, the share drawable and the close button,
            // but not the divider.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // in a row share one pass.
        super.requestRebind();
    }

    @Override
    public void setLiveTvViewModel(@Nullable LiveTVViewModel LiveTvViewModel) {
        this.liveTvViewModel = LiveTvViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateLiveDataRegistration and updateRegistration in
        // executeBindings; returning true makes the base schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMainViewModelInformationLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeMainViewModelShowNoticeLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeLiveTvViewModelIsLiveTvVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMainViewModelInformationLiveData(MutableLiveData<Boolean> MainViewModelInformationLiveData, int fieldId) {
        // Field id 0 means the whole value changed; any other id is ignored and returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelShowNoticeLiveData(MutableLiveData<Boolean> MainViewModelShowNoticeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveTvViewModelIsLiveTvVisible(ObservableField<Boolean> LiveTvViewModelIsLiveTvVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        MainViewModel mainViewModel = this.mainViewModel;
        LiveTVViewModel liveTvViewModel = this.liveTvViewModel;
        Drawable noticeDrawable = null;
        int dividerVisibility = 0;
        int closeButtonVisibility = 0;

        // 0x2b is the union of the two MainViewModel masks, so this block runs if either output
        // needs work. Example: a showNoticeLiveData change sets only 0x2, which passes 0x2b and
        // 0x2a but fails 0x29, so the drawable is left alone.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<Boolean> mainViewModelInformationLiveData = null;

                if (mainViewModel != null) {
                    // read mainViewModel.informationLiveData
                    mainViewModelInformationLiveData = mainViewModel.getInformationLiveData();
                }
                // Re-registering slot 0 on each pass follows a replaced LiveData and drops the old
                // one, and a null MainViewModel clears the slot; LiveData changes are only
                // observed once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, mainViewModelInformationLiveData);

                Boolean mainViewModelInformationLiveDataValue = null;
                if (mainViewModelInformationLiveData != null) {
                    // read mainViewModel.informationLiveData.getValue()
                    mainViewModelInformationLiveDataValue = mainViewModelInformationLiveData.getValue();
                }


                // safeUnbox turns a null value, or a missing LiveData, into false.
                boolean informationValue = ViewDataBinding.safeUnbox(mainViewModelInformationLiveDataValue);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (informationValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // true picks ic_noti_header_2, false or missing picks ic_noti_header; the drawable
                // is loaded with the share button's context.
                noticeDrawable = AppCompatResources.getDrawable(shareButton.getContext(), informationValue ? DrawableIds.ic_noti_header_2 : DrawableIds.ic_noti_header);
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<Boolean> mainViewModelShowNoticeLiveData = null;

                if (mainViewModel != null) {
                    // read mainViewModel.showNoticeLiveData
                    mainViewModelShowNoticeLiveData = mainViewModel.getShowNoticeLiveData();
                }
                updateLiveDataRegistration(1, mainViewModelShowNoticeLiveData);

                Boolean mainViewModelShowNoticeLiveDataValue = null;
                if (mainViewModelShowNoticeLiveData != null) {
                    // read mainViewModel.showNoticeLiveData.getValue()
                    mainViewModelShowNoticeLiveDataValue = mainViewModelShowNoticeLiveData.getValue();
                }


                boolean showNoticeValue = ViewDataBinding.safeUnbox(mainViewModelShowNoticeLiveDataValue);
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (showNoticeValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                closeButtonVisibility = showNoticeValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<Boolean> liveTvViewModelIsLiveTvVisible = null;

            if (liveTvViewModel != null) {
                // read liveTvViewModel.isLiveTvVisible
                liveTvViewModelIsLiveTvVisible = liveTvViewModel.isLiveTvVisible();
            }

            // Slot 2 uses updateRegistration because isLiveTvVisible is an ObservableField, not
            // LiveData; a null view model unregisters it and the divider becomes GONE.
            updateRegistration(2, liveTvViewModelIsLiveTvVisible);

            Boolean viewModelIsLiveTvVisibleGet = null;
            if (liveTvViewModelIsLiveTvVisible != null) {
                // read liveTvViewModel.isLiveTvVisible.get()
                viewModelIsLiveTvVisibleGet = liveTvViewModelIsLiveTvVisible.get();
            }


            boolean liveTvVisibleValue = ViewDataBinding.safeUnbox(viewModelIsLiveTvVisibleGet);
            if ((dirtyFlags & 0x34L) != 0) {
                if (liveTvVisibleValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            dividerVisibility = liveTvVisibleValue ? View.VISIBLE : View.GONE;
        }
        // Views are written after all values are computed, each under the same mask that computed
        // its value, so no view is set from the default 0 of a skipped branch.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.closeButton.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.shareButton, noticeDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
