package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.CustomWebView;

/**
 * Exposes a close button and a CustomWebView. It declares no variables, so subclasses only have to
 * supply these two views.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final ImageView buttonClose;
    public final CustomWebView webView;
    public WebViewBaseBinding(Object _bindingComponent, View _root, ImageView buttonClose,
        CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.buttonClose = buttonClose;
        this.webView = webView;
    }
}
