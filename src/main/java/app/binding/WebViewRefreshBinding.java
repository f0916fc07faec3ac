package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

/**
 * Holds a web view and the swipe-to-refresh layout around it. Subclasses do the actual binding.
 */
public abstract class WebViewRefreshBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;
    @NonNull
    public final NetkeibaWebView webView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    static {
        LAYOUT_ID = 0;
    }

    public WebViewRefreshBinding(View root, SwipeRefreshLayout swipeRefresh, Object bindingComponent,
        NetkeibaWebView webView) {
        // A count of 0 reserves no slots for observed fields.
        super(bindingComponent, root, 0);
        this.webView = webView;
        this.swipeRefresh = swipeRefresh;
    }

}
