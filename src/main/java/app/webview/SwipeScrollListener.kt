/*
 * Turns the fragment's swipe-to-refresh on or off on each scroll callback, based on a boolean flag
 * that the caller shares with this listener.
 */
package app.webview

import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlin.jvm.internal.Ref
import app.webbridge.SizeChangeListener

class SwipeScrollListener(
    private val fragment: CommonWebviewFragment,
    private val isScrolling: Ref.BooleanRef
) : SizeChangeListener {

    override fun onScroll(dx: Int, dy: Int) {
        val swipeRefresh = fragment.commonWebviewBinding.swipeRefresh
        if (!swipeRefresh.isRefreshing) {
            // Example: with the flag set, dy 0 and dx -5 enable refresh, while dx 0 or any
            // vertical movement disables it; nothing changes during an active refresh.
            val isAtLeftTop = isScrolling.element && dy == 0 && dx < 0
            if (isAtLeftTop && !swipeRefresh.isEnabled) {
                swipeRefresh.isEnabled = true
            } else if (!isAtLeftTop && swipeRefresh.isEnabled) {
                swipeRefresh.isEnabled = false
            }
        }
    }
}
