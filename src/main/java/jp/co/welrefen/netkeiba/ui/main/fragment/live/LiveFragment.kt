/*
 * Shows the live page in a WebView and reloads it when the tab changes, on pull-to-refresh, from
 * the second toolbar icon and on a matching error signal. It also turns the page's bridge and
 * navigation callbacks into screens opened by MainActivity. onCreateView builds the binding and
 * onActivityCreated wires the injected WebViewController to the view, so every other method relies
 * on those two having run. Loading state lives in LiveViewModel.isLive: the page-start callback
 * sets it, the finish and error callbacks clear it along with the refresh spinner, and the refresh
 * paths read it to skip a reload while one is running. Most bridge methods do nothing unless the
 * host is a MainActivity; in that case they pick a race-footer menu id and forward the URL.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.live

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ads.AdFragment
import app.binding.LiveFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.YosoTab
import app.dalvimex.PopupImageFragment
import javax.inject.Inject
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2
import app.manager.ConnectivityChecker
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.webbridge.WebViewBridge
import app.webclient.MenuActionListener
import app.webclient.WebViewController

/**
 * One instance serves as the WebViewController's callback and its navigation handler, because
 * onActivityCreated registers `this` for both. Page events and bridge calls from the live page
 * therefore all arrive in the overrides below.
 */
@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), MenuActionListener, WebViewBridge, StringCallback {

    companion object {
        const val REQUEST_COUNT = 0
    }

    /**
     * Controller for the live WebView. It is attached in onActivityCreated and detached in
     * onDestroy, and it runs the scripts passed in through onMessage; onScriptLoaded hands it to
     * MainActivity for the same purpose.
     */
    @Inject
    lateinit var webViewClient : WebViewController

    /**
     * Checked at the start of every refreshLive; when it reports no network, no load is posted.
     */
    @Inject lateinit var appManager: ConnectivityChecker

    /**
     * Set in onCreateView; any method touching the binding is only valid after that.
     */
    lateinit var liveBinding: LiveFragmentBinding
    /**
     * Assigned in onActivityCreated before the first refreshLive, which posts its load onto this
     * view; calling refreshLive earlier would hit an uninitialised lateinit.
     */
    lateinit var webview: NetkeibaWebView

    // 親 ViewModel（Activity スコープ）
    val mainViewModel: MainViewModel by activityViewModels()

    // 子 ViewModel（Fragment スコープ）
    val liveViewModel: LiveViewModel by viewModels()

    /**
     * Clears fragments stacked on the current tab, expands the app bar and resumes the WebView. It
     * reloads from the top only when a page was loaded before and no load is running. With no tab
     * value, the `?.index.toString()` call yields the tag "null". On a first visit the URL is
     * empty, so the reload is skipped and the initial load stays with onActivityCreated.
     */
    fun resumeLive() {
        popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())

        liveBinding.appBar.setExpanded(true)
        liveBinding.liveWebview.onResume()
        if (!liveBinding.liveWebview.url.isNullOrEmpty() && liveViewModel.isLive.get() == false) {
            liveBinding.liveWebview.scrollY = 0
            refreshLive(false)
        }
    }

    /**
     * isAppear only decides whether the spinner shows while the load is queued: pull-to-refresh
     * passes true and the other callers pass false. The finished, loaded, visible and error
     * callbacks turn the spinner off; with no network it is turned off here at once.
     */
    fun refreshLive(isAppear: Boolean) {
        liveBinding.refreshLayout.isRefreshing = isAppear
        if (appManager.isNetworkAvailable().not()) {
            liveBinding.refreshLayout.isRefreshing = false
            showDialog(getString(StringIds.error_title_no_internet), getString(StringIds.error_content_no_internet))
        } else {
            // The load is posted onto the view's queue, and it only runs when a tab is selected.
            // isLive is cleared before the LIVE tab's URL (link_live) loads; without a context
            // nothing loads.
            webview.post {
                mainViewModel.tabLiveData.value?.let {
                    liveViewModel.isLive.set(false)
                    context?.getString(StringIds.link_live)?.let { webviewUrl ->
                        liveBinding.liveWebview.loadUrl(webviewUrl)
                    }
                }
            }
        }
    }

    override fun onPageFinished(webView: WebView?, js: String) = Unit

    override fun onScriptLoaded(webView: WebView?, functionName: String) {
        (activity as? MainActivity)?.evaluateScript(functionName, webView, webViewClient)
    }

    /**
     * Opens a bottom sheet that receives the URL, height and colour as arguments and reports back
     * through this fragment's StringCallback. Nothing is shown when the fragment is not attached
     * to an activity.
     */
    override fun onError(height: Int, url: String, color: String?) {
        val bottomSheet = PopupDialogBottomSheetFragment()

        // set parameter
        bottomSheet.arguments = bundleOf(
            "key_url" to url,
            "params_height" to height,
            "KEY_COLOR" to color
        )

        // add listener
        bottomSheet.callBack = this

        activity?.supportFragmentManager?.let {
            bottomSheet.show(it, "PopupDialogBottomSheetFragment")
        }
    }

    override fun onPageReady(webView: WebView?) = f_2.R(webView)

    override fun onTitleChanged(url: String) = Unit

    override fun onUrlChanged(webView: WebView?, url: String?) = f_2.p(url, webView)

    override fun onReceivedTitle(webView: WebView?, title: String?) = Unit

    override fun onMailTo(url: String) = Unit

    /**
     * Opens the race footer with an empty target and the normal menu. Like the similar methods
     * below, it does nothing when the host is not a MainActivity.
     */
    override fun onEvent(url: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, "", Id5Menu.ID5_NORMAL.value)
            }
            else -> {}
        }
    }

    override fun onRedirect(webView: WebView, url: String) = Unit

    override fun logMessage(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, target, Id5Menu.ID5_MENU_BULLETIN_BOARD.value)
            }
            else -> {}
        }
    }

    override fun onResult(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, target)
            }
            else -> {}
        }
    }

    override fun evaluateScript(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, target, Id5Menu.ID5_MENU_DATA_ANALYTICS.value)
            }

            else -> {}

        }
    }

    override fun callFunction(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, target, Id5Menu.ID5_MENU_RACE_CAPTURE.value)
            }
            else -> {}
        }
    }

    /**
     * The arguments are reordered for MainActivity: link goes second and yosokaId fourth, after
     * the menu id.
     */
    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_RACE_CAPTURE.value, yosokaId)
            }
            else -> {}
        }
    }

    /**
     * The tab's own value is used as the menu id, so the caller chooses the footer tab.
     */
    override fun sendRequest(url: String, target: String, type: YosoTab) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(url, target, type.value)
    }

    override fun openUrl(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, target, Id5Menu.ID5_MENU_RESULT_REFUND.value)
            }
            else -> {}
        }
    }

    /**
     * The target parameter is not used: an empty target is sent and type becomes the categoryItem.
     */
    override fun onResponse(url: String, type: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, "", Id5Menu.ID5_MENU_TRAINING.value, categoryItem = type)
            }
            else -> {}
        }
    }

    override fun onEventData(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, target, Id5Menu.ID5_MENU_EXPECTED.value)
            }
            else -> {}
        }
    }

    override fun onSave(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, target, Id5Menu.ID5_NEWSPAPER.value)
            }
            else -> {}
        }
    }

    /**
     * The steps run in order: switch to the home tab, clear the live tab's stacked fragments, then
     * load the URL in the home feed.
     */
    override fun onSelectItem(url: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).selectHomeTab(true)
                popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())
                (activity as MainActivity).openHomeFeedUrl(url)
            }
            else -> {}
        }
    }

    /**
     * Returns true whatever the host activity is, even when nothing was opened.
     */
    override fun hasFeature(raceId: String): Boolean {
        when(activity) {
            is MainActivity -> {
                (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, tabId = MemoTab.MY_VALREMEX.index)
            }
            else -> {}
        }
        return true
    }

    override fun onGalnoVel(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openGalnoVelMode(url, target)
            }
            else -> {}
        }
    }

    override fun handleExternalLink(url: String?): Boolean {
        when(activity) {
            is MainActivity -> {
                // Returns false for a null URL or a non-MainActivity host. Otherwise it returns
                // true, even when the tap is dropped as a repeat.
                url?.let { link ->
                    // taps within 700 ms of the previous one are ignored
                    val isDoubleClick = if (System.currentTimeMillis() - c0_2.p > 0L && System.currentTimeMillis() - c0_2.p < 700L) {
                        true
                    } else {
                        c0_2.p = System.currentTimeMillis()
                        false
                    }
                    if (!isDoubleClick) (activity as MainActivity).openUrl(link)
                } ?: kotlin.run {
                    return false
                }
            }
            else -> return false
        }
        return true
    }

    override fun onSelect(position: String) = Unit

    override fun onDismiss2(raceId: String) = Unit

    override fun setItem(url: String, target: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(url, target, Id5Menu.ID5_TIME_INDEX.value)
            }
            else -> {}
        }
    }

    override fun postMessage(url: String, target: String) {
        (activity as? MainActivity)?.openGalnoVelLocal(url, target)
    }

    /**
     * Always reports the link as handled, and it is opened through the activity when the host is a
     * MainActivity.
     */
    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openUrl(url)
        return true
    }

    override fun showAlert(url: String) = Unit

    /**
     * A null target is skipped, but true is still returned.
     */
    override fun onLinkIntercepted(target: String?): Boolean {
        target?.let {
            openUrl(it)
        }
        return true
    }

    override fun onRequest(type: String, productId: String, goodsCd: String) = Unit

    /**
     * Opens the TV live screen with false as the second argument and always returns true.
     */
    override fun canOpen(target: String?): Boolean {
        (activity as? MainActivity)?.openTvLive(target, false)
        return true
    }

    override fun onSwitch(raceId: String, link: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_BUY_ODDS.value)
            }
            else -> {}
        }
    }

    override fun onCancel(url: String) {
        when(activity) {
            is MainActivity -> {
                (activity as? MainActivity)?.openRaceFooterWithDefaults(url, tabId = MemoTab.RACE_MEMO.index)
            }
            else -> {}
        }
    }

    override fun removeValue(raceId: String, url: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_STABLE_COMMENT.value)
            }
            else -> {}
        }
    }

    /**
     * Marks a load in progress; while the flag is set, the refresh listener and resumeLive both
     * skip reloading.
     */
    override fun onPageStart(url: String?) {
        liveViewModel.isLive.set(true)
    }

    /**
     * Whatever the status code, this ends the load, stops the spinner and shows the same
     * no-internet dialog that refreshLive shows offline.
     */
    override fun onError(url: String?, statusCode: Int?) {
        liveViewModel.isLive.set(false)
        liveBinding.refreshLayout.isRefreshing = false
        showDialog(getString(StringIds.error_title_no_internet), getString(StringIds.error_content_no_internet))
    }

    override fun onLoadError() = Unit

    /**
     * This callback, onPageLoaded and onLoadFinished all clear the loading state in the same way,
     * so whichever arrives first ends it.
     */
    override fun onPageVisible(url: String?) {
        liveViewModel.isLive.set(false)
        liveBinding.refreshLayout.isRefreshing = false
    }

    /**
     * Hard cast: this needs the host to be a MainActivity.
     */
    override fun onBack() {
        (activity as MainActivity).openMenuTab()
    }

    override fun onPageLoaded(webView: WebView?, url: String?) {
        liveViewModel.isLive.set(false)
        liveBinding.refreshLayout.isRefreshing = false
    }

    override fun onLoadFinished(webView: WebView?, title: String?) {
        liveViewModel.isLive.set(false)
        liveBinding.refreshLayout.isRefreshing = false
    }

    /**
     * Runs script text sent by the page inside the live WebView through the shared controller.
     */
    override fun onMessage(jsContent: String) {
        webViewClient.evaluateScript(liveBinding.liveWebview, jsContent)
    }

    /**
     * The binding gets viewLifecycleOwner so its LiveData bindings follow the view's lifetime, and
     * both ViewModels are handed to the layout. The WebView background is black.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        liveBinding = DataBindingUtil.inflate<LiveFragmentBinding>(inflater, LayoutIds.fragment_live, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setMainViewModel(this@LiveFragment.mainViewModel)
            setLiveViewModel(this@LiveFragment.liveViewModel)
            liveWebview.setBackgroundColor(Color.BLACK)
        }
        return liveBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A pull during a running load starts no new one; the spinner set by the gesture stays on
        // until that load's finish callback clears it.
        liveBinding.refreshLayout.setOnRefreshListener {
            when(liveViewModel.isLive.get()) {
                true -> Unit
                else -> refreshLive(true)
            }
        }
        // Pull-to-refresh is allowed only while the page is scrolled to its top, so a downward
        // drag inside a scrolled page scrolls the page instead.
        liveBinding.refreshLayout.viewTreeObserver.addOnScrollChangedListener {
            liveBinding.refreshLayout.isEnabled = liveBinding.liveWebview.scrollY == 0
        }
        // The callbacks are registered before attach, so events raised by the first load reach
        // this fragment.
        webViewClient.callback = this
        webViewClient.setNavigationHandler(this)
        webview = liveBinding.liveWebview
        // Script and DOM storage are on for the live page, file access is off, and the page is
        // laid out at its declared viewport, zoomed out to fit.
        webview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webViewClient.attach(webview, null)

        // Initial load. Without a tab value, refreshLive posts nothing and the page stays empty
        // until the tab observer fires.
        refreshLive(false)

        // Each non-null tab value clears that tab's stacked fragments and reloads without a
        // spinner.
        mainViewModel.tabLiveData.observe(viewLifecycleOwner) { mainTab ->
            mainTab?.let { tab ->
                popFragmentsByTag(tab.index.toString())
                refreshLive(false)
            }
        }

        // The live page reloads when the screen on top is this fragment again (its tag names
        // LiveFragment). Other tags and null are ignored.
        mainViewModel.errorLiveData.observe(viewLifecycleOwner) { isError ->
            isError?.let { error ->
                if (error.contains("LiveFragment")) refreshLive(false)
            }
        }

        // Hard casts: these icons need the host to be a MainActivity.
        liveBinding.thirdIcon.setOnClickListener {
            (activity as MainActivity).openRaceSearch()
        }
        liveBinding.fourthIcon.setOnClickListener {
            (activity as MainActivity).openMenuTab()
        }
        // The second icon runs the same path as returning to the tab: pop the stacked fragments,
        // scroll to the top, then reload if idle.
        liveBinding.secondIcon.setOnClickListener {
            resumeLive()
        }
    }

    /**
     * Walks the activity's fragments from the top down to the first visible one whose tag contains
     * the current tab index. If that fragment is this one, it returns false so the activity
     * handles back itself. Otherwise it consumes back and removes the fragment only when it is an
     * AdFragment that declines the press. Example: stack [LiveFragment, X tagged with the index]:
     * X is found first and true is returned.
     */
    override fun handleBackPressed(): Boolean {
        val mainActivity = activity as MainActivity
        mainActivity.syncFragmentState(LiveFragment::class.java.simpleName, true)
        val list: List<Fragment?> = activity?.supportFragmentManager?.fragments ?: emptyList()
        for (i in list.size - 1 downTo 0) {
            val fragment: Fragment? = list[i]
            when (fragment != null && fragment.isVisible) {
                true -> {
                    when (list[i]?.tag?.contains(mainViewModel.tabLiveData.value?.index.toString()) == true) {
                        true -> {
                            if (fragment?.tag == LiveFragment::class.simpleName) {
                                return false
                            }
                            if (fragment is AdFragment && !fragment.handleBackPressed()) {
                                removeFragment(fragment)
                            }
                            return true
                        }
                        false -> Unit
                    }
                }
                false -> Unit
            }
        }
        return false
    }

    /**
     * The controller is detached before the WebView is destroyed, so no callback reaches a
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewClient.detach()
        destroyWebView(webview)
    }

    /**
     * A null query, or a host that is not a MainActivity, opens nothing.
     */
    override fun handleLink(query: String?) {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            if (query == null) return
            mainActivity.openUrl(query)
        }
    }

    override fun onNotify(url: String) {
        (activity as? MainActivity)?.openWebviewUrl(url)
    }

    override fun onShare(url: String) = Unit

    /**
     * Asks the activity for an in-app review; it does not reload the page.
     */
    override fun onRefresh() {
        (activity as? MainActivity)?.requestInAppReview()
    }

    override fun onReload() = Unit

    /**
     * Opens the race list with an empty first argument, keyed by the given cymevo id and date.
     */
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        when(activity) {
            is MainActivity -> {
                (activity as MainActivity).openRaceList("", cymevoId, cymevoDate)
            }
            else -> {}
        }
    }

    override fun onSubmit(js: String) = Unit

    /**
     * Shows an image popup that holds both the image URL and the link URL to open from it.
     */
    override fun onLoad(urlLoad: String, imageUrl: String) {
        val popUp = PopupImageFragment().apply {
            this.imageUrl = imageUrl
            this.linkUrl = urlLoad
        }
        activity?.supportFragmentManager?.let {
            popUp.show(it, "PopupImageFragment")
        }
    }

    /**
     * The given URL is substituted into the link_menu_ipat_cooperation string through
     * String.format before opening.
     */
    override fun onOpenFile(url: String) {
        (activity as? MainActivity)?.openUrl(getString(StringIds.link_menu_ipat_cooperation).format(url))
    }
}
