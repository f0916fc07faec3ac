/*
 * Binds the LorreLor tab: twelve views are resolved, nine go to the abstract parent, and a linear
 * layout, a spacer and an ad container are kept here and driven from MainViewModel and
 * LorreLorViewModel. In dirtyFlags, 1 is isLoading, 2 isEmpty, 4 isRefreshing, 16 the main model,
 * 32 the LorreLor model and 64 invalidateAll; setters and field changes OR these in and request a
 * rebind. The linear layout follows isUserLoggedIn, the spacer is gone while isEmpty is true, and
 * the ad container is visible only while isLoading is true and isRefreshing is not.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorViewModel;

public final class LorreLorBinding extends LorreLorFragmentBinding {

    /**
     * Slots 4 to 11 of the mapBindings array are found by these ids; slots 0 to 3 are read by
     * position in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        LorreLorBinding.sViewsWithIds.put(ViewIds.pullToRefresh, 4);
        LorreLorBinding.sViewsWithIds.put(ViewIds.nested_scroll_race_top_screen, 5);
        LorreLorBinding.sViewsWithIds.put(ViewIds.ll_lorrelor, 6);
        LorreLorBinding.sViewsWithIds.put(ViewIds.ln_native, 7);
        LorreLorBinding.sViewsWithIds.put(ViewIds.race_information_rcv, 8);
        LorreLorBinding.sViewsWithIds.put(ViewIds.view_space, 9);
        LorreLorBinding.sViewsWithIds.put(ViewIds.ad_race_view_container, 10);
        LorreLorBinding.sViewsWithIds.put(ViewIds.ad_view_container, 11);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout	linearLayout;
    @NonNull
    public final android.widget.FrameLayout	adContainer;
    @NonNull
    public final View							spacerView;
    // variables
    public       long						  	dirtyFlags = -1L;

    public LorreLorBinding(@NonNull final View root,
                          final DataBindingComponent bindingComponent) {
        this(
                root,
                bindingComponent,
                mapBindings(
                        bindingComponent,
                        root,
                        12,
                        null,
                        LorreLorBinding.sViewsWithIds
                )
        );
    }

    private LorreLorBinding(@NonNull final View root,
                           final DataBindingComponent bindingComponent,
                           @NonNull final Object[] bindings) {
        super(
                bindingComponent,
                root,

                (FrameLayout) bindings[10],
                (FrameLayout) bindings[11],

                (LinearLayout) bindings[7],
                (SmartNestedScrollView) bindings[5],
                (SwipeRefreshLayout) bindings[4],
                (RecyclerView) bindings[8],
                (View) bindings[9]
        );

        ((RelativeLayout) bindings[0]).setTag(null);

        // Slots 1 to 3 come from tagged views in the layout; their tags are cleared once the views
        // are held in fields.
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);

        this.spacerView = (View) bindings[2];
        this.spacerView.setTag(null);

        this.adContainer = (FrameLayout) bindings[3];
        this.adContainer.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // Read and clear under the lock, so a change arriving mid-pass marks a new bit instead of
        // being lost.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        final MainViewModel mainViewModel = this.mainViewModel;
        final LorreLorViewModel lorreLorViewModel = this.lorreLorViewModel;

        // 80 is 64|16. The ternary covers the whole && test, so the call runs only when the main
        // model was set or everything was invalidated, and the result is false when the model is
        // null.
        final boolean isUserLoggedInValue = (localDirtyFlags & 80) != 0 && mainViewModel != null
                ? mainViewModel.isUserLoggedIn() : false;

        // spacer visibility
        int mboundView2VISIBLEmboundView2GONE = 0;

        // ad visibility
        boolean safeUnbox3 = false;

        ObservableField<Boolean> contentsEmpty;
        ObservableField<Boolean> callRefreshing;
        ObservableField<Boolean> refreshing;

        // 103 is 64|32|4|2|1. Bit 4 is included because the ad result needs isLoading to be
        // re-read whenever isRefreshing changes.
        if ((localDirtyFlags & 103) != 0) {

            // call refreshing
            if ((localDirtyFlags & 101) != 0) {

                if (lorreLorViewModel != null) {
                    callRefreshing = lorreLorViewModel.isLoading();
                } else {
                    callRefreshing = null;
                }
                // Slot 0 tracks isLoading; a null model passes null, which drops the earlier
                // registration.
                this.updateRegistration(0, callRefreshing);

                safeUnbox3 = ViewDataBinding.safeUnbox(callRefreshing != null ? callRefreshing.get() : null);
                if ((localDirtyFlags & 101) != 0) {
                    // Setting 4096 in the local copy, which happens only when isLoading is true,
                    // is what lets the block below read isRefreshing.
                    if (safeUnbox3) {
                        localDirtyFlags |= 4096;
                    } else {
                        localDirtyFlags |= 2048;
                    }
                }

            }

            // contents empty
            if ((localDirtyFlags & 98) != 0) {

                if (lorreLorViewModel != null) {
                    contentsEmpty = lorreLorViewModel.isEmpty();
                } else {
                    contentsEmpty = null;
                }
                // Slot 1 tracks isEmpty; 98 is 64|32|2, so a change to isLoading or isRefreshing
                // leaves the spacer untouched.
                this.updateRegistration(1, contentsEmpty);

                final boolean safeUnbox2 =
                        ViewDataBinding.safeUnbox(contentsEmpty != null ? contentsEmpty.get() : null);
                if ((localDirtyFlags & 98) != 0) {
                    if (safeUnbox2) {
                        localDirtyFlags |= 256;
                    } else {
                        localDirtyFlags |= 128;
                    }
                }


                // the spacer is hidden while there are no contents
                mboundView2VISIBLEmboundView2GONE = (safeUnbox2) ? (View.GONE) : (View.VISIBLE);
            }
        }

        // refreshing, only read while a refresh is requested
        boolean notRefreshing = false;
        // For example, isLoading true sets 4096, and isRefreshing false then gives notRefreshing
        // true. With isLoading false this block is skipped, notRefreshing stays false, and
        // isRefreshing is neither read nor registered in this pass.
        if ((localDirtyFlags & 4096) != 0) {
            if (lorreLorViewModel != null) {
                refreshing = lorreLorViewModel.isRefreshing();
            } else {
                refreshing = (androidx.databinding.ObservableField<java.lang.Boolean>) null;
            }
            // Slot 2 is registered only from here, so its listener is updated only on passes where
            // isLoading is true.
            this.updateRegistration(2, refreshing);

            notRefreshing = !ViewDataBinding.safeUnbox(refreshing != null ? refreshing.get() : null);
        }

        int adContainerVisibility = 0;
        if ((localDirtyFlags & 101) != 0) {
            // the ad is shown while a refresh is requested and none is running
            if (!safeUnbox3) {
                // Keeps the ad hidden whenever isLoading is false, independent of the isRefreshing
                // block above.
                notRefreshing = false;
            }
            if ((localDirtyFlags & 101) != 0) {
                if (notRefreshing) {
                    localDirtyFlags |= 1024;
                } else {
                    localDirtyFlags |= 512;
                }
            }
            // Worked through: isLoading true with isRefreshing true gives notRefreshing false, so
            // View.GONE; both false also gives View.GONE.
            adContainerVisibility = (notRefreshing) ? (View.VISIBLE) : (View.GONE);
        }

        if ((localDirtyFlags & 80) != 0) {

            // isUserLoggedIn is read as a plain value, not observed, so a change in login state
            // reaches this layout only through setMainViewModel or invalidateAll.
            util.FragmentUtils.setVisible(this.linearLayout, isUserLoggedInValue);
        }
        if ((localDirtyFlags & 98) != 0) {
            this.spacerView.setVisibility(mboundView2VISIBLEmboundView2GONE);
        }
        // This write uses the same 101 mask that computed the value, so the initial 0, which
        // equals View.VISIBLE, never reaches the view.
        if ((localDirtyFlags & 101) != 0) {
            this.adContainer.setVisibility(adContainerVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 64 enables every block, since each mask in executeBindings contains 64.
            dirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
                                       final Object object,
                                       final int fieldId) {
        // Local field ids 0, 1 and 2 are the slots registered for isLoading, isEmpty and
        // isRefreshing.
        switch (localFieldId) {
            case 0:
                return this.onChangeLorreLorViewModelCallRefreshing(
                        (androidx.databinding.ObservableField<Boolean>) object,
                        fieldId
                );
            case 1:
                return this.onChangeLorreLorViewModelContentsEmpty(
                        (androidx.databinding.ObservableField<Boolean>) object,
                        fieldId
                );
            case 2:
                return this.onChangeLorreLorViewModelRefreshing(
                        (androidx.databinding.ObservableField<Boolean>) object,
                        fieldId
                );
        }

        return false;
    }

    private boolean onChangeLorreLorViewModelCallRefreshing(final ObservableField<Boolean> callRefreshing,
                                                           final int fieldId) {
        // Only field id 0, the whole-object change an ObservableField reports, marks bit 1;
        // returning true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeLorreLorViewModelContentsEmpty(final ObservableField<Boolean> contentsEmpty,
                                                          final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeLorreLorViewModelRefreshing(final ObservableField<Boolean> refreshing,
                                                       final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(final int variableId,
                                     final Object value) {
        // Ids 24, 50 and 75 return true; any other id returns false, so the caller can tell the
        // variable is not part of this layout.
        switch (variableId) {

            case 24: {
                final Boolean permissionResult1 = (Boolean) value;
            }
            break;
            case 50: {
                this.setMainViewModel((MainViewModel) value);
            }
            break;
            case 75: {
                this.setLorreLorViewModel((LorreLorViewModel) value);
            }
            break;

            default:
                return false;
        }


        return true;
    }

    @Override
    public final void setMainViewModel(@Nullable final MainViewModel mainViewModel) {
        // Store first, then set bit 16 under the lock, notify variable 50 and request a rebind, so
        // the pass reads the new model.
        this.mainViewModel = mainViewModel;

        synchronized (this) {
            this.dirtyFlags |= 16;
        }

        this.notifyPropertyChanged(50);

        super.requestRebind();
    }

    @Override
    public final void setLorreLorViewModel(@Nullable final LorreLorViewModel lorreLorViewModel) {
        // Bit 32 causes all three LorreLor observables to be re-read, but not isUserLoggedIn.
        this.lorreLorViewModel = lorreLorViewModel;

        synchronized (this) {
            this.dirtyFlags |= 32;
        }

        this.notifyPropertyChanged(75);

        super.requestRebind();
    }
}
