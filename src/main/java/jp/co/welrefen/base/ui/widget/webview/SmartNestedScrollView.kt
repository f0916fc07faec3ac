/*
 * A NestedScrollView that lets horizontal drags pass to its children, can skip the automatic
 * scroll toward a focused WebView, and reports scroll changes to a listener. Touch moves add up
 * absolute X and Y distance from the last ACTION_DOWN, and interception is refused once X is
 * larger. Each scroll change starts a new main-thread coroutine that runs SmartScrollAction with
 * the new and old offsets. When no earlier job is still running, the listener's stickHorseNames is
 * called first. requestChildFocus sets skipFocusScroll, and
 * computeScrollDeltaToGetChildRectOnScreen then reads it.
 */
package jp.co.welrefen.base.ui.widget.webview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import app.racetable.WebViewScrollSync
import app.res.StyleableAttributes
import app.webbridge.OnScrollActionListener
import app.webbridge.SmartScrollAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SmartNestedScrollView : NestedScrollView {

    //スクロールしているかの判断
    /**
     * X方向にスクロールした移動距離
     */
    private var scrollDistanceX = 0f

    /**
     * Y方向にスクロールした移動距離
     */
    private var scrollDistanceY = 0f

    /**
     * 前回のタッチイベントの際のX座標
     */
    private var lastTouchX = 0f

    /**
     * 前回のタッチイベントの際のY座標
     */
    private var lastTouchY = 0f

    /**
     * Webviewにフォーカス時スクロール位置移動しない
     */
    private var skipFocusScroll = false

    /**
     * Holds the coroutine started by the latest scroll change; while it is active, the scroll
     * burst is treated as still running.
     */
    private var scrollJob: Job? = null

    internal var onScrollActionListener: OnScrollActionListener? = null

    /**
     * Webviewにフォーカス時Y座標移動するかしないか
     */
    private var ignoreRequestFocusWeb = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ViewConfiguration.get(context).scaledEdgeSlop
        val viewAttr = context.obtainStyledAttributes(attrs,
            StyleableAttributes.SmartNestedScrollView
        )
        // Comes from the layout attribute ignore_request_focus_web and is false when the attribute
        // is absent.
        ignoreRequestFocusWeb = viewAttr.getBoolean(StyleableAttributes.SmartNestedScrollView_ignore_request_focus_web, false)
    }

    fun getOnScrollActionListener(): OnScrollActionListener? {
        return onScrollActionListener
    }

    fun setOnScrollActionListener(listener: OnScrollActionListener?) {
        onScrollActionListener = listener
    }

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        return if (skipFocusScroll) 0 else super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val touchX = ev.x
        val touchY = ev.y
        val touchAction = ev.action
        if (touchAction == MotionEvent.ACTION_DOWN) {
            scrollDistanceY = 0f
            scrollDistanceX = 0f
            lastTouchX = ev.x
            lastTouchY = ev.y
            computeScroll()
        } else if (touchAction == MotionEvent.ACTION_MOVE) {
            // Distances add up over the whole gesture. Example: moves of (10, 2) then (5, 4)
            // pixels give X 15 and Y 6, so interception is refused and the child keeps the drag.
            scrollDistanceX += Math.abs(touchX - lastTouchX)
            scrollDistanceY += Math.abs(touchY - lastTouchY)
            lastTouchX = touchX
            lastTouchY = touchY
            //縦移動量が横移動量より小さければ位置を固定する
            if (scrollDistanceX > scrollDistanceY) {
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollActionListener?.let {
            // A change that arrives while the previous job runs cancels that job, so only the last
            // change of a quick series finishes its action. stickHorseNames runs only when no job
            // is active.
            if (scrollJob?.isActive == true) {
                scrollJob?.cancel()
                scrollJob = null
            } else {
                (it as WebViewScrollSync).stickHorseNames()
            }

            scrollJob = GlobalScope.launch(Dispatchers.Main) {
                SmartScrollAction(this@SmartNestedScrollView, l, t, oldl, oldt).perform()
            }
        }
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        // Set before super, because the parent's focus handling asks
        // computeScrollDeltaToGetChildRectOnScreen for the scroll amount. Focus on anything other
        // than a WebView clears the flag again.
        skipFocusScroll = ignoreRequestFocusWeb && focused is WebView
        super.requestChildFocus(child, focused)
    }

}
