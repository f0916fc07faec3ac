/*
 * Binds the live screen: twelve views are resolved once, most are handed to the abstract parent,
 * and three view states are kept in step with two view models. Setters, observable changes and
 * invalidateAll OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock and recomputes only what those bits reach. Bits 1 and 2 are
 * MainViewModel's information and show-notice LiveData, 4 is LiveViewModel's isLive, 8 and 16 are
 * the two models themselves, and 32 is invalidateAll.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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
import jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveViewModel;

public final class LiveBinding extends LiveFragmentBinding {

    /**
     * Gives each view id its index in the array mapBindings fills; these indices are the ones the
     * private constructor casts from.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        LiveBinding.sViewsWithIds.put(ViewIds.pullToRefresh, 4);
        LiveBinding.sViewsWithIds.put(ViewIds.appbar_live, 5);
        LiveBinding.sViewsWithIds.put(ViewIds.toolbar, 6);
        LiveBinding.sViewsWithIds.put(ViewIds.live_title_toolbar, 7);
        LiveBinding.sViewsWithIds.put(ViewIds.constraintKeirinLive, 8);
        LiveBinding.sViewsWithIds.put(ViewIds.img_open_url, 9);
        LiveBinding.sViewsWithIds.put(ViewIds.live_webview, 10);
        LiveBinding.sViewsWithIds.put(ViewIds.live_container, 11);
    }

    // views
    @NonNull
    public final View     mboundView3;
    // variables
    public         long   mDirtyFlags = -1L;

    public LiveBinding(@NonNull final View root,
                       final DataBindingComponent bindingComponent) {
        this(
                root,
                bindingComponent,
                mapBindings(
                        bindingComponent,
                        root,
                        12,
                        null,
                        LiveBinding.sViewsWithIds
                )
        );
    }

    private LiveBinding(@NonNull final View root,
                        final DataBindingComponent bindingComponent,
                        @NonNull final Object[] bindings) {
        super(
                root,

                (FrameLayout) bindings[11],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[9],
                (ImageView) bindings[7],

                (SwipeRefreshLayout) bindings[4],
                (AppBarLayout) bindings[5],
                bindingComponent,
                (NetkeibaWebView) bindings[10]
        );
        // mapBindings matched these views by their layout tags, which are cleared once the views
        // are held in fields.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);

        this.setRootTag(root);
        // Sets the invalidate bit and requests the first rebind, so every bound view gets its
        // initial state.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that a change landing while this pass runs sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


        final MainViewModel mainViewModel = this.mainViewModel;
        final LiveViewModel liveViewModel = this.liveViewModel;

        // first icon visibility
        int liveIVVisibility = 0;
        Boolean safeUnbox1 = null;
        // second icon image
        Drawable androidxAppcompatContentResResourcesGetDrawable1 = null;
        boolean safeUnbox2 = false;
        // live indicator visibility
        int mboundView3VISIBLEmboundView3GONE = 0;

        LiveData<Boolean> showNoticeLiveData;
        LiveData<Boolean> informationLiveData;

        // 43 is 32|8|2|1: an invalidate, a new MainViewModel, or either of its LiveData changing.
        // For example, a show-notice change alone gives 2, so 2 & 41 is 0 and the drawable is
        // neither recomputed nor set, while 2 & 42 refreshes the first icon.
        if ((dirtyFlags & 43) != 0) {

            if ((dirtyFlags & 41) != 0) {

                if (mainViewModel != null) {
                    informationLiveData = mainViewModel.getInformationLiveData();
                } else {
                    informationLiveData = null;
                }
                // Registers the LiveData in slot 0 so its changes come back through onFieldChange
                // as local field 0; a null argument removes any earlier registration.
                this.updateLiveDataRegistration(0, informationLiveData);


                safeUnbox1 = informationLiveData != null ? informationLiveData.getValue() : null;
                safeUnbox2 = ViewDataBinding.safeUnbox(safeUnbox1);
                if ((dirtyFlags & 41) != 0) {

                    if (safeUnbox2) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }


                // true selects ic_noti_header_2, and false or null selects ic_noti_header; the
                // drawable is resolved with secondIcon's own context.
                final int informationLiveDataS =
                        (safeUnbox2) ? (DrawableIds.ic_noti_header_2) : (DrawableIds.ic_noti_header);

                final Context context = this.secondIcon.getContext();
                androidxAppcompatContentResResourcesGetDrawable1 =
                        AppCompatResources.getDrawable(context, informationLiveDataS);
            }

            if ((dirtyFlags & 42) != 0) {

                if (mainViewModel != null) {
                    showNoticeLiveData = mainViewModel.getShowNoticeLiveData();
                } else {
                    showNoticeLiveData = null;
                }
                this.updateLiveDataRegistration(1, showNoticeLiveData);


                // safeUnbox1 and safeUnbox2 are reused here, which works because the information
                // result has already been turned into the drawable above and is not read again.
                safeUnbox1 = showNoticeLiveData != null ? showNoticeLiveData.getValue() : null;
                safeUnbox2 = ViewDataBinding.safeUnbox(safeUnbox1);
                if ((dirtyFlags & 42) != 0) {
                    if (safeUnbox2) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }


                // 0 is View.VISIBLE and 8 is View.GONE, so the first icon shows only when
                // show-notice holds true.
                liveIVVisibility = (safeUnbox2) ? 0 : 8;
            }
        }

        ObservableField<Boolean> isLive;
        // 52 is 32|16|4: an invalidate, a new LiveViewModel, or its isLive field changing;
        // main-model bits never reach this block.
        if ((dirtyFlags & 52) != 0) {
            if (liveViewModel != null) {
                isLive = liveViewModel.isLive();
            } else {
                isLive = null;
            }
            this.updateRegistration(2, isLive);


            safeUnbox1 = isLive != null ? isLive.get() : null;
            safeUnbox2 = ViewDataBinding.safeUnbox(safeUnbox1);
            if ((dirtyFlags & 52) != 0) {
                if (safeUnbox2) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }


            // mboundView3 is visible while isLive holds true, and gone when it is false or null,
            // or when the model is absent.
            mboundView3VISIBLEmboundView3GONE = (safeUnbox2) ? 0 : 8;
        }

        // Views are written only for bits present in the snapshot, and each write uses the same
        // mask as its computation, so the defaults of 0 and null are never applied.
        if ((dirtyFlags & 42) != 0) {
            this.firstIcon.setVisibility(liveIVVisibility);
        }
        if ((dirtyFlags & 41) != 0) {
            ImageViewBindingAdapter.setImageDrawable(
                    this.secondIcon,
                    androidxAppcompatContentResResourcesGetDrawable1
            );
        }
        if ((dirtyFlags & 52) != 0) {
            this.mboundView3.setVisibility(mboundView3VISIBLEmboundView3GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 32 is part of every mask in executeBindings and so
            // already triggers every block.
            mDirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
                                       final Object object,
                                       final int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration and
        // updateRegistration in executeBindings: 0 is information, 1 is show-notice and 2 is
        // isLive.
        switch (localFieldId) {
            case 0:
                return this.onChangeMainViewModelInformationLiveData(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object,
                        fieldId
                );
            case 1:
                return this.onChangeMainViewModelShowNoticeLiveData(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object,
                        fieldId
                );
            case 2:
                return this.onChangeLiveViewModelIsLive(
                        (androidx.databinding.ObservableField<java.lang.Boolean>) object,
                        fieldId
                );
        }

        return false;
    }

    private boolean onChangeMainViewModelInformationLiveData(final MutableLiveData<Boolean> informationLiveData,
                                                             final int fieldId) {
        // Only field id 0, the whole-object change these observables report, marks the bit;
        // returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeMainViewModelShowNoticeLiveData(final MutableLiveData<Boolean> showNoticeLiveData,
                                                            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeLiveViewModelIsLive(final ObservableField<Boolean> isLive,
                                                final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(final int variableId,
                                     final Object value) {
        // 50 and 75 are the variable ids the setters below notify with; any other id returns
        // false, so the caller knows the variable is not in this layout.
        switch (variableId) {
            case 50: {
                this.setMainViewModel((MainViewModel) value);
            }
            break;
            case 75: {
                this.setLiveViewModel((LiveViewModel) value);
            }
            break;

            default:
                return false;
        }


        return true;
    }

    @Override
    public final void setMainViewModel(@Nullable final MainViewModel mainViewModel) {
        // Order matters: store the model, set bit 8 under the lock, notify observers of variable
        // 50, then request the rebind that reads the model's LiveData.
        this.mainViewModel = mainViewModel;

        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(50);

        super.requestRebind();
    }

    @Override
    public final void setLiveViewModel(@Nullable final LiveViewModel liveViewModel) {
        // Same sequence with bit 16 and variable 75; only the isLive block reacts to it.
        this.liveViewModel = liveViewModel;

        synchronized (this) {
            this.mDirtyFlags |= 16;
        }

        this.notifyPropertyChanged(75);

        super.requestRebind();
    }
}
