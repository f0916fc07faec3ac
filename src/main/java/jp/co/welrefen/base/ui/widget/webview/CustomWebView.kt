/*
 * A WebView with an extended user agent, zoom and default caching that reports its touch, scroll
 * and size events to screen callbacks. In onTouchEvent it keeps a small touch state and tells the
 * FragmentCallbacks listener whether a parent may intercept the gesture. Overscroll clears that
 * listener's flag. Size changes reach the bound fragment once it is resumed, and scroll changes
 * start a coroutine that runs WebViewScrollAction. All listeners are optional, and each hook does
 * nothing while its listener is null.
 */
package jp.co.welrefen.base.ui.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView

import android.view.View
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.racetable.FragmentCallbacks
import app.racetable.WebViewBinding
import app.racetable.WebViewScrollSync
import app.res.StringResources
import app.webbridge.OnScrollActionListener
import app.webbridge.WebViewScrollAction

class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * When set, this must be a WebViewScrollSync, because onScrollChanged casts it to that type.
     */
    internal var onScrollActionListener: OnScrollActionListener? = null

    /**
     * Receives clearFlag on overscroll, and allowIntercept or disallowIntercept from onTouchEvent.
     */
    private var overScrolledListener: FragmentCallbacks? = null
    /**
     * Must supply the fragment and web view that onSizeChanged forwards to.
     */
    private var onSizeChangeListener: WebViewBinding? = null

    private var startX = 0f
    private var startY = 0f

    /**
     * Holds the running scroll coroutine, if any. The next scroll change cancels it and replaces
     * it.
     */
    private var scrollAnimJob: Job? = null

    /**
     * NONE means no gesture is tracked, ACTIVE follows a single-finger press and DRAG follows a
     * second pointer going down.
     */
    companion object {
        private const val TOUCH_STATE_NONE = 0
        private const val TOUCH_STATE_ACTIVE = 1
        private const val TOUCH_STATE_DRAG = 2
    }

    private var touchState = TOUCH_STATE_NONE

    init {
        isFocusableInTouchMode = true
        settings.apply {
            // Adds the user agent resource, formatted with the version string, to the end of the
            // default user agent.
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

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    /**
     * Every overscroll request clears the listener's flag before the base class handles it.
     */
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
        (overScrolledListener as FragmentCallbacks?)?.clearFlag()
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent
        )
    }

    /**
     * タッチリスナ
     */
    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Uses actionMasked so that second-pointer events are seen. A second finger switches to
        // DRAG, and lifting it lets the parent intercept again.
        when (event?.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                touchState = TOUCH_STATE_DRAG
            }
            MotionEvent.ACTION_POINTER_UP -> {
                (overScrolledListener as FragmentCallbacks?)?.allowIntercept()
                touchState = TOUCH_STATE_NONE
            }
            else -> { }
        }

        // タッチ可能か？
        if (isClickable) {
            when(event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 坐標を保存
                    startX = event!!.x
                    startY = event.y
                    touchState = TOUCH_STATE_ACTIVE
                }

                MotionEvent.ACTION_UP -> {
                    (overScrolledListener as FragmentCallbacks?)?.allowIntercept()
                    touchState = TOUCH_STATE_NONE
                }

                MotionEvent.ACTION_MOVE -> {
                    if(touchState == TOUCH_STATE_DRAG) {
                        (overScrolledListener as FragmentCallbacks?)?.disallowIntercept()
                    } else if (touchState == TOUCH_STATE_ACTIVE) {
                        // Any diagonal move, where both x and y have changed since the press,
                        // stops the parent from intercepting. A purely horizontal move leaves the
                        // last decision unchanged.
                        if (startX - event!!.x > 0 && startY - event.y < 0) {
                            (overScrolledListener as FragmentCallbacks?)?.disallowIntercept()
                        }
                        else if (startX - event.x > 0 && startY - event.y > 0) {
                            (overScrolledListener as FragmentCallbacks?)?.disallowIntercept()
                        }
                        else if (startX - event.x < 0 && startY - event.y < 0) {
                            (overScrolledListener as FragmentCallbacks?)?.disallowIntercept()
                        }
                        else if (startX - event.x < 0 && startY - event.y > 0) {
                            (overScrolledListener as FragmentCallbacks?)?.disallowIntercept()
                        }
                        // Any vertical change then decides again: the parent may intercept at the
                        // top of the page (scrollY 0) and may not anywhere else. Example: a
                        // downward drag at scrollY 0 ends with allowIntercept, even though the
                        // diagonal check just disallowed it.
                        if (startY - event.y < 0 || startY - event.y > 0) {
                            if (scrollY == 0) {
                                (overScrolledListener as FragmentCallbacks?)?.allowIntercept()
                            } else {
                                (overScrolledListener as FragmentCallbacks?)?.disallowIntercept()
                            }
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Forwarding goes through launchWhenResumed, so a size change that happens while the fragment
     * is paused reaches it only once the fragment is resumed.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        onSizeChangeListener?.let {
            val sizeBinding = it as WebViewBinding
            val fragment = sizeBinding.fragment
            fragment.lifecycleScope.launchWhenResumed {
                fragment.onWebViewSizeChanged(sizeBinding.webView)
            }
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        (overScrolledListener as FragmentCallbacks?)?.clearFlag()
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * The base call runs first. If an earlier scroll coroutine is still active it is cancelled,
     * and stickHorseNames runs only when no coroutine was active. A new coroutine on the main
     * dispatcher then runs WebViewScrollAction with the new and old offsets.
     */
    override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(newX, newY, oldX, oldY)
        onScrollActionListener?.let {

            val isActive = (scrollAnimJob?.isActive == true)

            if (isActive) {
                scrollAnimJob?.cancel(null)
                scrollAnimJob = null
            } else {
                (it as WebViewScrollSync).stickHorseNames()
            }

            scrollAnimJob = GlobalScope.launch(Dispatchers.Main) {
                WebViewScrollAction(
                    this@CustomWebView,
                    newX,
                    newY,
                    oldX,
                    oldY
                )
            }
        }
    }

    fun setOnScrollActionListener(onScrollActionListener: OnScrollActionListener?) {
        this.onScrollActionListener = onScrollActionListener
    }

    fun getOnScrollActionListener(): OnScrollActionListener? {
        return this.onScrollActionListener
    }

    fun setOnOverScrolledListener(overScrolledListener: FragmentCallbacks?) {
        this.overScrolledListener = overScrolledListener
    }

    fun setOnSizeChangeListener(sizeChangeListener: WebViewBinding?) {
        this.onSizeChangeListener = sizeChangeListener
    }
}
