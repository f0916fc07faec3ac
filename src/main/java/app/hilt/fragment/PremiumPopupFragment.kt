/*
 * Shows a dialog holding a WebView that loads the URL passed under the "EXTRA_POP_UP_URL"
 * argument, and routes the injected WebViewController's callbacks back to the hosting activity.
 * onCreateView inflates the binding and links it to InternalWebviewViewModel. onViewCreated then
 * registers this fragment with the controller, configures and attaches the WebView, and only then
 * loads the URL. Page lifecycle callbacks toggle the view model's isLoading flag. Most navigation
 * callbacks forward a race or horse id to MainActivity with a chosen Id5Menu or MemoTab tab, and
 * several dismiss the dialog first.
 */
package app.hilt.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.WebViewBaseBinding
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import app.main.MainTab
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.YosoTab
import app.dalvimex.PopupImageFragment
import app.res.ColorResources
import app.resources2.LayoutIds
import app.resources2.RaceMenuStyles
import app.resources2.StringIds
import app.resources2.ViewIds
import app.webbridge.WebViewBridge
import app.webclient.MenuActionListener
import app.webclient.WebViewController
import javax.inject.Inject
import ads.BaseActivity
import base.BaseFragment
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2

/**
 * Acts as both the controller's callback and its navigation handler, so one instance receives page
 * events and link requests for the single WebView it owns.
 */
class PremiumPopupFragment : HiltDialogFragmentBase(),
    MenuActionListener,
    WebViewBridge,
    View.OnClickListener,
    StringCallback {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and onMessage and onDestroyView both depend on it.
     */
    lateinit var binding: WebViewBaseBinding
    /**
     * Fragment-scoped, so its isLoading flag lives and dies with this dialog.
     */
    private val internalWebviewViewModel: InternalWebviewViewModel by viewModels()
    /**
     * Injected, then wired to this fragment in onViewCreated before the WebView is attached.
     */
    @Inject
    lateinit var webViewClient: WebViewController
    /**
     * Activity-scoped, so popupUrl and currentTab are shared with the activity and its other
     * fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun getTheme(): Int {
        return RaceMenuStyles.DialogPremium
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog places the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_premium_pop_up,
            container, false
        )
        binding.vm = internalWebviewViewModel
        return binding.root
    }

    override fun onDestroyView() {
        // Destroys the WebView before super so it is released while the binding still references
        // it.
        binding.internalWebview.destroy()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes before attach and loadUrl, so events from the first page load reach
        // this fragment.
        webViewClient.callback = this@PremiumPopupFragment
        webViewClient.setNavigationHandler(this@PremiumPopupFragment)
        // Settings are applied before the first loadUrl so that page already runs with JavaScript
        // and DOM storage on and file access off.
        binding.internalWebview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webViewClient.attach(binding.internalWebview, null)
        binding.closeButton.setOnClickListener(this)
        // With no arguments or no URL under the key, nothing is loaded and the dialog shows an
        // empty WebView.
        arguments?.let {
            val url = it.getString("EXTRA_POP_UP_URL")
            url?.let { toUrl -> binding.internalWebview.loadUrl(toUrl) }
        }
    }

    /**
     * Dismisses only when the clicked view's id equals imv_close_popup_premium; any other id, or a
     * null view, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.imv_close_popup_premium -> {
                dismiss()
            }
        }
    }

    override fun onMailTo(url: String) {

    }

    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, url, tabMenuYoso.value)
    }

    override fun onRedirect(webView: WebView, url: String) {

    }

    /**
     * Opens the race memo footer on the MY_VALREMEX tab, and reports true even when the host is
     * not MainActivity.
     */
    override fun hasFeature(raceId: String): Boolean {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, tabId = MemoTab.MY_VALREMEX.index)
        }
        return true
    }

    override fun onPageFinished(view: WebView?, js: String) {

    }

    /**
     * Dismisses the popup, then asks MainActivity to open the URL, passing a null url through
     * unchanged.
     */
    override fun handleLink(url: String?) {
        dismiss()
        (activity as? MainActivity)?.openWebviewUrl(url)
    }

    override fun setItem(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_TIME_INDEX.value)
        }
    }

    /**
     * Returns true whenever the URL is non-null and the host is MainActivity, even if the tap is
     * swallowed. It returns false otherwise.
     */
    override fun handleExternalLink(url: String?): Boolean {
        if (url != null && activity is MainActivity) {
            // Ignore taps that follow the previous one within 700 ms
            val isDoubleClick: Boolean
            // Suppressed taps do not refresh the stored time, so the window runs from the last tap
            // that opened a link. For example, with a stored time of 1000, a tap at 1500 gives 500
            // and is skipped; a tap at 1800 gives 800, opens the link and stores 1800. A
            // difference of zero or less counts as a new tap.
            if (System.currentTimeMillis() - c0_2.p > 0L && System.currentTimeMillis() - c0_2.p < 700L) {
                isDoubleClick = true
            } else {
                c0_2.p = System.currentTimeMillis()
                isDoubleClick = false
            }
            if (!isDoubleClick) {
                (activity as MainActivity).openLinkInApp(url)
            }
            return true
        }
        return false
    }

    /**
     * Records the url in the shared view model, then opens a bottom sheet sized by height with
     * this fragment as its callback. If the activity is gone, popupUrl is still set but nothing is
     * shown.
     */
    override fun onError(height: Int, url: String, color: String?) {
        mainViewModel.popupUrl = url
        val popup = PopupDialogBottomSheetFragment()
        popup.arguments = bundleOf(
            "key_url" to url,
            "params_height" to height,
            "KEY_COLOR" to color
        )
        popup.callBack = this
        activity?.supportFragmentManager?.let { popup.show(it, "PopupDialogBottomSheetFragment") }
    }

    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }

    /**
     * Only clears the loading flag; title and titleId are not used.
     */
    override fun onError(title: String?, titleId: Int?) {
        internalWebviewViewModel.isLoading.set(false)
    }

    override fun onUrlChanged(view: WebView?, script: String?) {
        f_2.p(script, view)
    }

    /**
     * Runs the supplied script in this dialog's WebView through the controller.
     */
    override fun onMessage(jsContent: String) {
        webViewClient.evaluateJs(binding.internalWebview, jsContent)
    }

    override fun onTitleChanged(position: String) {

    }

    override fun onGalnoVel(raceId: String, horseId: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openHorseDetail(raceId, horseId)
        }
    }

    override fun removeValue(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_STABLE_COMMENT.value)
        }
    }

    /**
     * Lets MainActivity evaluate the named function against this WebView using this fragment's
     * controller.
     */
    override fun onScriptLoaded(webView: WebView?, functionName: String) {
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.evaluateScript(functionName, webView, webViewClient)
        }
    }

    override fun showAlert(url: String) {

    }

    override fun callFunction(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_RACE_CAPTURE.value)
        }
    }

    /**
     * Checks for BaseActivity rather than MainActivity, and returns true even for a null url or
     * another host.
     */
    override fun onLinkIntercepted(url: String?): Boolean {
        if (url != null && activity is BaseActivity) {
            (activity as BaseActivity).openUrl(url)
        }
        return true
    }

    /**
     * Opens the footer with an empty URL on the normal tab.
     */
    override fun onEvent(raceId: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, "", Id5Menu.ID5_NORMAL.value)
        }
    }

    /**
     * Dismisses, opens the URL in an external browser with false as the second argument, and
     * always reports the link as handled.
     */
    override fun canOpen(url: String?): Boolean {
        dismiss()
        (activity as? MainActivity)?.let {
            it.openExternalBrowser(url, false)
        }
        return true
    }

    override fun postMessage(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openHorseInfo(raceId, horseId)
    }

    override fun evaluateScript(raceId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_DATA_ANALYTICS.value)
        }
    }

    override fun onReceivedTitle(view: WebView?, url: String?) {

    }

    /**
     * Closes the popup before navigating MainActivity to My Page.
     */
    override fun onReload() {
        dismiss()
        if (activity is MainActivity) {
            (activity as MainActivity).openMyPage()
        }
    }

    override fun openUrl(raceId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_RESULT_REFUND.value)
        }
    }

    override fun logMessage(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_BULLETIN_BOARD.value)
        }
    }

    /**
     * Same capture tab as callFunction, but also passes yosokaId through as the fourth argument.
     */
    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(
                raceId,
                link,
                Id5Menu.ID5_MENU_RACE_CAPTURE.value,
                yosokaId
            )
        }
    }

    override fun onPageStart(url: String?) {
        // Cleared by onPageVisible, onError, onPageLoaded or onLoadFinished; onRedirect
        // leaves it unchanged.
        internalWebviewViewModel.isLoading.set(true)
    }

    override fun onSelect(raceId: String) {

    }

    override fun onPageLoaded(webView: WebView?, url: String?) {
        internalWebviewViewModel.isLoading.set(false)
    }

    /**
     * No tab argument, so MainActivity's default tab is used.
     */
    override fun onResult(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url)
        }
    }

    override fun onEventData(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_EXPECTED.value)
        }
    }

    override fun onShare(url: String) {

    }

    override fun onDismiss2(url: String) {

    }

    /**
     * Always returns true, whether or not the host is MainActivity.
     */
    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openLinkInApp(url)
        return true
    }

    override fun onNotify(url: String) {
        (activity as? MainActivity)?.openInternalWebview(url)
    }

    override fun onBack() {
        (activity as? MainActivity)?.openMenuTab()
    }

    override fun onRequest(type: String, productId: String, goods_cd: String) {

    }

    /**
     * link is not used; the footer opens with an empty URL on the training tab, and type becomes
     * categoryItem.
     */
    override fun onResponse(raceId: String, type: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(
                raceId,
                "",
                Id5Menu.ID5_MENU_TRAINING.value,
                categoryItem = type
            )
        }
    }

    override fun onSubmit(js: String) {

    }

    override fun onPageVisible(url: String?) {
        internalWebviewViewModel.isLoading.set(false)
    }

    override fun onLoadFinished(webView: WebView?, url: String?) {
        internalWebviewViewModel.isLoading.set(false)
    }

    override fun onSwitch(raceId: String, link: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_BUY_ODDS.value)
        }
    }

    /**
     * Dismisses, switches to the home tab when it is not already selected, removes stale
     * fragments, then opens the URL in the current tab.
     */
    override fun onSelectItem(url: String) {
        dismiss()
        if (activity is MainActivity) {
            if ((activity as MainActivity).currentTabIndex != MainTab.HOME.index) {
                (activity as MainActivity).selectHomeTab(true)
            }
            // Read after selectHomeTab. A null currentTab gives the string "null", which then
            // becomes the tag prefix.
            val tabIndex = mainViewModel.currentTab.value?.index.toString()
            // Reset the visible fragments that belong to the current tab
            val fragments = activity?.supportFragmentManager?.fragments ?: emptyList()
            var found = false
            // Walks from the last fragment to the first, removing each visible BaseFragment whose
            // tag starts with the tab index string, and notes whether any was removed.
            for (index in fragments.size - 1 downTo 0) {
                val fragment = fragments[index]
                if (fragment != null && fragment.isVisible) {
                    val tag = fragment.tag
                    if (tag != null && tag.startsWith(tabIndex) && fragment is BaseFragment) {
                        if (activity is BaseActivity) {
                            (activity as BaseActivity).removeFragment(fragment)
                        }
                        found = true
                    }
                }
            }
            // The status bar colour is reset only if at least one fragment was removed.
            if (found) {
                (activity as BaseActivity).setStatusBarColor2(resources.getString(ColorResources.colorCerulean))
            }
            (activity as MainActivity).openTabUrl(url)
        }
    }

    override fun onLoadError() {

    }

    override fun onOpenFile(raceId: String) {
        (activity as? MainActivity)?.let {
            // Inserts raceId into the link_menu_ipat_cooperation string resource and opens the
            // result in the app.
            val link = String.format(getString(StringIds.link_menu_ipat_cooperation), raceId)
            it.openLinkInApp(link)
        }
    }

    override fun onSave(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_NEWSPAPER.value)
        }
    }

    /**
     * Opens the footer on the race memo tab.
     */
    override fun onCancel(raceId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooterWithDefaults(raceId, tabId = MemoTab.RACE_MEMO.index)
        }
    }

    /**
     * Shows an image popup whose image and tap target come from the two URLs, on the activity's
     * fragment manager.
     */
    override fun onLoad(urlLoad: String, imageUrl: String) {
        val popup = PopupImageFragment()
        popup.imageUrl = imageUrl
        popup.linkUrl = urlLoad
        activity?.supportFragmentManager?.let { popup.show(it, "PopupImageFragment") }
    }

    /**
     * Dismisses, then opens the race list with an empty first argument and the given id and date.
     */
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        dismiss()
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceList("", cymevoId, cymevoDate)
        }
    }

    override fun onRefresh() {

    }

}
