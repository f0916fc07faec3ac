/*
 * Binds a web view screen's toolbar, header, footer and error container to three variables,
 * Loading, Visible and a CommonWebViewModel, plus the view model's isRefreshing field. Setters and
 * the field callback only set bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears the bits and updates only the views whose inputs changed. Visible picks
 * between two color sets and hides or shows the footer, Loading hides or shows the error
 * container, and isRefreshing hides or shows the header. Bit 0x1 marks isRefreshing, 0x4 Visible,
 * 0x8 Loading, 0x10 the view model and 0x20 a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ColorIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebViewModel;

public final class WebViewBinding extends CommonWebViewBinding {

    /**
     * Only these three views are found by id, at slots 11 to 13; slots 0 to 10 come from binding
     * tags, and 14 slots cover indices 0 to 13.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pullToRefresh, 11);
        sViewsWithIds.put(ViewIds.webview, 12);
        sViewsWithIds.put(ViewIds.floating_view, 13);
    }

    @NonNull
    public final View headerView;
    @NonNull
    public final View footerView;

    public WebViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private WebViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Views go to the parent by position; slots 11, 12 and 13 are passed but get no tag
        // clearing below, since they were found by id rather than by tag.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[2]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[7]
            , (SwipeRefreshLayout) bindings[11]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (NetkeibaWebView) bindings[12]
            );
        this.appBarLayout.setTag(null);
        this.errorContainer.setTag(null);
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.reloadButton.setTag(null);
        // Slot 10 is the header and slot 9 the footer; executeBindings sets the header's
        // background and visibility and the footer's visibility.
        this.headerView = (View) bindings[10];
        this.headerView.setTag(null);
        this.footerView = (View) bindings[9];
        this.footerView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first pass sets
        // every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, forcing all three branches to
                // run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast on id 14 still throws ClassCastException for a non-Boolean, and true is
        // returned though nothing is kept.
        if (14 == variableId) {
            // declared in the layout but not used by any binding expression
            Boolean unusedValue = (Boolean) variable;
        }
        else if (30 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (33 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (75 == variableId) {
            setViewModel((CommonWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // 0x8 reaches only the error container branch, mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // 0x4 reaches only the color and footer branch, mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CommonWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 reaches the header visibility branch, mask 0x31, which re-reads isRefreshing
            // from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot executeBindings registers isRefreshing under; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> ViewModelIsRefreshing, int fieldId) {
        // Field id 0 means the whole value changed; returning true lets the base schedule a
        // rebind.
        if (fieldId == 0) {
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
        // Copying and clearing under the lock lets a change that arrives during binding set fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Visible = mVisible;
        Boolean Loading = mLoading;
        CommonWebViewModel viewModel = mViewModel;
        // Each value starts at 0 but is applied only under the mask that computed it.
        int backButtonTint = 0;
        int toolbarBackground = 0;
        int appBarBackground = 0;
        int headerBackground = 0;
        int titleTextColor = 0;
        int forwardButtonTint = 0;
        int reloadButtonTint = 0;
        int subtitleTextColor = 0;
        int footerVisibility = 0;
        int errorContainerVisibility = 0;
        int headerVisibility = 0;

        if ((dirtyFlags & 0x24L) != 0) {

            // read visible
            boolean visibleValue = ViewDataBinding.safeUnbox(Visible);
            if((dirtyFlags & 0x24L) != 0) {
                if(visibleValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }

            // A null Visible unboxes to false. Example: true gives white button tints and text,
            // colorNero toolbar and app bar, a black header background and a GONE footer; false
            // gives colorSuvaGreySecond tints, white toolbar, app bar and header, colorEmpress
            // text and a VISIBLE footer.
            backButtonTint = ViewDataBinding.getColorFromResource(backButton, visibleValue ? ColorIds.white : ColorIds.colorSuvaGreySecond);
            toolbarBackground = ViewDataBinding.getColorFromResource(toolbar, visibleValue ? ColorIds.colorNero : ColorIds.white);
            appBarBackground = ViewDataBinding.getColorFromResource(appBarLayout, visibleValue ? ColorIds.colorNero : ColorIds.white);
            headerBackground = visibleValue ? ViewDataBinding.getColorFromResource(headerView, ColorIds.black) : ViewDataBinding.getColorFromResource(headerView, ColorIds.white);
            titleTextColor = visibleValue ? ViewDataBinding.getColorFromResource(titleView, ColorIds.white) : ViewDataBinding.getColorFromResource(titleView, ColorIds.colorEmpress);
            forwardButtonTint = ViewDataBinding.getColorFromResource(forwardButton, visibleValue ? ColorIds.white : ColorIds.colorSuvaGreySecond);
            reloadButtonTint = visibleValue ? ViewDataBinding.getColorFromResource(reloadButton, ColorIds.white) : ViewDataBinding.getColorFromResource(reloadButton, ColorIds.colorSuvaGreySecond);
            subtitleTextColor = visibleValue ? ViewDataBinding.getColorFromResource(subtitleView, ColorIds.white) : ViewDataBinding.getColorFromResource(subtitleView, ColorIds.colorEmpress);
            footerVisibility = visibleValue ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // read loading
            boolean loadingValue = ViewDataBinding.safeUnbox(Loading);
            if((dirtyFlags & 0x28L) != 0) {
                if(loadingValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            // The error container is shown whenever Loading is false or null and hidden only while
            // it is true.
            errorContainerVisibility = loadingValue ? View.GONE : View.VISIBLE;
        }

        // 0x31 joins full refresh, a new view model and an isRefreshing change, since each can
        // alter the header's visibility.
        if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> viewModelIsRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }

                // Re-registering slot 0 follows a replaced view model's field and drops the old
                // one; a null view model clears it and leaves the header VISIBLE.
                updateRegistration(0, viewModelIsRefreshing);

                Boolean viewModelIsRefreshingGet = null;
                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }

                boolean refreshingValue = ViewDataBinding.safeUnbox(viewModelIsRefreshingGet);
            if((dirtyFlags & 0x31L) != 0) {
                if(refreshingValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            headerVisibility = refreshingValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(appBarBackground));
            // The header takes its background from Visible here and its visibility from
            // isRefreshing below, so the two are updated independently.
            ViewBindingAdapter.setBackground(this.headerView, Converters.convertColorToDrawable(headerBackground));
            this.footerView.setVisibility(footerVisibility);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBackground));
            this.titleView.setTextColor(titleTextColor);
            this.subtitleView.setTextColor(subtitleTextColor);
            // setImageTintList exists only from API 21, so below that level the buttons' tint is
            // left unchanged.
            if (getBuildSdkInt() >= 21) {

                this.backButton.setImageTintList(Converters.convertColorToColorStateList(backButtonTint));
                this.forwardButton.setImageTintList(Converters.convertColorToColorStateList(forwardButtonTint));
                this.reloadButton.setImageTintList(Converters.convertColorToColorStateList(reloadButtonTint));
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.errorContainer.setVisibility(errorContainerVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.headerView.setVisibility(headerVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
