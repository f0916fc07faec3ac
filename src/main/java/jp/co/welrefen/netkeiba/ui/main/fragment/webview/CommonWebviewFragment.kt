/*
 * Hosts one in-app browser page: it reads the start URL from its arguments, sets up the web view,
 * a JavaScript bridge named NetkeibaWebView and the scroll, touch and button listeners, then loads
 * the page. WebViewController calls back into the many MenuActionListener and WebViewBridge
 * methods below, and most of them forward race, menu and link requests to MainActivity or show
 * bottom sheets. Page callbacks (onPageStart, onPageLoaded, onLoadFinished) keep the loading flag,
 * the ad banner and the share button in step with the current URL, and inject jQuery scripts that
 * mark downloaded videos. Billing and main view model LiveData are observed on the view lifecycle,
 * so onCreateView must have run before any observer is added. Back navigation walks the web
 * history first, then falls back to an earlier page of the same tab.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import ads.BaseActivity
import androidx.core.os.bundleOf
import app.netutil.NetUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingFlowParams
import app.billing.callbacks.FragmentTimer
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.LorreLorMenuBottomSheet
import app.billing.callbacks.StringCallback
import app.config.RaceCallback as ModelCallback
import com.google.android.gms.ads.BaseAdView
import util.StringUtils
import app.cookie.NetkeibaCookieManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.binding.CommonWebViewBinding
import app.error.ErrorCode
import java.io.File
import java.net.URI
import javax.inject.Inject
import jp.co.welrefen.base.billing.BillingClientLifecycle
import jp.co.welrefen.base.entity.VerifyPurchaseResult
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.main.MainTab
import app.manager.ConnectivityChecker
import app.billing.ObserverFunctionAdapter
import app.dalvimex.PopupImageFragment
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.YosoTab
import app.resources2.ColorIds
import app.resources2.IntegerResourceIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.webview.ShareImageHandler
import util.FragmentUtils
import app.webbridge.WebViewBridge
import app.webclient.MenuActionListener
import app.webclient.WebViewController
import app.webview.ActivityRefreshRunnable
import app.webview.AppBarExpandedListener
import app.webview.WebviewLoadObserver as PurchaseEventObserver
import app.webview.VideoDownloadObserver
import app.webview.WebviewActionHandler
import app.webview.WebviewCallback
import app.webview.WebviewClickListener
import app.webview.WebviewDownloadListener
import app.webview.WebviewJsBridge
import app.racetable.RaceTableFunction
import app.webview.SwipeScrollListener as WebviewOverScrollListener
import app.webview.WebviewScrollListener as WebviewScrollChangeListener
import app.webview.SwipeTouchListener as WebviewTouchListener

/**
 * Serves as the callback for WebViewController, for PopupDialogBottomSheetFragment and for the
 * handler objects created below, each of which is given this fragment and a number.
 */
@AndroidEntryPoint
class CommonWebviewFragment : Hilt_CommonWebviewFragment(),
    MenuActionListener, WebViewBridge, StringCallback {

    /**
     * Set in onCreateView. onDestroy and handleBack check isInitialized because they can run when
     * no view was ever created.
     */
    lateinit var commonWebviewBinding: CommonWebViewBinding

    /**
     * Taken from MainActivity in onViewCreated, or after a delay when the activity has none yet.
     * While it is null, the purchase observers are skipped, and onReload and launchBilling do
     * nothing.
     */
    var billingClientLifecycle: BillingClientLifecycle? = null

    @Inject
    lateinit var webViewClient: WebViewController
    /**
     * Read from the arguments in onCreate and loaded in onViewCreated. It also sets the first ad
     * and share-button state.
     */
    lateinit var urlLoaded: String
    /** Race id of the image being saved (from the page URL's race_id), used in the file name. */
    var raceId: String = ""
    /** A finger is on the web view (SwipeTouchListener). */
    var isTouching = false
    /** When set, scrolling back to the top does not expand the app bar (WebviewScrollListener). */
    var isAppBarLocked = false
    /**
     * One-shot guards: onPageLoaded injects each script at most once per page, and onPageStart
     * clears all four so the next page gets them again.
     */
    private var videoInjected = false
    private var mylistInjected = false
    private var loadMoreInjected = false
    private var programSaveInjected = false

    @Inject
    lateinit var appManager: ConnectivityChecker

    /**
     * Fragment-scoped state bound to the layout: the loading and error flags, the share URL and
     * title, and the download repository.
     */
    private val commonViewModel by viewModels<CommonWebViewModel>()

    /** The web view helper of this page (script evaluation, clients); MainActivity and the handlers use it. */
    fun getWebViewController(): WebViewController = webViewClient

    /**
     * Returns the same injected controller as getWebViewController.
     */
    fun jsEvaluator(): WebViewController = webViewClient

    fun commonWebViewModel(): CommonWebViewModel = commonViewModel
    /**
     * Activity-scoped, so the tab, login and download queue state here is the same state that
     * other fragments of MainActivity see.
     */
    val mainViewModel by activityViewModels<MainViewModel>()
    val billingViewModel by viewModels<BillingViewModel>()
    private var pendingFlag = false
    private var pendingUrl = ""

    /**
     * Started by startTimer and cancelled by cancelTimerAndHide and onDestroyView.
     */
    private val timer = FragmentTimer(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // An absent key yields the text "null" from toString, so urlLoaded is still assigned
            // whenever arguments exist.
            urlLoaded = getString("URL_LOADED_KEY").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        commonWebviewBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_common_webview,
            container,
            false
        )
        // Gives the layout access to the view model's fields, such as the loading flag the
        // callbacks below set.
        commonWebviewBinding.viewModel = commonViewModel
        return commonWebviewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can follow onCreate without a view ever having been created. The check keeps
        // detach and the release from touching an unset binding.
        if (this::commonWebviewBinding.isInitialized) {
            webViewClient.detach()
            activity?.let { FragmentUtils.releaseWebView(it, commonWebviewBinding.webview) }
        }
    }

    override fun onDestroyView() {
        val linkWebView = resources.getStringArray(IntegerResourceIds.link_webview_list)
        val webViewUrl = linkWebView[linkWebView.size - 1]
        val cookieManagerEx = NetkeibaCookieManager.instance
        cookieManagerEx?.getCookieSync(URI(webViewUrl))
        // The web view is destroyed and the timer cancelled before super, while the binding still
        // holds the view.
        commonWebviewBinding.webview.destroy()
        timer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing network only shows an error; setup and the page load still go ahead.
        if (!appManager.isNetworkAvailable()) {
            context?.apply { StringUtils.showError(ErrorCode.NO_INTERNET, this) }
        }

        // The host must be MainActivity; this cast throws otherwise.
        val billingLifecycle = (activity as MainActivity).getBillingClientLifeCycle()
        if (billingLifecycle != null) {
            billingClientLifecycle = billingLifecycle
            observeBillingLifecycle()
        } else {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the delay ends. After the delay it checks once more and
            // subscribes only if a billing lifecycle has appeared.
            lifecycleScope.launch {
                delay(2243)
                val billingLifeCycle = (activity as MainActivity).getBillingClientLifeCycle()
                if (billingLifeCycle != null) {
                    billingClientLifecycle = billingLifeCycle
                    observeBillingLifecycle()
                }
            }
            observeBillingLifecycle()
        }

        // The fragment is registered as callback and navigation handler before the first load is
        // posted, so the first page's events reach it.
        webViewClient.callback = this
        webViewClient.setNavigationHandler(this)
        commonWebviewBinding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        commonWebviewBinding.webview.settings.apply {
            // JavaScript is needed for the bridge and for the jQuery scripts injected in
            // onPageLoaded. File access stays off.
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webViewClient.attach(commonWebviewBinding.webview, activity)
        // The load is posted, so it runs only after this method returns. By then all the listeners
        // set below are in place for the first page.
        commonWebviewBinding.webview.post {
            commonWebviewBinding.webview.loadUrl(urlLoaded)
        }
        // Page scripts reach this bridge as NetkeibaWebView. The scripts injected in onPageLoaded
        // call its downloadvideo, deletevideo and playVideo.
        val jsBridge = WebviewJsBridge(
            RaceTableFunction(this, 1),
            WebviewActionHandler(this, 15),
            WebviewActionHandler(this, 16),
            ShareImageHandler(this)
        )
        commonWebviewBinding.webview.post {
            commonWebviewBinding.webview.addJavascriptInterface(jsBridge, "NetkeibaWebView")
        }
        commonWebviewBinding.webview.setDownloadListener(WebviewDownloadListener(this))
        // All three buttons use one listener class, and the number given to each instance tells
        // them apart.
        commonWebviewBinding.backButton.setOnClickListener(WebviewClickListener(this, 0))
        commonWebviewBinding.forwardButton.setOnClickListener(WebviewClickListener(this, 1))
        commonWebviewBinding.imvShare.setOnClickListener(WebviewClickListener(this, 2))
        // Pull-to-refresh reloads the current page, the same as reload().
        commonWebviewBinding.swipeRefresh.setOnRefreshListener {
            commonWebviewBinding.webview.reload()
        }
        val activity = activity
        if (activity is MainActivity) {
            // Only the TV_LIVE and LIVE tabs set the binding's visible flag and the colorNero
            // status bar. Every other tab gets a white status bar.
            val isTabVisible = activity.selectedItem == MainTab.TV_LIVE.index || activity.selectedItem == MainTab.LIVE.index
            commonWebviewBinding.visible = isTabVisible
            if (isTabVisible) {
                activity.setStatusBarColor2(resources.getString(ColorIds.colorNero))
            } else {
                activity.setStatusBarColor2(resources.getString(ColorIds.white))
            }
        }
        // One mutable flag, starting as expanded, is shared by the app bar offset listener and the
        // overscroll listener, so both read the same app bar state.
        val isAppbarOpened = Ref.BooleanRef().apply {
            element = true
        }
        commonWebviewBinding.appBarLayout.addOnOffsetChangedListener(AppBarExpandedListener(isAppbarOpened))
        commonWebviewBinding.webview.setOnTouchEventListener(WebviewTouchListener(this))
        commonWebviewBinding.webview.setOnScrollChangeListener(WebviewScrollChangeListener(this))
        commonWebviewBinding.webview.setOnOverScrolledListener(WebviewOverScrollListener(this, isAppbarOpened))
        // Each observer is tied to viewLifecycleOwner, so it stops with the view and is added
        // again if the view is recreated. The handler instances differ only by the number they are
        // given.
        mainViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(
                10,
                WebviewActionHandler(
                    this,
                    0
                )
            )
        )
        mainViewModel.raceLiveData.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(
                10,
                WebviewActionHandler(
                    this,
                    1
                )
            )
        )
        mainViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner, ObserverFunctionAdapter(
                10,
                WebviewActionHandler(this, 2)
            )
        )
        mainViewModel.statusLiveData.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(
                10,
                VideoDownloadObserver(
                    mainViewModel,
                    this
                )
            )
        )
        mainViewModel.userInfoLiveData.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(
                10,
                WebviewActionHandler(
                    this,
                    3
                )
            )
        )
        mainViewModel.pushLiveData.observe(
            viewLifecycleOwner, ObserverFunctionAdapter(
                10,
                WebviewActionHandler(this, 4)
            )
        )

        // The start URL sets the first ad and share-button state, before any page callback has
        // fired.
        updateAds(urlLoaded)
        updateShareButton(urlLoaded)
    }

    /**
     * Needs the view to exist, since every observer uses viewLifecycleOwner. The client lifecycle
     * block is skipped while billingClientLifecycle is null. The billingViewModel observers are
     * added on every call.
     */
    fun observeBillingLifecycle() {
        billingClientLifecycle?.apply {
            purchases.observe(
                viewLifecycleOwner,
                PurchaseEventObserver(this@CommonWebviewFragment, 0)
            )
            pendingCallbacks.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter(10, WebviewActionHandler(this@CommonWebviewFragment, 5))
            )
            subscriptionPurchases.observe(
                viewLifecycleOwner,
                PurchaseEventObserver(this@CommonWebviewFragment, 2)
            )
            errors.observe(
                viewLifecycleOwner,
                PurchaseEventObserver(this@CommonWebviewFragment, 1)
            )
            responseCode.observe(
                viewLifecycleOwner,
                PurchaseEventObserver(this@CommonWebviewFragment, 3)
            )
            loading.observe(
                viewLifecycleOwner,
                PurchaseEventObserver(this@CommonWebviewFragment, 4)
            )
        }
        // billingViewModel is fragment-scoped, so these purchase streams belong to this page only.
        with(billingViewModel) {
            restoreLiveData.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter(10, ModelCallback(7, this, this@CommonWebviewFragment))
            )
            purchasedStateLiveData.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter(10, WebviewActionHandler(this@CommonWebviewFragment, 7))
            )
            verifyResultLiveData.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter(10, WebviewActionHandler(this@CommonWebviewFragment, 8))
            )
            purchaseErrorLiveData.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter(10, WebviewActionHandler(this@CommonWebviewFragment, 9))
            )
            subscriptionDoneLiveData.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter(10, WebviewActionHandler(this@CommonWebviewFragment, 10))
            )
            consumableDoneLiveData.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter(10, WebviewActionHandler(this@CommonWebviewFragment, 11))
            )
            subscribeLiveData.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter(10, WebviewActionHandler(this@CommonWebviewFragment, 12))
            )
        }
    }

    /**
     * Delegates to handleBack, which returns true only when the web view stepped back in its own
     * history.
     */
    override fun handleBackPressed() = handleBack()

    override fun showAlert(url: String) {
        // The context must be Hilt's fragment context wrapper; any other context type makes the
        // cast throw.
        context?.let { FragmentUtils.openUrl(it as FragmentContextWrapper, url) }
    }

    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, tabMenuYoso.value)
    }

    override fun onRedirect(webView: WebView, url: String) {
    }

    /**
     * Opens the memo footer for the race and returns true in every case, with or without a
     * MainActivity host.
     */
    override fun hasFeature(raceId: String): Boolean {
        (activity as? MainActivity)?.openRaceFooter(raceId, footerIndex = MemoTab.MY_VALREMEX.index)
        return true
    }

    override fun onPageFinished(view: WebView?, js: String) {
    }

    override fun onDismiss2(tabName: String?) {
        (activity as? MainActivity)?.deleteAccount(tabName)
    }

    /**
     * Only raises the loading flag, and returns false for every URL.
     */
    override fun handleExternalLink(url: String?): Boolean {
        commonViewModel.isLoadingState.set(true)
        return false
    }

    override fun onError(height: Int, url: String, color: String?) {
        // The URL is kept on the shared view model before the bottom sheet is built. The sheet
        // gets this fragment as its StringCallback.
        mainViewModel.popupUrl = url
        val dialog = PopupDialogBottomSheetFragment().apply {
            arguments = bundleOf(
                "key_url" to url,
                "params_height" to height,
                "KEY_COLOR" to color
            )
            callBack = this@CommonWebviewFragment
        }
        // No sheet is shown while the fragment is detached from an activity.
        activity?.supportFragmentManager?.let { dialog.show(it, "PopupDialogBottomSheetFragment") }
    }

    override fun onPageReady(view: WebView?) {
        kotlinx.coroutines.internal.f_2.R(view)
    }

    /**
     * errorCode is not read. A failed load still clears the loading flag, and it hides the
     * purchase overlay when url is the verified next_url.
     */
    override fun onError(url: String?, errorCode: Int?) {
        handleVerifiedPurchase(url)
        commonViewModel.isLoadingState.set(false)
    }

    override fun onUrlChanged(view: WebView?, url: String?) {
        kotlinx.coroutines.internal.f_2.p(url, view)
    }

    override fun onMessage(jsContent: String) {
        // Page-supplied script text is handed to the controller together with this fragment's web
        // view.
        webViewClient.postJs(commonWebviewBinding.webview, jsContent)
    }

    override fun onTitleChanged(position: String) {
    }

    override fun postMessage(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openGalnoVelLocal(raceId, horseId)
    }

    override fun removeValue(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_MENU_STABLE_COMMENT.value)
    }

    override fun setItem(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_TIME_INDEX.value)
    }

    override fun onScriptLoaded(webView: WebView?, functionName: String) {
        (activity as? MainActivity)?.evaluateScript(functionName, webView, webViewClient)
    }

    override fun onNotify(url: String) {
        (activity as? MainActivity)?.openLink(url)
    }

    override fun callFunction(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_MENU_RACE_CAPTURE.value)
    }

    fun updateShareButton(url: String?) {
        // Allowed URLs take the early branch and leave shareUrl untouched. For other URLs shareUrl
        // is set only while it is null, so a value onReceivedTitle already stored is kept.
        if (commonViewModel.isAllowedUrl(url)) {
            kotlinx.coroutines.internal.f_2.G(commonWebviewBinding.imvShare)
            return
        }
        commonViewModel.shareUrl ?: run { commonViewModel.shareUrl = url }
        kotlinx.coroutines.internal.f_2.D0(commonWebviewBinding.imvShare)
    }

    override fun onLinkIntercepted(url: String?): Boolean {
        url?.let {
            val cleanUrl = Regex("^(https://www.|http://www.|http://|https://|www.)").replaceFirst(it, "")
            // On a match the fragment first runs handleBack and then still loads the URL. The
            // method returns true for every input, including null.
            if (cleanUrl.contains("rnews.sp.turfnews.example")) handleBack()
            postLoadUrl(it)
        }
        return true
    }

    override fun onEvent(raceId: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, "", Id5Menu.ID5_NORMAL.value)
    }

    override fun canOpen(url: String?): Boolean {
        // Links are not opened from the TV_LIVE tab itself
        if (url != null) {
            // Only a non-null URL is refused on the TV_LIVE tab; a null URL still reaches
            // openTvLive.
            val currentTab = mainViewModel.tabLiveData.value
            if (currentTab?.index == MainTab.TV_LIVE.index) {
                return false
            }
        }
        // Without a MainActivity host, the link counts as handled and nothing is opened.
        val activity = activity as? MainActivity ?: return true
        activity.openTvLive(url, false)
        return true
    }

    override fun onGalnoVel(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openGalnoVelMode(raceId, horseId)
    }

    override fun evaluateScript(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, link, Id5Menu.ID5_MENU_DATA_ANALYTICS.value)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        if (!commonViewModel.isAllowedUrl(view?.url)) {
            // Both capitalisations of the appli_ marker are removed from the share URL; for
            // example, a path ending Appli_top becomes top.
            commonViewModel.shareUrl = view?.url?.replace("appli_", "")?.replace("Appli_", "")
            if (view?.visibility == View.VISIBLE) {
                // The dashed site suffix is removed before the bare one, so no stray dash is left,
                // and trim drops the remaining space. A web view that is not visible clears the
                // title instead.
                commonViewModel.shareTitle = title?.replace("- turfnews.example", "")
                    ?.replace("turfnews.example", "")?.trim()
            } else {
                commonViewModel.shareTitle = null
            }
        }
    }

    override fun onRefresh() {
        (activity as? MainActivity)?.requestInAppReview()
    }

    override fun openUrl(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, link, Id5Menu.ID5_MENU_RESULT_REFUND.value)
    }

    override fun logMessage(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_MENU_BULLETIN_BOARD.value)
    }

    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        if (activity is MainActivity) {
            val activity = activity as MainActivity
            // The app switches to the home tab and pops the current tab's fragments only when
            // another tab is selected. The tag is the tab index as text, or "null" when no tab
            // value is set.
            if (activity.selectedItem != MainTab.HOME.index) {
                activity.selectHomeTab(true)
                popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())
            }
            activity.openRaceFooter(raceId, link, Id5Menu.ID5_MENU_RACE_CAPTURE.value, yosokaId)
        }
    }

    override fun onPageStart(url: String?) {
        // Runs for each new page. The ad and share state follow the new URL, the update flag is
        // posted unless the URL is excluded, and the loading flag goes up.
        updateAds(url)
        updateShareButton(url)
        url?.let { mainViewModel.showUpdateLiveData.postValue(!mainViewModel.isExcludedUrl(it)) }
        commonViewModel.isLoadingState.set(true)
        // Clearing the guards lets onPageLoaded inject its scripts again for this page.
        videoInjected = false
        mylistInjected = false
        loadMoreInjected = false
        programSaveInjected = false
    }

    override fun onSelect(raceId: String) {
        // Returns before the tap time is read or stored when the host is not MainActivity.
        val activity = activity as? MainActivity ?: return
        // Ignores a tap that follows the previous one within 700 ms
        val isDoubleClick: Boolean
        // The compared value is the time this method stores below on each accepted tap. Example: a
        // tap is accepted at 1000 ms and the next comes at 1500 ms; 500 lies inside (0, 700), so
        // the tap is ignored and 1000 stays stored. A tap at 1800 ms gives 800, so it is accepted
        // and 1800 is stored.
        if (System.currentTimeMillis() - kotlinx.coroutines.c0_2.n > 0L &&
            System.currentTimeMillis() - kotlinx.coroutines.c0_2.n < 700
        ) {
            isDoubleClick = true
        } else {
            kotlinx.coroutines.c0_2.n = System.currentTimeMillis()
            isDoubleClick = false
        }
        // A blank race id opens nothing, even when the tap is accepted.
        if (!isDoubleClick && raceId.isNotBlank()) {
            LorreLorMenuBottomSheet(raceId).show(activity.supportFragmentManager, "RaceMenuBottomSheetFragment")
        }
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
        // The loading flag is cleared first, whatever the URL is.
        commonViewModel.isLoadingState.set(false)
        // Watch pages and program pages both take the id query parameter; for example, a path
        // ending /program/?id=42 gives videoId "42".
        val isDownloadInterceptAvailable = url != null && url.contains("/watch/")
        val isCheckSaveAvailable = url != null && url.contains("/program/?id=")
        if (isDownloadInterceptAvailable || isCheckSaveAvailable) {
            val videoId = Uri.parse(url).getQueryParameter("id")
            // A missing id is passed to resolveUrl as the text "null" by toString.
            val fileName = commonViewModel.downloadRepository.resolveUrl(videoId.toString())
            // Program pages get one jQuery block for each saved repository item and one for each
            // queued download that has not succeeded and has processDownload 0. Nothing is
            // evaluated when both strings are blank.
            if (url != null && url.contains("/program/?id=") && !programSaveInjected) {
                programSaveInjected = true
                var saveList = ""
                commonViewModel.downloadRepository.items?.forEach {
                    // Saved items are addressed with a tv_ prefix; for example, item 7 targets
                    // tv_7_save_btn, tv_7_save_text and tv_7_progress.
                    val idSave = "tv_$it"
                    saveList +=
                        "\$('#'+\"$idSave\"+'_save_btn').addClass('PushDone');\n" + "\$('#'+ \"$idSave\"" + "+'_save_text').text('保存済み').addClass('PushDone');\n" +
                                "\$('#'+\"$idSave\"" + "+'_progress').text('');"
                }
                var downloadQueue = ""
                if (mainViewModel.downloadQueue.isNotEmpty()) {
                    mainViewModel.downloadQueue.forEach {
                        // Queued entries use nameVideo directly as the element id prefix, with no
                        // tv_ added.
                        if (!it.isDownloadSuccess && it.processDownload == 0) {
                            val idSave = it.nameVideo
                            downloadQueue +=
                                "\$('#'+\"$idSave\"" + "+'_save_text').text('保存中');\n" + "\$('#'+\"$idSave\"" + "+'_progress').text('');"
                        }
                    }
                }
                if (!saveList.isBlank() || !downloadQueue.isBlank()) {
                    val javascript = "$saveList$downloadQueue"
                    webViewClient.evaluateJs(commonWebviewBinding.webview, javascript)
                }
            }
            // Marks an already saved video as saved
            if (!fileName.isNullOrBlank() && url != null && url.contains("/watch/")) {
                // A resolved file name such as tv_7.mp4 gives the element id prefix tv_7.
                val idVideo = fileName.replace(".mp4", "")
                val jsScript =
                    "\$('#'+\"$idVideo\"+'_save_btn').addClass('PushDone');\n\$('#'+ \"$idVideo\"+'_save_text').text('保存済み').addClass('PushDone');\n\$('#'+\"$idVideo\"+'_progress').text('');"
                webViewClient.evaluateJs(commonWebviewBinding.webview, jsScript)
            } else {
                // In every other case with a non-blank id, the page's nkMovieUtil.download_video
                // is replaced once per page. A download tap then marks that video's button and
                // passes the file name and URL to the bridge's downloadvideo.
                val fileNameAvailable = videoId != null && videoId.isNotBlank()
                if (fileNameAvailable && !videoInjected) {
                    videoInjected = true
                    val script =
                        "nkMovieUtil.download_video = function(video) { \n\$('#' + video.file_name.replace('.mp4', '') " +
                                "+ '_save_btn').addClass('Downloading');\n\$('#' + video.file_name.replace('.mp4', '') + '_save_text').text('保存中');" +
                                "\nNetkeibaWebView.downloadvideo(video.file_name, video.url);\n}"
                    webViewClient.evaluateJs(commonWebviewBinding.webview, script)
                }
            }
        }

        // My-list pages get one script per page. After one second it posts the saved ids and the
        // local movies directory to the site's save-list endpoint, renders five items per page
        // with a next-page button, and wires delete and play taps to the bridge's deletevideo and
        // playVideo.
        if (url != null && url.contains("/mylist/") && !mylistInjected) {
            mylistInjected = true
            // Skipped when the fragment has no context, although the guard is already set.
            context?.apply {
                val directory = File(filesDir, "movies").toString()
                // For example, saved items a and b give 'a','b', which sits inside the JavaScript
                // array with its trailing comma.
                var savedIds = ""
                commonViewModel.downloadRepository.items?.forEach {
                    savedIds += "'$it',"
                }
                val javascript =
                    "setTimeout(function() {\n" +
                            "    setSaveListCustom('SaveList', '5', '1', [" + savedIds + "], '" + directory + "/');\n" +
                            "}, 1000);\n" +
                            "\n" +
                            "function setSaveListCustom(show_id, limit, page, movie_ids, download_url) {\n" +
                            "    var _data = {\n" +
                            "        limit: limit,\n" +
                            "        page: page,\n" +
                            "        output: 'jsonp',\n" +
                            "        movie_ids: movie_ids,\n" +
                            "        download_url: download_url,\n" +
                            "    };\n" +
                            "    _data.input = 'UTF-8';\n" +
                            "    _data.output = 'jsonp';\n" +
                            "    jQuery.ajax({\n" +
                            "        type: 'POST',\n" +
                            "        url: 'https://tv.turfnews.example/mylist/ajax_get_save_list.html',\n" +
                            "        data: _data,\n" +
                            "        dataType: _data.output,\n" +
                            "        success: function(data) {\n" +
                            "            \$('#' + show_id).html(data);\n" +
                            "            updateCustomDeleteVideo();\n         \t" +
                            "test();\n         \tvar pageNext = Number(page) + 1;\n         \tvar saveListNext = 'SaveList' + pageNext;" +
                            "\n           \$('#' + saveListNext).unbind('click');" +
                            "\n           \$('#' + saveListNext).click(function() {" +
                            "               setSaveListCustom(saveListNext, '5', pageNext, [" + savedIds + "], '" + directory + "/');" +
                            "\n               \$('#' + saveListNext).unbind('click');" +
                            "\n            });" +
                            "\n        },\n        error: function(data) {\n            \$('#SaveList').html('<p class=\"MovieListNone\">登録されているデータはありません</p>');\n        }\n    });\n}\n" +
                            "\n" +
                            "function updateCustomDeleteVideo() {\n" +
                            "    \$('[id^=\"del_save_list_\"]').on('click', function() {\n" +
                            "        var id = \$(this).prop('id').replace(/del_save_list_/, '');\n" +
                            "        var video = {\n" +
                            "            file_name: 'tv_' + id + '.mp4'\n" +
                            "        };\n" +
                            "\n" +
                            "        \$('#save_list_' + video.file_name.replace('.mp4', '').replace('tv_', '')).remove();\n" +
                            "        \$(\".SaveListMorebtn\").remove();\n" +
                            "        if (\$('#SaveList_Reload').css('display') == 'none') {\n" +
                            "            \$(\"#SaveList_Reload\").show();\n" +
                            "        }\n" +
                            "        if (!\$('#SaveList .MovieListItem').length) {\n" +
                            "            if (!\$('#SaveListMorebtn').length) {\n" +
                            "                \$('#SaveList').html('<p class=\"MovieListNone\">登録されているデータはありません</p>');\n" +
                            "            }\n" +
                            "        }\n" +
                            "        NetkeibaWebView.deletevideo(video.file_name);\n" +
                            "    });\n" +
                            "}\n" +
                            "\n" +
                            "function test() {\n" +
                            "    \$('[id^=\"video_\"]').off('click');\n" +
                            "    \$('[id^=\"video_\"]').on('click', function() {\n" +
                            "        var id = \$(this).prop('id').replace(/video_/, '');\n" +
                            "        NetkeibaWebView.playVideo(id);\n" +
                            "    })\n" +
                            "}"
                webViewClient.evaluateJs(commonWebviewBinding.webview, javascript)
            }
        }

        // Program pages also get a handleLoadMore function that replays the saved and in-progress
        // marks as they are computed now. Items the page appends later therefore get the same
        // marks.
        if (!loadMoreInjected && !url.isNullOrBlank() && url.contains("/program/?id=")) {
            loadMoreInjected = true
            var saveList = ""
            commonViewModel.downloadRepository.items?.forEach {
                val idSave = "tv_$it"
                saveList +=
                    "\$('#'+\"$idSave\"+'_save_btn').addClass('PushDone');\n" + "\$('#'+\"$idSave\"" + "+'_save_text').text('保存済み').addClass('PushDone');\n" +
                            "\$('#'+\"$idSave\"" + "+'_progress').text('');"
            }
            var saveQueue = ""
            if (mainViewModel.downloadQueue.isNotEmpty()) {
                mainViewModel.downloadQueue.forEach {
                    if (!it.isDownloadSuccess && it.processDownload == 0) {
                        val idSave = it.nameVideo
                        saveQueue += "\$('#'+\"$idSave\"" + "+'_save_text').text('保存中');\n" + "\$('#'+\"$idSave\"" + "+'_progress').text('');"
                    }
                }
            }
            // trimIndent only strips the common indentation; the interpolated marks end up inside
            // the function body.
            val script =
                """
                handleLoadMore = function() {
                   $saveList$saveQueue
                }
            """.trimIndent()
            webViewClient.evaluateJs(commonWebviewBinding.webview, script)
        }
    }

    override fun onResult(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url)
    }

    override fun onEventData(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_MENU_EXPECTED.value)
    }

    override fun onShare(url: String) {
        context?.let { FragmentUtils.openExternalUrl(it as FragmentContextWrapper, url) }
    }

    override fun onMailTo(url: String) {
    }

    override fun shouldIntercept(url: String): Boolean = false

    override fun onSubmit(url: String) {
        postLoadUrl(url)
    }

    override fun onBack() {
        (activity as? MainActivity)?.openMenuTab()
    }

    /**
     * fetchUser gets two handlers: a WebviewCallback carrying the purchase type, product id and
     * goods_cd, and a WebviewActionHandler.
     */
    override fun onRequest(type: String, productId: String, goods_cd: String) {
        mainViewModel.fetchUser(
            WebviewCallback(this, type, productId, goods_cd, 1),
            WebviewActionHandler(this, 13)
        )
    }

    override fun onResponse(raceId: String, type: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(
            raceId,
            link,
            Id5Menu.ID5_MENU_TRAINING.value,
            typeTraining = type
        )
    }

    override fun handleLink(js: String?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (context != null) {
            // Results are passed to the controller's file chooser only while the fragment has a
            // context.
            webViewClient.onFileChooserResult(requestCode, resultCode, data)
        }
    }

    override fun onPageVisible(url: String?) {
        handleVerifiedPurchase(url)
        commonViewModel.isLoadingState.set(false)
    }

    override fun onLoadFinished(view: WebView?, url: String?) {
        // Reset loading state on page change
        commonViewModel.isLoadingState.set(false)
        updateAds(url)
        // A non-null URL requires a MainActivity host, because this cast is not a safe cast.
        url?.let { (activity as MainActivity).refreshIfFeedStatusUrl(it) }
    }

    override fun onSwitch(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, link, Id5Menu.ID5_MENU_BUY_ODDS.value)
    }

    override fun onSelectItem(url: String) {
        if (activity is MainActivity) {
            // Unlike showDialog, this pops the current tab's fragments even when home is already
            // selected, and then loads the URL in the home tab.
            if ((activity as MainActivity).selectedItem != MainTab.HOME.index) {
                (activity as MainActivity).selectHomeTab(true)
            }
            popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())
            (activity as MainActivity).loadUrlInHome(url)
        }
    }

    override fun onReload() {
        // Does nothing while billingClientLifecycle is null.
        billingClientLifecycle?.restorePurchases(WebviewActionHandler(this, 14))
    }

    override fun onOpenFile(raceId: String) {
        val activity = activity as? MainActivity ?: return
        // The string resource is a format pattern, and raceId fills its placeholder.
        val string = getString(StringIds.link_menu_ipat_cooperation)
        activity.openUrl(String.format(string, raceId))
    }

    override fun onSave(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_NEWSPAPER.value)
    }

    override fun onCancel(raceId: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, footerIndex = MemoTab.RACE_MEMO.index)
    }

    override fun onLoad(urlLoad: String, imageUrl: String) {
        // The image popup gets both URLs before it is shown. Nothing is shown while the fragment
        // is detached.
        val photo = PopupImageFragment().apply {
            this.imageUrl = imageUrl
            linkUrl = urlLoad
        }
        activity?.supportFragmentManager?.let { photo.show(it, "PopupImageFragment") }
    }

    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        (activity as? MainActivity)?.showRaceList("", cymevoId, cymevoDate)
    }

    override fun onLoadError() {
        commonViewModel.isError.set(true)
    }

    fun startTimer() {
        // The timer is cancelled before start, so a second call restarts it, and the overlay stays
        // visible until cancelTimerAndHide.
        timer.cancel()
        timer.start()
        commonWebviewBinding.loadingContainer.visibility = View.VISIBLE
    }

    fun cancelTimerAndHide() {
        timer.cancel()
        commonWebviewBinding.loadingContainer.visibility = View.GONE
    }

    fun resumeWebView() {
        if (this::commonWebviewBinding.isInitialized) {
            // Resumes only a web view that has a URL and is not in the middle of a load. The
            // update flag for that URL is posted first.
            if (!commonWebviewBinding.webview.url.isNullOrBlank() && commonViewModel.isLoadingState.get() != true) {
                commonWebviewBinding.webview.url?.let { mainViewModel.showUpdateLiveData.postValue(!mainViewModel.isExcludedUrl(it)) }
                commonWebviewBinding.webview.onResume()
            }
        }
    }

    fun scheduleRefresh(isVisible: Boolean) {
        val activity = activity as? MainActivity
        if (activity != null) {
            // Runs after 100 ms on the view's queue. Nothing is scheduled when the view or a
            // MainActivity host is missing.
            view?.postDelayed(ActivityRefreshRunnable(activity, this, isVisible), 100)
        }
    }

    /** Loads url in this page (a verified purchase's next page, a race link). */
    fun loadUrl(url: String) {
        postLoadUrl(url)
    }

    /** Purchase progress: the loading overlay of startTimer is hidden. */
    fun hideProgress() {
        cancelTimerAndHide()
    }

    fun hideLoading() {
        cancelTimerAndHide()
    }

    fun showLoading() {
        startTimer()
    }

    fun launchBillingFlow(params: BillingFlowParams) {
        launchBilling(this, params)
    }

    fun postLoadUrl(url: String) {
        // The load is queued on the web view rather than run inside the calling callback.
        commonWebviewBinding.webview.post {
            commonWebviewBinding.webview.loadUrl(url)
        }
    }

    fun handleVerifiedPurchase(url: String?) {
        // Hides the overlay only when url equals next_url of the latest verify result. A null
        // result or a null url leaves the overlay as it is.
        if (url != null && url == (billingViewModel.verifyResultLiveData.value as VerifyPurchaseResult?)?.next_url) {
            commonWebviewBinding.loadingContainer.visibility = View.GONE
        }
    }

    /** Reloads the page, as the swipe-refresh does (NetUtils.reloadFragmentByTag). */
    fun reload() {
        commonWebviewBinding.webview.reload()
    }

    fun handleBack(): Boolean {
        if (this::commonWebviewBinding.isInitialized) {
            // The keyboard is hidden on every back press, whichever path follows.
            commonWebviewBinding.coordinatorLayout
                .apply {
                    (activity as? BaseActivity)?.hideKeyboard()
                }
        }
        // Web history comes first, and this is the only path that returns true, after stepping
        // back one page.
        if (this::commonWebviewBinding.isInitialized && commonWebviewBinding.webview.canGoBack()) {
            commonWebviewBinding.webview.goBack()
            return true
        }
        val fragmentList = activity?.supportFragmentManager?.fragments ?: emptyList()
        // Earlier pages of the current tab carry this tag; for example, tab index 2 gives
        // CommonWebviewFragment2.
        val tabName = "CommonWebviewFragment${mainViewModel.tabLiveData.value?.index}"
        var hasPreviousFragment = false
        // Check previous valid fragment by tag
        for (index in fragmentList.indexOf(this) - 1 downTo 0) {
            val frag = fragmentList[index]
            if (frag.tag == tabName && frag is CommonWebviewFragment) {
                frag.resumeWebView()
                hasPreviousFragment = true
                break
            }
        }

        // Both paths schedule a refresh and remove this fragment. Only when no earlier page exists
        // is the login event posted and the tab's live playback paused.
        if (hasPreviousFragment) {
            scheduleRefresh(true)
            removeFragment(this)
            return false
        }

        scheduleRefresh(true)
        removeFragment(this)
        mainViewModel.loginEvent.postValue(true)
        (activity as? MainActivity)?.pauseLivePlayback(mainViewModel.tabLiveData.value?.index)
        return false
    }

    fun updateAds(url: String?) {
        // The container is hidden for logged-in users and for URLs on the ad-hidden list.
        val container = commonWebviewBinding.frameAds
        val loggedIn = mainViewModel.isUserLoggedIn()
        val shouldHideContainer = loggedIn || !isUrlAllowed(url)

        if (shouldHideContainer) {
            kotlinx.coroutines.internal.f_2.G(container)
            return
        }

        kotlinx.coroutines.internal.f_2.D0(container)
        val mainActivity = activity as? MainActivity ?: return

        // The ad view list is built only once; later calls only show or hide the container.
        if (adViews != null) return

        val adSize = mainActivity.adSize
        // The container height is set from the activity's ad size height before the ad view is
        // added.
        val containerHeightPx = kotlinx.coroutines.internal.f_2.r(mainActivity, adSize.height)
        container.layoutParams = container.layoutParams.apply {
            height = containerHeightPx.toInt()
        }
        adViews = arrayListOf<BaseAdView>().apply {
            // If takeAdView returns null, the list stays empty but non-null, so no later call
            // tries again.
            mainActivity.viewTreeHelper.takeAdView(getString(StringIds.netkeiba_top_layer2), "gad", adSize)?.apply {
                add(this)
                container.addView(this)
            }
        }
    }

    // Ads are hidden on pages whose URL contains a non-blank entry of the app's ad-hidden list
    private fun isUrlAllowed(url: String?): Boolean {
        val appli = mainViewModel.cookieDataSource.getAppli()
        // With no URL or no app data, ads are allowed.
        if (url == null || appli == null) return true
        // App data without an ad-hidden list counts as not allowed, so the container is hidden.
        val adHiddenUrls = appli.adsListUrl ?: return false
        // isNotBlank is needed because an empty entry is contained in every URL and would match
        // everywhere. Example: the list ["/race/", ""] with a URL ending /race/5 gives false, so
        // the ads are hidden.
        return adHiddenUrls.none { url.contains(it) && it.isNotBlank() }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** A browser page for [url], passed in its arguments (URL_LOADED_KEY). */
        fun newInstance(url: String): CommonWebviewFragment = NetUtils.createWebviewFragment(url)
        /**
         * Both entry points reach launchBilling, which does nothing unless the host is
         * MainActivity and billingClientLifecycle is set.
         */
        fun launchBillingFlow(fragment: CommonWebviewFragment, params: BillingFlowParams) {
            launchBilling(fragment, params)
        }

        fun launchBilling(
            fragment: CommonWebviewFragment,
            params: BillingFlowParams
        ) {
            (fragment.activity as? MainActivity)?.let { mainActivity ->
                fragment.billingClientLifecycle?.launchBillingFlow2(mainActivity, params)
            }
        }
    }
}
