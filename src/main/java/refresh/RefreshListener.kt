/*
 * Each pull either ends at once when offline, or marks the model as reloading, shows the header
 * and reloads the current page. Nothing is kept between pulls.
 */
package refresh

import app.binding.WebviewBinding
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewModel

/**
 * Pull to refresh of a home web tab: reloads the page when the network is up, otherwise shows the
 * no-internet error (checkNetwork) and stops the spinner.
 */
class RefreshListener(
    private val fragment: WebviewFragment,
    private val webviewModel: WebviewModel,
    private val binding: WebviewBinding,
    private val mainViewModel: MainViewModel
) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // When offline, the model's flags stay as they were and no reload starts.
        if (!fragment.checkNetwork()) {
            fragment.resetLoadingState()
            return
        }
        // The flags are set before reload(), so they already hold when the new load begins.
        webviewModel.isReloadPending = true
        webviewModel.isPageLoading = true
        mainViewModel.showHeaderLiveData.postValue(true)
        binding.webView.reload()
    }
}
