/*
 * Abstract data-binding base for a layout with one web view and a bindable view model. The same
 * web view is exposed under two field names, and subclasses supply setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebViewModel;

public abstract class CommonWebViewBinding2 extends ViewDataBinding {

    @NonNull
    public final NetkeibaWebView webView;

    /** The same web view under the name LoginWebViewFragment's callers read. */
    @NonNull
    public final NetkeibaWebView webview;

    @Bindable
    public CommonWebViewModel viewModel;


    public abstract void setViewModel(CommonWebViewModel viewModel);


    public CommonWebViewBinding2(Object _bindingComponent, View _root, NetkeibaWebView webView) {
        // The count 1 reserves one observable-field slot, which CommonWebViewBindingImpl fills
        // with the view model's refreshing flag as slot 0.
        super(_bindingComponent, _root, 1);
        this.webView = webView;
        this.webview = webView;
    }
}
