/*
 * Hosts one home feed tab as a WebView. onCreateView inflates the binding first. onViewCreated
 * then reads the tab's URL and position from the arguments into WebviewModel, wires the injected
 * WebViewController to this fragment, and hooks up MainViewModel LiveData, touch and swipe-refresh
 * listeners. Most controller and bridge callbacks turn a page request into a MainActivity
 * navigation call, often openRaceFooterWithDefaults with a fixed Id5Menu tab. Loading state is
 * split between WebviewModel flags and the swipe-refresh spinner, and the top-level loadUrl and
 * pauseVideo helpers act on the fragment's binding, so they need the view to exist.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.webbridge.WebViewBridge
import app.config.BillingCallback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WebviewBinding
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import app.error.ErrorCode
import javax.inject.Inject
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedViewModel
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.f_2
import webview.WebviewTabObserver
import listener.WebviewTouchListener
import app.manager.ConnectivityChecker
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.YosoTab
import app.billing.ObserverFunctionAdapter
import app.dalvimex.PopupImageFragment
import refresh.RefreshListener
import util.StringUtils
import util.FragmentUtils
import app.webclient.MenuActionListener
import app.webclient.WebViewController

@AndroidEntryPoint
@SuppressLint("SetJavaScriptEnabled")
class WebviewFragment : Hilt_WebviewFragment(), MenuActionListener, WebViewBridge, StringCallback {

    /**
     * Assigned in onCreateView; every method that touches the WebView reads it, so none of them
     * may run before the view is created.
     */
    lateinit var webviewBinding: WebviewBinding
    @Inject lateinit var webViewClient: WebViewController
    @Inject lateinit var appManager: ConnectivityChecker
    /**
     * Per-fragment state: the current URL, the tab index and the loading flags that the layout
     * binds to.
     */
    val webviewModel: WebviewModel by viewModels()
   /**
    * Scoped to the activity, so all tab fragments share the same per-index fetch and staleness
    * bookkeeping.
    */
   val homeFeedViewModel: HomeFeedViewModel by viewModels(ownerProducer = { requireActivity() })


    /**
     * Also activity-scoped; it holds the navigation list that selectedIndex indexes into, plus the
     * LiveData observed in onViewCreated.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself; the
        // model is set so the layout's bindings can read it.
        webviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)
        webviewBinding.webviewModel = webviewModel

        return webviewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is detached before the WebView is destroyed.
        webViewClient.detach()
        destroyWebView(webviewBinding.webView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded only while the fragment still has a context.
        if (context != null) {
            webViewClient.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(webviewModel) {
            arguments?.apply {
                                                          // A missing URL_KEY yields an empty URL, and a
                                                          // missing POSITION yields 0 from getInt.
                                                          currentUrl = getString("URL_KEY").orEmpty()
                selectedIndex = getInt("POSITION")
            }
        }
        // The callback and navigation handler are set before attach, so the controller already
        // points at this fragment when it receives the WebView.
        webViewClient.callback = this
        webViewClient.setNavigationHandler(this)
        webViewClient.attach(webviewBinding.webView, activity)
        webViewClient.interceptLinks = true
        webviewBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Pages get JavaScript and DOM storage but no file access; the wide viewport with
            // overview mode fits wide pages to the screen width.
            allowFileAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }




        with(mainViewModel) {
            val webViewModel = webviewModel
            val mBinding = webviewBinding

            // All three observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed; each one is handed the view models, this fragment and the binding it
            // works on.
            badgeCountLiveData.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(5, WebviewTabObserver(webViewModel, this@WebviewFragment, this, mBinding)))

            errorLiveData.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(5, WebviewTabObserver(this, webViewModel, mBinding, this@WebviewFragment)))
            tabLiveData.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(5, BillingCallback(this, webViewModel, 2, this@WebviewFragment)))

        }

        // Touch and over-scroll events each get their own listener instance, both built from the
        // binding and MainViewModel.
        webviewBinding.webView.setOnTouchEventListener(WebviewTouchListener(webviewBinding, mainViewModel))
        webviewBinding.webView.setOnOverScrolledListener(WebviewTouchListener(webviewBinding, mainViewModel))

        with(webviewBinding) {
            // Pull-to-refresh is delegated to RefreshListener, which receives the fragment, its
            // model, the binding and MainViewModel.
            swipeRefresh.setOnRefreshListener(RefreshListener(this@WebviewFragment, this@WebviewFragment.webviewModel, this, mainViewModel))
        }
    }

    /**
     * Returns true when the link was handed to MainActivity. Returns false when it was left alone,
     * either because it is the account tab's continueboot URL or because the tap was debounced.
     * The URL is normalized first, and a null URL becomes empty.
     */
    override fun handleExternalLink(url: String?): Boolean {
        val cleanUrl = url?.let { FragmentUtils.normalizeUrl(it) }.orEmpty()
        val targetItem = mainViewModel.navigationList?.get(webviewModel.selectedIndex)
        if (targetItem?.id == "account" && cleanUrl.contains(getString(R.string.continueboot))) {
            return false
        } else {
            // Ignore taps that follow the previous one within 700 ms
            val elapsed = System.currentTimeMillis() - c0_2.p

            // Only gaps of 1 to 699 ms are suppressed, and a suppressed tap does not move the
            // stored time. Example: with 1000 stored, a tap at 1500 gives 500 and is ignored; a
            // tap at 1800 gives 800, stores 1800 and opens. A gap of 0 or a negative gap counts as
            // a new tap.
            val debounce = if (elapsed in 1..699) {
                true
            }
            else{
                c0_2.p = System.currentTimeMillis()
                false
            }

            if (!debounce) {

                // Stops any spinner still running from a pull-to-refresh before the URL goes to
                // the activity.
                if (webviewBinding.swipeRefresh.isRefreshing) {
                    webviewBinding.swipeRefresh.isRefreshing = false
                }
                (activity as? MainActivity)?.openUrl(cleanUrl)
                return true
            }
            return false
        }
    }

    /**
     * Reloads only when the tab shows an error, is not loading, and the URL belongs to the
     * navigation item at index. configurationChanged is cleared on every path, so a configuration
     * change triggers at most one reload.
     */
    fun handleNavigation(index: Int, url: String) {
        if (webviewModel.isErrorShown && !webviewModel.isPageLoading && mainViewModel.isUrlInNavigation(url, index = index)) {
            // Within that case, the tab reloads if the configuration changed, its data is stale,
            // or it has no refresh interval; markFetched then records the fetch for later
            // staleness checks.
            if (ConnectivityChecker.configurationChanged || homeFeedViewModel.isStale(index) || !homeFeedViewModel.hasRefreshInterval(index)) {
                loadUrl(this, url)
                homeFeedViewModel.markFetched(index)
            }
            ConnectivityChecker.configurationChanged = false
            return
        }
        ConnectivityChecker.configurationChanged = false
    }

    /**
     * Returns whether the network is available; when it is not, it shows the NO_INTERNET error if
     * the fragment still has a context.
     */
    fun checkNetwork(): Boolean {
        return if (appManager.isNetworkAvailable() ) {
            true
        } else {
                context?.let { StringUtils.showError(ErrorCode.NO_INTERNET, it) }
            false
        }
    }

    /**
     * Always reports the link as handled; a null URL opens nothing.
     */
    override fun onLinkIntercepted(url: String?): Boolean {
        url?.let { (activity as? MainActivity)?.openInBrowser(it) }
        return true
    }

    override fun onLoadError() {
        // Clears only the isLoading indicator; isPageLoading and the refresh spinner keep their
        // values.
        webviewModel.isLoading.set(false)
    }

    override fun handleLink(url: String?) {
        (activity as? MainActivity)?.openKeibaYosoShared(url)
    }

    override fun callFunction(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = url,
            selectedTab =  Id5Menu.ID5_MENU_RACE_CAPTURE.value)
    }

    override fun removeValue(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = url,
            selectedTab = Id5Menu.ID5_MENU_STABLE_COMMENT.value)
    }

    /**
     * For the yoso, user, orepro, bookmark and senmonshi items, a URL that belongs to the current
     * tab is reloaded in place. Anything else, including a URL with no matching item, goes to the
     * activity's home feed handler, and the WebView is then scrolled to top.
     */
    override fun onSelectItem(url: String) {
        with(mainViewModel) {
            val item = findNavigationResponse(url, "")
            item?.let {
                val isRefreshable = when (it.id) {
                    "yoso" -> isUrlInNavigation(url, index = webviewModel.selectedIndex)
                    "user" -> isUrlInNavigation(url, index = webviewModel.selectedIndex)
                    "orepro" -> isUrlInNavigation(url,index = webviewModel.selectedIndex)
                    "bookmark" -> isUrlInNavigation(url,index = webviewModel.selectedIndex)
                    "senmonshi" -> isUrlInNavigation(url,index =webviewModel.selectedIndex)
                    else -> false
                }
                // Returning here skips the activity fallback below.
                if (isRefreshable) {
                    loadUrl(this@WebviewFragment, url)
                    return
                }
            }
        }
        with(activity as? MainActivity) {
            this?.openHomeFeedUrl(url)
            // scrollToTop resolves to the fragment, so it runs even when the activity is not a
            // MainActivity.
            scrollToTop(false)
        }
    }

    /**
     * Shows a bottom sheet for the URL with the given height and color, with this fragment as its
     * callback; nothing is shown once the fragment has no activity.
     */
    override fun onError(height: Int, url: String, color: String?) {
        val dialog = PopupDialogBottomSheetFragment().apply {
            arguments = bundleOf("key_url" to url, "params_height" to height, "KEY_COLOR" to color)
            callBack = this@WebviewFragment
        }
        activity?.supportFragmentManager?.let { dialog.show(it, "PopupDialogBottomSheetFragment") }
    }

    override fun onPageVisible(url: String?) {
        resetLoadingState()
    }

    /**
     * Null or blank URLs are ignored. The continueboot URL resumes the WebView with the tab's
     * current URL. The orepro tab scrolls to top when the URL belongs to it, and the user tab
     * passes every loaded URL to the activity.
     */
    override fun onLoadFinished(webview: WebView?, url: String?) {
            if (url.isNullOrBlank()) return

                        if (url == getString(R.string.ndapp_continueboot)) {
                resumeWebView(webviewModel.currentUrl)
            }

        val navItem = mainViewModel.navigationList?.get(webviewModel.selectedIndex)
        if (navItem?.id == "orepro" && mainViewModel.isUrlInNavigation(url, index = webviewModel.selectedIndex)) {
                        scrollToTop(false)
        }

                if (navItem?.id == "user") {
            (activity as? MainActivity)?.handleUserPageUrl(url)
        }
    }

    /**
     * Checks connectivity first; with no network it only clears the loading state. Otherwise it
     * resumes the WebView and then loads url, or only resumes when url is null.
     */
    fun resumeWebView(url: String?) {
        if (!checkNetwork()) {
            resetLoadingState()
            return
        }

        val webView = webviewBinding.webView
        webView.onResume()
        url?.let { webView.loadUrl(it) }
    }

    override fun onRedirect(webView: WebView, url: String) {}
    override fun onPageFinished(view: WebView?, js: String) {}

    override fun onPageLoaded(webview: WebView?, url: String?) {
        webviewModel.isPageLoading = false
    }

    override fun onReceivedTitle(webview: WebView?, url: String?) {}
    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }

    /**
     * Loading state is cleared before the error is reported, so the spinner stops; the report
     * itself needs a context.
     */
    override fun onError(errMessage: String?, code: Int?) {
        resetLoadingState()
        context?.let {
            f_2.A0(it, code)
        }
    }

    /**
     * Returns true when the WebView handled back by stepping through its own history, and false so
     * the caller handles it.
     */
    override fun handleBackPressed(): Boolean {
        return if (webviewBinding.webView.canGoBack()) {
            webviewBinding.webView.goBack()
            true
        } else {
            false
        }
    }

    override fun onUrlChanged(webView: WebView?, url: String?) {
        f_2.p(url, webView)
    }

    /**
     * Hands the script content to the controller to run in this fragment's WebView.
     */
    override fun onMessage(jsContent: String) {
        webViewClient.loadJsContent(webviewBinding.webView, jsContent)
    }

    override fun onPageStart(url: String?) {}
    override fun onTitleChanged(position: String) {}
    override fun onScriptLoaded(view: WebView?, functionName: String) {
        (activity as? MainActivity)?.evaluateScript(functionName, view, webViewClient)
    }

    override fun onMailTo(url: String) {}
    override fun onSubmit(url: String?) {}
    override fun onReload() {}
    override fun onDismiss2(raceId: String) {}

    /**
     * Race callbacks like this one open the race footer for raceId and the link on a fixed Id5Menu
     * tab; they differ mainly in which tab is chosen.
     */
    override fun openUrl(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = link,
            selectedTab = Id5Menu.ID5_MENU_RESULT_REFUND.value)
    }

    override fun postMessage(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openGalnoVelLocal(raceId, horseId)
    }


    override fun onGalnoVel(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openHorseDetail(raceId, horseId)
    }


    override fun onSelect(url: String) {}
    override fun onShare(url: String) {}
    override fun onOpenFile(raceId: String) {
        with(activity as? MainActivity) {
            this?.openUrl(getString(R.string.link_menu_ipat_cooperation).format(raceId))
        }
    }

    override fun evaluateScript(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = link,
            selectedTab =  Id5Menu.ID5_MENU_DATA_ANALYTICS.value)
    }

    override fun logMessage(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = url,
            selectedTab =  Id5Menu.ID5_MENU_BULLETIN_BOARD.value)
    }

    override fun onSave(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = url,
            selectedTab = Id5Menu.ID5_NEWSPAPER.value)
    }

    /**
     * Opens the same race capture tab as callFunction but also passes the yosoka id.
     */
    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = link,
            selectedTab = Id5Menu.ID5_MENU_RACE_CAPTURE.value,
            dataYosokaId = yosokaId)
    }

    /**
     * Opens the normal tab with an empty link.
     */
    override fun onEvent(raceId: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = "",
            selectedTab =  Id5Menu.ID5_NORMAL.value)
    }

    /**
     * Opens the race footer on the memo tab when hosted by MainActivity, and reports true either
     * way.
     */
    override fun hasFeature(raceId: String): Boolean {
        if (this.activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(itemId = raceId,
                tabId = MemoTab.MY_VALREMEX.index)

        }
        return true
    }

    override fun setItem(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = url,
            selectedTab =  Id5Menu.ID5_TIME_INDEX.value)
    }

    /**
     * Opens the race memo tab; does nothing outside MainActivity.
     */
    override fun onCancel(raceId: String) {
        with(activity) {
            if (this is MainActivity) {
                openRaceFooterWithDefaults(
                    itemId = raceId,
                    tabId = MemoTab.RACE_MEMO.index)
            }
        }
    }

    /**
     * The popup is built first; the elvis return then skips showing it when the fragment has no
     * activity.
     */
    override fun onLoad(urlLoad: String, imageUrl: String) {
        PopupImageFragment().apply {
            this.imageUrl = imageUrl
            linkUrl = urlLoad
        }.show(activity?.supportFragmentManager ?: return, "PopupImageFragment")
    }

    /**
     * Passes an empty first argument along with the given id and date.
     */
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        (activity as? MainActivity)?.openRaceList("", cymevoId, cymevoDate)
    }

    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = url,
            selectedTab =  tabMenuYoso.value)
    }

    /**
     * The link parameter is not used; the training tab opens with an empty link and the type as
     * its category.
     */
    override fun onResponse(raceId: String, type: String,  link: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = "",
            selectedTab =  Id5Menu.ID5_MENU_TRAINING.value,
            categoryItem = type)
    }

    override fun onNotify(url: String) {
        (activity as? MainActivity)?.openPageUrl(url)
    }

    override fun onResult(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = url)
    }

    override fun onRequest(type: String, productId: String, goods_cd: String) {
    }

    override fun showAlert(js: String) {}

    /**
     * Always returns true after handing the URL to the activity.
     */
    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openUrl(url)
        return true
    }

    override fun onRefresh() {
        (activity as? MainActivity)?.requestInAppReview()
    }


    override fun onEventData(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = url,
            selectedTab =  Id5Menu.ID5_MENU_EXPECTED.value)
    }

    override fun onBack() {
        with(activity) {
            if (this is MainActivity) {
                openMenuTab()

            }
        }
    }

    override fun onSwitch(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(
            itemId = raceId,
            link = link,
            selectedTab =  Id5Menu.ID5_MENU_BUY_ODDS.value)
    }

    /**
     * Always returns true; the live view opens with panorama off, and only under MainActivity.
     */
    override fun canOpen(url: String?): Boolean {
        (this@WebviewFragment.activity as? MainActivity)?.openTvLive(url, panorama = false)
        return true
    }
    /**
     * Clears both WebviewModel loading flags and the spinner together. It is called on errors, on
     * no network, and when a page becomes visible.
     */
    fun resetLoadingState() {
        webviewModel.isPageLoading = false
        webviewModel.isReloadPending = false
        webviewBinding.swipeRefresh.isRefreshing = false
    }





    /**
     * An animated scroll runs a 200 ms ObjectAnimator on scrollY from the current value down to 0;
     * otherwise scrollY is set to 0 inside a coroutine on the fragment's lifecycle scope.
     */
    fun scrollToTop(animated: Boolean) {
        with(webviewBinding.webView) {
            if (animated) {
                ObjectAnimator.ofInt(this, "scrollY", scrollY, 0).run {
                    duration = 200
                    start()
                }
            } else {
                FragmentUtils.launch(lifecycleScope) {
                    scrollY = 0
                }
            }
        }
    }
    companion object {
        const val defaultIndex= 0
    }

}

/**
 * Scrolls to top at once, then, in the fragment's lifecycle scope, waits 100 ms before setting
 * isLoading and loading the URL.
 */
private fun loadUrl(webviewFragment: WebviewFragment, it: String) {
    webviewFragment.scrollToTop(false)
    FragmentUtils.launch(webviewFragment.lifecycleScope) {
        delay(100L)
        webviewFragment.webviewModel.isLoading.set(true)
        webviewFragment.webviewBinding.webView.loadUrl(it)

    }
}
/**
 * Pauses only when no page is loading and the WebView has a non-blank URL. It runs tvPauseVideo()
 * in the page first, then pauses the WebView itself.
 */
fun pauseVideo(webviewFragment: WebviewFragment) {
    with(webviewFragment) {
        if (!webviewModel.isPageLoading) {
            val currentUrl = webviewBinding.webView.url
            if (currentUrl.isNullOrBlank()) return
            webViewClient.evaluateJs(webviewBinding.webView, "tvPauseVideo()")
            webviewBinding.webView.onPause()
        }
    } }
