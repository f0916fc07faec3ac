/*
 * Hosts a login page in a WebView and turns a finished sign-in into navigation to the tutorial or
 * the main screen. The WebView controller reports page events back through this fragment's many
 * callbacks, and most of them do nothing. The flow runs in a fixed order: a URL that matches the
 * continue-boot string sets commonWebViewModel.isLoaded and reloads the page. The next page start
 * or finish then checks for an nkauth cookie. A successful check saves the cookie header, tears
 * down billing and the WebView, and clears isLoaded, so the login is handled only once per
 * continue-boot.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.webviewcustom

import ads.BaseActivity
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import app.binding.CommonWebViewBinding2
import app.cookie.NetkeibaCookieManager
import app.error.ErrorCode
import app.manager.ConnectivityChecker
import app.model.enums.YosoTab
import app.netutil.NetUtils
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.session.SessionManager2
import util.FragmentUtils
import util.StringUtils
import app.webbridge.WebViewBridge
import app.webclient.MenuActionListener
import app.webclient.WebViewController
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import jp.co.welrefen.base.billing.BillingClientLifecycle
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.home.HomeViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebViewModel
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialFragment
import java.net.URI
import kotlinx.coroutines.internal.f_2

class LoginWebViewFragment : Hilt_LoginWebViewFragment(),
    MenuActionListener,
    WebViewBridge,
    StringCallback {

    lateinit var commonWebviewBinding: CommonWebViewBinding2
    val commonWebViewModel: CommonWebViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    @Inject
    lateinit var cookieSharedPrefsDataSource: SessionManager2

    @Inject
    lateinit var webViewClient: WebViewController

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    /**
     * Start URL taken from the fragment arguments; while it is null, onViewCreated loads nothing.
     */
    var urlLoaded: String? = null

    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var appManager: ConnectivityChecker

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // Runs only when arguments exist, so a fragment created without a bundle keeps
            // urlLoaded null.
            urlLoaded = getString("URL_LOADED_KEY").toString()
        }
        // Logged in every onCreate, including when the fragment is re-created.
        firebaseAnalytics.logEvent(AnalyticsEvent.TUTORIAL_BEGIN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        commonWebviewBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_login_webview,
            container,
            false
        )
        commonWebviewBinding.viewModel = commonWebViewModel
        // The host must be a HomeActivity; any other activity makes this cast throw
        // ClassCastException.
        billingClientLifecycle = (activity as HomeActivity).billingClientLifecycle
        return commonWebviewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        webViewClient.detach()
        destroyWebView(commonWebviewBinding.webView)
    }

    /**
     * Detaches the controller and frees the WebView together with the view, so page callbacks stop
     * arriving once the binding's view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webViewClient.detach()
        destroyWebView(commonWebviewBinding.webView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The missing-network error is only shown here; setup and the page load still continue.
        if (!appManager.isNetworkAvailable()) {
            context?.let {
                StringUtils.showError(ErrorCode.NO_INTERNET, it)
            }
        }

        // Callbacks are registered before attach and before the posted load, so events from the
        // first page reach this fragment.
        webViewClient.callback = this
        webViewClient.setNavigationHandler(this)

        // Enable JavaScript
        commonWebviewBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
        }
        webViewClient.attach(commonWebviewBinding.webView, null)

        // Posting queues the load on the WebView's thread, so it runs after onViewCreated has
        // returned.
        commonWebviewBinding.webView.post {
            urlLoaded?.let { commonWebviewBinding.webView.loadUrl(it) }
        }
        // A null error message is shown as an empty alert, not skipped.
        mainViewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            showAlert(message.orEmpty())
        }
        // The notification permission is asked only on API 33 and above, only while the stored
        // flag is false, and only if it is not already granted. The result goes to the activity
        // because requireActivity() makes the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!homeViewModel.userSharedPrefsDataSource.sharedPrefsApi.getBoolean("PREFS_REQUEST_NOTIFICATION_PERMISSION")) {
                // Do not call this sample function unless the condition of 'API level 33 or
                // higher' is met.
                this.let { frag ->
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        // Directly ask for the permission
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            102
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true only for the exact continue-boot string. It then arms isLoaded, which the
     * page-start and page-finish callbacks need before they try handleLoginResult, and queues a
     * reload so those callbacks fire again.
     */
    fun handleContinueBoot(url: String?): Boolean {
        if (url == getString(StringIds.ndapp_continueboot)) {
            commonWebViewModel.isLoaded = true
            commonWebviewBinding.webView.post {
                commonWebviewBinding.webView.reload()
            }

            return true
        }
        return false
    }

    // Once the nkauth cookie is set, stores the login cookie and opens the tutorial or the main screen.
    fun handleLoginResult(url: String?): Boolean {
        // URLs that are null or not internal are ignored, so cookies are read only for the app's
        // own pages.
        if (url == null || !FragmentUtils.isInternalUrl(url)) {
            return false
        }

        // The header is turned into a name-to-value map. For example, "a=1; nkauth=xyz" splits on
        // ';' into "a=1" and " nkauth=xyz", each is trimmed and split on '=', and the result is
        // {a=1, nkauth=xyz}. A segment without '=' has no value and is dropped.
        val cookieManager = NetkeibaCookieManager.instance ?: return false
        val cookieHeader = cookieManager.getCookieSync(URI(url))
        val cookies = if (cookieHeader != null) {
            cookieHeader.split(*charArrayOf(';')).map {
                val parts = it.trim().split(*charArrayOf('='))
                val name = parts.getOrNull(0)
                val value = parts.getOrNull(1)
                if (name != null && value != null) Pair(parts[0], parts[1]) else null
            }.filterNotNull().toMap()
        } else {
            emptyMap()
        }
        val nkauthCookie = cookies["nkauth"]
        // An empty value or the literal text "null" counts as not logged in, and the WebView stays
        // in place.
        if (TextUtils.isEmpty(nkauthCookie) || nkauthCookie == "null") {
            return false
        }

        // The full header from getCookie, not the parsed map, is stored under "COOKIE".
        val cookie = cookieManager.getCookie(URI(url))
        cookie?.let {
            cookieSharedPrefsDataSource.sharedPrefsApi.put("COOKIE", it)
        }
        billingClientLifecycle.destroy()

        val userDataSource = homeViewModel.userSharedPrefsDataSource
        // The tutorial appears only when both PREFS_SHOW_TUTORIAL and TUTORIAL_COMPLETE are false,
        // and it replaces this fragment inside the same HomeActivity. If either flag is true,
        // MainActivity is started instead.
        if (!userDataSource.sharedPrefsApi.getBoolean("PREFS_SHOW_TUTORIAL") &&
            !userDataSource.sharedPrefsApi.getBoolean("TUTORIAL_COMPLETE")
        ) {
            (activity as? HomeActivity)?.let {
                it.showFragment(
                    TutorialFragment(),
                    ViewIds.main_container,
                    false
                )
            }
        } else {
            // go to main
            val intent = Intent(requireContext(), MainActivity::class.java)
            // Extras from the host activity's intent are passed on to MainActivity, together with
            // the From_Login marker.
            activity?.intent?.extras?.let {
                intent.putExtras(it)
            }
            intent.putExtra("From_Login", true)
            // The URL is attached as EXTRA_IPAT_HISTORY only when NetUtils reports it as external.
            if (this.let {
                    val context = requireContext()
                    NetUtils.isExternalUrl(
                        context,
                        url
                    )
                }
            ) {
                intent.putExtra("EXTRA_IPAT_HISTORY", url)
            }
            startActivity(intent)
        }
        // The WebView is torn down only after a login was handled, so a false result leaves the
        // page usable.
        webViewClient.detach()
        destroyWebView(commonWebviewBinding.webView)
        return true
    }

    override fun showAlert(url: String) {
        context?.let {
            // The context must be the Hilt fragment wrapper, or this cast throws.
            FragmentUtils.showAlert(it as FragmentContextWrapper, url)
        }
    }

    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
    }

    override fun onRedirect(webView: WebView, url: String) {
    }

    override fun hasFeature(raceId: String): Boolean {
        return true
    }

    override fun onPageFinished(view: WebView?, js: String) {
    }

    override fun handleLink(title: String?) {}

    override fun onResult(raceId: String, url: String) {
    }

    /**
     * Returning true tells the controller the link was handled. That happens when there is no
     * network (only the error is shown), for the login-start link (opened in an outside app
     * through ACTION_VIEW) and for the continue-boot URL.
     */
    override fun handleExternalLink(url: String?): Boolean {
        if (!appManager.isNetworkAvailable()) {
            StringUtils.showError(ErrorCode.NO_INTERNET, requireContext())
            return true
        }
        if (url == getString(StringIds.link_start_login)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }
        // The loading state is set before the continue-boot check, so any other URL also shows
        // loading and returns false.
        commonWebViewModel.isLoadingState.set(true)
        return handleContinueBoot(url)
    }

    override fun onError(height: Int, url: String, color: String?) {
        mainViewModel
        // The popup gets the URL, height and colour as arguments and reports back through this
        // fragment's StringCallback. Without an attached activity it is built but never shown.
        PopupDialogBottomSheetFragment().apply {
            arguments =
                bundleOf("key_url" to url, "params_height" to height, "KEY_COLOR" to color)
            callBack = this@LoginWebViewFragment
        }.let { popup ->
            activity?.supportFragmentManager?.let {
                popup.show(it, "PopupDialogBottomSheetFragment")
            }
        }
    }

    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }

    override fun onError(url: String?, errorCode: Int?) {
        // Any load error just clears the loading indicator.
        commonWebViewModel.isLoadingState.set(false)
    }

    override fun onUrlChanged(view: WebView?, url: String?) {
        f_2.p(url, view)
    }

    /**
     * Script text from the page is run again in this fragment's own WebView through the
     * controller.
     */
    override fun onMessage(jsContent: String) {
        webViewClient.evaluateJs(commonWebviewBinding.webView, jsContent)
    }

    override fun onTitleChanged(position: String) {
    }

    override fun onGalnoVel(raceId: String, horseId: String) {
    }

    override fun openUrl(raceId: String, url: String) {
    }

    override fun onScriptLoaded(view: WebView?, functionName: String) {
        (activity as? MainActivity)?.evaluateScript(functionName, view, webViewClient)
    }

    override fun onMailTo(url: String) {
    }

    override fun evaluateScript(raceId: String, url: String) {
    }

    /**
     * Never intercepts a link.
     */
    override fun onLinkIntercepted(url: String?): Boolean {
        return false
    }

    override fun onEvent(raceId: String) {
    }

    /**
     * Reports every URL, null included, as openable.
     */
    override fun canOpen(url: String?): Boolean {
        return true
    }

    override fun postMessage(raceId: String, horseId: String) {
    }

    override fun onSwitch(raceId: String, link: String) {
    }

    override fun onReceivedTitle(view: WebView?, url: String?) {}

    override fun onLoadError() {}

    override fun callFunction(raceId: String, link: String) {
    }

    override fun onSave(raceId: String, url: String) {
    }

    override fun showDialog(raceId: String, horseId: String, link: String) {}

    /**
     * Login is checked here as well as when a page finishes, so a redirect that already carries
     * the cookie can be handled before its page loads.
     */
    override fun onPageStart(url: String?) {
        commonWebViewModel.isLoadingState.set(true)
        if (commonWebViewModel.isLoaded && handleLoginResult(url)) {
            commonWebViewModel.isLoaded = false
            // A handled login finishes the host only when PREFS_SHOW_TUTORIAL is true, and
            // handleLoginResult has already started MainActivity in that case. When only
            // TUTORIAL_COMPLETE is true, MainActivity starts but the host stays open.
            if (homeViewModel.userSharedPrefsDataSource.sharedPrefsApi.getBoolean("PREFS_SHOW_TUTORIAL")) {
                requireActivity().finish()
            }
        }
    }

    override fun onSelect(raceId: String) {
    }

    /**
     * Same login check as onPageStart, but it uses the nullable activity and so does nothing if
     * the fragment is already detached.
     */
    override fun onLoadFinished(view: WebView?, url: String?) {
        commonWebViewModel.isLoadingState.set(false)
        if (commonWebViewModel.isLoaded && handleLoginResult(url)) {
            commonWebViewModel.isLoaded = false
            if (homeViewModel.userSharedPrefsDataSource.sharedPrefsApi.getBoolean("PREFS_SHOW_TUTORIAL")) {
                activity?.finish()
            }
        }
    }

    override fun setItem(raceId: String, url: String) {
    }

    override fun onEventData(raceId: String, url: String) {
    }

    override fun onDismiss2(url: String) {
        context?.let {
            // The URL from the dismissed popup is opened through FragmentUtils, and the same
            // context cast applies.
            FragmentUtils.openInBrowser(it as FragmentContextWrapper, url)
        }
    }

    override fun onNotify(url: String) {
    }

    /**
     * Never intercepts a request.
     */
    override fun shouldIntercept(url: String): Boolean {
        return false
    }

    override fun onShare(url: String) {
    }

    override fun onBack() {}

    override fun onRequest(type: String, productId: String, goods_cd: String) {}

    override fun onResponse(raceId: String, type: String, link: String) {}

    /**
     * Moves back through the WebView history when it can and reports the press as handled.
     * Otherwise it removes this fragment and returns false.
     */
    override fun handleBackPressed(): Boolean {
        return if (commonWebviewBinding.webView.canGoBack()) {
            commonWebviewBinding.webView.goBack()
            true
        } else {
            removeFragment(this)
            false
        }
    }

    override fun onSubmit(js: String) {
    }

    /**
     * Marks the page as refreshed and stops the loading indicator.
     */
    override fun onPageVisible(url: String?) {
        commonWebViewModel.isRefreshing.set(true)
        commonWebViewModel.isLoadingState.set(false)
    }

    /**
     * Login handling comes first and returns early on success. Otherwise a page whose URL is the
     * continue-boot string arms the login check and reloads.
     */
    override fun onPageLoaded(view: WebView?, url: String?) {
        commonWebViewModel.isLoadingState.set(false)
        if (commonWebViewModel.isLoaded && handleLoginResult(url)) {
            commonWebViewModel.isLoaded = false
            if (homeViewModel.userSharedPrefsDataSource.sharedPrefsApi.getBoolean("PREFS_SHOW_TUTORIAL")) {
                requireActivity().finish()
            }
            return
        }
        handleContinueBoot(url)
        commonWebViewModel.isRefreshing.set(true)
    }

    override fun logMessage(raceId: String, link: String) {
    }

    override fun onSelectItem(url: String) {
    }

    /**
     * Re-queries subscription purchases and ignores the result.
     */
    override fun onReload() {
        billingClientLifecycle.querySubscriptionPurchases {}
    }

    override fun onCancel(raceId: String) {
    }

    override fun removeValue(raceId: String, url: String) {
    }

    override fun onOpenFile(raceId: String) {
    }

    override fun onLoad(urlLoad: String, imageUrl: String) {
    }

    override fun onUpdate(cymevoId: String, cymevoDate: String) {
    }

    override fun onRefresh() {}
}
