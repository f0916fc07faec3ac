/*
 * Hosts a live TV web page inside one of MainActivity's tabs and turns the page's callbacks into
 * app navigation. onCreateView inflates the data-bound layout. onViewCreated sets up the
 * NetkeibaWebView, attaches the injected WebViewController with this fragment as both its callback
 * and its navigation handler, and then loads the live URL through reloadWebView. The controller's
 * page callbacks switch liveTVViewModel.isLiveTvVisible and the swipe spinner on and off. Most
 * bridge callbacks pass a race id and link to MainActivity.openRaceFooterWithDefaults with a fixed
 * menu value. webview is assigned only in onViewCreated, so calling onResumeView or onDestroyView
 * before that throws for the uninitialized lateinit property.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.livetv

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LiveTvBindingBase
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.YosoTab
import javax.inject.Inject
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import livetv.listeners.LiveTVObserver
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2
import app.manager.ConnectivityChecker
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import app.dalvimex.PopupImageFragment
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.webbridge.WebViewBridge
import app.webclient.MenuActionListener
import app.webclient.WebViewController

/**
 * One instance serves three roles: it is the controller's page callback, its navigation handler,
 * and the StringCallback of the bottom sheet opened by onError(height, url, color).
 */
@AndroidEntryPoint
class LiveTVFragment : Hilt_LiveTVFragment(), MenuActionListener, WebViewBridge,
    StringCallback {

    /**
     * Assigned in onCreateView and read by nearly every method after it, so none of them may run
     * before the view is created.
     */
    lateinit var liveNavBinding: LiveTvBindingBase
    /**
     * Fragment-scoped. Its isLiveTvVisible flag is bound into the layout and works as the
     * page-loading state toggled by the callbacks below.
     */
    val liveTVViewModel: LiveTVViewModel by viewModels()

    /**
     * Attached to the web view in onViewCreated and detached in onDestroyView. It is also passed
     * along for postJs and for MainActivity.evaluateScript.
     */
    @Inject
    lateinit var webViewClient: WebViewController

    /**
     * reloadWebView queries it before each load to choose between loading the page and showing the
     * offline dialog.
     */
    @Inject
    lateinit var appManager: ConnectivityChecker

    /**
     * Activity-scoped, so it is shared with MainActivity. It supplies the current tab, the top
     * fragment tag and the error events observed here.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The same view as liveNavBinding.livetvWebview, cached in onViewCreated.
     */
    lateinit var webview: NetkeibaWebView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner next lets LiveData used in the layout update for as long as
        // the view exists.
        liveNavBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_live_tv, container, false)
        liveNavBinding.lifecycleOwner = viewLifecycleOwner
        liveNavBinding.mainViewModel = mainViewModel
        liveNavBinding.liveTvViewModel = liveTVViewModel
        // Paints the web view black so the default background does not show before the page draws.
        liveNavBinding.livetvWebview.setBackgroundColor(Color.BLACK)
        return liveNavBinding.root
    }

    override fun onDestroyView() {
        // The controller is detached before the web view is destroyed, so it no longer refers to a
        // view that is being torn down.
        super.onDestroyView()
        this.webViewClient.detach()
        destroyWebView(this.webview)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveNavBinding.swipeRefresh.setOnRefreshListener {
            reloadWebView(true)
        }

        // Pull-to-refresh is enabled only while the page sits at the top. At scrollY 0 a downward
        // drag refreshes; at scrollY 250 the same drag scrolls the page instead.
        liveNavBinding.swipeRefresh.viewTreeObserver.addOnScrollChangedListener {
            liveNavBinding.swipeRefresh.isEnabled = liveNavBinding.livetvWebview.getScrollY() <= DEFAULT_VALUE
        }
        // Page events reach the controller's callback and link actions reach its navigation
        // handler, and both point at this fragment.
        webViewClient.callback = this
        webViewClient.setNavigationHandler(this)
        webview = liveNavBinding.livetvWebview
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings = webview.getSettings()
        // JavaScript is enabled so scripts sent through postJs and evaluateScript can run in the
        // page; file access is turned off.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = false
        // Lays the page out at its own viewport width and zooms out to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Attaching comes before the first load so the controller sees that page's callbacks.
        // Passing false keeps the spinner hidden for the initial load.
        this.webViewClient.attach(webview, activity)
        reloadWebView(false)

        // Another tab becoming current pauses the live video (tvPauseVideo()) and the web view;
        // the screen on top naming a tab root again resumes it. Back presses reach
        // handleBackPressed through MainActivity.onBackPressed.
        mainViewModel.tabLiveData.observe(viewLifecycleOwner, LiveTVObserver(this, 0))
        mainViewModel.currentFragmentTag.observe(viewLifecycleOwner, LiveTVObserver(this, 1))

        // A non-null error ends the loading state and hides the spinner so neither stays on after
        // a failure. Null values are ignored.
        mainViewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                liveTVViewModel.isLiveTvVisible.set(false)
                liveNavBinding.swipeRefresh.isRefreshing = false
            }
        })

        // Makes the same openTvLive call that canOpen makes for a null URL.
        liveNavBinding.titleIcon.setOnClickListener {
            (activity as? MainActivity)?.openTvLive(null, true)
        }

        liveNavBinding.shareButton.setOnClickListener {
            val activity = activity as? MainActivity
            activity?.sharePlainText(liveNavBinding.livetvWebview.url)
        }

        // Routed through handleExternalLink, so a repeated tap within 700 ms is dropped and a null
        // URL does nothing.
        liveNavBinding.notifyButton.setOnClickListener {
            handleExternalLink(liveNavBinding.livetvWebview.url)
        }
    }

    /**
     * Called when this tab is shown again. It clears fragments stacked on the current tab, expands
     * the app bar and resumes the web view that was paused when another tab was chosen.
     */
    fun onResumeView() {
        // The tag is the tab index as text. With no tab value the nullable toString yields the
        // string null.
        popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())
        liveNavBinding.appBarLayout.setExpanded(true)
        webview.onResume()
        // Reloads only when a page was loaded before and no load is in progress. The flag is set
        // true in onPageStart and false on finish or on any error callback.
        if (!liveNavBinding.livetvWebview.url.isNullOrEmpty() && liveTVViewModel.isLiveTvVisible.get() == false)
        {
            // Scrolling back to the top first makes pull-to-refresh available again once the
            // reload starts.
            liveNavBinding.livetvWebview.scrollY = DEFAULT_VALUE
            reloadWebView(false)
        }
    }

    /**
     * Returns true when a fragment in the current tab's stack takes the back press. Fragments
     * carry the tab index as their tag, so tab 3 means tag 3. The topmost visible fragment with
     * that tag gets the press and is removed if its own handleBackPressed returns false. Returns
     * false when no visible fragment has that tag.
     */
    override fun handleBackPressed(): Boolean {
        val fragments = activity?.supportFragmentManager?.fragments ?: emptyList()
        // Walk from the topmost fragment down to find the visible one of the current tab
        for (i in fragments.size - 1 downTo 0) {
            val fragment = fragments[i]
            if (fragment != null && fragment.isVisible) {
                if (fragment.tag?.equals(mainViewModel.tabLiveData.value?.index.toString()) == true) {
                    if (fragment.tag == "LiveTVFragment") {
                        return false
                    }
                    if (fragment is BaseFragment && !fragment.handleBackPressed()) {
                        removeFragment(fragment)
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * showSwipeRefresh is true only from the swipe gesture; the first load and onResumeView pass
     * false.
     */
    fun reloadWebView(showSwipeRefresh: Boolean) {
        liveNavBinding.swipeRefresh.isRefreshing = showSwipeRefresh
        if (appManager.isNetworkAvailable()) {
            // View.post runs the load on the UI thread after the view is attached. The spinner set
            // above is cleared by onLoadFinished or by one of the error callbacks.
            webview.post { webview.loadUrl(GalnovelServerAPI.tvLivePaidMode()) }
        } else {
            // When offline no page callback will arrive, so the spinner must be cleared here.
            liveNavBinding.swipeRefresh.isRefreshing = false
            showErrorDialog(getString(StringIds.error_title_no_internet), getString(StringIds.error_content_no_internet))
        }
    }

    /**
     * Opens the race footer on the given YosoTab, passing its value as the tab.
     */
    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, url, tabMenuYoso.value)
    }

    /**
     * Reopens the live screen. A null URL is passed on with the second flag true. Returns true in
     * every case.
     */
    override fun canOpen(url: String?): Boolean {
        (activity as? MainActivity)?.openTvLive(url, url == null)
        return true
    }

    override fun showAlert(url: String) {
    }

    /**
     * Begins the loading state. The finish and error callbacks below set it back to false.
     */
    override fun onPageStart(url: String?) {
        liveTVViewModel.isLiveTvVisible.set(true)
    }

    override fun onLoadFinished(view: WebView?, url: String?) {
        liveTVViewModel.isLiveTvVisible.set(false)
        liveNavBinding.swipeRefresh.isRefreshing = false
    }

    override fun onRedirect(webView: WebView, url: String) {
    }

    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }

    override fun onUrlChanged(view: WebView?, url: String?) {
        f_2.p(url, view)
    }

    override fun onReceivedTitle(view: WebView?, url: String?) {
    }

    override fun onPageFinished(view: WebView?, js: String) {
    }

    override fun onTitleChanged(js: String) {
    }

    /**
     * Clears the loading state in the same way as onLoadFinished and onPageLoaded.
     */
    override fun onPageVisible(errorUrl: String?) {
        liveTVViewModel.isLiveTvVisible.set(false)
        liveNavBinding.swipeRefresh.isRefreshing = false
    }

    override fun onLoadError() {
    }

    override fun onMailTo(url: String) {

    }

    /**
     * Every load error, whatever its code, is reported with the no-internet dialog.
     */
    override fun onError(url: String?, errorCode: Int?) {
        liveTVViewModel.isLiveTvVisible.set(false)
        liveNavBinding.swipeRefresh.isRefreshing = false
        showErrorDialog(getString(StringIds.error_title_no_internet), getString(StringIds.error_content_no_internet))
    }

    /**
     * Passes the script name and web view to MainActivity together with the controller.
     */
    override fun onScriptLoaded(view: WebView?, functionName: String) {
        (activity as? MainActivity)?.evaluateScript(functionName, view, webViewClient)
    }

    override fun onPageLoaded(view: WebView?, error: String?) {
        liveTVViewModel.isLiveTvVisible.set(false)
        liveNavBinding.swipeRefresh.isRefreshing = false
    }

    /**
     * Script text from the page goes back into the same web view through the controller.
     */
    override fun onMessage(jsContent: String) {
        webViewClient.postJs(liveNavBinding.livetvWebview, jsContent)
    }

    override fun onSubmit(raceId: String) {
    }

    override fun onReload() {
    }

    override fun onDismiss2(url: String) {
    }

    /**
     * The race id is placed into the link_menu_ipat_cooperation format string. For a pattern with
     * one %s and race id 202405, that id replaces %s.
     */
    override fun onOpenFile(raceId: String) {
        val activity1 = activity as? MainActivity
        if (activity1 != null) {
            activity1.openUrl(String.format(getString(StringIds.link_menu_ipat_cooperation), raceId))
        }
    }

    override fun onShare(url: String) {
    }

    /**
     * Leaves the live tab: switches to home, pops the stack tagged with tabLiveData's index, and
     * opens the URL in the home feed.
     */
    override fun onSelectItem(url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).selectHomeTab(true)
            popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())
            (activity as MainActivity).openHomeFeedUrl(url)
        }
    }

    override fun onNotify(url: String) {
        (activity as? MainActivity)?.openWebviewUrl(url)
    }

    /**
     * Opens the race footer on the time-index menu.
     */
    override fun setItem(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_TIME_INDEX.value)
        }
    }

    /**
     * No URL is passed, so the footer opens on the race memo tab with its other parameters left at
     * their defaults.
     */
    override fun onCancel(raceId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(
                raceId,
                tabId = MemoTab.RACE_MEMO.index
            )
        }
    }

    override fun onRequest(type: String, productId: String, goods_cd: String) {
    }

    override fun removeValue(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId,
                url,
                Id5Menu.ID5_MENU_STABLE_COMMENT.value
            )
        }
    }

    override fun callFunction(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId,
                url,
                Id5Menu.ID5_MENU_RACE_CAPTURE.value
            )
        }
    }

    /**
     * Every intercepted URL is handed to MainActivity.openUrl and reported as handled.
     */
    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openUrl(url)
        return true
    }

    /**
     * Opens the footer on the MY_VALREMEX memo tab. Returns true even when the host is not
     * MainActivity.
     */
    override fun hasFeature(raceId: String): Boolean {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, tabId = MemoTab.MY_VALREMEX.index)
        }
        return true
    }

    override fun handleLink(link: String?) {
        (activity as? MainActivity)?.openLiveRace(link)
    }

    override fun openUrl(raceId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId,
                link,
                Id5Menu.ID5_MENU_RESULT_REFUND.value
            )
        }
    }

    /**
     * Returns true whenever url is non-null and the host is MainActivity, even for a dropped tap.
     * Example: last accepted tap at 1000 ms and a new tap at 1500 gives 500, which is under 700,
     * so the tap is dropped and 1000 is kept. A tap at 1800 gives 800, so the URL opens and 1800
     * is stored.
     */
    override fun handleExternalLink(url: String?): Boolean {
        if (url != null && activity is MainActivity) {
            // Ignore repeated taps within 700 ms
            val isDoubleClick: Boolean
            // Compared with the time this method last stored in c0_2.p. A difference of 0, meaning
            // the same millisecond, is not treated as a repeat.
            if (System.currentTimeMillis() - c0_2.p > 0L && System.currentTimeMillis() - c0_2.p < 700L) {
                isDoubleClick = true
            } else {
                c0_2.p = System.currentTimeMillis()
                isDoubleClick = false
            }
            if (!isDoubleClick) {
                (activity as MainActivity).openUrl(url)
            }
            return true
        }
        return false
    }

    /**
     * Returns true even when url is null.
     */
    override fun onLinkIntercepted(url: String?): Boolean {
        if (url != null) {
            openUrl(url)
        }
        return true
    }

    /**
     * Opens the footer with an empty link on the ID5_NORMAL menu.
     */
    override fun onEvent(raceId: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, "", Id5Menu.ID5_NORMAL.value)
        }
    }

    /**
     * Opens the horse detail screen for the race and horse ids.
     */
    override fun postMessage(raceId: String, horseId: String) {
        (activity as? MainActivity)?.showHorseDetail(raceId, horseId)
    }

    override fun onBack() {
        (activity as MainActivity).handleCloseRequest()
    }

    /**
     * Opens the race list with an empty first argument followed by the two given values.
     */
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceList("", cymevoId, cymevoDate)
        }
    }

    override fun evaluateScript(raceId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(
                raceId,
                link,
                Id5Menu.ID5_MENU_DATA_ANALYTICS.value
            )
        }
    }

    /**
     * Opens the GalnoVel mode for the race and horse.
     */
    override fun onGalnoVel(raceId: String, horseId: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openGalnoVelMode(raceId, horseId)
        }
    }

    /**
     * Opens the footer on the bulletin board menu.
     */
    override fun logMessage(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId,
                url,
                Id5Menu.ID5_MENU_BULLETIN_BOARD.value
            )
        }
    }

    /**
     * Unlike the other footer calls, this one also passes yosokaId as a fourth argument.
     */
    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId,
                link,
                Id5Menu.ID5_MENU_RACE_CAPTURE.value,
                yosokaId
            )
        }
    }

    /**
     * Shows a bottom sheet whose arguments hold the URL, height and optional color under key_url,
     * params_height and KEY_COLOR. Its results come back through this fragment as StringCallback.
     * Nothing is shown when there is no activity.
     */
    override fun onError(height: Int, url: String, color: String?) {
        val dialog = PopupDialogBottomSheetFragment()
        dialog.arguments = bundleOf(
            "key_url" to url,
            "params_height" to height,
            "KEY_COLOR" to color
        )
        dialog.callBack = this
        activity?.supportFragmentManager?.let { dialog.show(it, "PopupDialogBottomSheetFragment") }
    }

    /**
     * Asks MainActivity for the in-app review flow.
     */
    override fun onRefresh() {
        (activity as? MainActivity)?.requestInAppReview()
    }

    /**
     * Opens the footer on the buy-odds menu.
     */
    override fun onSwitch(raceId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(
                raceId,
                link,
                Id5Menu.ID5_MENU_BUY_ODDS.value
            )
        }
    }

    /**
     * Shows an image popup; the image URL is displayed and urlLoad is set as its link.
     */
    override fun onLoad(urlLoad: String, imageUrl: String) {
        val dialogFragment = PopupImageFragment()
        dialogFragment.imageUrl = imageUrl
        dialogFragment.linkUrl = urlLoad
        activity?.supportFragmentManager?.let { dialogFragment.show(it, "PopupImageFragment") }
    }

    /**
     * Opens the footer on the expected menu.
     */
    override fun onEventData(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(
                raceId,
                url,
                Id5Menu.ID5_MENU_EXPECTED.value
            )
        }
    }

    /**
     * Opens the footer on the newspaper menu.
     */
    override fun onSave(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId,
                url,
                Id5Menu.ID5_NEWSPAPER.value
            )
        }
    }


    /**
     * Opens the footer on the training menu with an empty URL, passing type as categoryItem.
     */
    override fun onResponse(raceId: String, type: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId,
                "",
                Id5Menu.ID5_MENU_TRAINING.value,
                categoryItem = type
            )
        }
    }

    /**
     * Opens the footer with only the race id and URL, so the menu is left to the defaults.
     */
    override fun onResult(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url)
        }
    }

    override fun onSelect(position: String) {
    }



    companion object {
        /**
         * The top scroll position. It is the limit for enabling pull-to-refresh and the scrollY
         * set before a reload.
         */
        const val DEFAULT_VALUE = 0
    }
}
