/*
 * Waits 400 ms, then shows the fixed area for the given web view; if the coroutine is cancelled
 * during the wait, nothing is shown.
 */
package app.racetable

import jp.co.welrefen.base.ui.widget.webview.CustomWebView
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlinx.coroutines.delay

suspend fun refreshFixedAreaDelayed(fragment: RaceTableFragment, webView: CustomWebView) {
    delay(400L)
    fragment.setFixedAreaVisible(webView, visible = true)
}
