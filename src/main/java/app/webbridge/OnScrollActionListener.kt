/*
 * Callback contract that scrolling views use to report position changes and to trigger name
 * sticking.
 */
package app.webbridge

/**
 * Told the new scroll position of a scrolling view (CustomWebView, SmartNestedScrollView), after
 * the view has moved.
 */
interface OnScrollActionListener {
    fun onScrollChanged(x: Int, y: Int)

    /** Called on the first scroll after the previous sticking job has finished. */
    fun stickHorseNames()
}
