/*
 * The action code picks what the observed value is. With 0 it is a MainTab, and leaving the menu
 * tab pauses the page's video and the web view. Otherwise it is a screen name, and showing a tab
 * root screen while the menu tab is current resumes the web view. Both paths need a non-blank URL
 * and the menu not marked visible.
 */
package app.ui.menu

import androidx.lifecycle.Observer
import app.main.MainTab
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuFragment

class MenuObserver(
    private val fragment: MenuFragment,
    private val action: Int,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                val result = t as MainTab?
                if (result != null && result != MainTab.MENU) {
                    // The comparison is with false, so a null visibility also skips pausing.
                    if (fragment.menuViewModel.isMenuVisible.get() == false) {
                        if (fragment.webview.url.isNullOrBlank().not()) {
                            fragment.webViewClient.evaluateJs(fragment.webview, "tvPauseVideo()")
                            fragment.webview.onPause()
                        }
                    }
                }
            }
            else -> {
                val result = t as String?
                // Resume the web view when one of the tab root screens is shown while the menu tab is selected
                if (fragment.mainViewModel.currentTab.value == MainTab.MENU) {
                    if (result != null) {
                        // Matching is by substring, so any name containing, for example,
                        // "LiveFragment" counts.
                        if (result.contains("LiveTVFragment") || result.contains("HomeFeedFragment") || result.contains("MenuFragment") || result.contains("LiveFragment")) {
                            if (fragment.webview.url.isNullOrBlank().not()) {
                                if (fragment.menuViewModel.isMenuVisible.get() == false) {
                                    fragment.webview.onResume()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
