/*
 * Abstract binding that holds a container, an image view and a web view, and registers no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public abstract class WebViewLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView imageView;

    public final NetkeibaWebView webViewEvteFen;

    /** The web view again, as the sheet's scrolling content (EvteFenTouchListener reads scrollY). */
    public final NetkeibaWebView contentView;

    public WebViewLayoutBinding(Object _bindingComponent, View _root, LinearLayout container,
                                ImageView imageView, NetkeibaWebView webView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.imageView = imageView;
        // webViewEvteFen and contentView reference the same instance, so a change made through
        // either one is seen through the other.
        this.webViewEvteFen = webView;
        this.contentView = webView;
    }
}
