/*
 * Keeps per-tab back history and fetch times across fragment views; isStale and markFetched act
 * only on tabs whose stored global navigation has a positive cache interval, in seconds.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed

import androidx.lifecycle.ViewModel
import config.ConfigPrefs
import util.FragmentUtils

class HomeFeedViewModel(private val configSharedPrefs: ConfigPrefs) : ViewModel() {

    val lastFetchTimes = HashMap<Int, Long>()
    val backStack = arrayListOf(0)
    val tabStates = HashMap<Any, Any>()
    /** Deep links kept by tab index until that tab's page is shown. */
    val deepLinkUrls = HashMap<Int, String>()

    fun isStale(index: Int): Boolean {
        if (!hasRefreshInterval(index)) return false
        val cache = configSharedPrefs.loadGlobalNavigation()?.get(index)?.cache
            ?: return false
        val lastLoad = lastFetchTimes[index] ?: 0L
        // Example: cache 60 and a last load 30 s ago give 30000 < 60000, so not stale; a tab never
        // fetched uses 0 and is stale.
        return System.currentTimeMillis() - lastLoad >= cache.toInt() * 1000L
    }

    fun hasRefreshInterval(index: Int): Boolean {
        return configSharedPrefs.loadGlobalNavigation()?.get(index)?.cache
            ?.let { FragmentUtils.isPositiveNumber(it) } ?: false
    }

    fun markFetched(index: Int) {
        if (!hasRefreshInterval(index)) return
        lastFetchTimes[index] = System.currentTimeMillis()
    }

}
