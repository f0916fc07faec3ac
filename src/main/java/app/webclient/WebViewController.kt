package app.webclient

import android.app.Activity
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView

import app.rx2.UrlParser
import app.script.JsEvalTask
import app.session.SessionManager2
import app.webbridge.WebViewBridge

// Wires the page and chrome clients into a WebView and relays their events to the listener.
class WebViewController(
    internal val cookieSharedPrefsDataSource: SessionManager2,
    internal val appDeeplink: UrlActionHandler
) {
    internal var errorShown = false
    internal val urlParser: UrlParser = UrlParser()
    internal var interceptLinks = false
    internal var urlFilter : ((String) -> Boolean)? = null
    /**
     * Both clients get this controller's parser, so all three share one UrlParser.
     */
    internal val webViewClient = PageWebViewClient(this, urlParser)
    internal val chromeClient = FullscreenChromeClient(this, urlParser)
    internal var callback: MenuActionListener? = null
    /** The WebView last attached; pauseTimers/resumeTimers on it act on every WebView of the app. */
    var timerController: WebView? = null

    fun attach(webView: WebView, activity: Activity?) {
        timerController = webView
        webView.webViewClient = webViewClient
        // A null activity keeps the activity set by an earlier attach.
        if (activity != null) {
            chromeClient.activity = activity
        }
        webView.webChromeClient = chromeClient
    }

    fun detach() {
        // The clients stay attached to the WebView, so later events reach no listener.
        callback = null
        setNavigationHandler(strategy = null)
    }

    fun post(webView: WebView, js: String) {
        val bridge = webViewClient.jsBridge
        bridge.handler.post(JsEvalTask(1, webView, js, bridge, null))
    }

    fun evaluateJs(webView: WebView, js: String) {
        // The snippet runs in an immediately invoked function after the bridge prefix. Posting
        // defers the call to the view's thread, and the result is discarded.
        val script = webViewClient.jsBridge.jsPrefix + "(function() { " + js + " })()"
        webView.post { webView.evaluateJavascript(script, null) }
    }

    fun setNavigationHandler(strategy: WebViewBridge?) {
        webViewClient.tracker = strategy
    }

    fun onFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only request code 101 is handled. The callback is cleared after one delivery so a
            // later result cannot reach a finished chooser.
            requestCode == 101 &&
                chromeClient.fileCallback != null -> {
                chromeClient.fileCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                )
                chromeClient.fileCallback = null
            }
        }
    }

    /** A result handed on from the host's onActivityResult: see onFileChooserResult. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onFileChooserResult(requestCode, resultCode, data)
    }

    /** The bridge's onMessage(jsContent) content, posted as post does. */
    fun postJs(webView: WebView, js: String) {
        post(webView, js)
    }

    fun injectScript(webView: WebView, js: String) {
        post(webView, js)
    }

    fun evaluateScript(webView: WebView, js: String) {
        post(webView, js)
    }

    /** A page function call such as "tvPauseVideo()", run as evaluateJs does. */
    fun callFunction(webView: WebView, js: String) {
        evaluateJs(webView, js)
    }

    /** Runs the script in the page, as evaluateJs does. */
    fun loadJsContent(webView: WebView, js: String) {
        evaluateJs(webView, js)
    }

    companion object {
        const val NO_RESULT = 0
    }
}
