/*
 * Shows a web page in a WebView and turns the page's callbacks into navigation on MainActivity or
 * on the parent fragment. onViewCreated builds a WebViewController with this fragment as both its
 * callback and its navigation handler, sets up the WebView, attaches the controller and loads the
 * LINK_URL argument. The page callbacks set and clear isLoading in InternalWebviewViewModel, and
 * pauseVideo and resumeVideo read that flag together with videoPlaying. _binding and webViewHelper
 * exist only between onViewCreated and onDestroyView, so any method that reads binding must run
 * inside that window. Most navigation callbacks do nothing when the host activity is not
 * MainActivity.
 */
package jp.co.welrefen.netkeiba.ui.modules.internalwebview

import app.webview.bind.WebviewResultListener as InternalWebviewListener
import android.animation.ObjectAnimator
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
import app.racetable.FragmentCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CustomWebViewBinding as FragmentInternalWebviewBinding
import app.webview.bind.WebviewTouchListener
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.YosoTab
import app.error.ErrorCode
import app.dalvimex.PopupImageFragment
import javax.inject.Inject
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.guideracelist.CalnoRelListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.launch
import app.manager.ConnectivityChecker
import app.webclient.MenuActionListener
import app.netutil.NetUtils
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import jp.co.welrefen.netkeiba.R
import app.session.SessionManager2
import app.main.MainTab
import app.webclient.UrlActionHandler
import app.webbridge.WebViewBridge
import app.webclient.WebViewController
import util.StringUtils

/**
 * Fragment that shows a web page in a CustomWebView and handles the page's callbacks.
 */
@AndroidEntryPoint
class InternalWebviewFragment :
    Hilt_InternalWebviewFragment(),
    WebViewBridge,
    MenuActionListener,
    StringCallback {

    /**
     * Hilt injects these before onViewCreated, which passes the first two to WebViewController;
     * appManager is read only by loadUrlIfOnline.
     */
    @Inject lateinit var cookieSharedPrefsDataSource: SessionManager2
    @Inject lateinit var appDeeplink: UrlActionHandler
    @Inject lateinit var appManager: ConnectivityChecker

    /**
     * Scoped to this fragment; its isLoading flag is set by page starts and loads and cleared by
     * load ends and errors.
     */
    val internalWebviewViewModel: InternalWebviewViewModel by viewModels<InternalWebviewViewModel>()
    /**
     * Scoped to the activity, so tabCache and tabLiveData are shared with other fragments in the
     * same MainActivity.
     */
    val mainViewModel: MainViewModel by activityViewModels<MainViewModel>()

    /**
     * error() throws IllegalStateException when called before onCreateView or after onDestroyView,
     * so late callbacks that read binding need a live view.
     */
    val binding get() = _binding ?: error("Trying to access the binding outside of the view lifecycle.")
    private var _binding: FragmentInternalWebviewBinding? = null
    /**
     * Calls on it use ?., so they are skipped before onViewCreated and after onDestroyView.
     */
    private var webViewHelper: WebViewController? = null
    /**
     * Invoked on every onPageVisible; cleared in onDestroyView so the fragment no longer holds the
     * owner's lambda.
     */
    var onCloseCallback: (() -> Unit)? = null
    /**
     * Starts false; onPageStart and resumeVideo set it and pauseVideo clears it.
     */
    private var videoPlaying = false
    /**
     * Set only when the parent fragment implements the listener; onTitleChanged reports heights to
     * it.
     */
    private var listener: InternalWebviewListener? = null

    /**
     * Read from the LINK_URL argument; it stays empty when there are no arguments or no such key.
     */
    private var linkUrl = ""

    /**
     * With ?., the argument is only evaluated when the helper exists, so binding is not read after
     * onDestroyView.
     */
    fun runJavaScript(jsContent: String) {
        webViewHelper?.postJs(binding.internalWebview, jsContent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_internal_webview, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The controller is detached before the WebView is destroyed, and both steps run only while a
     * context is still present.
     */
    override fun onDestroyView() {
        if (context != null) {
            webViewHelper?.detach()
            destroyWebView(binding.internalWebview)
        }
        // The fragment can outlive its view, so these references are dropped to release the view,
        // the parent listener and the close callback.
        webViewHelper = null
        onCloseCallback = null
        _binding = null
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type check makes the cast below succeed; with no parent or another parent type the
        // listener stays null.
        if (parentFragment is InternalWebviewListener) {
            listener = requireParentFragment() as InternalWebviewListener
        }
        // Page events and navigation requests from the controller come back to this fragment
        // through these two hooks.
        webViewHelper =
            WebViewController(cookieSharedPrefsDataSource, appDeeplink).apply {
                callback = this@InternalWebviewFragment
                setNavigationHandler(this@InternalWebviewFragment)
            }
        // JavaScript is enabled because evaluateJs and postJs talk to the page; the wide viewport
        // and overview mode fit the page to the screen width.
        binding.internalWebview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // Attached before the first loadUrl below, so the first load already runs with the
        // controller in place.
        webViewHelper?.attach(binding.internalWebview, activity)

        binding.internalWebview.setOnTouchListener(WebviewTouchListener(this@InternalWebviewFragment))
        binding.internalWebview.setOnOverScrolledListener(FragmentCallbacks(this@InternalWebviewFragment, 1))
        // The "" default means a missing key gives an empty url, not null.
        arguments?.let {
            linkUrl = it.getString("LINK_URL", "")
        }
        // With an empty url nothing loads until loadUrlIfOnline is called.
        if (linkUrl.isNotEmpty()) {
            binding.internalWebview.loadUrl(linkUrl)
        }
    }

    /**
     * Acts only when a video is marked as playing, no load is running and a url is loaded; e.g. a
     * call during a load returns with the flag still true, so a later call can still pause.
     */
    fun pauseVideo() {
        if (videoPlaying) {
            if (internalWebviewViewModel.isLoading.get() == true) {
            } else if (binding.internalWebview.url.isNullOrBlank()) {
            } else {
                // The flag is cleared before the script is sent, so a second call does nothing
                // until resumeVideo or onPageStart sets it again.
                videoPlaying = false
                webViewHelper?.evaluateJs(binding.internalWebview, "tvPauseVideo()")

                // The coroutine belongs to the view's lifecycle and reads _binding with ?., so it
                // does nothing once the view is gone.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // Pauses the web view once the page has been told to stop its video
                    _binding?.internalWebview?.onPause()
                }
            }
        }
    }

    /**
     * The mirror of pauseVideo: no effect when already playing, while loading or when no url is
     * loaded.
     */
    fun resumeVideo() {
        if (!videoPlaying) {
            if (internalWebviewViewModel.isLoading.get() == true) {
            } else {
                if (binding.internalWebview.url.isNullOrBlank()) {
                } else {
                    videoPlaying = true
                    binding.internalWebview.onResume()
                }
            }
        }
    }

    /**
     * onResume comes first so that a WebView paused by pauseVideo runs again before the new load.
     */
    fun loadUrlIfOnline(url: String) {
        if (appManager.isNetworkAvailable()) {
            binding.internalWebview.onResume()
            // Set before loadUrl. It is cleared again by onPageLoaded, onLoadFinished,
            // onError, onLoadError or onPageVisible.
            internalWebviewViewModel.isLoading.set(true)
            binding.internalWebview.loadUrl(url)
        } else {
            // Offline, isLoading is left unchanged, and the NO_INTERNET dialog shows only while
            // the fragment still has a context.
            context?.let { StringUtils.showErrorDialog(ErrorCode.NO_INTERNET, it) }
        }
    }

    override fun onRedirect(
        webView: WebView,
        url: String,
    ) {
    }

    override fun onReceivedTitle(
        view: WebView?,
        js: String?,
    ) {
    }

    override fun showAlert(url: String) {
    }

    override fun onPageFinished(
        view: WebView?,
        js: String,
    ) {
        // The cache key depends on the parent type, e.g. inside a RaceListFragment the result goes
        // to tabCache["id4"]; with no parent or another type nothing is stored.
        parentFragment.let {
            if (it is TopFragment) {
                mainViewModel.tabCache["id2"] = NetUtils.parseLazyLoads(view, js)
            } else if (it is LorreLorFragment) {
                mainViewModel.tabCache["id3"] = NetUtils.parseLazyLoads(view, js)
            } else if (it is RaceListFragment) {
                mainViewModel.tabCache["id4"] = NetUtils.parseLazyLoads(view, js)
            } else if (it is GalnoVelPageFragment) {
                mainViewModel.tabCache["id6"] = NetUtils.parseLazyLoads(view, js)
            }
        }
    }

    /**
     * The YosoTab value picks the footer tab; outside MainActivity nothing happens.
     */
    override fun sendRequest(
        raceId: String,
        url: String,
        tabMenuYoso: YosoTab,
    ) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, url, tabMenuYoso.value)
    }

    override fun onGalnoVel(
        raceId: String,
        horseId: String,
    ) {
        // Inside a GalnoVelModeFragment only raceId is passed on. horseId is used only in the
        // activity branch.
        if (parentFragment is GalnoVelModeFragment) {
            (parentFragment as GalnoVelModeFragment).openGalnoVelFragment(raceId)
        } else if (activity is MainActivity) {
            (activity as MainActivity).openGalnoVelMode(raceId, horseId)
        }
    }

    override fun handleLink(url: String?) {
        (activity as? MainActivity)?.openDeepLink(url)
    }

    override fun setItem(
        raceId: String,
        url: String,
    ) {
        // Opens the race footer on the time-index menu; removeValue, callFunction, evaluateScript,
        // openUrl, logMessage, onEventData, onSwitch and onSave follow the same pattern with other
        // Id5Menu values.
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_TIME_INDEX.value)
        }
    }

    /**
     * Opens the url in MainActivity, ignoring taps that come within 700 ms of the last one.
     * @return true when the url is handled by MainActivity
     */
    override fun handleExternalLink(url: String?): Boolean {
        if (url != null && activity is MainActivity) {
            val isQuickClick: Boolean
            // The elapsed time must be strictly between 0 and 700 ms: with 10000 stored and a tap
            // at 10500, 500 counts as quick and the stored time stays, while a tap at 10800 gives
            // 800, is accepted and stores 10800.
            if (System.currentTimeMillis() - c0_2.p > 0L && System.currentTimeMillis() - c0_2.p < 700L) {
                isQuickClick = true
            } else {
                c0_2.p = System.currentTimeMillis()
                isQuickClick = false
            }
            if (!isQuickClick) {
                (activity as MainActivity).openUrl(url)
            }
            // A suppressed quick tap also returns true, so the caller treats it as handled.
            return true
        }
        // Returns false for a null url or a host that is not MainActivity, so the caller keeps
        // handling the link.
        return false
    }

    override fun onError(
        height: Int,
        url: String,
        color: String?,
    ) {
        // color may be null and is then stored as null in the arguments.
        val dialog = PopupDialogBottomSheetFragment()
        // These keys are what the bottom sheet reads. callBack routes its results back to this
        // fragment.
        dialog.arguments = bundleOf("key_url" to url, "params_height" to height, "KEY_COLOR" to color)
        dialog.callBack = this
        // The sheet is shown only while the fragment is attached to an activity.
        activity?.supportFragmentManager?.let { dialog.show(it, "PopupDialogBottomSheetFragment") }
    }

    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }

    override fun onError(
        errorData: String?,
        errorCode: Int?,
    ) {
        // Clears the loading flag before the error is reported, so pause and resume work again.
        internalWebviewViewModel.isLoading.set(false)
        context?.let { f_2.A0(it, errorCode) }
    }

    override fun onUrlChanged(
        view: WebView?,
        url: String?,
    ) {
        f_2.p(url, view)
    }

    /**
     * Same route as runJavaScript, so the message is dropped once the helper is cleared.
     */
    override fun onMessage(jsContent: String) {
        webViewHelper?.postJs(binding.internalWebview, jsContent)
    }

    /**
     * Reads the WebView's current height, so it must arrive while the view exists; without a
     * parent listener nothing is reported.
     */
    override fun onTitleChanged(position: String) {
        listener?.onWebResult(binding.internalWebview.height, position)
    }

    override fun removeValue(
        raceId: String,
        url: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_STABLE_COMMENT.value)
        }
    }

    override fun onScriptLoaded(
        view: WebView?,
        functionName: String,
    ) {
        // Runs only when both the helper and a MainActivity host are present.
        webViewHelper?.let { helper ->
            (activity as? MainActivity)?.runJsFunction(functionName, view, helper)
        }
    }

    override fun onSubmit(url: String) {
    }

    override fun callFunction(
        raceId: String,
        url: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_RACE_CAPTURE.value)
        }
    }

    /**
     * Always returns true, even for a null url, which then opens nothing.
     */
    override fun onLinkIntercepted(url: String?): Boolean {
        if (url != null) {
            (activity as? MainActivity)?.openInBrowser(url)
        }
        return true
    }

    /**
     * Opens the footer with an empty url on the normal menu.
     */
    override fun onEvent(raceId: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, "", Id5Menu.ID5_NORMAL.value)
        }
    }

    /**
     * Always reports the url as handled, whatever the host.
     */
    override fun canOpen(url: String?): Boolean {
        (activity as? MainActivity)?.openTvLive(url, false)
        return true
    }

    override fun postMessage(
        raceId: String,
        horseId: String,
    ) {
        (activity as? MainActivity)?.openGalnoVelLocal(raceId, horseId)
    }

    override fun evaluateScript(
        raceId: String,
        link: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_DATA_ANALYTICS.value)
        }
    }

    override fun onBack() {
        if (activity is MainActivity) {
            (activity as MainActivity).openMenuTab()
        }
    }

    override fun openUrl(
        raceId: String,
        link: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_RESULT_REFUND.value)
        }
    }

    override fun logMessage(
        raceId: String,
        url: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_BULLETIN_BOARD.value)
        }
    }

    /**
     * Like callFunction, but also passes yosokaId as a fourth argument.
     */
    override fun showDialog(
        raceId: String,
        yosokaId: String,
        link: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(
                raceId,
                link,
                Id5Menu.ID5_MENU_RACE_CAPTURE.value,
                yosokaId,
            )
        }
    }

    /**
     * A new page counts as playing, so pauseVideo can pause it once loading has ended.
     */
    override fun onPageStart(url: String?) {
        internalWebviewViewModel.isLoading.set(true)
        videoPlaying = true
    }

    override fun onSelect(raceId: String) {
    }

    override fun onPageLoaded(
        view: WebView?,
        url: String?,
    ) {
        // Clearing the flag here lets pauseVideo and resumeVideo act on the loaded page.
        internalWebviewViewModel.isLoading.set(false)
        val isEmpty = "about:blank" == url
        if (!isEmpty) {
        }
    }

    override fun onResult(
        raceId: String,
        url: String,
    ) {
        // Inside a RaceTableFragment the race reloads in place and url goes unused; otherwise the
        // footer opens on its default menu.
        if (parentFragment is RaceTableFragment) {
            (parentFragment as RaceTableFragment).reloadRace(raceId)
        } else if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url)
        }
    }

    override fun onEventData(
        raceId: String,
        url: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_EXPECTED.value)
        }
    }

    override fun onShare(url: String) {
    }

    override fun onMailTo(url: String) {
    }

    /**
     * Always returns true, so the WebView does not load the url itself.
     */
    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openUrl(url)
        return true
    }

    override fun onNotify(url: String) {
        (activity as? MainActivity)?.openWebviewUrl(url)
    }

    override fun onRefresh() {
        (activity as? MainActivity)?.requestInAppReview()
    }

    override fun onRequest(
        type: String,
        productId: String,
        goods_cd: String,
    ) {
    }

    override fun onResponse(
        raceId: String,
        type: String,
        link: String,
    ) {
        // type is passed as categoryItem with an empty url on the training menu.
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(
                raceId,
                "",
                Id5Menu.ID5_MENU_TRAINING.value,
                categoryItem = type,
            )
        }
    }

    override fun onDismiss2(js: String) {
    }

    override fun onPageVisible(reason: String?) {
        // The close callback runs before the loading flag is cleared, and it runs again on every
        // call.
        onCloseCallback?.let { it() }

        internalWebviewViewModel.isLoading.set(false)
    }

    override fun onLoadFinished(
        view: WebView?,
        url: String?,
    ) {
        internalWebviewViewModel.isLoading.set(false)
        val isEmpty = url == "about:blank"
        if (!isEmpty) {
        }
    }

    override fun onSwitch(
        raceId: String,
        link: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_BUY_ODDS.value)
        }
    }

    /**
     * Switches to the home tab with a reload only when another tab is selected, then pops
     * fragments by the tab tag before opening the url.
     */
    override fun onSelectItem(url: String) {
        if (activity is MainActivity) {
            if ((activity as MainActivity).currentTabIndex != MainTab.HOME.index) {
                (activity as MainActivity).selectHomeTab(needReloadHome = true)
            }
            // When tabLiveData holds null, the tag becomes the string "null".
            popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())
            (activity as MainActivity).openHomeFeedUrl(url)
        }
    }

    override fun onReload() {
    }

    override fun onOpenFile(raceId: String) {
        val host = activity as? MainActivity ?: return
        // raceId fills the format argument of this string resource to build the url that is
        // opened.
        val mainText = getString(R.string.link_menu_ipat_cooperation)
        host.openUrl(String.format(mainText, raceId))
    }

    override fun onSave(
        raceId: String,
        url: String,
    ) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_NEWSPAPER.value)
        }
    }

    /**
     * Opens the footer on the race-memo tab; hasFeature opens the MY_VALREMEX tab and always
     * returns true.
     */
    override fun onCancel(raceId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, memoIndex = MemoTab.RACE_MEMO.index)
        }
    }

    override fun hasFeature(raceId: String): Boolean {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, memoIndex = MemoTab.MY_VALREMEX.index)
        }
        return true
    }

    override fun onLoad(
        urlLoad: String,
        imageUrl: String,
    ) {
        // Shown only when the activity is present; urlLoad and imageUrl come straight from the
        // page.
        val dialog =
            PopupImageFragment().apply {
                this.imageUrl = imageUrl
                linkUrl = urlLoad
            }
        activity?.supportFragmentManager?.let { dialog.show(it, "PopupImageFragment") }
    }

    override fun onUpdate(
        cymevoId: String,
        cymevoDate: String,
    ) {
        // Requires the race list view to exist and to hold a CalnoRelListFragment under
        // fragment_guide_race_list; otherwise the !! or the cast throws.
        if (parentFragment is RaceListFragment) {
            val fragment = parentFragment as RaceListFragment
            // Scroll the race list back to the top
            val raceListBinding = fragment.binding!!
            // Animates scrollY to 0 over 200 ms, e.g. from 1200 down to 0.
            val animator =
                ObjectAnimator.ofInt(raceListBinding.scrollView, "scrollY", raceListBinding.scrollView.scrollY, 0)
            animator.duration = 200L
            animator.start()
            val guideFragment =
                fragment.childFragmentManager.findFragmentById(R.id.fragment_guide_race_list)
                    as CalnoRelListFragment
            // The guide list is collapsed before the race list is reloaded.
            guideFragment.viewModel.store.postValue(false)
            // Offline, the error dialog is shown and the race list's loading flag is reset, so it
            // is not left marked as loading.
            if (fragment.appManager.isNetworkAvailable()) {
                fragment.raceListViewModel.fetchRaceList("", cymevoId, "", false)
            } else {
                fragment.context?.let { StringUtils.showErrorDialog(ErrorCode.NO_INTERNET, it) }
                fragment.raceListViewModel.isLoading.set(false)
            }
        } else if (activity is MainActivity) {
            (activity as MainActivity).openRaceList("", cymevoId, cymevoDate)
        }
    }

    /**
     * Clears the loading flag so pause and resume are not blocked after a failed load.
     */
    override fun onLoadError() {
        internalWebviewViewModel.isLoading.set(false)
    }
}
