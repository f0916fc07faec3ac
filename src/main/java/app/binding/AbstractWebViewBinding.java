/*
 * Base binding exposing a single CustomWebView; WebViewPreloadBinding passes the view from slot 1
 * of its bindings array and tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.CustomWebView;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    public final CustomWebView webView;

    public AbstractWebViewBinding(Object _bindingComponent, View _root, CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
}
