/*
 * Holds the web view of a single-web-view layout as a final field and passes 0 listener slots to
 * ViewDataBinding; DEFAULT_FLAG is fixed at 0 in a static block.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {
  public static final int DEFAULT_FLAG;

  static {
    DEFAULT_FLAG = 0;
  }

  @NonNull
  public final NetkeibaWebView webView;

  public WebViewBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
                         NetkeibaWebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }
}
