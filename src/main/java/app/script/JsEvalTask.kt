/*
 * Runs one script in the WebView when executed. The kind chooses between loading the script as a
 * url, which returns nothing, and evaluating it with a result.
 */
package app.script

import android.webkit.ValueCallback
import android.webkit.WebView
import app.webbridge.JavascriptBridge

/**
 * A script run in [webView], posted on the bridge's main-thread handler (WebViewController.post).
 * Kind 1 loads it as a "javascript:" url (the bridge's prefix); other kinds evaluate it and hand
 * the result to [callback].
 */
class JsEvalTask(
    private val kind: Int,
    private val webView: WebView,
    private val js: String,
    private val bridge: JavascriptBridge,
    private val callback: ValueCallback<String>?
) : Runnable {

    override fun run() {
        when (kind) {
            // loadUrl reports no result, so the callback is never called for kind 1.
            1 -> webView.loadUrl(bridge.jsPrefix + js)
            else -> webView.evaluateJavascript(js, callback)
        }
    }
}
