/*
 * Single-callback contract for observing raw touch events; the event passed in may be null.
 */
package app.webbridge

/** Told every touch event NetkeibaWebView receives, before the web view handles it. */
interface TouchListener {
    fun onTouch(event: android.view.MotionEvent?)
}
