/*
 * Runs as a suspend block on a CoroutineScope. After the 200 ms call, it reloads the fragment's
 * web view with url. If the main view model's current index points at the "account" navigation
 * entry and url belongs to that entry, it stamps every tab's last-fetch time in both the main and
 * home-feed view models with the current time.
 */
package webview

import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.f_2

class AccountNavigationCoroutine(
    private val fragment: WebviewFragment,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Give the page a short moment before reloading
        f_2.v(200L)
        // A fragment with no context is not attached to its host, so the reload and timestamp
        // updates are skipped.
        if (fragment.context == null) return
        fragment.resumeWebView(url)
        val mainVM = fragment.mainViewModel
        val correctIndex = mainVM.badgeCountLiveData.value
        if (correctIndex != null) {
            val tabId = mainVM.navigationList?.get(correctIndex)?.id
            if (tabId == "account" && mainVM.isUrlInNavigation(url, index = correctIndex)) {
                // Mark every tab as freshly fetched
                val tabTimesMap = mainVM.lastFetchTimes
                // Only existing keys get new values, so no tab is added to either map.
                val tabTimesKeys = tabTimesMap.keys
                for (tabKey in tabTimesKeys) {
                    tabTimesMap[tabKey] = System.currentTimeMillis()
                }
                val loadTimes = fragment.homeFeedViewModel.lastFetchTimes
                val tabTimesKeysProvider = loadTimes.keys
                for (tabKey in tabTimesKeysProvider) {
                    loadTimes[tabKey] = System.currentTimeMillis()
                }
            }
        }
    }
}
