/*
 * Connects a WebView's navigation and error events to the app. Page start, visible, loaded and
 * error events are relayed to controller.callback. Auth cookies are saved when a page finishes,
 * and the WebView is hidden on load errors. shouldOverrideUrlLoading decides which links the app
 * handles itself. The controller's errorShown flag is set to true by the onReceivedError overloads
 * and reset to false in onPageStarted, so it describes only the current load.
 */
package app.webclient

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.webbridge.TracingWebViewClient

import app.model.enums.DataAnalyticsPage
import app.model.enums.UrlPattern
import app.model.enums.UrlPattern2
import app.model.enums.UrlPattern3

import app.cookie.NetkeibaCookieManager
import app.netutil.NetUtils
import jp.co.welrefen.netkeiba.R
import app.rx2.UrlParser
import android.webkit.URLUtil
import app.session.SessionManager2
import util.FragmentUtils

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

/**
 * Each event reads controller.callback when it fires, so once detach clears the listener, every
 * relay becomes a no-op.
 */
class PageWebViewClient(val controller: WebViewController, urlParser: UrlParser) : TracingWebViewClient(urlParser) {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        controller.callback?.onPageVisible(url = url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // A null view or url, or a url the parser rejects, skips both redirects.
        if (view != null && url != null && !controller.urlParser.isInvalid(url = url)) {
            // Odds and newspaper pages are reopened in their app variant.
            view.let { v ->
                when  {
                    // BUY_ODDS is tested first, so a url matching both patterns only gets the odds
                    // redirect. replace changes every "odds_view" in the url, for example
                    // ".../odds_view?id=1" becomes ".../appli_odds_view?id=1".
                    controller.urlParser.matches2(url, pattern = UrlPattern2.BUY_ODDS) -> {
                        controller.callback?.onRedirect(v, url.replace("odds_view", "appli_odds_view"))
                    }
                    controller.urlParser.matches2(url, pattern = UrlPattern2.NEWSPAPER) -> {
                        controller.callback?.onRedirect(v, url.replace("newspaper", "appli_newspaper"))
                    }
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A parse failure skips the rest of the try, including onPageLoaded, but
        // super.onPageFinished below still runs.
        try {
            if (URLUtil.isValidUrl(url)) {
                // The cookie string is stored under "COOKIE" only when parseNkAuth finds a
                // non-empty value, so a page without that cookie never overwrites the saved one.
                NetkeibaCookieManager.instance?.getCookieSync(URI(url))?.let { cookies ->
                    if (SessionManager2.parseNkAuth(cookies).isNotEmpty()) {
                        controller.cookieSharedPrefsDataSource.sharedPrefsApi.putString("COOKIE", cookies)
                    }
                }
            }
            controller.callback?.onPageLoaded(view, url)
            if (url != null) {
                URL(url)
            }
        } catch (e: MalformedURLException) {
            // An invalid page address is ignored.
        } catch (e: URISyntaxException) {
            // An invalid page address is ignored.
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        controller.callback?.onPageStart(url = url)
        // The new load starts with no error shown; the onReceivedError overloads set it again.
        controller.errorShown = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) = Unit

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only main-frame failures report onError, broadcast on 404 and hide the WebView;
        // onLoadError below fires for every failure.
        if (request?.isForMainFrame == true) {
            controller.callback?.onError(webView?.url, error?.errorCode)
            if (error?.errorCode == 404) {
                webView?.context?.let { context ->
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("broadcast.404"))
                }
            }
            controller.errorShown = true
            webView?.visibility = View.GONE
        }
        // Errors of sub-resources leave the page visible.
        controller.callback?.onLoadError()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        // A main-frame HTTP 404 only sends the broadcast: the view stays visible and errorShown is
        // unchanged. Other status codes are ignored here.
        if (request?.isForMainFrame == true && errorResponse?.statusCode == 404) {
            view?.context?.let { context ->
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("broadcast.404"))
            }
        }
    }

    /**
     * This older overload has no request to check, so every call is treated like a main-frame
     * failure and hides the WebView.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        controller.callback?.onError(failingUrl, errorCode)
        if (errorCode == 404) {
            view?.context?.let { context ->
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("broadcast.404"))
            }
        }
        controller.callback?.onLoadError()
        controller.errorShown = true
        view?.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, oldUrl: String?): Boolean {
        // A null oldUrl leaves url null, so only the invalid-url branch and the later handlers see
        // it.
        val url = oldUrl?.let { FragmentUtils.normalizeUrl(it) }
        val parser = controller.urlParser
        // Returning true keeps the WebView from loading the mailto link itself.
        if (url != null && parser.matches(url, UrlPattern.MAIL_TO)) {
            controller.callback?.onMailTo(url)
            return true
        }
        // A null url is passed on as the text "null". With no listener the result is false, so the
        // WebView loads the url.
        if (parser.isInvalid(url = url)) {
            return controller.callback?.onLinkIntercepted(url.toString()) ?: false
        }
        // The listener may intercept only non-ND_APP urls that are payment or voting inquiry links
        // or pass NetUtils.isAllowedUrl against the getAppli() list.
        if (url != null &&
            !parser.matches(url, UrlPattern.ND_APP) &&
            (parser.matches(url, UrlPattern.ID5_PAYMENT) ||
                parser.matches(url, UrlPattern.ID5_VOTING_INQUIRY) ||
                NetUtils.isAllowedUrl(url, controller.cookieSharedPrefsDataSource.getAppli())) &&
            controller.callback?.shouldIntercept(url) == true
        ) {
            return true
        }
        // Data analytics pages are opened through their menu links.
        if (url != null && UrlPattern3.values().any { Regex(it.patterProd).matches(url) }) {
            val context = webView?.context
            // The last path segment picks the menu link, and String.format fills the string
            // resource with the page's query. An unknown segment, or no context, keeps the url as
            // it is.
            val target = if (context != null) {
                val uri = Uri.parse(url)
                val query = uri.query
                when (uri.lastPathSegment) {
                    DataAnalyticsPage.DATA_LIST.value ->
                        String.format(context.getString(R.string.link_menu_data_analytics_data_list_v4_id5), query)
                    DataAnalyticsPage.DATA.value ->
                        String.format(context.getString(R.string.link_menu_data_analytics_data_v4_id5), query)
                    DataAnalyticsPage.SURF_SUMMARY.value ->
                        String.format(context.getString(R.string.link_menu_data_analytics_surf_summary_v4_id5), query)
                    else -> url
                }
            } else {
                url
            }
            // With no WebView there is nothing to redirect, so the url is consumed.
            if (webView == null) {
                return true
            }
            // If urlFilter is null or rejects the target, handling falls through to the deeplink
            // step with the untranslated url.
            if (controller.urlFilter?.invoke(target) == true) {
                controller.callback?.onRedirect(webView, target)
                return true
            }
        }
        // The navigation handler set through setNavigationHandler is passed as the deeplink
        // callback.
        if (controller.appDeeplink.handleUrl(urlString = url, urlParser = parser, callback = tracker, view = webView)) {
            return true
        }
        // External links reach the listener only while interceptLinks is true.
        if (controller.interceptLinks && controller.callback?.handleExternalLink(url) == true) {
            return true
        }
        // The default handling receives the normalized url, not oldUrl.
        return super.shouldOverrideUrlLoading(webView, url)
    }
}
