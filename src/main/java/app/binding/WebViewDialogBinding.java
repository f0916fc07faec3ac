/*
 * Declares a data binding base with no variables that keeps three views: the close button, the
 * container FrameLayout and the web view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public abstract class WebViewDialogBinding extends ViewDataBinding {

    public final ImageView buttonClose;
    public final FrameLayout frameContainer;
    public final NetkeibaWebView webview;
    /**
     * The constructor takes the views in the same order as the fields: buttonClose,
     * frameContainer, webview.
     */
    public WebViewDialogBinding(Object _bindingComponent, View _root, ImageView buttonClose, FrameLayout frameContainer,
        NetkeibaWebView webview) {
        super(_bindingComponent, _root, 0);
        this.buttonClose = buttonClose;
        this.frameContainer = frameContainer;
        this.webview = webview;
    }
    public static final int layoutId=0;
}
