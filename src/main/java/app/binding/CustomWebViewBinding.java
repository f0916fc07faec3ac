/*
 * Abstract data binding base that holds a layout's single custom web view and registers no
 * observable fields, since it passes zero to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.CustomWebView;

public abstract class CustomWebViewBinding extends ViewDataBinding {

    public final CustomWebView internalWebview;

    public CustomWebViewBinding(Object _bindingComponent, View _root, CustomWebView customWebView) {
        super(_bindingComponent, _root, 0);
        this.internalWebview = customWebView;
    }
}
