/*
 * Handles pull-to-refresh and scroll events for the given LorreLorFragment, reading and driving
 * that fragment's binding and view models directly.
 */
package app.lorrelor

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.ErrorCode
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.modules.guideracelist.CalnoRelListFragment
import app.model2.JsLazyLoad
import app.resources2.ViewIds
import util.StringUtils

class LorreLorListener(val fragment: LorreLorFragment)
    : SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {

    /**
     * The first matching branch wins, and every branch except the reload one clears isRefreshing
     * so the spinner stops.
     */
    override fun onRefresh() {
        if (fragment.activity is MainActivity &&
                (fragment.activity as MainActivity).handleInnerBack()) {
            fragment.lorreLorBinding.refreshLayout.isRefreshing = false
        } else if (!fragment.appManager.isNetworkAvailable()) {
            fragment.context?.let { StringUtils.showError(ErrorCode.NO_INTERNET, it) }
            fragment.lorreLorBinding.refreshLayout.isRefreshing = false
        } else if (fragment.lorreLorBinding.refreshLayout.isRefreshing && fragment.lorreLorViewModel.isLoading.get() == false) {
            fragment.lorreLorViewModel.isRefreshing.set(true)
            (fragment.childFragmentManager.findFragmentById(ViewIds.fragment_guide_race_list) as CalnoRelListFragment)
                    .viewModel.store.postValue(false)
            fragment.loadRaceInfo(true, false, null)
            fragment.loadInternalWebView()
            (fragment.homeFeedViewModel as HomeFeedViewModel).markFetched(fragment.lorreLorViewModel.position)
        } else {
            fragment.lorreLorBinding.refreshLayout.isRefreshing = false
        }
    }

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, top: Int, oldScrollX: Int,
                                oldY: Int) {
        // Each cached lazy-load entry runs its JavaScript once, when top exceeds contentLayout's
        // height plus the entry's YCoordinate. For example, with height 1000 and YCoordinate 200
        // it fires past 1200, and isCallJs stops repeats.
        view?.let {
            (fragment.mainViewModel.tabCache.get("id3") as List<JsLazyLoad>?)
                    ?.forEach {
                        if (top > fragment.lorreLorBinding.contentLayout.height + it.YCoordinate
                                && !it.isCallJs) {
                            fragment.internalWebviewFragment.runJavaScript(it.jsContent)
                            it.isCallJs = true
                        }
                    }
        }
    }
}
