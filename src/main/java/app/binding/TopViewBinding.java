/*
 * Binds three ObservableField<Boolean> flags of a TopViewModel (isRefreshing, isError and isEmpty)
 * to the visibility of feedAdView and topAdContainer, and loads a fixed drawable into the logo on
 * a full invalidate. Setting the view model, invalidating, or a change in an observed field only
 * sets a bit in dirtyFlags. executeBindings then takes the bits under the object's lock, re-reads
 * only the values those bits touch, re-registers the observables it reads, and updates only the
 * views they affect.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.nativetemplates.TemplateView;
import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel;

public final class TopViewBinding extends HomeFeedTopBaseBinding {
    /**
     * Gives mapBindings the slot, from 4 to 12, for each of these view ids in its 13-slot array.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public final View feedAdView;

    public final FrameLayout topAdContainer;

    /**
     * Pending-change bits: 0x1 isRefreshing, 0x2 isError, 0x4 isEmpty, 0x8 new view model and 0x10
     * full invalidate. So 0x1f means any input changed, and 0x1a covers the inputs the feed ad
     * depends on. Higher bits are set only on the local copy inside executeBindings.
     */
    public long dirtyFlags = ((long) -1);

    static {
        VIEW_INDEXES.put(ViewIds.pullToRefresh, 4);
        VIEW_INDEXES.put(ViewIds.nested_scroll_top_screen, 5);
        VIEW_INDEXES.put(ViewIds.ln_native, 6);
        VIEW_INDEXES.put(ViewIds.ad_top_view_container, 7);
        VIEW_INDEXES.put(ViewIds.fl_ad_container, 8);
        VIEW_INDEXES.put(ViewIds.ad_feed_view_container, 9);
        VIEW_INDEXES.put(ViewIds.ad_view_container, 10);
        VIEW_INDEXES.put(ViewIds.tv_race_live, 11);
        VIEW_INDEXES.put(ViewIds.tv_race_feature_more, 12);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public TopViewBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_INDEXES));
    }

    // Receives the layout's views, resolved once, and hands them to the base binding.
    private TopViewBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes these slots to the base binding: 9 the TemplateView, 7, 10 and 8 FrameLayouts, 1
        // the logo, 6 the LinearLayout, 5 the scroll view, 4 the SwipeRefreshLayout and 12 a
        // TextView.
        super(bindingComponent, view, ((TemplateView) bindings[9]), ((FrameLayout) bindings[7]), ((FrameLayout) bindings[10]), ((FrameLayout) bindings[8]), ((ImageView) bindings[1]), ((LinearLayout) bindings[6]), ((SmartNestedScrollView) bindings[5]), ((SwipeRefreshLayout) bindings[4]), ((TextView) bindings[12]));
        // Also bound by the layout, but not used by this binding.
        TextView raceLiveView = (TextView) bindings[11];
        this.ivLogo.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Slots 2 and 3 are the two views whose visibility executeBindings sets.
        this.feedAdView = (View) bindings[2];
        this.feedAdView.setTag(null);
        this.topAdContainer = (FrameLayout) bindings[3];
        this.topAdContainer.setTag(null);

        setRootTag(view);
        // Starts with flags 16 so the first pass loads the logo and computes both visibilities.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean stale = true;
        if (75 == variableId) {
            setViewModel((TopViewModel) value);
        } else {
            stale = false;
        }
        return stale;
    }

    @Override
    public final void setViewModel(TopViewModel viewModel) {
        // The view model is stored before bit 0x8 is set so the next pass reads it; all three
        // observables are then fetched again from it.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are the registrations made in executeBindings for isRefreshing, isError
        // and isEmpty. Each handler marks its bit only for field id 0 and returns true so
        // ViewDataBinding schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsError((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsEmpty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> viewModelIsRefreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onChangeViewModelIsError(ObservableField<Boolean> viewModelIsError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onChangeViewModelIsEmpty(ObservableField<Boolean> viewModelIsEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableField<Boolean> viewModelIsRefreshing;
        ObservableField<Boolean> viewModelIsError;
        TopViewModel viewModel;
        ObservableField<Boolean> viewModelIsEmpty;

        // Taking and zeroing the bits in one locked step lets a change made during this pass set
        // new bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.mViewModel;
        boolean topAdVisible = true;
        boolean viewModelIsRefreshingGet;
        Boolean viewModelIsErrorValue;
        int adFeedBannerVisibility;

        // isRefreshing is read on any change; a null view model or a null value unboxes to false.
        // Bit 0x100 records refreshing, which decides whether isEmpty is needed.
        if ((dirtyFlags & 0x1f) != 0) {
            if (viewModel != null) {
                viewModelIsRefreshing = viewModel.isRefreshing();
            } else {
                viewModelIsRefreshing = null;
            }
            updateRegistration(0, viewModelIsRefreshing);
            viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.get() : null);
            if ((dirtyFlags & 0x1f) != 0) {
                if (viewModelIsRefreshingGet) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }
            // isError is read here only when it, the view model or a full invalidate changed, and
            // feedAdView gets 8 (gone) on error, else 0.
            if ((dirtyFlags & 0x1a) != 0) {
                if (viewModel != null) {
                    viewModelIsError = viewModel.isError();
                } else {
                    viewModelIsError = null;
                }
                updateRegistration(1, viewModelIsError);
                if (viewModelIsError != null) {
                    viewModelIsErrorValue = viewModelIsError.get();
                } else {
                    viewModelIsErrorValue = null;
                }
                boolean viewModelIsErrorGet = ViewDataBinding.safeUnbox(viewModelIsErrorValue);
                if ((dirtyFlags & 0x1a) != 0) {
                    if (viewModelIsErrorGet) {
                        dirtyFlags |= 0x40;
                    } else {
                        dirtyFlags |= 0x20;
                    }
                }
                adFeedBannerVisibility = viewModelIsErrorGet ? 8 : 0;
            } else {
                viewModelIsError = null;
                viewModelIsErrorValue = null;
                adFeedBannerVisibility = 0;
            }
        } else {
            viewModelIsError = null;
            viewModelIsErrorValue = null;
            viewModelIsRefreshingGet = false;
            adFeedBannerVisibility = 0;
        }

        boolean refreshingAndNotEmpty;
        // isEmpty is read and registered in slot 2 only while refreshing; otherwise the result is
        // simply false.
        if ((dirtyFlags & 0x100) != 0) {
            if (viewModel != null) {
                viewModelIsEmpty = viewModel.isEmpty();
            } else {
                viewModelIsEmpty = null;
            }
            updateRegistration(2, viewModelIsEmpty);
            refreshingAndNotEmpty = !ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.get() : null);
        } else {
            refreshingAndNotEmpty = false;
        }

        if ((dirtyFlags & 0x1f) != 0) {
            if (!viewModelIsRefreshingGet) {
                refreshingAndNotEmpty = false;
            }
            if ((dirtyFlags & 0x1f) != 0) {
                if (refreshingAndNotEmpty) {
                    dirtyFlags |= 0x400;
                } else {
                    dirtyFlags |= 0x200;
                }
            }
        } else {
            refreshingAndNotEmpty = false;
        }

        boolean viewModelIsNotError;
        // Bit 0x200 means not (refreshing and not empty). Only then is isError needed for the top
        // ad, so it is read again here, falling back to the value read above.
        if ((dirtyFlags & 0x200) != 0) {
            if (viewModel != null) {
                viewModelIsError = viewModel.isError();
            }
            updateRegistration(1, viewModelIsError);
            boolean viewModelIsErrorGet = ViewDataBinding.safeUnbox(viewModelIsError != null ? viewModelIsError.get() : viewModelIsErrorValue);
            if ((dirtyFlags & 0x1a) != 0) {
                if (viewModelIsErrorGet) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
            viewModelIsNotError = !viewModelIsErrorGet;
        } else {
            viewModelIsNotError = false;
        }

        int adTopBannerVisibility;
        // The top ad shows when refreshing with content or when there is no error. With refreshing
        // true, empty false and error true it stays visible (0); with refreshing false and error
        // true it gets 8 (gone). A null view model reads every flag as false, so the ad shows.
        if ((dirtyFlags & 0x1f) != 0) {
            if (!refreshingAndNotEmpty) {
                topAdVisible = viewModelIsNotError;
            }
            if ((dirtyFlags & 0x1f) != 0) {
                if (topAdVisible) {
                    dirtyFlags |= 0x1000;
                } else {
                    dirtyFlags |= 0x800;
                }
            }
            adTopBannerVisibility = topAdVisible ? 0 : 8;
        } else {
            adTopBannerVisibility = 0;
        }

        // The logo drawable depends on no input, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x10) != 0) {
            // Bind IvLogo
            Drawable adHomeDrawable = AppCompatResources.getDrawable(this.ivLogo.getContext(), DrawableIds.sp_footer_banner);
            kotlinx.coroutines.internal.f_2.g0(this.ivLogo, adHomeDrawable);
        }
        // feedAdView is touched only for the 0x1a inputs, since its visibility depends on isError
        // alone.
        if ((dirtyFlags & 0x1a) != 0) {
            // Bind FeedAdView
            this.feedAdView.setVisibility(adFeedBannerVisibility);
        }
        // topAdContainer depends on all three flags, so any change updates it.
        if ((dirtyFlags & 0x1f) != 0) {
            // Bind TopAdContainer
            this.topAdContainer.setVisibility(adTopBannerVisibility);
        }
    }
}
