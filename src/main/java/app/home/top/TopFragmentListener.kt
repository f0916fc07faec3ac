/*
 * Handles pull-to-refresh and scrolling for TopFragment. A refresh is refused with an error dialog
 * when there is no network. It also stops at once unless the spinner is running and the view model
 * is not already refreshing. Otherwise it resubscribes the activity's main data and may stop
 * there. If not, it reloads top data and the footer and marks the tab position fetched. Scrolling
 * runs cached lazy scripts in the internal web view.
 */
package app.home.top

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.ErrorCode
import app.model2.JsLazyLoad
import util.StringUtils
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment

class TopFragmentListener(private val fragment: TopFragment) :
    SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {

    override fun onRefresh() {
        if (!fragment.appManager.isNetworkAvailable()) {
            fragment.context?.let { StringUtils.showErrorDialog(ErrorCode.NO_INTERNET, it) }
            fragment.topBinding.swipeRefresh.isRefreshing = false
        } else {
            // Avoids starting a second load while the view model reports a refresh in progress;
            // the spinner is just switched off.
            if (fragment.topBinding.swipeRefresh.isRefreshing && false == fragment.topViewModel.isRefreshing.get()
            ) {
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).subscribeMainData()
                    // When handleInnerBack returns true, the spinner stops and no top data is
                    // fetched.
                    if ((fragment.activity as MainActivity).handleInnerBack()) {
                        fragment.topBinding.swipeRefresh.isRefreshing = false
                        return
                    }
                }
                // The empty flag is set before fetchTopData is called with true.
                fragment.topViewModel.isEmpty.set(true)
                fragment.fetchTopData(true)
                fragment.loadFooter()
                // Records this tab's position as fetched in the home feed view model.
                fragment.homeFeedViewModel.markFetched(fragment.topViewModel.position)
            } else fragment.topBinding.swipeRefresh.isRefreshing = false
        }
    }

    // Runs each lazily loaded script once, when the page has been scrolled past its position.
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        v?.let {
            // The "id2" cache entry is cast unchecked; a missing entry skips the loop.
            val list =
                fragment.mainViewModel.tabCache["id2"] as List<JsLazyLoad>?
            list?.forEach {
                // The trigger is the container height plus the script's y. For example, height 800
                // with YCoordinate 300 fires once scrollY exceeds 1100.
                if (scrollY > fragment.topBinding.llContainer.height + it.YCoordinate  && !it.isCallJs
                ) {
                    fragment.internalWebviewFragment.runJavaScript(it.jsContent)
                    // Setting the flag keeps later scroll events from running the same script
                    // again.
                    it.isCallJs = true
                }

            }
        }
    }

}
