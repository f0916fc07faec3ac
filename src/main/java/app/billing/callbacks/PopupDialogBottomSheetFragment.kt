/*
 * Shows a web page inside a bottom-sheet dialog and connects that page with the hosting
 * MainActivity and the in-app billing flow. Arguments read in onCreate give the page URL, a height
 * percentage and a background color. onCreateDialog and adjustBottomSheetHeight size the sheet
 * once it is shown. onViewCreated sets up the WebView, routes the controller's callbacks back to
 * this fragment and starts observing billing state. Most page callbacks are forwarded to
 * MainActivity, several after closing the sheet through dismissAllowingStateLoss, which detaches
 * and releases the WebView first. Billing observers tied to the view lifecycle pass results to
 * callback objects and show or hide a floating loading view guarded by a countdown timer.
 */
package app.billing.callbacks

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ads.BaseActivity
import app.binding.WebViewFragmentBinding
import app.config.RaceCallback
import app.main.MainTab
import app.manager.ConnectivityChecker
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.UrlPattern
import app.model.enums.YosoTab
import app.netutil.NetUtils
import app.dalvimex.PopupImageFragment
import app.rx2.UrlParser
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import util.FragmentUtils
import app.webbridge.WebViewBridge
import app.webclient.MenuActionListener
import app.webclient.WebViewController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.welrefen.base.billing.BillingClientLifecycle
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.launch

class PopupDialogBottomSheetFragment : InjectableFragment(), WebViewBridge, MenuActionListener {

    companion object {
        /**
         * Default for the params_height argument; a heightPercent of 0 makes
         * adjustBottomSheetHeight fall back to 85% of the usable window height.
         */
        const val DEFAULT_STATE = 0

        /** Starts the purchase flow of params from the popup (BillingCallback, PaymentCallback). */
        @JvmStatic
        fun launchBilling(fragment: PopupDialogBottomSheetFragment, params: BillingFlowParams) {
            fragment.launchBillingFlow(params)
        }
    }

    /**
     * Assigned in onCreateView, so anything touching binding (timer helpers,
     * dismissAllowingStateLoss, handleExternalLink) must run after the view has been created.
     */
    lateinit var binding: WebViewFragmentBinding

    @get:JvmName("mainViewModelProperty")
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the activity rather than this fragment, so billing state survives the popup being
     * dismissed and is shared with other screens of the same activity.
     */
    val billingViewModel: BillingViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Captured in the dialog's show listener and kept so onConfigurationChanged can resize the
     * same sheet later; null until the dialog has been shown.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Taken from MainActivity in onViewCreated; while null, billing launches, purchase queries and
     * observer setup all silently do nothing.
     */
    var billingLifecycle: BillingClientLifecycle? = null
    lateinit var connectivityChecker: ConnectivityChecker
    @get:JvmName("webViewClientProperty")
    lateinit var webViewClient: WebViewController
    private val urlMatcher = UrlParser()
    /**
     * Page loaded into the WebView; set from the key_url argument, and left empty when there are
     * no arguments.
     */
    private var contentUrl: String = ""
    /**
     * Percentage of the usable window height given to the sheet, for example 60 for 60%.
     */
    private var heightPercent: Int = 0
    /**
     * Stored with a leading '#' so Color.parseColor can read it; it stays unset when the KEY_COLOR
     * argument is empty.
     */
    private var backgroundColor: String = ""
    /**
     * Receives scripts built from BUY_MORE and EXEC_FUNC_PARENT_VIEW links in handleExternalLink,
     * so a page outside this popup can run them; when null those links are consumed without
     * effect.
     */
    var callBack: StringCallback? = null

    override fun onError(url: String?, progress: Int?) {
    }
    override fun onOpenFile(raceId: String) {
        (activity as? MainActivity)?.openWebPage(String.format(getString(R.string.link_menu_ipat_cooperation), raceId))
    }
    override fun onSwitch(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, link, Id5Menu.ID5_MENU_BUY_ODDS.value)
    }
    override fun onSubmit(url: String) {
    }
    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, tabMenuYoso.value)
    }
    override fun onRedirect(webView: WebView, url: String) {
    }
    override fun hasFeature(raceId: String): Boolean {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, tabId = MemoTab.MY_VALREMEX.index)
        }
        // Reports the request as handled even when the host is not MainActivity and nothing was
        // opened.
        return true
    }
    override fun onPageFinished(view: WebView?, js: String) {
    }
    override fun setItem(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_TIME_INDEX.value)
    }
    override fun onMailTo(url: String) {
    }
    override fun onNotify(url: String) {
        (activity as? MainActivity)?.openWebviewUrl(url)
    }
    override fun onEvent(raceId: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, "", Id5Menu.ID5_NORMAL.value)
    }
    override fun onPageVisible(url: String?) {
    }
    override fun removeValue(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_MENU_STABLE_COMMENT.value)
    }
    override fun callFunction(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_MENU_RACE_CAPTURE.value)
    }
    override fun onPageLoaded(view: WebView?, url: String?) {
    }
    override fun onLinkIntercepted(url: String?): Boolean {
        if (url != null) {
            (activity as? BaseActivity)?.openUrl(url)
        }
        // Always claims the link, so the WebView never navigates to it itself, even when url is
        // null.
        return true
    }
    override fun onShare(position: String) {
    }
    override fun onGalnoVel(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openHorseDetail(raceId, horseId)
    }
    override fun evaluateScript(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, link, Id5Menu.ID5_MENU_DATA_ANALYTICS.value)
    }
    override fun openUrl(raceId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, link, Id5Menu.ID5_MENU_RESULT_REFUND.value)
    }
    override fun logMessage(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_MENU_BULLETIN_BOARD.value)
    }
    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, link, Id5Menu.ID5_MENU_RACE_CAPTURE.value, yosokaId)
    }
    override fun onSelect(raceId: String) {
    }
    override fun onLoadFinished(view: WebView?, url: String?) {
    }
    override fun onResult(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url)
    }
    override fun onEventData(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_MENU_EXPECTED.value)
    }
    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openWebPage(url)
        // Always returns true, so the page never loads the URL in this WebView; MainActivity opens
        // it instead.
        return true
    }
    override fun onResponse(raceId: String, type: String, link: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, "", Id5Menu.ID5_MENU_TRAINING.value, typeTraining = type)
    }
    override fun onDismiss2(js: String) {
    }
    override fun onReceivedTitle(view: WebView?, url: String?) {
    }
    override fun onSave(raceId: String, url: String) {
        (activity as? MainActivity)?.openRaceFooter(raceId, url, Id5Menu.ID5_NEWSPAPER.value)
    }
    override fun onCancel(raceId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, tabId = MemoTab.RACE_MEMO.index)
        }
    }
    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }
    override fun canOpen(url: String?): Boolean {
        // The sheet is closed first so the page opened by MainActivity is not left behind the
        // popup.
        dismissAllowingStateLoss()
        (activity as? MainActivity)?.openPage(url, false)
        return true
    }
    override fun onPageStart(url: String?) {
    }

    /**
     * Counts down millisInFuture with 1000 ms ticks and does nothing per tick. When it finishes,
     * onFinish hides the loading view, so the view cannot stay up forever if a billing step never
     * reports back.
     */
    private val countDownTimer =
        object : CountDownTimer(
            4600000L,
            1000L,
        ) {
            override fun onTick(million: Long){}
            override fun onFinish(){
                cancelTimerAndHide()
            }
        }
    fun startTimerAndShow(){
        // Cancelling before start restarts the full countdown when loading is reported again,
        // instead of running two timers.
        countDownTimer.cancel()
        countDownTimer.start()
        binding.floatingView.visibility = View.VISIBLE
    }
    fun cancelTimerAndHide(){
        countDownTimer.cancel()
        binding.floatingView.visibility = View.GONE
    }
    fun launchBillingFlow(params: BillingFlowParams) {
        (activity as? MainActivity)?.let {
            // Needs both MainActivity as the launching activity and a billingLifecycle; if either
            // is missing, the request is dropped without error.
            billingLifecycle?.launchBillingFlow2(it, params)
        }
    }

    // Builds "function()" or "function('arg')" from the callback_func and arg values of the url.
    private fun buildCallbackScript(url: String): String {
        // Example: "…callback_func=app.reload&arg=it's" gives functionName "app.reload" and
        // argument "it's", so the result is app.reload('it\'s'). Without "&arg=" the result is
        // app.reload(). If callback_func is missing, substringAfter returns the whole URL, which
        // then fails the name check.
        val functionName = if (url.contains("&arg=")) {
            url.substringAfter("callback_func=").substringBefore("&arg=")
        } else {
            url.substringAfter("callback_func=")
        }
        val argument = if (url.contains("&arg=")) url.substringAfter("&arg=") else ""
        // Allows only plain or dotted JavaScript identifiers as the function name; anything else
        // yields an empty script, so URL text cannot become arbitrary code.
        if (!functionName.matches(Regex("[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*"))) return ""
        return if (argument.isBlank()) {
            "$functionName()"
        } else {
            "$functionName('${argument.replace("\\", "\\\\").replace("'", "\\'")}')"
        }
    }

    override fun onError(errorCode: Int, url: String, failingUrl: String?) {
        // Builds an error dialog from the WebView error details and shows it on the activity's
        // fragment manager; nothing is shown once the fragment is detached from its activity.
        val popup = NetUtils.newDialogFragment(errorCode, url, failingUrl)
        activity?.supportFragmentManager?.let {
            popup.show(it, "PopupDialogBottomSheetFragment")
        }
    }
    override fun onUrlChanged(view: WebView?, url: String?) {
        f_2.p(url, view)
    }

    override fun showAlert(url: String) {
    }
    override fun onTitleChanged(url: String) {
    }
    override fun postMessage(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openGalnoVelMode(raceId, horseId)
    }
    override fun onRequest(type: String, productId: String, goods_cd: String) {
        val viewModel = mainViewModel
        // The first lambda re-queries purchases and hands the result, with the page's type,
        // productId and goods_cd, to handlePurchaseUpdate; the second only hides the loading view.
        viewModel.fetchUser(
            { billingLifecycle?.queryPurchases { billingViewModel.handlePurchaseUpdate(type, productId, goods_cd, it) } },
            { cancelTimerAndHide() }
        )
    }
    override fun onScriptLoaded(
        view: WebView?,
        functionName: String
    ) {
        (activity as? MainActivity)?.evaluateScript(functionName, view, getWebViewClient())
    }

    override fun onLoad(urlLoad: String, imageUrl: String) {
        // Opens a separate image popup whose tap target is urlLoad; this sheet stays open
        // underneath.
        val popupImage = PopupImageFragment()
        popupImage.imageUrl = imageUrl
        popupImage.linkUrl = urlLoad
        activity?.supportFragmentManager?.let {
            popupImage.show(it, "PopupImageFragment")
        }
    }
    override fun handleExternalLink(url: String?): Boolean {
        // Handled only for a non-null URL while hosted by MainActivity; otherwise false lets the
        // WebView handle the link normally.
        if (url != null && activity is MainActivity) {
            when {
                // Patterns are checked in order and the first match wins, so a URL matching
                // several patterns is treated by the earliest one here.
                urlMatcher.matches(url, UrlPattern.BUY_MORE) -> {
                    callBack?.onMessage(buildCallbackScript(url))
                    return true
                }

                urlMatcher.matches(url, UrlPattern.EXEC_FUNC_PARENT_VIEW) -> {
                    callBack?.onMessage(buildCallbackScript(url))
                    return true
                }

                urlMatcher.matches(url, UrlPattern.EXEC_FUNC_POPUP_BOX) -> {
                    // Unlike the two cases above, the script runs in this popup's own WebView
                    // rather than being passed to callBack.
                    getWebViewClient().evaluateJs(
                        binding.webview,
                        buildCallbackScript(url)
                    )
                    return true
                }
                urlMatcher.matches(url, UrlPattern.CLOSE_POPUP) -> {
                    dismiss()
                    return true
                }
            }
        }
        // False tells the caller the URL was not consumed here.
        return false
    }
    override fun onLoadError() {
    }
    override fun handleLink(data: String?) {
        // Each of these navigation callbacks closes the sheet first, releasing its WebView, and
        // then asks MainActivity to open the target.
        dismissAllowingStateLoss()
        (activity as? MainActivity)?.openLiveRace(data)
    }
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        dismissAllowingStateLoss()
        (activity as? MainActivity)?.openRaceList("", cymevoId, cymevoDate)
    }
    override fun onSelectItem(url: String) {
        dismissAllowingStateLoss()
        (activity as? MainActivity)?.let { mainActivity ->
            if (mainActivity.currentTabIndex != MainTab.HOME.index) {
                mainActivity.showHomeTab(true)
            }
            (activity as? BaseActivity)?.popFragmentsByTag(mainViewModel.tabLiveData.value?.index.toString())
            mainActivity.openHomeFeedUrl(url, "")
        }
    }
    override fun onRefresh() {
        (activity as? MainActivity)?.requestInAppReview()
    }
    override fun onBack() {
        dismissAllowingStateLoss()
        (activity as? MainActivity)?.openMenuTab()
    }
    override fun dismissAllowingStateLoss() {
        // The controller is detached and the WebView released before the dialog is torn down, so
        // no page callback can reach this fragment once it is gone.
        getWebViewClient().detach()
        (activity as? MainActivity)?.let {
           FragmentUtils.releaseWebView(it, binding.webview)
        }
        super.dismissAllowingStateLoss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentUrl = it.getString("key_url", "")
            heightPercent = it.getInt("params_height", DEFAULT_STATE)
            // getString with a default does not return null for a missing key, so the !! holds
            // here.
            val color = it.getString("KEY_COLOR", "")!!
            if (color.isNotEmpty()) {
                backgroundColor = "#$color"
            }
        }
        setStyle(
            DialogFragment.STYLE_NORMAL,R.style.PopupDialogBottomSheet
        )
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Sizing waits for the show listener because the design_bottom_sheet container exists
            // only once the dialog has been laid out; the cast assumes the superclass dialog is a
            // BottomSheetDialog.
            setOnShowListener { dialog ->
                bottomSheetDialog = dialog as BottomSheetDialog
                adjustBottomSheetHeight(bottomSheetDialog)
            }
        }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_popup_dialog_bottom_sheet,
            container,
            false,
        )
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When MainActivity already holds a billing lifecycle, observers are attached to it at
        // once. Otherwise the field is read again in a coroutine, but observeBillingViewModel runs
        // straight away and registers nothing while billingLifecycle is still null.
        val lifecycle = (activity as? MainActivity)?.billingLifecycle
        if (lifecycle != null) {
            billingLifecycle = lifecycle
            observeBillingViewModel()
        } else {
            lifecycleScope.launch {
                billingLifecycle = (activity as? MainActivity)?.billingLifecycle
            }
            observeBillingViewModel()
        }
        // This fragment handles both the page callbacks and navigation decisions of the shared
        // controller, so it must be set before the page starts loading.
        getWebViewClient().callback = this
        getWebViewClient().setNavigationHandler(this)
        with(binding.webview) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // JavaScript and DOM storage are turned on for the page, while file access is turned
            // off.
            settings.allowFileAccess = false
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // The controller is attached before loadUrl so that the first page's events already
            // reach this fragment.
            this@PopupDialogBottomSheetFragment.getWebViewClient().attach(this, null)
            try {
                // Any color parse failure is swallowed, leaving the layout's own backgrounds in
                // place and still letting the page load.
                binding.constraintLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
                setBackgroundColor(Color.parseColor(backgroundColor))
            } catch (exception: Exception) {}
            loadUrl(contentUrl)
        }

        binding.ivDismiss.setOnClickListener {
            dismiss()
        }
        // True is posted when the view is built and false in onDismiss, so logoutEvent observers
        // see true only while this popup is up.
        getMainViewModel().logoutEvent.postValue(true)
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getMainViewModel().logoutEvent.postValue(false)
    }

    fun getMainViewModel(): MainViewModel {
        return mainViewModel
    }

    fun getWebViewClient(): WebViewController {
        return webViewClient
    }

    fun observeBillingViewModel() {
        // Every observer is bound to viewLifecycleOwner, so this must run after onCreateView; the
        // observers are removed when the view is destroyed.
        billingLifecycle?.apply {
            purchases.observe(viewLifecycleOwner, { currentPurchases ->
                SkuSelectCallback(this@PopupDialogBottomSheetFragment, billingViewModel, 0).invoke(currentPurchases)
            })
            pendingCallbacks.observe(viewLifecycleOwner, {
                PaymentCallback(this@PopupDialogBottomSheetFragment, 3).invoke(it)
            })
            subscriptionPurchases.observe(viewLifecycleOwner, { subscriptionPurchases ->
                SkuSelectCallback(this@PopupDialogBottomSheetFragment, billingViewModel, 1).invoke(subscriptionPurchases)
            })
            errors.observe(viewLifecycleOwner, {
                cancelTimerAndHide()
                PaymentCallback(this@PopupDialogBottomSheetFragment, 2).invoke(it)
            })
            responseCode.observe(viewLifecycleOwner, { code ->
                SkuSelectCallback(this@PopupDialogBottomSheetFragment, billingViewModel, 2).invoke(code)
            })
            // Loading drives the floating view: true restarts the countdown and shows it, anything
            // else, including null, cancels it and hides it.
            loading.observe(viewLifecycleOwner, { isLoading ->
                if (isLoading == true) startTimerAndShow() else cancelTimerAndHide()
            })

            billingViewModel.restoreLiveData.observe(viewLifecycleOwner, { start ->
                SkuSelectCallback(billingViewModel, this@PopupDialogBottomSheetFragment).invoke(start)
            })
            billingViewModel.purchasedStateLiveData.observe(viewLifecycleOwner) { isPurchased ->
                RaceCallback(3, this@PopupDialogBottomSheetFragment, this).invoke(isPurchased)
            }
            billingViewModel.verifyResultLiveData.observe(viewLifecycleOwner, {
                cancelTimerAndHide()
                PaymentCallback(this@PopupDialogBottomSheetFragment, 6).invoke(it)
            })
            billingViewModel.purchaseErrorLiveData.observe(viewLifecycleOwner, {
                PaymentCallback(this@PopupDialogBottomSheetFragment, 0).invoke(it)
            })
            billingViewModel.subscriptionDoneLiveData.observe(viewLifecycleOwner) {
                // Finished subscriptions are acknowledged and finished consumables are consumed
                // using the first product of the purchase; null values are ignored.
                it?.let { purchase ->
                    acknowledgePurchase(purchase, purchase.products.first(), false)
                }
            }
            billingViewModel.consumableDoneLiveData.observe(viewLifecycleOwner) {
                it?.let { purchase ->
                    consumePurchase(purchase, purchase.products.first(), false)
                }
            }
            billingViewModel.subscribeLiveData.observe(viewLifecycleOwner, { params ->
                PaymentCallback(this@PopupDialogBottomSheetFragment, 1).invoke(params)
            })
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state, where a plain commit would throw.
        manager.beginTransaction()?.let {
            it.add(this, tag)
            it.commitAllowingStateLoss()
        }
    }

    override fun onReload() {
        // Refreshes purchases and hides the loading view once the query callback fires.
        billingLifecycle?.queryPurchases {
            cancelTimerAndHide()
        }
    }

    fun adjustBottomSheetHeight(dialog: BottomSheetDialog?) {
        val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParam: ViewGroup.LayoutParams? = bottomSheet.layoutParams
            // Without layout params there is nothing to resize, so the method returns early.
            layoutParam ?: return
            var windowHeight = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.apply {
                    val windowMetrics = windowManager.currentWindowMetrics
                    val insets = windowMetrics.windowInsets
                        .getInsets(WindowInsets.Type.systemBars())
                    // On API 30 and later, the usable height is the window bounds minus the top
                    // and bottom system-bar insets; older versions read the display metrics
                    // height.
                    windowHeight = windowMetrics.bounds.height() - insets.bottom - insets.top
                }

            } else {
                val displayMetrics = DisplayMetrics()
                activity?.apply {
                    windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                }
                windowHeight = displayMetrics.heightPixels
            }
            // Example: a windowHeight of 2000 with heightPercent 60 gives 2000 * 60 / 100 = 1200
            // px, in integer arithmetic. With heightPercent 0 it gives 2000 * 0.85 = 1700 px.
            layoutParam.height = if (heightPercent != 0) windowHeight * heightPercent / 100 else windowHeight.times(0.85).toInt()
            bottomSheet.layoutParams = layoutParam
            behavior.isDraggable = true
            // The sheet is forced to fully expanded so it opens at the computed height instead of
            // a peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only tablets resize the sheet on rotation or resize; on other devices it keeps the
        // height computed when it was shown.
        if (resources.getBoolean(R.bool.isTablet)) {
            adjustBottomSheetHeight(bottomSheetDialog)
        }
    }
}
