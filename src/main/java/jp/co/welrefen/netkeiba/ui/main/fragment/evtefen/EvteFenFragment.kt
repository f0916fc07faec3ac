/*
 * Hosts a web page in a bottom sheet that sits inside a RaceFooterFragment, and routes the page's
 * bridge callbacks to that parent or to MainActivity. The page URL is built from the parent-scoped
 * RaceTableViewModel's pageUrl. The view is set up in a fixed order: onCreateView inflates the
 * binding, onViewCreated wires the sheet, the listeners and the injected WebViewController, and
 * then loads the URL. onDestroyView releases the binding and detaches the controller. Three
 * WebView listeners share two boxed boolean flags with the BottomSheetBehavior, so scrolling,
 * touching and dragging all act on the same state.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.evtefen

import ads.BaseActivity
import android.annotation.SuppressLint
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
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.StringCallback
import app.binding.WebViewLayoutBinding
import app.webbridge.WebViewBridge
import app.main.MainTab
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.YosoTab
import app.dalvimex.PopupImageFragment
import app.evtefen.BottomSheetHideCallback
import app.evtefen.BottomSheetScrollListener
import app.evtefen.EvteFenDragListener
import app.evtefen.EvteFenTouchListener
import app.resources2.ColorIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.webclient.MenuActionListener
import app.webclient.WebViewController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.commit
import app.extensions.hideKeyboard
import javax.inject.Inject
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import kotlin.jvm.internal.Ref

/**
 * Hilt injects webViewClient through the generated Hilt_EvteFenFragment base, so it is ready
 * before onViewCreated uses it.
 */
@AndroidEntryPoint
class EvteFenFragment : Hilt_EvteFenFragment(), MenuActionListener, WebViewBridge,
    StringCallback {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Code that may run outside that window
     * must use the nullable field, not requireBinding.
     */
    var binding: WebViewLayoutBinding? = null

    @Inject
    lateinit var webViewClient: WebViewController
    /**
     * Empty until onViewCreated builds the page URL. It then keeps that first URL, even if the
     * page navigates elsewhere.
     */
    var loadedUrl: String = ""
    /**
     * A one-shot hook: onDestroyView invokes it and then clears it, so each callback assigned here
     * runs at most once.
     */
    var onDestroyCallback: (() -> Unit)? = null

    /**
     * Scoped to the parent fragment, so this sheet reads the same RaceTableViewModel instance as
     * its parent. requireParentFragment throws if this fragment is not nested.
     */
    private val raceTableViewModelLazy: Lazy<RaceTableViewModel> = viewModels(
        ownerProducer = {
            requireParentFragment()
        })

    /**
     * Scoped to the activity, so values posted here reach every fragment that shares
     * MainViewModel.
     */
    private val mainViewModelLazy: Lazy<MainViewModel> = activityViewModels()

    /**
     * Fails with an IllegalStateException carrying the message below when the view does not exist,
     * instead of a bare null-pointer error.
     */
    fun requireBinding(): WebViewLayoutBinding {
        return checkNotNull(binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure bottom sheet behavior
        val behavior = BottomSheetBehavior.from(requireBinding().container)
        // The sheet opens fully expanded rather than peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(BottomSheetHideCallback(behavior, this@EvteFenFragment))

        // Scroll and touch listeners that move the bottom sheet together with the WebView
        val state = Ref.BooleanRef()
        val readyToDrag = Ref.BooleanRef()
        requireBinding().webViewEvteFen.setOnOverScrolledListener(
            BottomSheetScrollListener(
                state,
                behavior
            )
        )
        requireBinding().webViewEvteFen.setOnTouchEventListener(
            EvteFenTouchListener(
                readyToDrag,
                state,
                this@EvteFenFragment,
                behavior
            )
        )
        requireBinding().webViewEvteFen.setOnScrollChangedListener(
            EvteFenDragListener(
                state,
                readyToDrag,
                behavior
            )
        )

        // Tapping this image closes the sheet through the same path the fragment uses elsewhere.
        requireBinding().imageView.setOnClickListener {
            dismissMemoSheet()
        }
        // These three calls come before loadUrl below, so the controller is bound to this fragment
        // and this WebView before the page starts loading.
        webViewClient.setNavigationHandler(this@EvteFenFragment)
        webViewClient.callback = this@EvteFenFragment
        webViewClient.attach(requireBinding().webViewEvteFen, activity)

        // JavaScript and DOM storage let the page run its scripts and bridge calls.
        // useWideViewPort with loadWithOverviewMode fits the page to the screen width. File access
        // stays off.
        requireBinding().webViewEvteFen.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // pageUrl is the format argument of the string resource. An empty pageUrl still produces a
        // URL, just with an empty slot.
        loadedUrl = this@EvteFenFragment.getString(
            StringIds.link_race_memo_new_footer_id5,
            raceTableViewModelLazy.value.pageUrl
        )
        requireBinding().webViewEvteFen.loadUrl(loadedUrl)
        // Show update menu if the loaded URL is not excluded
        mainViewModelLazy.value.showUpdateLiveData.postValue(
            !mainViewModelLazy.value.isExcludedUrl(
                loadedUrl
            )
        )
    }

    /**
     * Focus is cleared and the keyboard hidden while the view still exists. The backdrop and
     * status bar are reset before the fragment is removed.
     */
    fun dismissMemoSheet() {
        requireBinding().webViewEvteFen.clearFocus()
        hideKeyboard()
        (requireBinding().container.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
        (activity as? BaseActivity)?.setStatusBarColor2(resources.getString(ColorIds.white))
        // commit is asynchronous, so removal, and with it onDestroyView and onDestroyCallback,
        // happens after this method returns.
        parentFragmentManager.commit { remove(this@EvteFenFragment) }
    }

    override fun onPageReady(view: WebView?) {
        kotlinx.coroutines.internal.f_2.R(view)
    }

    override fun onScriptLoaded(view: WebView?, functionName: String) {
        // Forwards only when hosted by MainActivity; under any other activity the call does
        // nothing.
        if (activity is MainActivity) {
            (activity as? MainActivity)?.evaluateScript(functionName, view, webViewClient)
        }
    }

    override fun onRedirect(webView: WebView, url: String) {
    }

    /**
     * Sends script text from the page back into this same WebView through the controller.
     */
    override fun onMessage(jsContent: String) {
        webViewClient.postJs(requireBinding().webViewEvteFen, jsContent)
    }

    override fun onUrlChanged(view: WebView?, url: String?) {
        kotlinx.coroutines.internal.f_2.p(url, view)
    }

    override fun onPageFinished(view: WebView?, js: String) {
    }

    override fun handleLink(url: String?) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openLiveRace(url)
        }
    }

    override fun onMailTo(position: String) {
    }

    override fun onNotify(url: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openWebviewUrl(url)
        }
    }

    /**
     * Shown on the activity's fragment manager; if the fragment is detached and activity is null,
     * nothing is shown.
     */
    override fun onLoad(urlLoad: String, imageUrl: String) {
        val popup = PopupImageFragment().apply {
            this.imageUrl = imageUrl
            this.linkUrl = urlLoad
        }
        activity?.supportFragmentManager?.let { popup.show(it, "PopupImageFragment") }
    }

    override fun onRefresh() {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.requestInAppReview()
        }
    }

    /**
     * Each navigateTo override from here on differs only in the menu value and the extras it
     * passes. If the parent is not a RaceFooterFragment, the call is silently dropped.
     */
    override fun onEvent(raceId: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            tabMenu = Id5Menu.ID5_NORMAL.value
        )
    }

    override fun setItem(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_TIME_INDEX.value
        )
    }

    override fun onResult(raceId: String, url: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceFooter(raceId, url)
        }
    }

    override fun onEventData(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_MENU_EXPECTED.value
        )
    }

    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = tabMenuYoso.value
        )
    }

    /**
     * Returns true whether or not navigation happened; a missing parent still reports success.
     */
    override fun hasFeature(raceId: String): Boolean {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            menuIndex = MemoTab.MY_VALREMEX.index
        )
        return true
    }

    /**
     * Selects the memo tab by index rather than by a tab-menu value.
     */
    override fun onCancel(raceId: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            menuIndex = MemoTab.RACE_MEMO.index
        )
    }

    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            yosoka = yosokaId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_RACE_CAPTURE.value
        )
    }

    /**
     * Returning false leaves link handling to the controller's default path.
     */
    override fun onLinkIntercepted(url: String?): Boolean {
        return false
    }

    override fun handleExternalLink(url: String?): Boolean {
        return false
    }

    override fun onDismiss2(url: String) {
    }

    override fun onShare(url: String) {
    }

    override fun onOpenFile(raceId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openUrl(
                String.format(getString(StringIds.link_menu_ipat_cooperation), raceId)
            )
        }
    }

    override fun onGalnoVel(raceId: String, horseId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openGalnoVelMode(raceId, horseId)
        }
    }

    override fun removeValue(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_MENU_STABLE_COMMENT.value
        )
    }

    override fun postMessage(raceId: String, horseId: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openGalnoVelLocal(raceId, horseId)
        }
    }

    /**
     * Always reports the URL as handled, so under a non-MainActivity host the link opens nowhere.
     */
    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openUrl(url)
        return true
    }

    override fun onRequest(type: String, productId: String, goods_cd: String) {
    }

    /**
     * The popup reads its URL, height and colour from these bundle keys. It reports back to this
     * fragment through the StringCallback interface.
     */
    override fun onError(height: Int, url: String, color: String?) {
        val popup = PopupDialogBottomSheetFragment().apply {
            arguments = bundleOf(
                "key_url" to url,
                "params_height" to height,
                "KEY_COLOR" to color
            )
            callBack = this@EvteFenFragment
        }
        activity?.supportFragmentManager?.let { popup.show(it, "PopupDialogBottomSheetFragment") }
    }

    override fun showAlert(url: String) {
    }

    override fun onTitleChanged(url: String) {
    }

    override fun onSwitch(raceId: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_BUY_ODDS.value
        )
    }

    /**
     * Always returns true, even when no MainActivity is there to open the live view.
     */
    override fun canOpen(url: String?): Boolean {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openTvLive(url, false)
        }
        return true
    }

    override fun callFunction(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_MENU_RACE_CAPTURE.value
        )
    }

    override fun openUrl(raceId: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_RESULT_REFUND.value
        )
    }

    override fun evaluateScript(raceId: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_DATA_ANALYTICS.value
        )
    }

    override fun onPageVisible(error: String?) {
    }

    /**
     * Passes an empty string as the first argument; only the two page values identify the list.
     */
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openRaceList("", cymevoId, cymevoDate)
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root itself. Binding
     * the view lifecycle owner stops LiveData observation when the view is destroyed, not when the
     * fragment is.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = DataBindingUtil.inflate<WebViewLayoutBinding>(
            inflater,
            LayoutIds.fragment_race_memo,
            container,
            false
        )
        inflated.setLifecycleOwner(this@EvteFenFragment.viewLifecycleOwner)
        binding = inflated
        return inflated.root
    }

    override fun onLoadError() {
    }

    override fun onPageStart(url: String?) {
    }

    override fun onError(message: String?, port: Int?) {
    }

    override fun onBack() {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.openMenuTab()
        }
    }

    override fun onSave(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_NEWSPAPER.value
        )
    }

    override fun logMessage(raceId: String, url: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = url,
            tabMenu = Id5Menu.ID5_MENU_BULLETIN_BOARD.value
        )
    }

    override fun onReload() {
    }

    override fun onSubmit(js: String) {
    }

    override fun onSelect(raceId: String) {
    }

    /**
     * Switches to the home tab only when another tab is current. It then pops the selected tab's
     * stack and asks for a refresh before opening the feed URL.
     */
    override fun onSelectItem(url: String) {
        if (activity is MainActivity) {
            val mainActivity = activity as? MainActivity
            if (mainActivity?.currentTab != MainTab.HOME.index) {
                (activity as? MainActivity)?.selectHomeTab(true)
            }
            // If selectedTab has no value, the Kotlin toString of null yields the tag "null".
            popFragmentsByTag(mainViewModelLazy.value.selectedTab.value?.index.toString())
            mainViewModelLazy.value.refreshEvent.postValue(true)
            (activity as MainActivity).openHomeFeedUrl(url)
        }
    }

    /**
     * The only route that also forwards a type argument to the parent.
     */
    override fun onResponse(raceId: String, type: String, link: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(
            raceId,
            url = link,
            tabMenu = Id5Menu.ID5_MENU_TRAINING.value,
            type = type
        )
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
    }

    override fun onLoadFinished(view: WebView?, url: String?) {
    }

    override fun onReceivedTitle(view: WebView?, result: String?) {
    }

    /**
     * requireBinding is only valid before binding is nulled, so focus clearing must stay first.
     * The controller is detached after the binding is released, and the destroy hook runs before
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        // Clear WebView focus
        requireBinding().webViewEvteFen.clearFocus()

        hideKeyboard()

        // Release the binding
        binding?.unbind()
        binding = null

        webViewClient.detach()

        // Invoke the callback if set, then clear it
        onDestroyCallback?.invoke()
        onDestroyCallback = null

        super.onDestroyView()
    }
}
