/*
 * Contract between the web clients and their host screen. Load-state hooks report progress, error
 * hooks report failures, and the three Boolean hooks decide per url whether the host consumes it
 * or the WebView loads it. Only onThresholdReached has a default body; every other member must be
 * implemented.
 */
package app.webclient

import android.webkit.WebView

/**
 * Receives the page events that PageWebViewClient and FullscreenChromeClient relay through
 * WebViewController.callback. Screens that host a WebView implement it next to WebViewBridge,
 * which takes the ndapp actions routed by UrlActionHandler.
 */
interface MenuActionListener {

    /** A new page load started (WebViewClient.onPageStarted). */
    fun onPageStart(url: String?)

    /** The page's content became visible (WebViewClient.onPageCommitVisible). */
    fun onPageVisible(url: String?)

    /** The page finished loading (WebViewClient.onPageFinished). */
    fun onPageLoaded(view: WebView?, url: String?)

    /** Load progress reached 100 (WebChromeClient.onProgressChanged). */
    fun onLoadFinished(view: WebView?, url: String?)

    /** Load progress passed 90. Nothing to do unless a screen needs it. */
    fun onThresholdReached() {}

    /**
     * Both view and title are nullable, so an implementer must handle either being absent.
     */
    fun onReceivedTitle(view: WebView?, title: String?)

    /** The page should be reopened at url in view (app variants of odds, newspaper, data pages). */
    fun onRedirect(view: WebView, url: String)

    /** A main-frame load failed. */
    fun onError(url: String?, errorCode: Int?)

    /** Called after every reported load error, main frame or not. */
    fun onLoadError()

    /**
     * Unlike the page-event hooks, the url here is non-null.
     */
    fun onMailTo(url: String)

    /** Asked for a url the parser rejects; true consumes it, false lets the WebView load it. */
    fun onLinkIntercepted(url: String?): Boolean

    /** Asked for payment, voting inquiry and allowed urls; true consumes the url. */
    fun shouldIntercept(url: String): Boolean

    /** Asked for any other link once the first page has fully loaded; true consumes the url. */
    fun handleExternalLink(url: String?): Boolean
}
