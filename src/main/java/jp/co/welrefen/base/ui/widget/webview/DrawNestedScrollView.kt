/*
 * A NestedScrollView that turns a pull-down at the top into progress and finish calls on a
 * PageStateListener, and stops focus changes inside a WebView from scrolling it. The gesture start
 * point and time are taken from the first event that finds them unset (0) and are cleared on
 * release.
 */
package jp.co.welrefen.base.ui.widget.webview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.core.widget.NestedScrollView

import app.webbridge.PageStateListener

@Suppress("unused")
class DrawNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : NestedScrollView(context, attrs) {

    private var touchDownTime = 0L
    private var startY = 0f
    private var webViewFocused = false
    private var canScroll = true

    private var drawListener: PageStateListener? = null

    /**
     * When a WebView child is focused the delta is 0, so focus moves inside it do not scroll this
     * view.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        if (webViewFocused) {
            return 0
        }
        return super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The listener receives the raw screen y as its progress value.
        val scrollDistance = ev.rawY.toInt()
        if (startY == 0f) {
            startY = ev.y
        }
        if (touchDownTime == 0L) {
            touchDownTime = System.currentTimeMillis()
        }

        when(ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // Pulling down at the top starts a pull and turns normal scrolling off. After
                // that, moving back up still reports progress until release.
                if ((startY - ev.y < 0) && scrollY == 0) {
                    canScroll = false
                    drawListener?.onProgress(scrollDistance)
                }
                if (startY - ev.y > 0 && !canScroll) {
                    drawListener?.onProgress(scrollDistance)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (startY - ev.y < 0) {
                    if (scrollY == 0) {
                        // A quick pull finishes the page. Example: 200 ms after the start, with
                        // the finger 100 px below startY, passes both tests (under 300 ms and over
                        // 70 px), so onFinish is called and the event is consumed.
                        if ((System.currentTimeMillis() -
                                    touchDownTime < 300) &&
                            (ev.y - startY > 70)) {
                            drawListener?.onFinish()
                            touchDownTime = 0L
                            startY = 0f
                            canScroll = true
                            return true
                        } else {
                            drawListener?.onScrollStart()
                        }
                    }
                } else {
                    drawListener?.onScrollStart()
                }
                touchDownTime = 0L
                startY = 0f
                canScroll = true
            }
            MotionEvent.ACTION_DOWN -> {} // なにもしない
        }

        // While a pull is in progress the base class gets no events and false is returned.
        return if (canScroll)
            super.onTouchEvent(ev)
        else
            canScroll
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        webViewFocused = focused is WebView
        super.requestChildFocus(child, focused)
    }

    fun setDrawNestedListener(drawListener: PageStateListener?) {
        this.drawListener = drawListener
    }
}
