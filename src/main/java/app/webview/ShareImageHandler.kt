/*
 * Filters image share requests, then saves and shares the image on an IO coroutine in the view's
 * lifecycle scope, which is cancelled with the view.
 */
package app.webview

import androidx.lifecycle.lifecycleScope
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.launch

class ShareImageHandler(
    private val fragment: CommonWebviewFragment
) : (String, String, String) -> Unit {

    /**
     * Save image
     */
    override fun invoke(
        base64Data: String,
        title: String,
        type: String
    ) {
        val elapsed = System.currentTimeMillis() - c0_2.n
        // Ignore calls within 700 ms of the previous accepted one
        val isRapid = if (elapsed > 0L && System.currentTimeMillis() - c0_2.n < 700) {
            true
        } else {
            // Only accepted calls store the time: e.g. accepted at 10,000 ms, a call at 10,400 is
            // dropped and one at 10,800 is accepted; a gap of zero or less is accepted too.
            c0_2.n = System.currentTimeMillis()
            false
        }
        if (isRapid || base64Data.isEmpty()) return
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            SaveImageCoroutine(fragment, base64Data, type, title).run()
        }
    }
}
