/*
 * Abstract data-binding base for a web view screen that only stores views and variable values. The
 * constructor takes views a subclass has already resolved and keeps them in public final fields.
 * The three bindable variables have plain getters, while their setters are left abstract, so
 * notification and rebinding belong to the subclass. Several views can be reached under two field
 * names that hold the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebViewModel;

public abstract class CommonWebViewBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final FrameLayout loadingContainer;

    /** floating_view, the saving overlay: the same view as loadingContainer. */
    public final FrameLayout floatingView;

    public final FrameLayout errorContainer;

    /**
     * The inline banner container (errorContainer's view): the loading variable, which
     * WebviewActionHandler sets from the user's state, hides it.
     */
    public final FrameLayout frameAds;

    public final ImageButton backButton;

    public final ImageButton forwardButton;

    public final ImageButton reloadButton;

    /** The share button (reloadButton's view); CommonWebviewFragment shows it for shareable URLs. */
    public final ImageButton imvShare;

    public final SwipeRefreshLayout swipeRefresh;

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * webView and webview are assigned the same constructor argument, so either name reaches the
     * one view; both are marked non-null by contract.
     */
    public final @NonNull NetkeibaWebView webView;

    /** The web view (id webview) under the name CommonWebviewFragment reads. */
    public final @NonNull NetkeibaWebView webview;

    /**
     * Only holds the value. Observers learn of a change through setViewModel, not through this
     * field; Kotlin's `viewModel = x` goes through setViewModel.
     */
    @Bindable
    protected CommonWebViewModel mViewModel;

    /**
     * Returns null until mViewModel is assigned, since the constructor leaves it unset.
     */
    @Nullable
    public CommonWebViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CommonWebViewModel viewModel);

    /**
     * Holds null, not false, until assigned, so callers that branch on getVisible or getLoading
     * must handle null.
     */
    @Bindable
    protected Boolean mVisible;

    @Bindable
    protected Boolean mLoading;

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    public CommonWebViewBinding(@Nullable final Object bindingComponent,
                                @NonNull final View root,

                                final AppBarLayout appBarLayout,
                                final FrameLayout loadingContainer,
                                final FrameLayout errorContainer,
                                final ImageButton backButton,
                                final ImageButton forwardButton,
                                final ImageButton reloadButton,
                                final SwipeRefreshLayout swipeRefresh,
                                final CoordinatorLayout coordinatorLayout,
                                final Toolbar toolbar,
                                final TextView titleText,
                                final TextView subtitleText,

                                final @NonNull NetkeibaWebView webView) {
        // The 1 is ViewDataBinding's local field count: one observable slot, id 0, is available to
        // a subclass for registration and onFieldChange.
        super(bindingComponent, root, 1);

        this.appBarLayout = appBarLayout;
        this.loadingContainer = loadingContainer;
        // Each alias takes the same argument as the field before it (floatingView, frameAds,
        // imvShare, webview), so a visibility or listener set through one name is seen through the
        // other.
        this.floatingView = loadingContainer;
        this.errorContainer = errorContainer;
        this.frameAds = errorContainer;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.imvShare = reloadButton;
        this.swipeRefresh = swipeRefresh;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.titleView = titleText;
        this.subtitleView = subtitleText;

        this.webView = webView;
        this.webview = webView;
    }


    /**
     * Abstract like setViewModel: this class never writes mVisible or mLoading itself, so any
     * change notification must come from the implementation.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setLoading(@Nullable Boolean loading);
}
