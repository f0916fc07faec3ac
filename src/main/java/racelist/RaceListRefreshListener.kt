/*
 * Handles pull-to-refresh and scroll events for the race list. A refresh first checks
 * connectivity; offline, it shows a no-internet error and stops the spinner. Otherwise, while the
 * spinner is showing, it marks the view model as loading, posts false to the guide list's store,
 * refetches the race list with the current group, cymevo id and date, and reloads the footer web
 * view. Scrolling runs each lazy-load script stored under "id4" once the scroll passes the header
 * height plus the script's offset.
 */
package racelist

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.ErrorCode
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.modules.guideracelist.CalnoRelListFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import app.resources2.ViewIds
import util.StringUtils

/**
 * レース一覧画面のイベントリスナー
 */
class RaceListRefreshListener(val fragment: RaceListFragment) : SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {

    /**
     * プル更新ロード処理
     */
    override fun onRefresh() {
        if (fragment.appManager.isNetworkAvailable().not()) {
            fragment.context?.let { StringUtils.showError(ErrorCode.NO_INTERNET, it) }
            // No fetch starts on this path, so the spinner must be turned off here or it stays
            // visible.
            fragment.binding!!.refreshLayout.isRefreshing = false
            return
        }
        // The reload runs only while the layout reports refreshing, so a call with the spinner off
        // does nothing further.
        if (fragment.binding!!.refreshLayout.isRefreshing) {
            // リスエストのロード処理
            fragment.raceListViewModel.isLoading.set(true)
            // ガイドのロード処理
            (fragment.childFragmentManager.findFragmentById(ViewIds.fragment_guide_race_list) as CalnoRelListFragment).viewModel.store.postValue(false)
            // RaceListFragmentの再描画
            fragment.fetchRaceList(fragment.raceListViewModel.groupId, fragment.cymevoId, fragment.cymevoDate, true)
            // htmlのロード
            fragment.loadFooterWebView()
        }
    }

    /**
     * JSとのインターフェースを実行しする処理
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v != null) {
            // For example, with a 300px header and a YCoordinate of 500, the script fires once
            // scrollY exceeds 800.
            fragment.mainViewModel.jsLazyLoadMap["id4"]?.forEach { lazyLoad ->
                if (scrollY > fragment.binding!!.headerView.root.height + lazyLoad.YCoordinate && !lazyLoad.isCallJs) {
                    val webViewFragment = fragment.webViewFragment.value as InternalWebviewFragment
                    webViewFragment.runJavaScript(lazyLoad.jsContent)
                    // The flag keeps the script from running again on later scroll events.
                    lazyLoad.isCallJs = true
                }
            }
        }
    }
}
