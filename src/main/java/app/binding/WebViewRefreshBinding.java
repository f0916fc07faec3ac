/*
 * Abstract binding holding a web view and the swipe-refresh layout around it, with a static
 * inflate that builds the binding from the fragment_my_valremex layout. The constructor takes the
 * root first and the binding component third, unlike the base class order, and passes zero
 * observable fields upward.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.LayoutIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public abstract class WebViewRefreshBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;
    @NonNull
    public final NetkeibaWebView myValremexWebview;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    static {
        LAYOUT_ID = 0;
    }

    public WebViewRefreshBinding(View root, SwipeRefreshLayout swipeRefresh, Object bindingComponent,
        NetkeibaWebView webView) {
        super(bindingComponent, root, 0);
        this.myValremexWebview = webView;
        this.swipeRefresh = swipeRefresh;
    }

    /** Inflates fragment_my_valremex through data binding. */
    @NonNull
    public static WebViewRefreshBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding that data binding creates for that layout, typed as this class.
        return ViewDataBinding.<WebViewRefreshBinding>inflateInternal(inflater,
            LayoutIds.fragment_my_valremex, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
