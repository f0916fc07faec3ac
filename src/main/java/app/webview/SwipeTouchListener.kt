/*
 * Sets the fragment's isTouching flag while a finger is down and turns swipe-to-refresh off at
 * each touch-down, so a new gesture starts with refresh disabled until the scroll listener turns
 * it back on.
 */
package app.webview

import android.view.MotionEvent
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import app.webbridge.TouchListener

class SwipeTouchListener(
    private val fragment: CommonWebviewFragment
) : TouchListener {

    override fun onTouch(event: MotionEvent?) {
        // A null event matches no branch and is ignored.
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fragment.isTouching = true
                val swipeRefresh = fragment.commonWebviewBinding.swipeRefresh
                // A refresh that is already running keeps refresh enabled.
                if (!swipeRefresh.isRefreshing && swipeRefresh.isEnabled) {
                    swipeRefresh.isEnabled = false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                fragment.isTouching = false
            }
        }
    }
}
