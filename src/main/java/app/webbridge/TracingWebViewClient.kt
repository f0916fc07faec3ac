/*
 * Times each network page load in a WebView with a Firebase Performance trace named trace_webview,
 * keeping at most one trace in pageTrace. onPageStarted stops any running trace and starts a new
 * one only for http or https URLs. onPageFinished stops the trace when the finished URL is a
 * network URL.
 */
package app.webbridge

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.perf.FirebasePerformance
import app.rx2.UrlParser
import com.google.firebase.perf.metrics.Trace
import kotlin.ranges.coerceAtMost

abstract class TracingWebViewClient(urlParser: UrlParser) : WebViewClient() {
    var tracker: WebViewBridge? = null
    var pageTrace: Trace? = null
    val jsBridge = JavascriptBridge()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if (URLUtil.isNetworkUrl(url)) {
            pageTrace?.stop()
            pageTrace = null
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // A null URL leaves any running trace untouched.
        url?.let { u ->
            pageTrace?.stop()
            pageTrace = null

            if (URLUtil.isNetworkUrl(u)) {
                pageTrace = FirebasePerformance.startTrace("trace_webview")
                val uri = Uri.parse(u)

                pageTrace?.let {
                    // Attribute values are cut to at most 100 characters.
                    it.putAttribute("request", u.substring(0, u.length.coerceAtMost(100)))
                }

                uri.scheme?.let {
                    uri.host?.let { host ->
                        pageTrace?.putAttribute("domain", host.toString())

                        uri.path?.let { path ->
                            var requestPath = "$it://$host$path"
                            uri.getQueryParameter("pid")?.let { pid ->
                                requestPath += "?pid=$pid"
                            }
                            pageTrace?.let { tr ->
                                tr.putAttribute("page", requestPath.substring(0, requestPath.length.coerceAtMost(100)))
                            }
                        }
                    }
                }
            }
        }
    }
}
