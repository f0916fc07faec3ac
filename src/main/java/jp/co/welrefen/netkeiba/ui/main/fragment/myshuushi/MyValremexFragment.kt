/*
 * Shows a race-footer tab as a WebView page. It loads a URL built from a string resource and a
 * race id, and switches pages when the shared RaceTableViewModel reports a new tab selection or
 * event. The view binding exists only between onCreateView and onDestroyView. onViewCreated wires
 * pull-to-refresh, the injected WebViewController and the LiveData observers, and the controller
 * then calls back into this fragment through the implemented interfaces. Many callbacks pass a
 * race id and URL to the parent RaceFooterFragment's navigateTo with a fixed menu value, or hand
 * the URL to MainActivity, while several do nothing. currentUrl and currentRaceId are the state
 * shared between loading, refreshing and page-start callbacks.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.myshuushi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.webbridge.WebViewBridge
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WebViewRefreshBinding
import app.dalvimex.PopupImageFragment
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.UrlPattern
import app.model.enums.YosoTab
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import app.resources2.StringIds
import app.main.MainTab
import app.webclient.MenuActionListener
import app.webclient.WebViewController
import java.net.MalformedURLException
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Acts as the menu, bridge and string callback target for the WebViewController and the popup
 * dialog, so it must stay attached to a RaceFooterFragment parent for the navigateTo calls to take
 * effect.
 */
@AndroidEntryPoint
class MyValremexFragment : Hilt_MyValremexFragment(),
    MenuActionListener,
    WebViewBridge,
    StringCallback {
    /**
     * Backing field for binding; it is non-null only while the view exists, and the binding getter
     * throws outside that window.
     */
    private var _binding: WebViewRefreshBinding? = null

    /**
     * Race id of the page last loaded by loadRaceFooter; it stops the same race from reloading and
     * is cleared with the view so a new view reloads.
     */
    private var currentRaceId: String? = null

    @Inject
    lateinit var webViewClient: WebViewController

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Scoped to the activity, so it is the same instance other fragments of MainActivity get.
     */
    private val mainViewModel: Lazy<MainViewModel> = activityViewModels()

    // Footer tab this page is shown in
    private val tabIndex: Int by lazy { MemoTab.MY_VALREMEX.index }

    // Shared with the parent RaceFooterFragment
    val raceTableViewModel: Lazy<RaceTableViewModel> = viewModels({ requireParentFragment() })

    /**
     * URL that pull-to-refresh reloads; onViewCreated, loadRaceFooter and onPageStart each
     * overwrite it.
     */
    var currentUrl = ""

    /**
     * Resolves the lazy parent-scoped view model on each read; it requires a parent fragment.
     */
    val raceTableViewModelVal: RaceTableViewModel get() = raceTableViewModel.value

    val binding: WebViewRefreshBinding
        get() = checkNotNull(_binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = WebViewRefreshBinding.inflate(inflater, container, false)
        // Lets data-bound LiveData in the layout follow the view lifecycle rather than the
        // fragment's.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        _binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Detaching and destroying the WebView must happen before _binding is cleared, since
        // binding throws once it is null.
        webViewClient.detach()
        destroyWebView(binding.myValremexWebview)
        _binding?.unbind()
        _binding = null
        // Without this reset, a recreated view showing the same race would skip its first load.
        currentRaceId = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the starting URL. Pull-to-refresh reads currentUrl when it fires, so it picks up
        // later changes from loadRaceFooter and onPageStart.
        currentUrl = getString(StringIds.link_my_valremex_race_footer, raceTableViewModelVal.pageUrl)

        binding.apply {
            swipeRefresh.setOnRefreshListener {
                myValremexWebview.loadUrl(currentUrl)
            }
        }

        // Callbacks are set before attach so events raised during attachment already reach this
        // fragment.
        webViewClient.callback = this
        webViewClient.setNavigationHandler(this)
        webViewClient.attach(binding.myValremexWebview, activity)

        // JavaScript and DOM storage are on for the page scripts, and file access is off; wide
        // viewport with overview mode fits the page to the screen width.
        binding.myValremexWebview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // Each emission retries the load with pageUrl as the race id; loadRaceFooter ignores it
        // unless this tab is the selected one.
        raceTableViewModelVal.raceLiveData.observe(viewLifecycleOwner) {
            loadRaceFooter(raceTableViewModelVal.pageUrl)
        }

        // A null event or null first element gives a null id, which loadRaceFooter skips.
        raceTableViewModelVal.eventLiveData.observe(viewLifecycleOwner) {
            loadRaceFooter(it?.first?.raceId)
        }
    }

    /**
     * Acts only when raceLiveData holds this tab's index and the id is non-empty and differs from
     * currentRaceId. For example, with currentRaceId "A" and raceId "B", currentUrl is rebuilt for
     * "B". If the previous history entry's URL contains "race_id=B", the WebView goes back to it
     * instead of loading afresh. Otherwise it loads currentUrl, and then "B" is stored. A repeated
     * "B" does nothing.
     */
    fun loadRaceFooter(raceId: String?) {
        if (tabIndex == raceTableViewModelVal.raceLiveData.value) {
            if (!raceId.isNullOrEmpty() && currentRaceId != raceId) {
                currentUrl =
                    getString(StringIds.link_my_valremex_race_footer, raceId)

                var hasHistory = false
                val history = binding.myValremexWebview.copyBackForwardList()
                // The previous entry is read only when one exists, since index currentIndex - 1 is
                // invalid at index 0.
                if (history.currentIndex > 0) {
                    val historyItem = history.getItemAtIndex(history.currentIndex - 1)
                    hasHistory = historyItem.url.contains("race_id=$raceId")
                }
                if (binding.myValremexWebview.canGoBack() && hasHistory) {
                    binding.myValremexWebview.goBack()
                } else {
                    binding.myValremexWebview.loadUrl(currentUrl)
                }

                currentRaceId = raceId
            }
        }
    }

    /**
     * Queues a request for this tab with empty strings on the shared view model and always reports
     * false.
     */
    override fun hasFeature(raceId: String): Boolean {
        raceTableViewModelVal.pendingRequests.push(
            Triple(
                first = MemoTab.MY_VALREMEX.index,
                second = "",
                third = ""
            )
        )
        return false
    }

    override fun showAlert(url: String) {
    }

    /**
     * Forwards the chosen predictor tab's value as the footer menu.
     */
    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = tabMenuYoso.value
        )
    }

    override fun onRedirect(webView: WebView, url: String) {
    }

    override fun onPageFinished(view: WebView?, js: String) {
        //No Action required
    }

    /**
     * Opens the URL in the live-race screen only when hosted by MainActivity.
     */
    override fun handleLink(url: String?) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openLiveRace(url)
        }
    }

    override fun setItem(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_TIME_INDEX.value
        )
    }

    /**
     * Returns true, meaning handled here, when the URL does not match the footer pattern; matching
     * URLs return false and are left to the caller. A null url becomes the text "null" for
     * matching.
     */
    override fun handleExternalLink(url: String?): Boolean {
        val urlText = url.toString()
        val pattern = Pattern.compile(UrlPattern.ID5_FOOTER_MENU_MY_VALREMEX.patterProd, Pattern.MULTILINE)
        var isExcluded = false
        try {
            isExcluded = pattern.matcher(urlText).find()
        } catch (e: MalformedURLException) {
        }

        if (!isExcluded) {
            // Ignore a second tap within 700 ms
            val isDoubleTap: Boolean
            // Taps are compared with the stored time of the last accepted tap. If that time is
            // 10,000 ms, a tap at 10,500 (500 ms later) is dropped and not recorded, while one at
            // 10,800 opens the URL and records 10,800. A difference of zero counts as a new tap.
            if (System.currentTimeMillis() - c0_2.p > 0L && System.currentTimeMillis() - c0_2.p < 700L) {
                isDoubleTap = true
            } else {
                c0_2.p = System.currentTimeMillis()
                isDoubleTap = false
            }
            if (!isDoubleTap) {
                // Stops a running refresh spinner before leaving for the external URL.
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
                (activity as? MainActivity)?.openUrl(url ?: "")
            }
        }
        return !isExcluded
    }

    /**
     * Shows the bottom sheet with the URL, height and colour as arguments and this fragment as its
     * callback; nothing shows without an activity.
     */
    override fun onError(height: Int, url: String, keyColor: String?) {
        val viewModel = mainViewModel.value
        PopupDialogBottomSheetFragment().apply {
            arguments = bundleOf(
                "key_url" to url,
                "params_height" to height,
                "KEY_COLOR" to keyColor
            )
            callBack = this@MyValremexFragment
        }.let { dialog ->
            activity?.supportFragmentManager?.let {
                dialog.show(it, "PopupDialogBottomSheetFragment")
            }
        }
    }

    override fun onPageReady(webView: WebView?) {
        // Passes the ready WebView on unchanged.
        f_2.R(webView)
    }

    override fun onError(url: String?, statusCode: Int?) {
        //No Action required
    }

    override fun onUrlChanged(webView: WebView?, url: String?) {
        f_2.p(url, webView)
    }

    /**
     * Runs the received script in this fragment's WebView through the controller, so it needs the
     * view to exist.
     */
    override fun onMessage(jsContent: String) {
        webViewClient.postJs(binding.myValremexWebview, jsContent)
    }

    override fun onTitleChanged(position: String) {
        //No Action required
    }

    override fun onGalnoVel(raceId: String, horseId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openGalnoVel(raceId, horseId)
        }
    }

    override fun removeValue(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_MENU_STABLE_COMMENT.value
        )
    }

    /**
     * Delegates script evaluation to MainActivity together with this fragment's controller.
     */
    override fun onScriptLoaded(webView: WebView?, functionName: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.evaluateScript(functionName, webView, webViewClient)
        }
    }

    override fun onDismiss2(url: String) {
    }

    override fun callFunction(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_MENU_RACE_CAPTURE.value
        )
    }

    /**
     * Always reports the link as handled, even when raceUrl is null and nothing opens.
     */
    override fun onLinkIntercepted(raceUrl: String?): Boolean {
        if (raceUrl != null) {
            (activity as? MainActivity)?.openInBrowser(raceUrl)
        }
        return true
    }

    override fun onEvent(raceId: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            tabMenu = Id5Menu.ID5_NORMAL.value
        )
    }

    /**
     * Always returns true; MainActivity opens the live TV URL with false as its second argument.
     */
    override fun canOpen(url: String?): Boolean {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openTvLive(url, false)
        }
        return true
    }

    /**
     * Always claims the URL after asking MainActivity to open it.
     */
    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openUrl(url)
        return true
    }

    override fun postMessage(raceId: String, horseId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openGalnoVelLocal(raceId, horseId)
        }
    }

    override fun evaluateScript(raceId: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_DATA_ANALYTICS.value
        )
    }

    override fun onPageLoaded(webView: WebView?, url: String?) {
        //No Action required
    }

    override fun onBack() {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openMenuTab()
        }
    }

    override fun openUrl(raceId: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_RESULT_REFUND.value
        )
    }

    override fun logMessage(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_MENU_BULLETIN_BOARD.value
        )
    }

    /**
     * Passes the predictor id positionally along with the link and the race-capture menu.
     */
    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            yosokaId,
            link,
            Id5Menu.ID5_MENU_RACE_CAPTURE.value
        )
    }

    /**
     * Keeps currentUrl in step with the page being loaded, so pull-to-refresh reloads it. The
     * update flag is true only for URLs the view model does not exclude, and postValue allows
     * calls from any thread.
     */
    override fun onPageStart(query: String?) {
        if (query != null) {
            currentUrl = query
            mainViewModel.value.apply {
                showUpdateLiveData.postValue(!isExcludedUrl(query))
            }
        }
    }

    override fun onSelect(raceId: String) {
    }

    override fun onReceivedTitle(webView: WebView?, url: String?) {
        //No Action required
    }

    /**
     * Opens a race footer with default settings for this race in MainActivity.
     */
    override fun onResult(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(
                raceId,
                url
            )
        }
    }

    override fun onEventData(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_MENU_EXPECTED.value
        )
    }

    override fun onMailTo(url: String) {
        //No Action required
    }

    override fun onShare(url: String) {
        //No Action required
    }

    override fun onNotify(url: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openWebviewUrl(url)
        }
    }

    /**
     * The refresh callback leads only to MainActivity's in-app review request.
     */
    override fun onRefresh() {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.requestInAppReview()
        }
    }

    override fun onRequest(type: String, productId: String, goods_cd: String) {
        //No Action required
    }

    /**
     * The only forwarding call that also passes a type argument.
     */
    override fun onResponse(raceId: String, type: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_TRAINING.value,
            type = type
        )
    }

    /**
     * True means the WebView used the back press for its own history; false lets the caller handle
     * it.
     */
    override fun handleBackPressed(): Boolean {
        return if (binding.myValremexWebview.canGoBack()) {
            binding.myValremexWebview.goBack()
            true
        } else {
            false
        }
    }

    override fun onSubmit(js: String) {
    }

    override fun onPageVisible(url: String?) {
        //No Action required
    }

    override fun onLoadFinished(webView: WebView?, url: String?) {
        //No Action required
    }

    override fun onSwitch(raceId: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_BUY_ODDS.value
        )
    }

    /**
     * Switches to the home tab if another tab is showing, then pops fragments tagged with the
     * current tab index as text. A null tab gives the tag "null". It then posts a refresh and
     * opens the URL in the home feed.
     */
    override fun onSelectItem(url: String) {
        if (activity is MainActivity) {
            if ((activity as? MainActivity)?.currentTabIndex != MainTab.HOME.index) {
                (activity as? MainActivity)?.selectHomeTab(true)
            }
            mainViewModel.value.apply {
                this@MyValremexFragment.popFragmentsByTag(tabLiveData.value?.index.toString())
                refreshEvent.postValue(true)
                (activity as MainActivity).openHomeFeedUrl(url)
            }
        }
    }

    override fun onReload() {
        //No Action required
    }

    override fun onOpenFile(raceId: String) {
        if (activity is MainActivity) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                // The race id is inserted into the resource's format placeholder before the URL is
                // opened.
                val link = getString(StringIds.link_menu_ipat_cooperation)
                val finalUrl = link.format(raceId)
                mainActivity.openUrl(finalUrl)
            }
        }
    }

    override fun onSave(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_NEWSPAPER.value
        )
    }

    /**
     * Moves the footer to the race memo tab by index, with no URL.
     */
    override fun onCancel(raceId: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            menuIndex = MemoTab.RACE_MEMO.index
        )
    }

    /**
     * The image popup gets both the image and the link it leads to, and is shown only when an
     * activity is present.
     */
    override fun onLoad(urlLoad: String, imageUrl: String) {
        PopupImageFragment().apply {
            this.imageUrl = imageUrl
            linkUrl = urlLoad
        }.let { dialog ->
            activity?.supportFragmentManager?.let {
                dialog.show(it, "PopupImageFragment")
            }
        }
    }

    /**
     * Opens the race list with an empty first argument and the given id and date.
     */
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceList("", cymevoId, cymevoDate)
        }
    }

    override fun onLoadError() {
        //No Action required
    }
}
