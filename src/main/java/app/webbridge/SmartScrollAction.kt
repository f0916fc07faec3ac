/*
 * Suspends 200 ms, then sends the stored scrollX and scrollY to whatever listener the scroll view
 * holds at that moment. That listener must be a WebViewScrollSync.
 */
package app.webbridge

import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView
import app.racetable.WebViewScrollSync
import kotlinx.coroutines.delay

class SmartScrollAction(private val scrollView: SmartNestedScrollView, private val scrollX: Int, private val scrollY: Int, private val oldScrollX: Int, private val oldScrollY: Int) {

    // Waits briefly before reporting the scroll position to the listener.
    suspend fun perform() {
        delay(200)
        scrollView.onScrollActionListener?.let {
            (it as WebViewScrollSync).onScrollChanged(scrollX, scrollY)
        }
    }
}
