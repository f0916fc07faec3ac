/*
 * WebView that holds pageReady and pendingMessages, the state MonitorLogTask uses to decide
 * between posting a message and queueing it. configure turns on JavaScript, clears cache and
 * history, installs the page clients and exposes a NativeBridge to page scripts as nativeBridge.
 */
package rennetor;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ads.dispatch.MultiTaskHandler;
import app.network.ComponentHolder;

import java.util.ArrayList;

public final class MonitorWebView extends WebView {
    public static final int INIT_MARKER;
    public boolean pageReady = false;
    public final ArrayList pendingMessages = new ArrayList<>();

    static {
        INIT_MARKER = 0;
    }

    public MonitorWebView(Context context) {
        super(context);
    }

    public final void configure(MultiTaskHandler multiTaskHandler) {
        getSettings().setJavaScriptEnabled(true);
        clearCache(true);
        clearHistory();
        setWebViewClient(new web.WebViewClient2(new ComponentHolder(27, this, multiTaskHandler)));
        setWebChromeClient(new WebChromeClient());
        addJavascriptInterface(new NativeBridge(getContext()), "nativeBridge");
    }
}
