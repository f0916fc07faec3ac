/*
 * Waits 1.5 seconds, then copies the host MainActivity's billingLifecycle into the fragment; the
 * cast throws for a null or other host.
 */
package app.webview

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.delay

class BillingDelayCoroutine(private val fragment: CommonWebviewFragment) {
    suspend fun run() {
        delay(1500L)
        fragment.billingClientLifecycle = (fragment.activity as MainActivity).billingLifecycle
    }
}
