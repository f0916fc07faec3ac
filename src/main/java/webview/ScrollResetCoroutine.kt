package webview

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.f_2

/**
 * Returns the web view to the top once the wait finishes.
 */
class ScrollResetCoroutine(private val webView: NetkeibaWebView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Scroll back to the top after a short delay
        f_2.v(200L)
        webView.scrollY = 0
    }

}
