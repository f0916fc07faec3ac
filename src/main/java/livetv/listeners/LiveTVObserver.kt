/*
 * Reacts to observed values for the live TV fragment, with the branch picked by action. With 0 it
 * receives the current MainTab and pauses the page's video when another tab becomes current. Any
 * other action receives a fragment tag and resumes the web view when the tag names one of the
 * listed fragments while the live tab is current. Both paths act only while isLiveTvVisible reads
 * false and the web view holds a non-blank URL.
 */
package livetv.listeners

import androidx.lifecycle.Observer
import app.main.MainTab
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVFragment

class LiveTVObserver(
    val fragment: LiveTVFragment,
    val action: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(action){
            0 -> {
                // Pause the live video when another tab becomes current
                val currentTab = value as MainTab?
                if (currentTab != null && currentTab != MainTab.TV_LIVE) {
                    val liveTVViewModel = fragment.liveTVViewModel
                    if (liveTVViewModel.isLiveTvVisible.get() == false) {
                        val url = fragment.webview.url
                        if (url != null && url.isNotBlank()) {
                            // The page script pauses playback first, then WebView.onPause pauses
                            // the view itself.
                            fragment.webViewClient.evaluateJs(fragment.webview, "tvPauseVideo()")
                            fragment.webview.onPause()
                        }
                    }
                }
            }
            else -> {
                // Resume the web view on the live TV tab when the value names one of these fragments
                val tag = value as String?
                if (fragment.mainViewModel.currentTab.value == MainTab.TV_LIVE && tag != null) {
                    // Matching is by substring, so any tag containing one of these names
                    // qualifies, for example "LiveTVFragment#1".
                    if (tag.contains("LiveTVFragment") || tag.contains("HomeFeedFragment") || tag.contains("MenuFragment") || tag.contains("LiveFragment")) {
                        val url = fragment.webview.url
                        if (url != null && url.isNotBlank()) {
                            val liveTVViewModel = fragment.liveTVViewModel
                            if (liveTVViewModel.isLiveTvVisible.get() == false) {
                                fragment.webview.onResume()
                            }
                        }
                    }
                }
            }
        }
    }
}
