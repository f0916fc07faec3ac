/*
 * Declares a data binding base that holds a close ImageView and a CustomWebView. It also keeps an
 * InternalWebviewViewModel whose setter is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final CustomWebView internalWebview;

    /** The page's view model (variable 75); PremiumPopupFragment sets it as vm. */
    protected InternalWebviewViewModel mVm;
    public WebViewBaseBinding(Object _bindingComponent, View _root, ImageView buttonClose,
        CustomWebView webView) {
        super(_bindingComponent, _root, 0);
        this.closeButton = buttonClose;
        this.internalWebview = webView;
    }

    public InternalWebviewViewModel getVm() {
        // Returns mVm as it stands, which is null unless something has assigned it.
        return mVm;
    }

    public abstract void setVm(InternalWebviewViewModel vm);
}
