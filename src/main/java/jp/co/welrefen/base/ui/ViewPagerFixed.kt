/*
 * Both touch entry points of ViewPager get the same guard, so one bad event cannot crash the
 * pager.
 */
package jp.co.welrefen.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the home feed and race screens: a ViewPager whose touch handling drops the
 * IllegalArgumentException ("pointerIndex out of range") that ViewPager throws on some multi-touch
 * gestures, treating that event as not handled.
 */
class ViewPagerFixed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // The event counts as unhandled; exceptions of other types still propagate.
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // False here means the pager does not take the gesture from its children.
            false
        }
    }
}
