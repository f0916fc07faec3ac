/*
 * Abstract binding base for a web-view screen that holds the root layout, a floating container, a
 * dismiss view and the web view, and registers no observable fields. FloatingWebViewBindingImpl
 * fills these from its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final FrameLayout floatingView;
    public final View ivDismiss;
    public final NetkeibaWebView webview;

    public WebViewFragmentBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, FrameLayout floatingView, View ivDismiss, NetkeibaWebView webview) {
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.floatingView = floatingView;
        this.ivDismiss = ivDismiss;
        this.webview = webview;
    }
}
