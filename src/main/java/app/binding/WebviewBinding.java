/*
 * Abstract base binding for a SwipeRefreshLayout wrapping the web view, bound to one WebviewModel
 * that subclasses store through setWebviewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewModel;

public abstract class WebviewBinding extends ViewDataBinding {

    public static final int defaultVariableId;

    public WebviewModel webviewModel;

    public final SwipeRefreshLayout swipeRefresh;

    public final NetkeibaWebView webView;

    static {
        defaultVariableId = 0;
    }

    /**
     * The parameter order puts the root first, the swipe layout second and the component third.
     */
    public WebviewBinding(View _root, SwipeRefreshLayout swipeRefresh, Object _bindingComponent, NetkeibaWebView webView) {
        // Reserves one observable local field, which WebviewBindingImpl uses to watch the model's
        // isLoading value.
        super(_bindingComponent, _root, 1);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    public abstract void setWebviewModel(WebviewModel webviewModel);
}
