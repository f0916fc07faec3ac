/*
 * Bridges two web view callbacks to UI state: touches flip a LiveData flag in the shared
 * MainViewModel, and scroll reports switch the refresh layout directly. The listener holds no
 * state of its own, so the calls may come in any order.
 */
package listener

import android.view.MotionEvent
import app.binding.WebviewBinding
import app.webbridge.SizeChangeListener
import app.webbridge.TouchListener
import jp.co.welrefen.netkeiba.ui.main.MainViewModel

/**
 * Touch and overscroll listener of a home web tab: while a finger is on the page the home pager is
 * told (through MainViewModel.isWebviewTouched) to leave the gesture to the web view, and pull to
 * refresh is enabled only while the page is scrolled to its top.
 */
class WebviewTouchListener(
    private val binding: WebviewBinding,
    private val mainViewModel: MainViewModel
) : TouchListener, SizeChangeListener {

    override fun onTouch(event: MotionEvent?) {
        // A null event or any other action, such as ACTION_MOVE, posts nothing. postValue hands
        // the value to the main thread, so observers see it only after this call returns.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> mainViewModel.isWebviewTouched.postValue(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mainViewModel.isWebviewTouched.postValue(false)
        }
    }

    override fun onScroll(dx: Int, dy: Int) {
        // NetkeibaWebView reports the pending deltaY and the current scrollY.
        binding.swipeRefresh.isEnabled = dy == 0
    }
}
