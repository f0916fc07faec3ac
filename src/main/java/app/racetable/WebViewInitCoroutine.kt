/*
 * Sets up the race page web view in stages. It adds bottom padding to the odds element, waits 1.6
 * s, then wires the scroll and size listeners and shows the fixed area. After another 100 ms it
 * waits for the resumed state, pins the input bar to the bottom and asks the page for its device
 * pixel ratio.
 */
package app.racetable

import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.webbridge.JsValueCallback
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun webViewInit(
    webView: WebView,
    fragment: RaceTableFragment,
    oldMargin: Ref.ObjectRef<*>
) {
    webView.loadUrl("javascript:document.getElementById(\"Netkeiba_Race_MyOdds\").setAttribute(\"style\", \"padding-bottom: 76px;\");")

    delay(1600L)

    // スクロール時の処理
    fragment.binding.scrollView.setOnScrollChangeListener(
        RaceTableScrollListener(
            fragment,
            oldMargin,
            1
        )
    )
    // When there is no tab web view, no size listener is attached.
    fragment.getTabWebView()?.let { tabWebView ->
        tabWebView.setOnSizeChangeListener(WebViewBinding(fragment, tabWebView))
    }
    fragment.setFixedAreaVisible(webView, visible = true)

    delay(100L)

    // launchWhenResumed pauses this block whenever the lifecycle drops below RESUMED, so the
    // scripts run only while the fragment is resumed.
    fragment.lifecycleScope.launchWhenResumed {
        webView.loadUrl("javascript:document.getElementsByClassName(\"InputFixedArea01\")[0].setAttribute(\"style\", \"display: block; position: fixed; bottom: 0px;\");")
        delay(100L)
        // The ratio is delivered to JsValueCallback of kind 1, along with the fragment and this
        // web view.
        webView.evaluateJavascript("javascript:window.devicePixelRatio", JsValueCallback(1, fragment, webView))
    }
}
