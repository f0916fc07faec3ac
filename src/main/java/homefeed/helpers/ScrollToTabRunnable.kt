/*
 * Moves the home feed to a requested tab and hands it a deep link. When the pager already shows
 * that tab, the WebviewFragment handles the link at once. Otherwise the link is stored in
 * deepLinkUrls under the tab index before the pager is switched. In both cases the main activity
 * refreshes the home feed tab 100 ms later.
 */
package homefeed.helpers

import androidx.lifecycle.lifecycleScope
import app.binding.FragmentHomeFeedBinding
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 指定タブへの移動とディープリンクの受け渡しを行う
internal class ScrollToTabRunnable(
    private val tabIndex: Int?,
    private val binding: FragmentHomeFeedBinding,
    private val webviewFragment: WebviewFragment?,
    private val urlDeepLink: String,
    private val fragment: HomeFeedFragment
) : Runnable {
    override fun run() {
        // A null tabIndex makes the whole run do nothing, including the refresh.
        if (tabIndex != null) {
            if (binding.viewPager.currentItem == tabIndex) {
                webviewFragment?.handleNavigation(tabIndex, urlDeepLink)
            } else {
                /** 次に表示するタブのディープリンクを保持し viewPager にタブへの移動を通知
                 */
                fragment.homeFeedViewModel
                    .deepLinkUrls.put(tabIndex, urlDeepLink)
                binding.viewPager.setCurrentItem(tabIndex)
            }
            fragment.lifecycleScope.launch {
                delay(100)
                if (fragment.context == null) return@launch
                // homeFeedBinding が未初期化なら何もしない
                if (runCatching { fragment.homeFeedBinding }.isFailure) return@launch

                (fragment.activity as MainActivity).refreshTabFragment(HomeFeedFragment::class.java.simpleName)
            }
        }
    }
}
