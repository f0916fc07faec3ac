/*
 * Drives pull-to-refresh and scroll-triggered scripts on the race table screen. onRefresh runs
 * only while the binding exists and the network is up. It reloads the race data through the
 * fragment, then reloads the current web view: the odds tab through a JavaScript reload, the
 * others through reload() or by loading their URL with the rf parameter removed. It then stamps
 * the time under the current tab code in lastLoadTimes. onScrollChange walks the cached script
 * rows for the current web view and posts each row's script once, when the scroll passes that
 * row's vertical offset.
 */
package app.racetable

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.ErrorCode
import util.StringUtils
import app.model.enums.TabCode
import app.model.enums.UrlPattern
import app.resources2.DimenRes
import com.google.android.gms.ads.AdSize
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment

class RaceTableListener(val fragment: RaceTableFragment) : NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if (fragment._binding != null) {
            // When offline, the spinner stops at once and the no-internet error shows; nothing
            // reloads.
            if (!fragment.appManager.isNetworkAvailable()) {
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.context?.let { StringUtils.showError(ErrorCode.NO_INTERNET, it) }
            } else if (fragment.binding.refreshLayout.isRefreshing) {
                fragment.raceTableViewModel.isLoadingRace = true
                fragment.reloadRace(fragment.raceId, forceLoad = true)
                fragment.raceTableViewModel.isRefreshing.set(true)

                // Clearing these flags makes RaceTableObserver load the hot-detail and race-video
                // URLs afresh the next time those panels show, instead of only resuming their
                // video.
                fragment.raceTableViewModel.isSortEnabled = false
                fragment.raceTableViewModel.isScrolling = false

                val activeTabCode = fragment.raceTableViewModel.clockState.value
                val allOdds = TabCode.LL_ODDS_BUY.value
                // The script reload applies only when the odds tab is the active clock state and
                // its URL matches ODDS_VIEW_NEED_FOOTER.
                val isOdds = activeTabCode != null && activeTabCode == allOdds &&
                        fragment.urlParser.isUrlMatch(fragment.binding.webviewOddsBuy.url.orEmpty(), UrlPattern.ODDS_VIEW_NEED_FOOTER)
                if (isOdds){
                    fragment.webViewClient.evaluateJs(fragment.binding.webviewOddsBuy,"location.reload();")
                }else{
                    val webView = fragment.getCurrentWebView()
                    // A URL containing rf= is reloaded through removeRfParam, and a null URL falls
                    // back to reload().
                    if (fragment.getCurrentWebView().url.orEmpty().contains("rf=")) {
                        val historyUrl = webView.url
                        if (historyUrl != null) {
                            webView.loadUrl(fragment.raceTableViewModel.removeRfParam(historyUrl))
                        } else {
                            webView.reload()
                        }
                    } else {
                        webView.reload()
                    }
                }

                // Tabs not listed here share the default tab's refresh time
                val lastTabCode = fragment.raceTableViewModel.urlPages.peek()?.first
                // An empty history makes peek() yield null, which also maps to the default tab.
                val tabCode = when (lastTabCode) {
                    TabCode.LL_EXPECTED.value -> TabCode.LL_EXPECTED.value
                    TabCode.LL_DATA_ANALYSIS.value -> TabCode.LL_DATA_ANALYSIS.value
                    TabCode.TAB_TRAINING.value -> TabCode.TAB_TRAINING.value
                    TabCode.TAB_STABLE_COMMENT.value -> TabCode.TAB_STABLE_COMMENT.value
                    TabCode.TAB_NEWS_PAPER.value -> TabCode.TAB_NEWS_PAPER.value
                    TabCode.TAB_TIME_INDEX.value -> TabCode.TAB_TIME_INDEX.value
                    else -> TabCode.TAB_DEFAULT.value
                }
                fragment.lastLoadTimes[tabCode] = System.currentTimeMillis()
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v != null && fragment._binding != null) {
            val webView = fragment.getCurrentWebView()
            val list = fragment.raceTableViewModel.cachedRows[webView.id]

            if (list != null) {
                for (js in list) {
                    // ham is the height above the web content. On the out-of-clock tab it is the
                    // race info height plus space_205 plus the medium rectangle ad height; on
                    // other tabs it is space_205 alone. The height of linearLayout2 is added when
                    // tabUpdater is true.
                    var ham = if (fragment.raceTableViewModel.urlPages.peek().first == TabCode.LL_OUT_OF_CLOCK.value) {
                        fragment.binding.lnRaceInfo.height.toDouble() +
                                fragment.resources.getDimension(DimenRes.space_205) +
                                AdSize.MEDIUM_RECTANGLE.height
                    } else {
                        fragment.resources.getDimension(DimenRes.space_205).toDouble()
                    }
                    if (fragment.raceTableViewModel.tabUpdater.value == true) {
                        ham += fragment.binding.linearLayout2.height
                    }
                    // A row fires when scrollY exceeds ham plus its YCoordinate. For example, ham
                    // 400 and YCoordinate 1200 fire once scrollY passes 1600. isCallJs then keeps
                    // that row from firing again.
                    if (scrollY > ham + js.YCoordinate && !js.isCallJs && js.id == webView.id) {
                        fragment.webViewClient.postJs(webView, js.jsContent)
                        js.isCallJs = true
                    }
                }
            }
        }
    }
}
