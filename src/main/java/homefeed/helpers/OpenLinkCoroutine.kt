/*
 * Waits 100 ms, then opens the given link through the hosting MainActivity. It does nothing when
 * the fragment's activity is not a MainActivity.
 */
package homefeed.helpers

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import kotlinx.coroutines.delay

internal suspend fun HomeFeedFragment.openLinkCoroutine(
    myHomeLink: String
) {
    delay(100)
    val mainActivity = activity as? MainActivity

    mainActivity?.let { it.openUrl(myHomeLink) }
}
