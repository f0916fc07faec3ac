/*
 * Shows the menu tab as a WebView page and turns what that page asks for into navigation in the
 * main activity. onCreateView inflates the binding and onActivityCreated then configures the web
 * view, registers this fragment with the web view controller and the "Android" script bridge, and
 * loads the menu start page if the network is up. That order matters because both lateinit views
 * are set in those two steps. The controller then calls the page-lifecycle methods, which raise or
 * lower the loading flag and stop the refresh spinner. Link and bridge callbacks forward to
 * MainActivity, mostly to openRaceDetail with a fixed tab constant. onDestroy detaches the
 * controller before destroying the web view.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.webbridge.WebViewBridge
import app.model.enums.Id5Menu as RaceDetailTab
import app.model.enums.MemoTab as RaceFeature
import app.model.enums.YosoTab as TabMenuYoso
import app.resources2.StringIds as CoreStrings
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainMenuFragmentBinding as FragmentMenuBinding
import javax.inject.Inject
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2
import app.manager.ConnectivityChecker as AppManager
import app.ui.menu.MenuJsBridge
import app.ui.menu.MenuObserver
import app.ui.menu.MenuHost as MenuListener
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import app.dalvimex.PopupImageFragment
import app.resources2.LayoutIds as Layouts
import app.resources2.StringIds as Strings
import app.main.MainTab
import app.webclient.WebViewController
import app.webclient.MenuActionListener

/**
 * The controller, the script bridge, the bottom sheet and the tab observers all call back into
 * this one object. Callbacks reach MainActivity only through an is-check or an as? cast, so they
 * do nothing under any other host activity. The empty overrides ignore their event.
 */
@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment(), MenuActionListener, MenuListener, WebViewBridge, StringCallback {

    /**
     * Scoped to the activity, so tabLiveData and errorLiveData are the same instances the shell
     * updates for every tab.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Handed to the binding in onCreateView. Its isMenuVisible flag is raised by onPageStart and
     * lowered by onPageVisible, onLoadFinished, onPageLoaded and the two-argument onError.
     */
    val menuViewModel: MenuViewModel by viewModels()

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var webViewClient: WebViewController

    /**
     * menuBinding is set in onCreateView and webview in onActivityCreated. onDestroy reads
     * webview, so it relies on onActivityCreated having run.
     */
    lateinit var menuBinding: FragmentMenuBinding
    lateinit var webview: WebView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When offline, checkNetworkAvailable stops the spinner itself and shows the dialog, so
        // this listener only needs to decide whether to reload.
        menuBinding.refreshLayout.setOnRefreshListener {
            if (checkNetworkAvailable()) webview.reload()
        }

        // * WebViewの初期化
        webViewClient.callback = this
        // attach runs after the settings and the bridge are in place, and the first load comes
        // after attach, so that page already sees all of them.
        webViewClient.setNavigationHandler(this)
        webview = menuBinding.menuWebView
        webview.apply {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = false
                useWideViewPort = true
                loadWithOverviewMode = true
                // Appends the formatted resource string to the default agent rather than replacing
                // it.
                userAgentString = userAgentString + this@MenuFragment.resources.getString(CoreStrings.user_agent_string).format("5.4.19")
            }
            // Page scripts reach MenuJsBridge as the global Android. This works only because
            // JavaScript is enabled above.
            addJavascriptInterface(MenuJsBridge(this@MenuFragment), "Android")
        }
        webViewClient.attach(webview, null)

        // post queues the load on the view's message queue, behind any pending work. Offline,
        // nothing loads and only the error dialog appears.
        if (checkNetworkAvailable()) webview.post { webview.loadUrl(getString(Strings.link_tab_menu)) }

        // Any tab change resets the native scroll position, so the menu is at the top when it is
        // next shown.
        mainViewModel.tabLiveData.observe(viewLifecycleOwner) {
            menuBinding.scrollView.scrollTo(0, 0)
        }
        // Another tab becoming current pauses the menu page; the screen on top naming a tab root
        // again (errorLiveData is the shell's current screen tag) resumes it.
        mainViewModel.tabLiveData.observe(viewLifecycleOwner, MenuObserver(this, 0))
        mainViewModel.errorLiveData.observe(viewLifecycleOwner, MenuObserver(this, 1))
        menuBinding.toolbarIcon.setOnClickListener {
            (activity as? MainActivity)?.selectTab(MainTab.HOME)
        }
        menuBinding.backImage.setOnClickListener {
            onBack()
        }
        // Reloads the start page without the network check that the refresh and the first load
        // use.
        menuBinding.openUrlImage.setOnClickListener {
            webview.post { webview.loadUrl(getString(Strings.link_tab_menu)) }
        }
    }

    /**
     * Acts as a gate with side effects. When offline, it stops the spinner and shows the
     * no-internet dialog before returning false.
     */
    fun checkNetworkAvailable(): Boolean {
        if (!appManager.isNetworkAvailable()) {
            menuBinding.refreshLayout.isRefreshing = false
            val title = getString(Strings.error_title_no_internet)
            val content = getString(Strings.error_content_no_internet)
            showErrorDialog(title, content)
            return false
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before onActivityCreated, which reads menuBinding right away.
        menuBinding = DataBindingUtil.inflate(inflater, Layouts.fragment_menu, container, false)
        menuBinding.lifecycleOwner = viewLifecycleOwner
        menuBinding.mainViewModel = mainViewModel
        menuBinding.menuViewModel = menuViewModel
        return menuBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching first means the controller drops this web view before it is destroyed.
        webViewClient.detach()
        destroyWebView(webview)
    }

    override fun onReload() {
    }

    override fun onBack() {
        // The back button reloads the current page instead of going back in the web history.
        webview.reload()
    }

    /**
     * Opens the URL in a bottom sheet, passing height and color in the arguments. This fragment
     * becomes the sheet's StringCallback.
     */
    override fun onError(height: Int, url: String, color: String?) {
        val dialog = PopupDialogBottomSheetFragment()
        dialog.arguments = bundleOf("key_url" to url, "params_height" to height, "KEY_COLOR" to color)
        dialog.callBack = this
        activity?.supportFragmentManager?.run { dialog.show(this, "PopupDialogBottomSheetFragment") }
    }

    /**
     * Unlike onError, this only clears the loading state and shows no dialog.
     */
    override fun onPageVisible(url: String?) {
        menuViewModel.isMenuVisible.set(false)
        menuBinding.refreshLayout.isRefreshing = false
    }

    /**
     * The same no-internet dialog appears whatever errorCode is, so both url and errorCode are
     * unused.
     */
    override fun onError(url: String?, errorCode: Int?) {
        menuViewModel.isMenuVisible.set(false)
        menuBinding.refreshLayout.isRefreshing = false
        val title = getString(Strings.error_title_no_internet)
        val content = getString(Strings.error_content_no_internet)
        showErrorDialog(title, content)
    }

    /**
     * Shows imageUrl in a popup that is given urlLoad as its link.
     */
    override fun onLoad(urlLoad: String, imageUrl: String) {
        val popup = PopupImageFragment()
        popup.imageUrl = imageUrl
        popup.linkUrl = urlLoad
        activity?.supportFragmentManager?.run { popup.show(this, "PopupImageFragment") }
    }

    /**
     * Like onPageVisible, this clears the loading state without a dialog.
     */
    override fun onLoadFinished(view: WebView?, url: String?) {
        menuViewModel.isMenuVisible.set(false)
        menuBinding.refreshLayout.isRefreshing = false
    }

    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }

    override fun onScriptLoaded(view: WebView?, functionName: String) {
        (activity as? MainActivity)?.evaluateScript(functionName, view, webViewClient)
    }

    override fun onReceivedTitle(view: WebView?, url: String?) {
    }

    override fun onRedirect(webView: WebView, url: String) {
    }

    override fun onTitleChanged(url: String) {
    }

    /**
     * The only place the loading flag is raised.
     */
    override fun onPageStart(url: String?) {
        menuViewModel.isMenuVisible.set(true)
    }

    override fun onPageFinished(view: WebView?, js: String) {
    }

    /**
     * The start-page check is exact string equality. A URL that differs only by a query string,
     * for example, skips the app-bar expand and scroll reset. Every page, including the start
     * page, gets menu.js injected.
     */
    override fun onPageLoaded(view: WebView?, url: String?) {
        menuViewModel.isMenuVisible.set(false)
        menuBinding.refreshLayout.isRefreshing = false
        if (url == getString(Strings.link_tab_menu)) {
            menuBinding.appBar.setExpanded(true, false)
            menuBinding.scrollView.scrollTo(0, 0)
        }
        val context = requireContext()
        // A missing or unreadable asset becomes null, so the page loads with no injected script
        // instead of failing.
        val jsContent = try {
            context.assets?.open("script/menu.js")?.let { stream ->
                val bytes = stream.readBytes()
                stream.close()
                String(bytes, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            null
        }
        // Runs the script in the fragment's webview field. The view parameter is only checked for
        // null.
        jsContent?.let { if (view != null) { webview.evaluateJavascript("javascript:$it", null) } }
    }

    override fun onLoadError() {
    }

    /**
     * Returns true for any MainActivity host, even when the tap is dropped, so the web view treats
     * the link as handled either way. For example, with the last accepted tap at 1000 ms, a tap at
     * 1500 is dropped (500 < 700) and one at 1800 opens the URL.
     */
    override fun handleExternalLink(url: String?): Boolean {
        url ?: return false
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            // Taps repeated within 700 ms are ignored
            val isThrottled = System.currentTimeMillis() - c0_2.p > 0 &&
                    System.currentTimeMillis() - c0_2.p < 700L
            if (!isThrottled) {
                // Only accepted taps restart the window, so steady tapping cannot keep extending
                // it.
                c0_2.p = System.currentTimeMillis()
                mainActivity.run {
                    selectTab(MainTab.HOME)
                    openUrl(url)
                }
            }
            return true
        }
        return false
    }

    /**
     * Reports the URL as handled even when the host is not MainActivity.
     */
    override fun canOpen(url: String?): Boolean {
        (activity as? MainActivity)?.openTvLive(url, false)
        return true
    }

    override fun onNotify(resultId: String?) {
        (activity as? MainActivity)?.openWebviewUrl(resultId)
    }

    /**
     * Pops back-stack entries whose tag is the current tab index, for example "2". With no tab
     * value, the nullable toString makes that tag the string "null".
     */
    override fun onSelectItem(url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).selectHomeTab(true)
            popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())
            (activity as MainActivity).openHomeFeedUrl(url)
        }
    }

    override fun onSelect(position: String) {
    }

    override fun onShare(url: String) {
    }

    override fun onRefresh() {
        (activity as? MainActivity)?.requestInAppReview()
    }

    /**
     * Uses MemoTab's index, while most other race callbacks pass an Id5Menu value.
     */
    override fun onCancel(raceId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceDetail(raceId, tabIndex = RaceFeature.RACE_MEMO.index)
        }
    }

    override fun onSave(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, url, RaceDetailTab.ID5_NEWSPAPER.value)
        }
    }

    override fun onOpenFile(raceId: String) {
        (activity as? MainActivity)?.openUrl(getString(Strings.link_menu_ipat_cooperation).format(raceId))
    }

    /**
     * Sends script from the page bridge back into the menu web view through the controller.
     */
    override fun onMessage(jsContent: String) {
        webViewClient.postJs(menuBinding.menuWebView, jsContent)
    }

    override fun setItem(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, url, RaceDetailTab.ID5_TIME_INDEX.value)
        }
    }

    override fun removeValue(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, url, RaceDetailTab.ID5_MENU_STABLE_COMMENT.value)
        }
    }

    override fun callFunction(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, url, RaceDetailTab.ID5_MENU_RACE_CAPTURE.value)
        }
    }

    /**
     * Returns true whether or not url is null, so the web view never loads an intercepted link
     * itself.
     */
    override fun onLinkIntercepted(url: String?): Boolean {
        if (url != null) openUrl(url)
        return true
    }

    override fun onResult(raceId: String, url: String) {
        if (activity is MainActivity)
            (activity as MainActivity).openRaceDetail(raceId, url)
    }

    /**
     * Passes an empty URL, so the race screen opens on the training tab chosen only by raceId and
     * type. link is unused.
     */
    override fun onResponse(raceId: String, type: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, "", RaceDetailTab.ID5_MENU_TRAINING.value, type = type)
        }
    }

    override fun onEventData(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, url, RaceDetailTab.ID5_MENU_EXPECTED.value)
        }
    }

    override fun onRequest(type: String, productId: String, goods_cd: String) {
    }

    override fun logMessage(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, url, RaceDetailTab.ID5_MENU_BULLETIN_BOARD.value)
        }
    }

    /**
     * Switches to the home tab before opening the race list, so the list opens on the home tab,
     * not over the menu.
     */
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).selectTab(MainTab.HOME)
            (activity as MainActivity).openRaceList("", cymevoId, cymevoDate)
        }
    }

    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, link, RaceDetailTab.ID5_MENU_RACE_CAPTURE.value, yosokaId)
        }
    }

    /**
     * Unlike its neighbours, this takes the tab from the caller instead of a fixed constant.
     */
    override fun sendRequest(raceId: String, url: String, tabMenuYoso: TabMenuYoso) {
        (activity as? MainActivity)?.openRaceDetail(raceId, url, tabMenuYoso.value)
    }

    override fun evaluateScript(raceId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, link, RaceDetailTab.ID5_MENU_DATA_ANALYTICS.value)
        }
    }

    override fun onSwitch(raceId: String, link: String) {
        if (activity is MainActivity)
            (activity as MainActivity).openRaceDetail(raceId, link, RaceDetailTab.ID5_MENU_BUY_ODDS.value)
    }

    override fun openUrl(raceId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, link, RaceDetailTab.ID5_MENU_RESULT_REFUND.value)
        }
    }

    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openUrl(url)
        return true
    }

    override fun onGalnoVel(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openHorseDetail(raceId, horseId)
    }

    /**
     * Always answers true, after opening the race detail on the MY_VALREMEX tab.
     */
    override fun hasFeature(raceId: String): Boolean {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceDetail(raceId, tabIndex = RaceFeature.MY_VALREMEX.index)
        }
        return true
    }

    override fun handleLink(url: String?) {
        (activity as? MainActivity)?.openLiveRace(url)
    }

    override fun postMessage(raceId: String, horseId: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).selectJockey(raceId, horseId)
        }
    }

    override fun showAlert(url: String) {
    }

    override fun onMailTo(url: String) {
    }

    override fun onDismiss2(raceId: String) {
    }

    override fun onSubmit(js: String) {
    }

    /**
     * Walks fragments from the top. The first visible one whose tag contains the current tab index
     * decides. If the tab index is 2 and the top visible fragment is a BaseFragment tagged "race2"
     * that declines back, it is removed and true is returned.
     */
    override fun handleBackPressed(): Boolean {
        val fragments = activity?.supportFragmentManager?.fragments.orEmpty()
        for (index in fragments.indices.reversed()) {
            val fragment = fragments[index]
            if (fragment != null && fragment.isVisible) {
                // Only the fragment of the currently selected tab handles the back press
                val contain = fragments[index]?.tag?.contains(mainViewModel.tabLiveData.value?.index.toString()) ?: false
                if (contain) {
                    when {
                        // Returning false leaves the back press to the activity when the menu
                        // itself is the fragment found.
                        fragment.tag == MenuFragment::class.java.simpleName -> return false
                        fragment is BaseFragment && !fragment.handleBackPressed() -> removeFragment(fragment)
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun onUrlChanged(view: WebView?, url: String?) {
        f_2.p(url, view)
    }

    /**
     * Opens the race detail with an empty URL on the ID5_NORMAL tab.
     */
    override fun onEvent(raceId: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceDetail(raceId, "", RaceDetailTab.ID5_NORMAL.value)
        }
    }
}
