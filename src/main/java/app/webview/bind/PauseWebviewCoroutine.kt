/*
 * Waits 100 ms, then pauses the fragment's internal WebView only if the fragment still has a
 * context; cancelling the scope during the delay skips the pause.
 */
package app.webview.bind

import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.pauseWebviewCoroutine(fragment: InternalWebviewFragment) {
    delay(100)
    if (fragment.context != null) {
        fragment.binding.internalWebview.onPause()
    }
}
