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

/**
 * Abstract base for the web-view screen binding. It holds the resolved views; a subclass supplies
 * the setters and the binding logic.
 */
public abstract class CommonWebViewBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final FrameLayout loadingContainer;

    public final FrameLayout errorContainer;

    public final ImageButton backButton;

    public final ImageButton forwardButton;

    public final ImageButton reloadButton;

    public final SwipeRefreshLayout swipeRefresh;

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Marked non-null, unlike the other views, so every layout feeding this binding must contain
     * the web view.
     */
    public final @NonNull NetkeibaWebView webView;

    /**
     * Only holds the value. Observers learn of a change through setViewModel, not through this
     * field.
     */
    @Bindable
    public CommonWebViewModel viewModel;

    public abstract void setViewModel(@Nullable CommonWebViewModel viewModel);

    @Bindable
    public Boolean visible;

    @Bindable
    public Boolean loading;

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
        // The 1 sets the number of observable slots. A subclass can register one observable, under
        // local id 0; higher ids have no slot.
        super(bindingComponent, root, 1);

        this.appBarLayout = appBarLayout;
        this.loadingContainer = loadingContainer;
        this.errorContainer = errorContainer;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.swipeRefresh = swipeRefresh;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.webView = webView;
    }


    /**
     * Boxed Boolean so a layout expression can pass null; the setters accept it.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setLoading(@Nullable Boolean loading);
}
