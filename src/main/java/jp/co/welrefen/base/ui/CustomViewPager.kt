/*
 * A ViewPager that times each touch from down to up and reports a short or long touch to its
 * swipe-out listener. Every press also pushes back the owning fragment's auto slide. The listener
 * must be set before the first touch and must also be a SlideTopCallbacks. An
 * IllegalArgumentException from the base touch handling is printed, and the event counts as not
 * handled.
 */
package jp.co.welrefen.base.ui

import ads.SwipeOutListener

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import app.slidetop.SlideTopCallbacks

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    lateinit var mListener: SwipeOutListener
    var t1: Long = 0
    var t2: Long = 0
    private val AD_OFF_MSEC = 400

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Each press cancels the pending auto-slide runnable and posts it again 6000 ms later,
            // so auto sliding waits while the user touches the pager.
            MotionEvent.ACTION_DOWN -> {
                t1 = System.currentTimeMillis()
                val slideTop = (mListener as SlideTopCallbacks).fragment
                slideTop.handler.removeCallbacks(slideTop.autoSlideRunnable!!)
                slideTop.handler.postDelayed(
                    slideTop.autoSlideRunnable!!,
                    6000L
                )
            }
            MotionEvent.ACTION_UP -> {
                t2 = System.currentTimeMillis()

                val timeSpent = t2 - t1
                // Example: down at 1000 ms and up at 1300 ms gives 300, which is under 400, so it
                // is a short touch and auto sliding is also switched off.
                if (timeSpent < AD_OFF_MSEC) {
                    (mListener as SlideTopCallbacks).fragment.autoSlideEnabled = false
                    mListener.onSwipeOutAtShortTouch()
                } else if (timeSpent >= AD_OFF_MSEC) {
                    mListener.onSwipeOutAtLongTouch()
                }
            }
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    fun setOnSwipeOutListener(listener: SwipeOutListener) {
        mListener = listener
    }
}
