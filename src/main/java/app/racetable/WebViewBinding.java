/*
 * Pairs a race table fragment with a CustomWebView as a WebViewCallback; the class only stores
 * both references, which are fixed at construction.
 */
package app.racetable;

import app.webbridge.WebViewCallback;
import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment;

public final class WebViewBinding implements WebViewCallback {
   public final RaceTableFragment fragment;
   public final CustomWebView webView;

   public WebViewBinding(RaceTableFragment fragment, CustomWebView webView) {
      this.fragment = fragment;
      this.webView = webView;
   }
}
