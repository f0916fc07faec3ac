/*
 * Observes one of two kinds of value for the home feed web view, chosen by the constructor used: a
 * selected tab index (mode 0) or a fragment description string (mode 1). In mode 0 it reloads or
 * navigates the web view when the index matches the web view model's own index, preferring a
 * one-shot deep link URL. It then reports whether the current URL is allowed for that tab. In mode
 * 1, while the home tab is shown, it either resumes and navigates the web view or pauses its
 * video.
 */
package webview

import app.binding.WebviewBinding
import app.main.MainTab
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.pauseVideo

class WebviewTabObserver private constructor(
    private val type: Int,
    private val viewModel: MainViewModel,
    private val webviewModel: WebviewModel,
    private val binding: WebviewBinding,
    private val fragment: WebviewFragment
) : Function1<Any?, Unit> {

    constructor(
        viewModel: MainViewModel,
        webviewModel: WebviewModel,
        binding: WebviewBinding,
        fragment: WebviewFragment
    ) : this(1, viewModel, webviewModel, binding, fragment)

    /**
     * Parameter order alone tells this overload apart from the one above, and this one selects
     * mode 0.
     */
    constructor(
        webviewModel: WebviewModel,
        fragment: WebviewFragment,
        viewModel: MainViewModel,
        binding: WebviewBinding
    ) : this(0, viewModel, webviewModel, binding, fragment)

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val selectedIndex = p1 as Int?
                if (!webviewModel.isErrorShown && selectedIndex != null && webviewModel.selectedIndex == selectedIndex) {
                    // Setting isErrorShown makes later emissions of the same index take the else
                    // path below instead of reloading again.
                    webviewModel.isPageLoading = true
                    webviewModel.isErrorShown = true
                    // A deep link stored for this index wins unless it is blank; for example,
                    // deepLinkUrls[2] = "" falls back to currentUrl.
                    val url = fragment.homeFeedViewModel.deepLinkUrls[selectedIndex]?.takeIf { it.isNotBlank() }
                        ?: webviewModel.currentUrl
                    fragment.resumeWebView(url)
                    // Removing the entry means each deep link is used only once.
                    fragment.homeFeedViewModel.deepLinkUrls.remove(selectedIndex)
                } else {
                    // Outside the home tab nothing is updated at all
                    if (viewModel.tabLiveData.value != MainTab.HOME) {
                        return
                    }
                    // The web view is resumed only when this tab's index matches and a page has
                    // loaded with nothing loading. With a mismatched or null index under the same
                    // page conditions, the video is paused instead.
                    if (selectedIndex != null && webviewModel.selectedIndex == selectedIndex && binding.webView.url
                            ?.isNotBlank() == true && !webviewModel.isPageLoading
                    ) {
                        binding.webView.onResume()
                    } else if (binding.webView.url
                            ?.isNotBlank() == true && !webviewModel.isPageLoading
                    ) {
                        pauseVideo(fragment)
                    }
                    if (selectedIndex != null && selectedIndex == webviewModel.selectedIndex) {
                        val url = fragment.homeFeedViewModel.deepLinkUrls[selectedIndex]?.takeIf { it.isNotBlank() }
                            ?: webviewModel.currentUrl
                        fragment.handleNavigation(
                            selectedIndex,
                            url
                        )
                        fragment.homeFeedViewModel.deepLinkUrls.remove(selectedIndex)
                    }
                }
                // This is skipped when the home-tab check above returned early, and a missing
                // navigation entry passes an empty tab id.
                if (selectedIndex != null && webviewModel.selectedIndex == selectedIndex) {
                    viewModel.showUpdateLiveData.postValue(
                        viewModel.isTabUrlAllowed(webviewModel.currentUrl, viewModel.navigationList?.get(selectedIndex)?.id ?: "")
                    )
                }
            }

            else /* 1 */ -> {
                val tabTypeInfo = p1 as String?
                if (viewModel.tabLiveData.value == MainTab.HOME && tabTypeInfo != null && tabTypeInfo.isNotBlank()) {
                    if (tabTypeInfo.contains("HomeFeedFragment")) {
                        val badge = viewModel.badgeCountLiveData
                        // The current index must equal this web view's index and no page may be
                        // loading; otherwise the video is paused.
                        if (badge.value == webviewModel.selectedIndex && !webviewModel.isPageLoading) {
                            binding.webView.onResume()
                            fragment.handleNavigation(
                                badge.value as Int,
                                webviewModel.currentUrl
                            )
                        } else {
                            pauseVideo(fragment)
                        }
                    } else {
                        // Any other non-blank description also pauses the video.
                        pauseVideo(fragment)
                    }
                }
            }
        }
    }
}
