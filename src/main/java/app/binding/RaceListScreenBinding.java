/*
 * Binds the race list screen: a SwipeRefreshLayout around a scrolling list, an included two-icon
 * header, a native layout handed the login state, a loading view and an ad container whose
 * visibility depends on three observable flags of RaceListViewModel. Setters and observed field
 * changes OR bits into mDirtyFlags, and executeBindings recomputes only the outputs whose inputs
 * carry a set bit, re-registering observers on isLoading, showEmpty and isError as it reads them.
 * The included header binding is invalidated, checked for pending work, given the lifecycle owner
 * and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListViewModel;

public final class RaceListScreenBinding extends RaceListBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots; slot 1, the toolbar, includes layout_back_and_close_white, whose binding lands in
    // slot 5 and becomes headerView.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[]{"layout_back_and_close_white"}, new int[]{5}, new int[]{LayoutIds.layout_back_and_close_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.pullToRefresh, 6);
    sViewsWithIds.put(ViewIds.nested_scroll_race_list_screen, 7);
    sViewsWithIds.put(ViewIds.ln_native, 8);
    sViewsWithIds.put(ViewIds.ad_view_container, 9);
  }

  /**
   * Bits: 0x1 isLoading, 0x2 headerView, 0x4 showEmpty, 0x8 isError, 0x10 mainViewModel, 0x20
   * raceListViewModel, 0x40 full invalidation; bits from 0x80 up are only set on the local copy
   * inside executeBindings.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout nativeLayout;
  @NonNull
  public final View loadingView;
  @NonNull
  public final FrameLayout adViewContainer;

  public RaceListScreenBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RaceListScreenBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[9]
        , (IconPairBinding) bindings[5]
        , (LinearLayout) bindings[8]
        , (SmartNestedScrollView) bindings[7]
        , (SwipeRefreshLayout) bindings[6]
        );
    // Registering headerView as a contained binding makes its rebind requests go through this
    // parent, so its bindings run in this binding's pass.
    setContainedBinding(this.headerView);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    ((Toolbar) bindings[1]).setTag(null);
    this.nativeLayout = (LinearLayout) bindings[2];
    this.nativeLayout.setTag(null);
    loadingView = (View) bindings[3];
    loadingView.setTag(null);
    adViewContainer = (FrameLayout) bindings[4];
    adViewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x40 lies in every update mask (0x50, 0x64, 0x6d), so the next pass recomputes all
      // outputs; the header is invalidated as well.
      mDirtyFlags = 64;
    }
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts, because this binding executes it.
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 50 is mainViewModel and 75 is raceListViewModel, matching the ids given to
    // notifyPropertyChanged; other ids return false.
    if (50 == variableId) {
      setMainViewModel((MainViewModel) variable);
    }
    else if (75 == variableId) {
      setRaceListViewModel((RaceListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMainViewModel(@Nullable MainViewModel MainViewModel) {
    this.mainViewModel = MainViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public final void setRaceListViewModel(@Nullable RaceListViewModel RaceListViewModel) {
    this.raceListViewModel = RaceListViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included header observes LiveData with the same owner.
    headerView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 isLoading, 2 showEmpty, 3 isError; 1
    // is headerView.
    switch (localFieldId) {
      case 0 :
        return onChangeRaceListViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeHeaderView((IconPairBinding) object, fieldId);
      case 2 :
        return onChangeRaceListViewModelShowEmpty((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeRaceListViewModelIsError((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRaceListViewModelIsLoading(ObservableField<Boolean> object, int fieldId) {
    // fieldId 0 is the whole-object change an ObservableField reports on set; returning true makes
    // the library schedule a rebind, while other ids return false and trigger none.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderView(IconPairBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRaceListViewModelShowEmpty(ObservableField<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRaceListViewModelIsError(ObservableField<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock lets changes that arrive mid-pass schedule
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel mainViewModel = this.mainViewModel;
    RaceListViewModel raceListViewModel = this.raceListViewModel;
    // Read only when mainViewModel changed or everything is invalid; a null model counts as logged
    // out.
    boolean mainViewModelIsUserLoggedIn = (dirtyFlags & 0x50L) != 0 && mainViewModel != null ? mainViewModel.isUserLoggedIn() : false;
    boolean raceListViewModelIsLoading = false;
    ObservableField<Boolean> raceListViewModelShowEmpty1 = null;
    Boolean raceListViewModelShowEmpty = null;
    int loadingViewVisibility = 0;

    // 0x6d covers full invalidation, a new view model, and changes to isLoading, showEmpty or
    // isError, each of which can change the ad container.
    if ((dirtyFlags & 0x6dL) != 0) {
        ObservableField<Boolean> raceListViewModelIsLoading1 = null;
        if (raceListViewModel != null) {
            raceListViewModelIsLoading1 = raceListViewModel.isLoading();
        }
        // Re-registering on every pass moves the listener to the current field object when the
        // view model changes; a null field leaves slot 0 without a listener.
        updateRegistration(0, raceListViewModelIsLoading1);
        raceListViewModelIsLoading = ViewDataBinding.safeUnbox(raceListViewModelIsLoading1 != null ? raceListViewModelIsLoading1.get() : null);
        if((dirtyFlags & 0x6dL) != 0) {
            if(raceListViewModelIsLoading) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // 0x64 limits this showEmpty read to changes that affect the loading view: full
        // invalidation, a new view model or a showEmpty change.
        if ((dirtyFlags & 0x64L) != 0) {
            if (raceListViewModel != null) {
                raceListViewModelShowEmpty1 = raceListViewModel.getShowEmpty();
            }
            updateRegistration(2, raceListViewModelShowEmpty1);

            if (raceListViewModelShowEmpty1 != null) {
                raceListViewModelShowEmpty = raceListViewModelShowEmpty1.get();
            }
            boolean raceListViewModelShowEmptyUnboxed = ViewDataBinding.safeUnbox(raceListViewModelShowEmpty);
            if((dirtyFlags & 0x64L) != 0) {
                if(raceListViewModelShowEmptyUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read raceListViewModel.showEmpty ? View.GONE : View.VISIBLE
            loadingViewVisibility = ((raceListViewModelShowEmptyUnboxed) ? (View.GONE) : (View.VISIBLE));
        }
    }

    boolean adViewContainerShown = true;
    boolean raceListViewModelIsLoadingAndNotError = false;
    // isError is read and observed only when isLoading is true (bit 0x400); the result is true
    // when isError is false or null.
    if ((dirtyFlags & 0x400L) != 0) {
        ObservableField<Boolean> raceListViewModelIsError1 = null;
        if (raceListViewModel != null) {
            raceListViewModelIsError1 = raceListViewModel.isError();
        }
        updateRegistration(3, raceListViewModelIsError1);
        raceListViewModelIsLoadingAndNotError = !ViewDataBinding.safeUnbox(raceListViewModelIsError1 != null ? raceListViewModelIsError1.get() : null);
    }
    // Example: isLoading false clears the value whatever isError holds, and when no 0x6d bit is
    // set the else branch forces false as well.
    if ((dirtyFlags & 0x6dL) != 0) {
        if (!raceListViewModelIsLoading) {
            raceListViewModelIsLoadingAndNotError = false;
        }
        if((dirtyFlags & 0x6dL) != 0) {
            if(raceListViewModelIsLoadingAndNotError) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
    }
    else {
        raceListViewModelIsLoadingAndNotError = false;
    }

    boolean raceListViewModelNotShowEmpty = false;
    // Bit 0x800 means the loading-without-error case is false, the only case where the ad
    // container depends on showEmpty, so showEmpty is read and observed here too.
    if ((dirtyFlags & 0x800L) != 0) {
        if (raceListViewModel != null) {
            raceListViewModelShowEmpty1 = raceListViewModel.getShowEmpty();
        }
        updateRegistration(2, raceListViewModelShowEmpty1);
        boolean raceListViewModelShowEmptyUnboxed = ViewDataBinding.safeUnbox(raceListViewModelShowEmpty1 != null ? raceListViewModelShowEmpty1.get() : raceListViewModelShowEmpty);
        if((dirtyFlags & 0x64L) != 0) {
            if(raceListViewModelShowEmptyUnboxed) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        raceListViewModelNotShowEmpty = !raceListViewModelShowEmptyUnboxed;
    }

    int adViewContainerVisibility = 0;
    if ((dirtyFlags & 0x6dL) != 0) {
        // shown while loading without error, or when the list is not empty
        if (!raceListViewModelIsLoadingAndNotError) {
            // Example: isLoading false with showEmpty true gives false and GONE; isLoading true
            // with isError false keeps the default true and VISIBLE.
            adViewContainerShown = raceListViewModelNotShowEmpty;
        }
        if((dirtyFlags & 0x6dL) != 0) {
            if(adViewContainerShown) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        adViewContainerVisibility = ((adViewContainerShown) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x50L) != 0) {
      // Runs when mainViewModel changed or on full invalidation, passing nativeLayout and the
      // login flag to f_2.j0.
      kotlinx.coroutines.internal.f_2.j0(this.nativeLayout, mainViewModelIsUserLoggedIn);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.loadingView.setVisibility(loadingViewVisibility);
    }
    if ((dirtyFlags & 0x6dL) != 0) {
      this.adViewContainer.setVisibility(adViewContainerVisibility);
    }
    // Runs the header's pending bindings within this pass, after this layout's own views are set.
    executeBindingsOn(headerView);
  }
}
