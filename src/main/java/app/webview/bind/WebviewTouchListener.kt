/*
 * Mirrors whether a finger is on the internal WebView into the main ViewModel's isWebviewTouched
 * flag: true on down, false on up or cancel, unchanged on other actions.
 */
package app.webview.bind

import android.view.MotionEvent
import android.view.View
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment

class WebviewTouchListener(
    private val fragment: InternalWebviewFragment
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> fragment.mainViewModel.isWebviewTouched.postValue(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> fragment.mainViewModel.isWebviewTouched.postValue(false)
        }
        // Returning false leaves the event unconsumed, so the WebView still scrolls and handles
        // taps. postValue delivers later on the main thread, and if down and up both arrive before
        // it runs, only false is seen.
        return false
    }
}
