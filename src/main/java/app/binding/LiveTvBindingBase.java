/*
 * Declares the live TV screen's views and its two view-model variables for a data-binding subclass
 * to fill and bind. The constructor stores the eight views it receives and leaves both variables
 * null until the abstract setters run.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVViewModel;

public abstract class LiveTvBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView notifyButton;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final AppBarLayout appBarLayout;
    public final NetkeibaWebView livetvWebview;

    // variables
    @Nullable
    public LiveTVViewModel liveTvViewModel;

    public abstract void setLiveTvViewModel(@Nullable LiveTVViewModel liveTvViewModel);

    // variables
    @Nullable
    public MainViewModel mainViewModel;

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    /**
     * Parameter order differs from the field order and bindingComponent comes ninth, so callers
     * must pass views by position exactly as listed.
     */
    public LiveTvBindingBase(final View root, final FrameLayout contentContainer, final ImageView closeButton, final ImageView shareButton, final ImageView notifyButton, final ImageView titleIcon, final SwipeRefreshLayout swipeRefresh, final AppBarLayout appBarLayout, Object bindingComponent, final NetkeibaWebView liveWebView) {
        // 3 sizes the observer array for the three local field ids, 0 to 2, that LiveTvBinding
        // registers and handles in onFieldChange.
        super(bindingComponent, root, 3);
        this.appBarLayout = appBarLayout;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.notifyButton = notifyButton;
        this.livetvWebview = liveWebView;

        this.swipeRefresh = swipeRefresh;
        this.contentContainer = contentContainer;
        this.titleIcon = titleIcon;
    }


}
