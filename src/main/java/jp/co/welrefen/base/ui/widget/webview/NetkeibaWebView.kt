/*
 * A WebView that acts as a nested scrolling child: it offers each vertical drag to its nested
 * scrolling parent both before and after taking its own share. It also reports touches, overscroll
 * requests and scroll changes to optional listeners. Nested scrolling calls go through a
 * NestedScrollingChildHelper created in init. On each touch it starts a nested scroll on press and
 * splits each move into parent, own and unconsumed parts. It stops on release or cancel, then
 * hands a copy of the event to the base WebView.
 */
package jp.co.welrefen.base.ui.widget.webview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.view.NestedScrollingChildHelper

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.evtefen.EvteFenDragListener
import app.res.StringResources
import app.webbridge.SheetStateListener
import app.webbridge.SizeChangeListener
import app.webbridge.TouchListener

@Suppress("unused")
class NetkeibaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var overScrollListener: SizeChangeListener? = null
    private var touchListener: TouchListener? = null
    private var scrollChangedListener: SheetStateListener? = null

    /* スクロール用 */
    private val scrollOffset = IntArray(2)
    /**
     * Scratch arrays reused on every move. Index 1 holds the y distance the parent consumed and
     * this view's y shift in the window.
     */
    private val scrollConsumed = IntArray(2)
    /**
     * The last touch y in view coordinates, corrected for window shifts that the parent causes.
     */
    private var lastTouchY = 0

    /**
     * Assigned in init before isNestedScrollingEnabled is set, because every nested scrolling
     * override below reads it.
     */
    private val childHelper: NestedScrollingChildHelper

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }


    init {
        isFocusableInTouchMode = true
        childHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true

        settings.apply {
            userAgentString = this.userAgentString.plus(
                String.format(
                    resources.getString(StringResources.user_agent_string),
                    "5.4.19"
                )
            )
            builtInZoomControls = true
            setSupportZoom(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autofill is kept off the page's fields and their descendants.
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        // Overscroll effects at the content edges are turned off.
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // The listener sees the requested delta and the current offset before the base class
        // applies them.
        overScrollListener?.onScroll(deltaY, scrollY)
        return super.overScrollBy(
            deltaX, deltaY,
            scrollX, scrollY,
            scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY,
            isTouchEvent
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The listener receives the original event before any nested scrolling work is done.
        touchListener?.onTouch(event)

        // The base WebView receives this copy instead of the original event.
        val vtev = MotionEvent.obtain(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y.toInt()
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y.toInt()
                // A finger moving up gives a positive delta. Example: lastTouchY 500 and y 480
                // give 20, and if the parent consumes 5 first, 15 is left.
                var deltaY = lastTouchY - y

                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                }
                // Subtracting the window offset stops the next delta from counting this view's own
                // movement as finger movement.
                lastTouchY = y - scrollOffset[1]

                var oldY = scrollY
                // Scrolling cannot go above 0. Example: scrollY 10 and deltaY -30 give newScrollY
                // 0, dyConsumed -10 and dyUnconsumed -20, and the unconsumed part goes to the
                // parent.
                val newScrollY = (oldY + deltaY).coerceAtLeast(0)

                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed

                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastTouchY -= scrollOffset[1]
                }

            }
            // Release or cancel ends the nested scroll that began on press.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }

        val parentEvent = super.onTouchEvent(vtev)

        return parentEvent
    }

    override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        scrollChangedListener?.let {
            with(it as EvteFenDragListener) {
                // The listener must be a EvteFenDragListener. A touch that began at the top
                // releases the sheet once the content scrolls away from the top, unless the sheet
                // state is STATE_DRAGGING.
                if (touching.element && atTop.element) {
                    if (newY > 0 && behavior.state != BottomSheetBehavior.STATE_DRAGGING) {
                        // touchingをオフに
                        touching.element = false
                        behavior.isDraggable = false
                    }
                }
            }
        }
        super.onScrollChanged(newX, newY, oldX, oldY)
    }

    fun setOnTouchEventListener(touchListener: TouchListener) {
        this.touchListener = touchListener
    }

    fun setOnScrollChangedListener(listener: SheetStateListener) {
        this.scrollChangedListener = listener
    }

    /**
     * Although typed as SizeChangeListener, this listener receives onScroll(deltaY, scrollY) from
     * overScrollBy.
     */
    fun setOnOverScrolledListener(overScrolledListener: SizeChangeListener) {
        this.overScrollListener = overScrolledListener
    }
}
