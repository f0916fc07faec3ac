/*
 * Shows one race's card as a set of web views (footer, newspaper, expected, stable comment, time
 * index, training, odds buy and data analysis) inside a single scroll view, beside a horse table
 * child fragment and a horse info child fragment. Menu taps, bottom sheets and web bridge
 * callbacks build a page URL, usually push a Triple of tab code, URL and race id onto
 * raceTableViewModel.urlPages through pushHistory, and then load it through loadTab,
 * loadFooterTab, loadFooterPage, loadRaceCapture, loadTimeIndex or loadNewspaper. Each of these
 * ends in loadUrlWithLoading, which blanks the view and loads the page after a delay.
 * lastLoadTimes keeps one timestamp per tab, so a default page reopened within three minutes is
 * not fetched again. When the race changes, switchRace and reloadCurrentTab replay the head of
 * urlPages with the new race id. binding is usable only between onCreateView and onDestroyView.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racetable

import app.analytics.AnalyticsTracker as AnalyticsUtil
import app.extensions.hideKeyboard
import app.analytics.TabType
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.browser.trusted.c_2
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.e_2
import actions.UrlLoadedAction
import app.bottomsheet.DateBottomSheet
import app.bottomsheet.RaceBottomSheet
import app.webbridge.WebViewBridge
import com.google.firebase.perf.metrics.Trace
import app.model.enums.DataPage
import app.model.enums.MarkType
import app.model.enums.MemoTab
import app.model.enums.NewsTab
import app.model.enums.RaceSubPage
import app.model.enums.ResultPage
import app.model.enums.TabCode
import app.model.enums.TrainingPage
import app.model.enums.UrlPattern
import app.model.enums.YosoTab
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RaceMenuBinding
import dialog.OddsSyncCallback
import app.dalvimex.PopupImageFragment
import app.error.ErrorCode
import java.net.MalformedURLException
import java.util.ArrayDeque
import java.util.regex.Pattern
import javax.inject.Inject
import jp.co.welrefen.base.entity.ItemMenu
import jp.co.welrefen.base.ui.widget.webview.CustomWebView
import jp.co.welrefen.base.entity.OtherDateItem
import jp.co.welrefen.base.entity.OtherJyoItem
import app.webbridge.JsValueCallback
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2
import app.obdemex.support.CymevoInfoClickListener
import app.main.MainTab
import app.manager.ConnectivityChecker as AppManager
import util.StringUtils
import com.google.firebase.perf.FirebasePerformance
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.RaceTableMenuBottomSheet
import app.billing.callbacks.StringCallback
import app.sharedprefs.SharedPrefsHolder as RaceSharedPrefsDataSource
import app.race.tabs.RaceTab
import app.race.tabs.TabSelectListener
import app.racetable.MenuItemSelectedListener
import app.racetable.OtherJyoSelectListener
import app.racetable.FragmentCallbacks
import app.racetable.RaceTableAction
import app.racetable.RaceTableObserver
import app.racetable.RaceTableRunnable
import app.racetable.RaceTableScrollListener
import app.racetable.RaceTableScrollHelper
import app.racetable.webViewInit
import kotlinx.coroutines.Job
import app.racetable.WebViewScrollSync
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.ui.adapter.SubMenuAdapter
import app.race.odds.OddsWebViewSetup
import app.rx2.UrlParser
import app.netutil.NetUtils
import app.webclient.MenuActionListener
import app.webclient.WebViewController as WebViewClient2

@AndroidEntryPoint
class RaceTableFragment : Hilt_RaceTableFragment(),
    View.OnClickListener,
    TabSelectListener,
    MenuActionListener,
    WebViewBridge,
    StringCallback {

    companion object {
        @JvmField
        val INDEX_NONE = 0

        @JvmStatic
        fun appendAppliPrefix(page: String, url: String): String {
            return if (!url.contains("appli_")) url.replaceFirst(page, "appli_$page") else url
        }

        /**
         * A null URL matches no page. Otherwise the normalised page id from getPageId is compared
         * with the enum's value.
         */
        @JvmStatic
        fun isPageOf(url: String?, page: RaceSubPage): Boolean {
            if (url == null) {
                return false
            }
            return getPageId(url) == page.value
        }

        // Page id from the "pid" query parameter, or from the last path segment when it is missing
        @JvmStatic
        fun getPageId(url: String): String {
            // Uri.parse does not validate, so a malformed string yields a Uri whose query and path
            // lookups return null rather than throwing.
            val uri = Uri.parse(url)
            val pid = uri.getQueryParameter("pid")
            // A missing or blank pid falls back to the last path segment. The final replace strips
            // every "appli_", so "?pid=appli_match" and "?pid=match" both give "match", and
            // prefixed and plain URLs compare equal.
            return (if (pid.isNullOrBlank()) uri.lastPathSegment.toString() else uri.getQueryParameter("pid").toString())
                .replace("appli_", "")
        }
    }

    /**
     * When true, pushHistory also pushes each entry onto footerHistory under the RACE_INFORMATION
     * memo index, with the entry's URL and race id.
     */
    @JvmField
    var recordFooterHistory = false
    /**
     * Started and tagged in onCreateView.
     */
    var performanceTrace: Trace? = null

    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var firebaseAnalytics: AnalyticsUtil
    @Inject
    lateinit var webViewClient: WebViewClient2
    @Inject
    lateinit var raceSharedPrefsDataSource: RaceSharedPrefsDataSource

    /**
     * Assigned in onCreateView and unbound and set to null at the end of onDestroyView. The
     * binding getter throws outside that window, so delayed runnables that touch views must be
     * removed before then.
     */
    var _binding: RaceMenuBinding? = null
    val binding: RaceMenuBinding
        get() = _binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    /**
     * Menu items whose isSelected flags drive the highlighted tab. Tab codes are used directly as
     * indexes, and the last item stands for the time index tab. onDestroyView clears these lists
     * only if they were assigned.
     */
    lateinit var listMenu: MutableList<ItemMenu>
    lateinit var listDate: MutableList<OtherDateItem>
    lateinit var listRace: MutableList<OtherJyoItem>

    /**
     * Refreshed from childFragmentManager on every reloadRace and cleared in onDestroyView.
     */
    var calnoRelHorseInfoFragment: CalnoRelHorseInfoFragment? = null

    /**
     * Set by loadRaceCapture after it queues a load. onPageLoaded invokes it for the next loaded
     * URL that is not about:blank. It is cleared in onDestroyView.
     */
    var pageFinishedCallback: ((String) -> Unit)? = null

    /**
     * Kept so onDestroyView can dismiss the sheet shown by updatePopupDialogSheet.
     */
    var popupDialog: PopupDialogBottomSheetFragment? = null

    /**
     * The pending auto refresh posted by scheduleRefresh. It is kept so the next call can cancel
     * it before posting another.
     */
    var refreshRunnable: RaceTableRunnable? = null

    /** Set once the start-up tab page has been dispatched (RaceTableRunnable action 1). */
    var debugLogging = false

    /**
     * Kotlin's lazy runs RaceTableAction with action 4 on first read and caches the result for the
     * fragment's lifetime, using synchronized initialisation.
     */
    val deferredValue = lazy(RaceTableAction(this, 4))

    /**
     * The view model is scoped to the store owner returned by RaceTableAction action 3, not
     * necessarily this fragment. The cast throws ClassCastException if that result is not a
     * ViewModelStoreOwner.
     */
    val raceTableViewModel: RaceTableViewModel by viewModels({ RaceTableAction(this, 3).invoke() as ViewModelStoreOwner })

    /**
     * Scoped to the hosting activity, so inLiveRace, popup state and user info are shared with
     * MainActivity and its other fragments.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Ten race capture sub pages, none selected at first. loadRaceCapture marks the entry whose
     * content equals the page id of the URL it loads, and clearSubMenuSelection unmarks all of
     * them. Both re-bind the list through setDateList.
     */
    val subMenuList = mutableListOf(
        ItemMenu(RaceSubPage.BIAS.value, 0, false, false),
        ItemMenu(RaceSubPage.MATCH.value, 0, false, false),
        ItemMenu(RaceSubPage.HOLDING_TIME.value, 0, false, false),
        ItemMenu(RaceSubPage.SCORE.value, 0, false, false),
        ItemMenu(RaceSubPage.BUY_YOSO_CONFIRM.value, 0, false, false),
        ItemMenu(RaceSubPage.RACE_MOVIE.value, 0, false, false),
        ItemMenu(RaceSubPage.PADDOCK_MOVIE.value, 0, false, false),
        ItemMenu(RaceSubPage.YOSO_PRO_OPINION_DETAIL.value, 0, false, false),
        ItemMenu(RaceSubPage.MYODDS.value, 0, false, false),
        ItemMenu(RaceSubPage.BULLETIN_PADDOCK.value, 0, false, false)
    )

    /**
     * Tab code mapped to the time of the last load in epoch milliseconds. 0 means the tab has not
     * been loaded for the current race yet. onActivityCreated seeds 0 for six tabs and
     * resetLoadTimes resets them to 0 on a race change. A tab with no key is never loaded by
     * loadIfExpired.
     */
    val lastLoadTimes = HashMap<Int, Long>()

    val urlParser = UrlParser()

    /**
     * Created in onCreateView before inflation, so setupWebView can attach it to each web view.
     * Cleared in onDestroyView.
     */
    var overScrollListener: FragmentCallbacks? = null

    /**
     * Highlights the news style sub tab (training, stable comment, time index, newspaper, bulletin
     * board and so on) that matches the page being loaded.
     */
    val tabSelector = SubMenuAdapter(RaceTableScrollHelper(this))

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * onDestroyView removes its messages and sets it to null, after which scheduleRefresh posts
     * nothing.
     */
    var handler: Handler? = Handler()

    /**
     * Built lazily by RaceTableAction action 2 and read through galnoVelTableFragment.
     */
    val galnoVelTableFragmentLazy = lazy(RaceTableAction(this, 2))

    /**
     * Created in onCreateView and handed to the RaceTableMenuBottomSheet opened from the menu
     * icon.
     */
    var menuListener: MenuItemSelectedListener? = null

    /**
     * Only the most recent runnable from loadUrlWithLoading is held here. removePendingLoads
     * cancels it on every tab web view, because it does not record which view it was posted to.
     */
    var pendingLoadRunnable: e_2? = null

    /**
     * An unchecked cast of the lazy value. It throws if RaceTableAction action 2 produced a
     * different type.
     */
    val galnoVelTableFragment: GalnoVelTableFragment
        get() = galnoVelTableFragmentLazy.value as GalnoVelTableFragment

    // Ignores repeated taps within 700 ms
    private fun isClickThrottled(): Boolean {
        // c0_2.n is one static timestamp shared by every caller of this method, so a footer load,
        // a race capture load or a menu tap within 700 ms of another is dropped. A rejected tap
        // does not move the timestamp. With the last accepted tap at 1000 ms, a tap at 1500 ms is
        // rejected and one at 1800 ms is accepted. Requiring a positive difference means a clock
        // that moved backwards does not block taps.
        if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
            return true
        }
        c0_2.n = System.currentTimeMillis()
        return false
    }

    /**
     * Same 700 ms rule as isClickThrottled, but on its own timestamp c0_2.p, so opening external
     * links does not use up the click window and clicks do not use up the link window.
     */
    private fun isLinkThrottled(): Boolean {
        if (System.currentTimeMillis() - c0_2.p > 0L && System.currentTimeMillis() - c0_2.p < 700L) {
            return true
        }
        c0_2.p = System.currentTimeMillis()
        return false
    }

    /**
     * Resets the per-race overlays and hands the actual data fetch to raceTableViewModel.loadRace.
     * keepOptions keeps the horse table's odds, marks, memos and results. forceLoad,
     * showNoInternet and triple are passed straight through to the view model.
     */
    fun reloadRace(
        raceId: String,
        keepOptions: Boolean = false,
        scrollToTop: Boolean = false,
        forceLoad: Boolean = false,
        showNoInternet: Boolean = true,
        triple: Triple<Int, String?, String>? = null
    ) {
        // Animates the outer scroll view from its current offset to the top over 200 ms instead of
        // jumping there.
        if (scrollToTop) {
            val scrollView = binding.scrollView
            ObjectAnimator.ofInt(scrollView, "scrollY", binding.scrollView.scrollY, 0).run {
                duration = 200L
                start()
            }
        }
        // A cast to a non-null type, so this throws if the horse info fragment is not in the
        // current layout.
        calnoRelHorseInfoFragment =
            childFragmentManager.findFragmentById(ViewIds.fragment_guide_race_horse_info) as CalnoRelHorseInfoFragment
        calnoRelHorseInfoFragment?.let {
            it.viewModel.isShowExpressStatus.postValue(false)
            it.viewModel.isShowRaceForm.postValue(false)
        }
        // postValue applies these flags on the main thread later, so observers see the overlays
        // close after this call returns, not during it.
        raceTableViewModel.isShowRaceCapture.postValue(false)
        raceTableViewModel.isShowDetail.postValue(false)
        raceTableViewModel.isOpenThumbnail.postValue(false)
        val horseTableFragment =
            childFragmentManager.findFragmentById(ViewIds.fragment_race_horse_table) as GalnoVelTableFragment
        // When options are not kept, all four reload flags are raised, so the horse table
        // re-fetches odds, marks, memos and results on its next load for the new race.
        if (!keepOptions) {
            val model = horseTableFragment.viewModel
            model.reloadOdds = true
            model.reloadMark = true
            model.reloadMemo = true
            model.reloadResult = true
        }
        // Offline only shows an error when showNoInternet is set and stops the pull-to-refresh
        // spinner. The load request below is still made either way.
        if (!appManager.isNetworkAvailable()) {
            if (showNoInternet) {
                context?.let { StringUtils.showError(ErrorCode.NO_INTERNET, it) }
            }
            raceTableViewModel.isRefreshing.set(false)
        }
        raceTableViewModel.loadRace(raceId, keepOptions, forceLoad, showNoInternet, triple)
    }

    /**
     * Tab loader used by most tab entry points. It records the current page, updates the live-race
     * flag, hides the native, footer and newspaper areas, highlights the sub tab, and then loads
     * either directly on first open or through loadTabContent.
     */
    fun loadTab(
        view: CustomWebView,
        url: String,
        tab: Int,
        showLoading: Boolean = true,
        keepScroll: Boolean = false,
        forceReload: Boolean = false
    ) {
        raceTableViewModel.updateCurrentPage(tab, url)
        // inLiveRace is false only while the odds buy tab is shown.
        mainViewModel.inLiveRace.postValue(tab != TabCode.LL_ODDS_BUY.value)
        resetChangeTab()
        raceTableViewModel.isShowRaceCapture.postValue(false)
        // All three areas are hidden here (which also pauses their videos through pauseVideos), so
        // the tab's own web view is the one visible.
        hideOrHideMenu(false, false, false)
        if (tab == TabCode.TAB_TRAINING.value) {
            tabSelector.selectTab(NewsTab.TAB_TRAINING.value)
        } else if (tab == TabCode.TAB_STABLE_COMMENT.value) {
            tabSelector.selectTab(NewsTab.TAB_STABLE_COMMENT.value)
        }
        // Training and stable comment pages are loaded immediately when their timestamp is exactly
        // 0, that is on first open for this race, skipping the three-minute check and
        // loadTabContent. A missing key falls through to the normal path.
        if (tab == TabCode.TAB_TRAINING.value || tab == TabCode.TAB_STABLE_COMMENT.value) {
            raceTableViewModel.tabNavigatePage = url
            val lastTime = lastLoadTimes[tab]
            if (lastTime != null && lastTime == 0L) {
                selectMenu(tab)
                lastLoadTimes[tab] = System.currentTimeMillis()
                loadUrlWithLoading(view, url, showLoading)
                return
            }
        }
        // loadTabContent runs before selectMenu because it decides between a forced reload and an
        // expiry-checked load from the menu item's isSelected flag and the current tabActive.
        // Selecting first would make every tab open look like a reload of the active tab.
        loadTabContent(view, url, tab, showLoading, keepScroll, forceReload)
        selectMenu(tab)
    }

    /**
     * Calls the page's fixedAreaShowControl JavaScript and records the requested state.
     * hideMenuFixed ends up true when the fixed area is shown and false when it is hidden.
     */
    fun setFixedAreaVisible(webView: WebView, visible: Boolean) {
        if (!visible) {
            webView.loadUrl("javascript:fixedAreaShowControl(false);")
            raceTableViewModel.hideMenuFixed = false
        } else {
            webView.loadUrl("javascript:fixedAreaShowControl(true);")
            raceTableViewModel.hideMenuFixed = true
        }
    }

    /**
     * Only the odds buy and default tabs map to a web view here. Any other active tab, or none,
     * gives null.
     */
    fun getTabWebView(): CustomWebView? {
        val tab = raceTableViewModel.tabActive.value
        return if (tab == TabCode.LL_ODDS_BUY.value) {
            binding.webviewOddsBuy
        } else if (tab == TabCode.TAB_DEFAULT.value) {
            binding.webviewFooter
        } else {
            null
        }
    }

    /**
     * Any pending refresh is cancelled first, so at most one refresh is queued. When enabled,
     * RaceTableRunnable action 3 runs 30 000 ms later on handler. After onDestroyView, handler is
     * null and nothing is posted.
     */
    fun scheduleRefresh(enabled: Boolean) {
        refreshRunnable?.let {
            handler?.removeCallbacks(it)
            refreshRunnable = null
        }
        if (enabled) {
            val runnable = RaceTableRunnable(this, 3)
            refreshRunnable = runnable
            handler?.postDelayed(runnable, 30000L)
        }
    }

    /**
     * The current page is recorded with the "speed" page prefixed when "appli" is missing, but the
     * web view is given url as passed in.
     */
    fun loadTimeIndex(url: String, showLoading: Boolean = true, keepScroll: Boolean = false) {
        raceTableViewModel.updateCurrentPage(
            TabCode.TAB_TIME_INDEX.value,
            if (url.contains("appli")) url else appendAppliPrefix("speed", url)
        )
        mainViewModel.inLiveRace.postValue(true)
        hideOrHideMenu(false, false, false)
        tabSelector.selectTab(NewsTab.TAB_TIME_INDEX.value)
        // A missing or non-zero stamp takes the normal path. There the time index is passed to
        // loadTabContent as the last menu index, which loadTabContent maps back to TAB_TIME_INDEX
        // for lastLoadTimes. A zero stamp is a first open for this race: it is loaded at once and
        // stamped.
        val lastTime = lastLoadTimes[TabCode.TAB_TIME_INDEX.value]
        if (lastTime == null || lastTime != 0L) {
            loadTabContent(binding.webviewTimeIndex, url, listMenu.size - 1, showLoading, keepScroll, false)
            // selectMenu(0) clears the menu and sub menu selection. tabActive is then forced to
            // the time index code and the last menu item is marked selected before the list is
            // bound again.
            selectMenu(0)
            raceTableViewModel.tabActive.value = TabCode.TAB_TIME_INDEX.value
            listMenu[listMenu.size - 1].isSelected = true
            binding.setRaceList(listMenu)
        } else {
            selectMenu(0)
            raceTableViewModel.tabActive.value = TabCode.TAB_TIME_INDEX.value
            listMenu[listMenu.size - 1].isSelected = true
            binding.setRaceList(listMenu)
            lastLoadTimes[TabCode.TAB_TIME_INDEX.value] = System.currentTimeMillis()
            loadUrlWithLoading(binding.webviewTimeIndex, url, showLoading)
        }
    }

    /**
     * Notifications from the bridge are ignored here.
     */
    override fun onNotify(url: String) {}

    /**
     * Moves the card to another race. Order matters: the horse table gets the new id first, the
     * training page is reloaded if needed, then the race data and the page at the head of urlPages
     * are reloaded, and finally resetLoadTimes zeroes the stamps of inactive tabs so they fetch
     * again for the new race when next opened.
     */
    fun switchRace(raceIdHorse: String, triple: Triple<Int, String?, String>?, isVerified: Boolean) {
        galnoVelTableFragment.raceIdHorse = raceIdHorse
        val current = raceTableViewModel.urlPages.peek()
        // On the training tab the training link is reloaded first, unless the navigated page is
        // the buy_yoso_confirm barometer page, which reloadCurrentTab handles itself.
        if (current != null && current.first == TabCode.TAB_TRAINING.value) {
            val page = raceTableViewModel.tabNavigatePage
            if (page == null || !page.contains("barometer/appli_buy_yoso_confirm")) {
                loadTrainingLink(raceIdHorse, raceTableViewModel.trainingType, getCurrentUrl(), false)
            }
        }
        reloadRace(raceIdHorse)
        reloadCurrentTab(raceIdHorse, isVerified)
        raceTableViewModel.toggleOddsBtn = false
        raceTableViewModel.keepFooterMemo = false
        resetLoadTimes(raceIdHorse, triple)
    }

    /**
     * A request from the page always records history, because isRestore is false.
     */
    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        loadYoso(raceId, url, tabMenuYoso, false)
    }

    /**
     * Returns true when back was consumed: the newspaper view stepped back, or urlPages is empty,
     * in which case function is not called. Otherwise function runs and the result is false.
     * Example: if the newspaper is on top and can go back, the result is true. If the stable
     * comment page is on top, function runs and the result is false.
     */
    fun handleNewspaperBack(function: () -> Any?): Boolean {
        val triple = raceTableViewModel.urlPages.peek()
        if (triple != null) {
            if (TabCode.TAB_NEWS_PAPER.value != triple.first || !binding.webviewNewspaper.canGoBack()) {
                function.invoke()
                return false
            }
            binding.webviewNewspaper.goBack()
        }
        return true
    }

    /**
     * A stored URL keeps its path and has every occurrence of the old race_id value replaced with
     * raceId. Without one, the template for the yoso tab is formatted with raceId, and unknown
     * tabs use the mark list template. The rf parameter is stripped before loadYoso records
     * history.
     */
    fun reloadYosoTab(triple: Triple<Int, String?, String>, raceId: String, yosoTab: YosoTab) {
        val url = triple.second?.let { second ->
            second.replace(Uri.parse(second).getQueryParameter("race_id").toString(), raceId)
        } ?: run {
            val value = yosoTab.value
            val format = if (value == YosoTab.TAB_YOSO_MARK_LIST.value) {
                getString(StringIds.link_menu_yoso_mark_list_id5)
            } else if (value == YosoTab.TAB_YOSO_LIST.value) {
                getString(StringIds.link_menu_yoso_list_id5)
            } else if (value == YosoTab.TAB_YOSO_SENSHIMON.value) {
                getString(StringIds.link_menu_yoso_senmonshi_id5)
            } else if (value == YosoTab.TAB_YOSO_COLUMN.value) {
                getString(StringIds.link_menu_yoso_column_id5)
            } else {
                getString(StringIds.link_menu_yoso_mark_list_id5)
            }
            String.format(format, raceId)
        }
        loadYoso(getRaceId(), raceTableViewModel.removeRfParam(url), yosoTab, false)
    }

    /**
     * Redirects from the page always land in the data analysis web view under the data analysis
     * tab.
     */
    override fun onRedirect(webView: WebView, url: String) {
        loadTab(binding.webviewDataAnalysis, url, TabCode.LL_DATA_ANALYSIS.value)
    }

    /**
     * Called before switching to the previous or next race, so a load still queued for the old
     * race does not land after the switch.
     */
    fun removePendingLoads() {
        binding.run {
            webviewFooter.removeCallbacks(pendingLoadRunnable)
            webviewNewspaper.removeCallbacks(pendingLoadRunnable)
            webviewExpected.removeCallbacks(pendingLoadRunnable)
            webviewStableComment.removeCallbacks(pendingLoadRunnable)
            webviewTimeIndex.removeCallbacks(pendingLoadRunnable)
            webviewTraining.removeCallbacks(pendingLoadRunnable)
            webviewOddsBuy.removeCallbacks(pendingLoadRunnable)
            webviewDataAnalysis.removeCallbacks(pendingLoadRunnable)
        }
    }

    /**
     * Shows the page recorded in triple again without pushing history, with keepScroll set so
     * loadTab keeps the scroll position. The scroll view is reset to the top at the end even when
     * triple is null. The throttled out-of-clock case returns before that reset.
     */
    fun restoreTab(triple: Triple<Int, String?, String>?) {
        if (triple != null) {
            when (triple.first) {
                TabCode.LL_OUT_OF_CLOCK.value -> {
                    if (isClickThrottled()) {
                        return
                    }
                    // selectFooterTab highlights the out-of-clock tab, shows the native and footer
                    // areas, and closes the race capture overlay before the footer URL is loaded.
                    selectFooterTab(TabCode.LL_OUT_OF_CLOCK.value)
                    val second = triple.second
                    val url = if (second.isNullOrBlank()) {
                        String.format(getString(StringIds.link_webview_common_footer), getRaceId())
                    } else {
                        // The stored URL's race_id value is swapped for the race now shown.
                        val raceIdParam = Uri.parse(second.toString()).getQueryParameter("race_id")
                        val replaced = if (raceIdParam != null) second.toString().replace(raceIdParam, getRaceId()) else null
                        replaced.toString()
                    }
                    loadFooter(url, false)
                }
                TabCode.LL_EXPECTED.value -> {
                    val second = triple.second
                    val url = if (second.isNullOrBlank()) {
                        String.format(getString(StringIds.link_menu_expected_id5), getRaceId())
                    } else {
                        second.toString()
                    }
                    loadTab(binding.webviewExpected, url, TabCode.LL_EXPECTED.value, keepScroll = true)
                }
                // A blank stored URL falls back to the default odds buy page for the current race.
                TabCode.LL_ODDS_BUY.value -> {
                    val second = triple.second
                    if (second.isNullOrBlank()) {
                        loadTab(
                            binding.webviewOddsBuy,
                            String.format(getString(StringIds.link_menu_buy_odds_id5), getRaceId()),
                            TabCode.LL_ODDS_BUY.value,
                            keepScroll = true
                        )
                    } else {
                        loadTab(binding.webviewOddsBuy, second, TabCode.LL_ODDS_BUY.value, keepScroll = true)
                    }
                }
                TabCode.LL_DATA_ANALYSIS.value -> {
                    val second = triple.second
                    if (second.isNullOrBlank()) {
                        loadTab(
                            binding.webviewDataAnalysis,
                            getString(StringIds.link_menu_data_analytics_list_top_v4_id5, getRaceId()),
                            TabCode.LL_DATA_ANALYSIS.value,
                            keepScroll = true
                        )
                    } else {
                        loadTab(binding.webviewDataAnalysis, second.toString(), TabCode.LL_DATA_ANALYSIS.value, keepScroll = true)
                    }
                }
                // Only null falls back to the default refund page here. An empty stored URL is
                // passed on unchanged.
                TabCode.LL_RESULT_REFUND.value -> {
                    val url = triple.second
                        ?: String.format(getString(StringIds.link_menu_result_refund_id5), getRaceId())
                    loadFooterTab(url, TabCode.LL_RESULT_REFUND.value, true)
                }
                // Stored training links without "appli" get the "oikiri" page prefixed, matching
                // how getTrainingUrl builds them.
                TabCode.TAB_TRAINING.value -> {
                    val second = triple.second
                    if (second.isNullOrBlank()) {
                        loadTab(binding.webviewTraining, getTrainingUrl(getRaceId(), ""), TabCode.TAB_TRAINING.value, keepScroll = true)
                    } else {
                        val link = second.toString()
                        val url = if (!link.contains("appli")) appendAppliPrefix("oikiri", link) else link
                        loadTab(binding.webviewTraining, url, TabCode.TAB_TRAINING.value, keepScroll = true)
                    }
                }
                TabCode.TAB_STABLE_COMMENT.value -> {
                    val second = triple.second
                    val url = if (second.isNullOrBlank()) {
                        String.format(getString(StringIds.link_menu_stable_comment_id5), getRaceId())
                    } else {
                        second.toString()
                    }
                    loadTab(binding.webviewStableComment, url, TabCode.TAB_STABLE_COMMENT.value, keepScroll = true)
                }
                // The IPAT link opens through the activity and the tab selection stays as it is.
                TabCode.TAB_IPAT.value -> {
                    val mainActivity = activity as? MainActivity
                    if (mainActivity != null) {
                        mainActivity.openUrl(
                            String.format(getString(StringIds.link_menu_ipat_cooperation), getRaceId())
                        )
                    }
                }
                // The bulletin board is rebuilt from its default template, so any stored URL is
                // ignored.
                TabCode.TAB_BULLETIN_BOARD.value -> {
                    loadFooterPage(
                        String.format(getString(StringIds.link_menu_bulletin_board_id5), getRaceId()),
                        TabCode.TAB_BULLETIN_BOARD.value,
                        true
                    )
                }
                TabCode.TAB_NEWS_PAPER.value -> {
                    val second = triple.second
                    val url = if (second.isNullOrBlank()) {
                        String.format(getString(StringIds.link_race_new_newspaper), getRaceId())
                    } else {
                        second.toString()
                    }
                    loadNewspaper(url)
                }
                TabCode.TAB_TIME_INDEX.value -> {
                    val second = triple.second
                    val url = if (second.isNullOrBlank()) {
                        String.format(getString(StringIds.link_race_new_time_index), getRaceId())
                    } else {
                        second.toString()
                    }
                    loadTimeIndex(url, keepScroll = true)
                }
                // removeParam is false, so the stored capture URL keeps its rf parameter.
                TabCode.TAB_RACECAPTURE.value -> {
                    reloadRaceCapture(triple, getRaceId(), false, false)
                }
                // Yoso pages are restored with isRestore set, so loadYoso does not push them onto
                // urlPages a second time.
                YosoTab.TAB_YOSO_MARK_LIST.value -> {
                    val url = triple.second
                        ?: String.format(getString(StringIds.link_menu_yoso_mark_list_id5), getRaceId())
                    loadYoso(getRaceId(), url, YosoTab.TAB_YOSO_MARK_LIST, true)
                }
                YosoTab.TAB_YOSO_LIST.value -> {
                    val url = triple.second
                        ?: String.format(getString(StringIds.link_menu_yoso_list_id5), getRaceId())
                    loadYoso(getRaceId(), url, YosoTab.TAB_YOSO_LIST, true)
                }
                YosoTab.TAB_YOSO_SENSHIMON.value -> {
                    val url = triple.second
                        ?: String.format(getString(StringIds.link_menu_yoso_senmonshi_id5), getRaceId())
                    loadYoso(getRaceId(), url, YosoTab.TAB_YOSO_SENSHIMON, true)
                }
                YosoTab.TAB_YOSO_COLUMN.value -> {
                    val url = triple.second
                        ?: String.format(getString(StringIds.link_menu_yoso_column_id5), getRaceId())
                    loadYoso(getRaceId(), url, YosoTab.TAB_YOSO_COLUMN, true)
                }
            }
        }
        // Runs after every restore branch, including when triple is null.
        binding.scrollView.scrollY = 0
    }

    /**
     * Sends the parent RaceFooterFragment to the memo tab for raceId. The result is true even when
     * the parent is some other fragment and nothing happens.
     */
    override fun hasFeature(raceId: String): Boolean {
        (parentFragment as? RaceFooterFragment)?.navigateTo(raceId, menuIndex = MemoTab.MY_VALREMEX.index)
        return true
    }

    // Skips reloading when the same page was loaded less than three minutes ago
    fun loadIfExpired(view: CustomWebView, url: String, tab: Int, showLoading: Boolean) {
        // Odds buy pages always load and are never stamped, so the three-minute rule does not
        // apply to them.
        if (tab == TabCode.LL_ODDS_BUY.value) {
            loadUrlWithLoading(view, url, showLoading)
            return
        }
        // A tab with no stamp is not loaded at all. Only the six tabs seeded in onActivityCreated
        // have stamps from the start.
        val lastTime = lastLoadTimes[tab] ?: return
        // 180 000 ms is three minutes. The load is skipped only when the view still shows that
        // tab's default URL for the current race. Example: a newspaper first loaded at t=0 and
        // reopened at t=120 000 on its default page is not fetched again. At t=200 000 it is
        // fetched. A deeper page is fetched at any time.
        if (System.currentTimeMillis() - lastTime < 180000L) {
            val isSameUrl = when (tab) {
                TabCode.LL_EXPECTED.value ->
                    binding.webviewExpected.url == getString(StringIds.link_menu_expected_id5, getRaceId())
                TabCode.LL_DATA_ANALYSIS.value ->
                    binding.webviewDataAnalysis.url == getString(StringIds.link_menu_data_analytics_list_top_v4_id5, getRaceId())
                TabCode.TAB_TRAINING.value ->
                    binding.webviewTraining.url == getString(StringIds.link_menu_training_time_id5_default, getRaceId())
                TabCode.TAB_STABLE_COMMENT.value ->
                    binding.webviewStableComment.url == getString(StringIds.link_menu_stable_comment_id5, getRaceId())
                TabCode.TAB_NEWS_PAPER.value ->
                    binding.webviewNewspaper.url == getString(StringIds.link_race_new_newspaper, getRaceId())
                        || binding.webviewNewspaper.url == getString(StringIds.link_horse_racing_newspaper_syusai_30, getRaceId())
                TabCode.TAB_TIME_INDEX.value ->
                    binding.webviewTimeIndex.url == getString(StringIds.link_race_new_time_index, getRaceId())
                else -> false
            }
            if (isSameUrl) {
                return
            }
        }
        // The stamp is written only when a load was actually queued.
        loadUrlWithLoading(view, url, showLoading)
        lastLoadTimes[tab] = System.currentTimeMillis()
    }

    /**
     * Two paths. A tab that is not selected and not forced is scrolled to the top unless
     * keepScroll is set, and goes through loadIfExpired. A tab that is already selected, or a
     * forced reload, is stamped and loaded unconditionally.
     */
    fun loadTabContent(
        view: CustomWebView,
        url: String,
        tab: Int,
        showLoading: Boolean,
        keepScroll: Boolean,
        forceReload: Boolean
    ) {
        // Tab codes double as menu indexes. A code beyond the menu counts as not selected.
        val item = listMenu.getOrNull(tab)
        if (!(item != null && item.isSelected) && !forceReload) {
            if (!keepScroll) {
                binding.scrollView.scrollTo(0, 0)
            }
            loadIfExpired(view, url, if (tab == listMenu.size - 1) TabCode.TAB_TIME_INDEX.value else tab, showLoading)
            return
        }
        // Odds buy is left unstamped here as well, as in loadIfExpired. The last menu index is
        // stored under the time index code.
        if (tab != TabCode.LL_ODDS_BUY.value) {
            lastLoadTimes[if (tab == listMenu.size - 1) TabCode.TAB_TIME_INDEX.value else tab] = System.currentTimeMillis()
        }
        val current = raceTableViewModel.tabActive.value
        // The page-up menu is shown only when the tab being reloaded is the one already active.
        // onPageLoaded hides it again for the expected and yoso list pages.
        if (current != null && current == tab) {
            binding.segment2.visibility = View.VISIBLE
        }
        loadUrlWithLoading(view, url, showLoading)
    }

    /**
     * Lazy-load data parsed from the finished page is cached per web view id, so each tab keeps
     * its own entry.
     */
    override fun onPageFinished(view: WebView?, js: String) {
        if (view != null) {
            raceTableViewModel.cachedRows[view.id] = NetUtils.parseLazyLoads(view, js)
        }
    }

    /**
     * Capture-type tabs load inside the footer web view through openRaceCapture. The rest open
     * through MainActivity. Those branches use a hard cast that throws if the host is another
     * activity.
     */
    override fun onTabSelected(groupIndex: Int) {
        when (groupIndex) {
            RaceTab.PEDIGREE.value -> {
                openRaceCapture(String.format(getString(StringIds.link_menu_pedigree_id5), getRaceId()))
            }
            RaceTab.BATTLE_TABLE.value -> {
                openRaceCapture(String.format(getString(StringIds.link_menu_battle_table_id5), getRaceId()))
            }
            RaceTab.TIME_YOU_HAVE.value -> {
                openRaceCapture(String.format(getString(StringIds.link_menu_time_you_have_id5), getRaceId()))
            }
            RaceTab.RACE_VIDEO.value -> {
                openRaceCapture(String.format(getString(StringIds.link_menu_race_video_id5), getRaceId()))
            }
            RaceTab.TONE_DEVIATION_VALUE.value -> {
                openRaceCapture(String.format(getString(StringIds.link_menu_tone_deviation_id5), getRaceId()))
            }
            RaceTab.SPECIAL_FEATURE.value -> {
                val mainActivity = activity as MainActivity
                mainActivity.openUrl(
                    String.format(getString(StringIds.link_menu_special_feature), getRaceId())
                )
            }
            RaceTab.OTHER_ONE.value -> {
                val mainActivity = activity as MainActivity
                mainActivity.openUrl(
                    String.format(getString(StringIds.link_menu_other_one), getRaceId())
                )
            }
            RaceTab.OTHER_TWO.value -> {
                val mainActivity = activity as MainActivity
                mainActivity.openUrl(
                    String.format(getString(StringIds.link_menu_other_two), getRaceId())
                )
            }
            RaceTab.REFERENCE_VIDEO.value -> {
                val mainActivity = activity as MainActivity
                mainActivity.openUrl(getString(StringIds.link_race_reference_video_race_table))
            }
            // The past result template takes a second format argument, filled here with an empty
            // string.
            RaceTab.PAST_RESULT.value -> {
                val mainActivity = activity as MainActivity
                mainActivity.openUrl(
                    String.format(getString(StringIds.link_menu_past_result), getRaceId(), "")
                )
            }
            RaceTab.BULLETIN_PADDOCK.value -> {
                openRaceCapture(String.format(getString(StringIds.link_menu_bulletin_paddock_id5), getRaceId()))
            }
            RaceTab.HORSE_RACING_SPECIALTY_PAPER.value -> {
                val mainActivity = activity as MainActivity
                mainActivity.openUrl(
                    String.format(getString(StringIds.link_menu_horse_racing_specialty_paper), getRaceId())
                )
            }
        }
    }

    override fun handleLink(url: String?) {
        (activity as? MainActivity)?.openLiveRace(url)
    }

    /**
     * The view model's raceId is turned into text, so an unset id reads as "null".
     */
    fun getRaceId(): String {
        return raceTableViewModel.raceId.toString()
    }

    /** The race shown, as getRaceId gives it. */
    val raceId: String
        @JvmName("raceIdValue") get() = getRaceId()

    /**
     * Speed index links from users who are not premium, asking for type=rank or type=result, open
     * the premium page instead and record no history. Other speed links are pushed with the
     * "speed" prefix and loaded into the time index. Non-speed links are pushed and loaded as they
     * are.
     */
    override fun setItem(raceId: String, url: String) {
        if (urlParser.matches(url, UrlPattern.ODD_SPEED)) {
            val fragment =
                childFragmentManager.findFragmentById(ViewIds.fragment_race_horse_table) as GalnoVelTableFragment
            if (!fragment.viewModel.isPremium()
                && (urlParser.getQueryMap(url)["type"] == "rank" || urlParser.getQueryMap(url)["type"] == "result")
            ) {
                val mainActivity = activity as MainActivity
                mainActivity.openUrl(getString(StringIds.link_premium))
            } else {
                pushHistory(
                    raceTableViewModel.urlPages,
                    Triple(TabCode.TAB_TIME_INDEX.value, appendAppliPrefix("speed", url), getRaceId())
                )
                loadTimeIndex(appendAppliPrefix("speed", url))
            }
        } else {
            pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_TIME_INDEX.value, url, raceId))
            loadTimeIndex(url)
        }
    }

    /**
     * Picks the web view that belongs to the tab at the head of urlPages. All four yoso tabs share
     * the expected view, and an empty history or an unknown code gives the footer view.
     */
    fun getCurrentWebView(): CustomWebView {
        val first = raceTableViewModel.urlPages.peek()?.first
        if (first == TabCode.LL_OUT_OF_CLOCK.value) {
            return binding.webviewFooter
        }
        if (first == TabCode.LL_EXPECTED.value
            || first == YosoTab.TAB_YOSO_MARK_LIST.value
            || first == YosoTab.TAB_YOSO_LIST.value
            || first == YosoTab.TAB_YOSO_SENSHIMON.value
            || first == YosoTab.TAB_YOSO_COLUMN.value
        ) {
            return binding.webviewExpected
        }
        return when (first) {
            TabCode.LL_ODDS_BUY.value -> binding.webviewOddsBuy
            TabCode.LL_DATA_ANALYSIS.value -> binding.webviewDataAnalysis
            TabCode.TAB_TRAINING.value -> binding.webviewTraining
            TabCode.TAB_STABLE_COMMENT.value -> binding.webviewStableComment
            TabCode.TAB_NEWS_PAPER.value -> binding.webviewNewspaper
            TabCode.TAB_TIME_INDEX.value -> binding.webviewTimeIndex
            else -> binding.webviewFooter
        }
    }

    /**
     * The link counts as handled (true) whenever url is non-null and the host is MainActivity.
     * Close-popup links are swallowed. Odds, speed, bias and buy_yoso_confirm pages load in place.
     * Anything else opens through the activity, subject to the 700 ms link throttle.
     */
    override fun handleExternalLink(url: String?): Boolean {
        if (url != null && activity is MainActivity) {
            if (urlParser.matches(url, UrlPattern.CLOSE_POPUP)) {
                return true
            }
            if (urlParser.matches(url, UrlPattern.ODD_B)) {
                binding.webviewFooter.loadUrl(appendAppliPrefix("odds_view", url))
            } else if (urlParser.matches(url, UrlPattern.ODD_SPEED)) {
                binding.webviewTimeIndex.loadUrl(appendAppliPrefix("speed", url))
            } else if (urlParser.matches(url, UrlPattern.ODD_BIAS)) {
                binding.webviewFooter.loadUrl(appendAppliPrefix("bias", url))
            } else if (urlParser.matches(url, UrlPattern.BUY_YOSO_CONFIRM)) {
                // buy_yoso_confirm pages need the footer area visible, which hideOrHideMenu(false,
                // true, false) provides before the load.
                hideOrHideMenu(false, true, false)
                binding.webviewFooter.loadUrl(appendAppliPrefix("buy_yoso_confirm", url))
            } else if (urlParser.matches(url, UrlPattern.YOSO_PRO_OPINION_DETAIL)) {
                // Because loadUrlWithLoading passes every load through about:blank, the footer
                // history can end in a blank entry. Stepping back over it leaves the previous real
                // page showing while the pro opinion detail opens elsewhere.
                val footerView: WebView = binding.webviewFooter
                val lastItem = footerView.copyBackForwardList()
                    .getItemAtIndex(footerView.copyBackForwardList().size - 1)
                if (lastItem != null) {
                    if (lastItem.url == "about:blank" && footerView.canGoBack()) {
                        footerView.goBack()
                    }
                }
                if (!isLinkThrottled()) {
                    (activity as MainActivity).openUrl(url)
                }
                // Selects again the tab that clearMenuSelection saved in previousTab.
                selectMenu(raceTableViewModel.previousTab)
            } else if (urlParser.matches(url, UrlPattern.ID5_PREMIUM_SERVICE)) {
                val timeIndexView: WebView = binding.webviewTimeIndex
                val lastItem = timeIndexView.copyBackForwardList()
                    .getItemAtIndex(timeIndexView.copyBackForwardList().size - 1)
                if (lastItem != null) {
                    if (lastItem.url == "about:blank" && timeIndexView.canGoBack()) {
                        timeIndexView.goBack()
                    }
                }
                val footerView: WebView = binding.webviewFooter
                val lastFooterItem = footerView.copyBackForwardList()
                    .getItemAtIndex(footerView.copyBackForwardList().size - 1)
                if (lastFooterItem != null) {
                    val returnUrl = Uri.parse(url).getQueryParameter("return_url")
                    if (lastFooterItem.url == "about:blank"
                        && footerView.canGoBack()
                        && isPageOf(returnUrl, RaceSubPage.YOSO_PRO_OPINION_DETAIL)
                    ) {
                        footerView.goBack()
                        navigateBack()
                    }
                }
                if (!isLinkThrottled()) {
                    (activity as MainActivity).openUrl(url)
                }
            } else {
                if (!isLinkThrottled()) {
                    (activity as MainActivity).openUrl(url)
                }
            }
            return true
        }
        return false
    }

    fun getCurrentUrl(): String {
        return raceTableViewModel.currentUrl
    }

    /** The page shown, as getCurrentUrl gives it. */
    val currentUrl: String
        @JvmName("currentUrlValue") get() = getCurrentUrl()

    /**
     * The URL is remembered on the shared view model even when no sheet is shown. A null
     * isPopupShowing counts as not showing.
     */
    override fun onError(height: Int, url: String, color: String?) {
        mainViewModel.popupUrl = url
        if (mainViewModel.isPopupShowing.value != true) {
            updatePopupDialogSheet(height, url, color)
        }
    }

    /**
     * A given link gets the "oikiri" prefix and has every occurrence of its race_id value replaced
     * with raceId. Without a link, an empty trainingType selects the default template and any
     * other value is formatted into the typed template.
     */
    fun getTrainingUrl(raceId: String, link: String): String {
        if (!link.isBlank()) {
            val url = appendAppliPrefix("oikiri", link)
            return url.replace(Uri.parse(url).getQueryParameter("race_id").toString(), raceId)
        }
        return if (raceTableViewModel.trainingType == "") {
            getString(StringIds.link_menu_training_time_id5_default, raceId)
        } else {
            getString(StringIds.link_menu_training_time_id5, raceId, raceTableViewModel.trainingType)
        }
    }

    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }

    override fun onError(url: String?, errorCode: Int?) {
        raceTableViewModel.isLoading.set(false)
        context?.let { f_2.A0(it, errorCode) }
    }

    override fun onUrlChanged(view: WebView?, title: String?) {
        f_2.p(title, view)
    }

    /**
     * The script goes to the web view chosen by getCurrentWebView, that is the tab at the head of
     * urlPages.
     */
    override fun onMessage(jsContent: String) {
        val view = getCurrentWebView()
        webViewClient.injectScript(view, jsContent)
    }

    override fun onTitleChanged(position: String) {
        if (!position.isBlank()) {
            val currentBinding = binding
            val scrollView = currentBinding.scrollView
            val lastY = scrollView.scrollY
            context?.let {
                val offset = currentBinding.lnParent.height - currentBinding.webviewDataAnalysis.height
                scrollView.scrollY = f_2.r(it, position.toDouble().roundToInt()) + offset
            }
            val tab = raceTableViewModel.tabActive.value
            val targetY = if (tab != null && tab == TabCode.LL_DATA_ANALYSIS.value) scrollView.scrollY else 0
            ObjectAnimator.ofInt(scrollView, "scrollY", lastY, targetY).run {
                duration = 200L
                start()
            }
        }
    }

    /**
     * With more than one history entry, back goes through handleNewspaperBack with RaceTableAction
     * action 0 as the fallback, the navigated page is cleared and the result is true. With one
     * entry, the fallback is a no-op. With no entries, handleNewspaperBack returns true without
     * doing anything.
     */
    fun navigateBack(): Boolean {
        val pages = raceTableViewModel.urlPages
        if (!pages.isEmpty() && (pages.size != 1 || pages.peek() != pages.first)) {
            handleNewspaperBack(RaceTableAction(this, 0))
            raceTableViewModel.tabNavigatePage = null
            return true
        }
        return handleNewspaperBack {}
    }

    /**
     * On the data analysis tab the horse table reloads its odds for its own race id before the
     * horse info screen opens.
     */
    override fun onGalnoVel(raceId: String, horseId: String) {
        if (activity is MainActivity) {
            val tab = raceTableViewModel.tabActive.value
            if (tab != null && tab == TabCode.LL_DATA_ANALYSIS.value) {
                val fragment = galnoVelTableFragment
                val model = fragment.viewModel
                model.loadOdds(fragment.raceIdHorse, false, fragment.viewModel.horseList)
            }
            (activity as MainActivity).openHorseInfo(raceId, horseId)
        }
    }

    /**
     * Loads the page at the head of urlPages again for raceId, usually by swapping the race_id
     * value in its stored URL. When isVerified is false, the rf parameter is stripped through
     * removeRfParam. An empty history does nothing.
     */
    fun reloadCurrentTab(raceId: String, isVerified: Boolean) {
        val triple = raceTableViewModel.urlPages.peek() ?: return
        when (triple.first) {
            TabCode.LL_OUT_OF_CLOCK.value -> {
                if (isClickThrottled()) {
                    return
                }
                selectFooterTab(TabCode.LL_OUT_OF_CLOCK.value)
                val second = triple.second
                var url = if (second.isNullOrBlank()) {
                    String.format(getString(StringIds.link_webview_common_footer), raceId)
                } else {
                    val raceIdParam = Uri.parse(second.toString()).getQueryParameter("race_id")
                    val replaced = if (raceIdParam != null) second.toString().replace(raceIdParam, raceId) else null
                    replaced.toString()
                }
                if (!isVerified) {
                    url = raceTableViewModel.removeRfParam(url)
                }
                loadFooter(url, true)
            }
            TabCode.LL_EXPECTED.value -> {
                val second = triple.second
                if (second != null) {
                    var url = second.replace(Uri.parse(second).getQueryParameter("race_id").toString(), raceId)
                    if (!isVerified) {
                        url = raceTableViewModel.removeRfParam(url)
                    }
                    loadTab(binding.webviewExpected, url, TabCode.LL_EXPECTED.value, false)
                } else {
                    loadTab(
                        binding.webviewExpected,
                        String.format(getString(StringIds.link_menu_expected_id5), raceId),
                        TabCode.LL_EXPECTED.value,
                        false
                    )
                }
            }
            // Unverified odds buy always goes back to the default page for the new race and stores
            // it in oddsBuyUrl. Verified odds buy keeps the stored page and skips the load when
            // there is no stored URL or it has no race_id.
            TabCode.LL_ODDS_BUY.value -> {
                if (!isVerified) {
                    val url = String.format(getString(StringIds.link_menu_buy_odds_id5), raceId)
                    raceTableViewModel.oddsBuyUrl.set(url)
                    loadTab(binding.webviewOddsBuy, url, TabCode.LL_ODDS_BUY.value, keepScroll = true)
                } else {
                    val second = triple.second
                    if (second != null) {
                        val raceIdParam = Uri.parse(second).getQueryParameter("race_id")
                        val url = if (raceIdParam != null) second.replace(raceIdParam, raceId) else null
                        if (url != null) {
                            loadTab(binding.webviewOddsBuy, url, TabCode.LL_ODDS_BUY.value, false)
                        }
                    }
                }
            }
            // Falls back to the saved analysisUrl when the entry has no URL. If neither exists,
            // the empty string is passed to loadTab.
            TabCode.LL_DATA_ANALYSIS.value -> {
                var url = ""
                val second = triple.second
                if (second != null) {
                    val raceIdParam = Uri.parse(second).getQueryParameter("race_id")
                    val replaced = if (raceIdParam != null) second.replace(raceIdParam, raceId) else null
                    url = replaced.toString()
                } else {
                    val saved = raceTableViewModel.analysisUrl.get()
                    if (saved != null) {
                        val raceIdParam = Uri.parse(saved).getQueryParameter("race_id")
                        val replaced = if (raceIdParam != null) saved.replace(raceIdParam, raceId) else null
                        url = replaced.toString()
                    }
                }
                loadTab(
                    binding.webviewDataAnalysis,
                    if (isVerified) url else raceTableViewModel.removeRfParam(url),
                    TabCode.LL_DATA_ANALYSIS.value,
                    false
                )
            }
            // Same fallback as data analysis, using refundUrl and loading through the throttled
            // loadFooterTab.
            TabCode.LL_RESULT_REFUND.value -> {
                var url = ""
                val second = triple.second
                if (second != null) {
                    val raceIdParam = Uri.parse(second).getQueryParameter("race_id")
                    val replaced = if (raceIdParam != null) second.replace(raceIdParam, raceId) else null
                    url = replaced.toString()
                } else {
                    val saved = raceTableViewModel.refundUrl.get()
                    if (saved != null) {
                        val raceIdParam = Uri.parse(saved).getQueryParameter("race_id")
                        val replaced = if (raceIdParam != null) saved.replace(raceIdParam, raceId) else null
                        url = replaced.toString()
                    }
                }
                loadFooterTab(
                    if (isVerified) url else raceTableViewModel.removeRfParam(url),
                    TabCode.LL_RESULT_REFUND.value,
                    false
                )
            }
            // If the last navigated page was the buy_yoso_confirm barometer page, the footer shows
            // the tone deviation value page under the default tab instead of a training page.
            TabCode.TAB_TRAINING.value -> {
                val page = raceTableViewModel.tabNavigatePage
                if (page != null && page.contains("barometer/appli_buy_yoso_confirm")) {
                    loadFooterPage(
                        getString(StringIds.link_menu_tone_deviation_value_id5, raceId),
                        TabCode.TAB_DEFAULT.value,
                        false
                    )
                } else {
                    val second = triple.second
                    if (second != null) {
                        var url = second.replace(Uri.parse(second).getQueryParameter("race_id").toString(), raceId)
                        if (!isVerified) {
                            url = raceTableViewModel.removeRfParam(url)
                        }
                        loadTab(binding.webviewTraining, url, TabCode.TAB_TRAINING.value, false)
                    } else {
                        loadTab(binding.webviewTraining, getTrainingUrl(raceId, ""), TabCode.TAB_TRAINING.value, false)
                    }
                }
            }
            TabCode.TAB_STABLE_COMMENT.value -> {
                val second = triple.second
                if (second != null) {
                    var url = second.replace(Uri.parse(second).getQueryParameter("race_id").toString(), raceId)
                    if (!isVerified) {
                        url = raceTableViewModel.removeRfParam(url)
                    }
                    loadTab(binding.webviewStableComment, url, TabCode.TAB_STABLE_COMMENT.value, false)
                } else {
                    loadTab(
                        binding.webviewStableComment,
                        String.format(getString(StringIds.link_menu_stable_comment_id5), raceId),
                        TabCode.TAB_STABLE_COMMENT.value,
                        false
                    )
                }
            }
            TabCode.TAB_IPAT.value -> {
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    mainActivity.openUrl(
                        String.format(getString(StringIds.link_menu_ipat_cooperation), raceId)
                    )
                }
            }
            TabCode.TAB_BULLETIN_BOARD.value -> {
                val second = triple.second
                if (second != null) {
                    var url = second.replace(Uri.parse(second).getQueryParameter("race_id").toString(), raceId)
                    if (!isVerified) {
                        url = raceTableViewModel.removeRfParam(url)
                    }
                    loadFooterPage(url, TabCode.TAB_BULLETIN_BOARD.value, false)
                } else {
                    loadFooterPage(
                        String.format(getString(StringIds.link_menu_bulletin_board_id5), raceId),
                        TabCode.TAB_BULLETIN_BOARD.value,
                        false
                    )
                }
            }
            TabCode.TAB_RACECAPTURE.value -> {
                reloadRaceCapture(triple, raceId, true, isVerified)
            }
            TabCode.TAB_NEWS_PAPER.value -> {
                val second = triple.second
                if (second != null) {
                    var url = second.replace(Uri.parse(second).getQueryParameter("race_id").toString(), raceId)
                    if (!isVerified) {
                        url = raceTableViewModel.removeRfParam(url)
                    }
                    loadNewspaper(url)
                } else {
                    loadNewspaper(String.format(getString(StringIds.link_race_new_newspaper), raceId))
                }
            }
            // Falls back to the saved timeIndexUrl and loads without the loading indicator.
            TabCode.TAB_TIME_INDEX.value -> {
                var url = ""
                val second = triple.second
                if (second != null) {
                    url = second.replace(Uri.parse(second).getQueryParameter("race_id").toString(), raceId)
                } else {
                    val saved = raceTableViewModel.timeIndexUrl.get()
                    if (saved != null) {
                        val raceIdParam = Uri.parse(saved).getQueryParameter("race_id")
                        val replaced = if (raceIdParam != null) saved.replace(raceIdParam, raceId) else null
                        url = replaced.toString()
                    }
                }
                loadTimeIndex(if (isVerified) url else raceTableViewModel.removeRfParam(url), false)
            }
            // The four yoso tabs rebuild their URL through reloadYosoTab.
            YosoTab.TAB_YOSO_MARK_LIST.value -> reloadYosoTab(triple, raceId, YosoTab.TAB_YOSO_MARK_LIST)
            YosoTab.TAB_YOSO_LIST.value -> reloadYosoTab(triple, raceId, YosoTab.TAB_YOSO_LIST)
            YosoTab.TAB_YOSO_SENSHIMON.value -> reloadYosoTab(triple, raceId, YosoTab.TAB_YOSO_SENSHIMON)
            YosoTab.TAB_YOSO_COLUMN.value -> reloadYosoTab(triple, raceId, YosoTab.TAB_YOSO_COLUMN)
        }
    }

    /**
     * "KEY_NO_SHOW" stands in for the my odds page. It loads for the current race without the
     * loading indicator or the double-click check, with inLiveRace false. Other stored links are
     * prefixed if needed, have their race_id swapped for raceId, and are not loaded when no
     * race_id is present.
     */
    fun reloadRaceCapture(triple: Triple<Int, String?, String>, raceId: String, removeParam: Boolean, isVerified: Boolean) {
        if (triple.second == "KEY_NO_SHOW") {
            val url = String.format(getString(StringIds.link_menu_data_appli_myodds_v4_id5), getRaceId())
            loadRaceCapture(url, true, false, false)
        } else {
            val second = triple.second
            var url: String? = if (!(second ?: "").contains("appli_")) {
                val link = triple.second.toString()
                // Enum declaration order decides which sub page is prefixed when several values
                // occur in the link. A link matching none becomes "" and is not loaded.
                RaceSubPage.values().firstOrNull { link.contains(it.value) }
                    ?.let { appendAppliPrefix(it.value, link) } ?: ""
            } else {
                triple.second
            }
            if (url == null) {
                url = ""
            }
            if (url != "") {
                val raceIdParam = Uri.parse(url).getQueryParameter("race_id")
                var replaced = if (raceIdParam != null) url.replace(raceIdParam, raceId) else null
                if (replaced != null) {
                    // The rf parameter is removed only when asked to and the switch is unverified.
                    if (removeParam && !isVerified) {
                        replaced = raceTableViewModel.removeRfParam(replaced)
                    }
                    loadRaceCapture(replaced, false, true, false)
                }
            }
        }
    }

    /**
     * Stable comment links get the "comment" prefix and are recorded before they are loaded.
     */
    override fun removeValue(raceId: String, url: String) {
        val link = appendAppliPrefix("comment", url)
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_STABLE_COMMENT.value, link, getRaceId()))
        loadTab(binding.webviewStableComment, link, TabCode.TAB_STABLE_COMMENT.value)
    }

    /**
     * The URL is saved as raceCaptureUrl and pushed before loading, so restore and race switching
     * can rebuild it.
     */
    fun openRaceCapture(url: String) {
        f_2.G(binding.lnWebviewFooter)
        raceTableViewModel.raceCaptureUrl.set(url)
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_RACECAPTURE.value, url, getRaceId()))
        loadRaceCapture(url)
    }

    override fun onScriptLoaded(view: WebView?, functionName: String) {
        (activity as? MainActivity)?.callJsFunction(functionName, view, webViewClient)
    }

    /**
     * The load is handed to c_2 with action 21 on lnParent after 300 ms. loadFooter's horse table
     * setup therefore runs at least that long before it.
     */
    fun loadFooterDelayed(url: String) {
        binding.lnParent.postDelayed(c_2(21, this, url), 300L)
    }

    override fun onMailTo(url: String) {}

    // Clears the page first and loads the URL after a short delay
    fun loadUrlWithLoading(view: CustomWebView, url: String, showLoading: Boolean) {
        // The indicator is cleared again by onPageVisible or by the URL and code onError.
        raceTableViewModel.isLoading.set(showLoading)
        // The target URL is kept on the view's tag while the view shows about:blank.
        view.tag = url
        // Every load goes through about:blank first. That is why onPageLoaded ignores that URL
        // and handleExternalLink checks for a trailing about:blank history entry.
        view.loadUrl("about:blank")
        // The runnable e_2 with action 8 runs 799 ms later. Only the latest one is tracked, so an
        // earlier one posted to another view within that window cannot be cancelled by
        // removePendingLoads.
        val runnable = e_2(8, view, url, this)
        pendingLoadRunnable = runnable
        view.postDelayed(runnable, 799L)
    }

    /**
     * The confirm page needs the footer area visible before it loads.
     */
    override fun callFunction(raceId: String, url: String) {
        hideOrHideMenu(false, true, false)
        binding.webviewFooter.loadUrl(appendAppliPrefix("buy_yoso_confirm", url))
    }

    /**
     * Does nothing when tab is already active. Otherwise it clears every menu item, marks the item
     * at index tab, rebinds, clears the sub menu and sets tabActive synchronously, which LiveData
     * requires to happen on the main thread.
     */
    fun selectMenu(tab: Int) {
        val current = raceTableViewModel.tabActive.value
        if (current == null || tab != current) {
            val itemBinding = binding.menuDialog4
            // wasSelected is read before the list is rebound, so the check below catches only the
            // item in menuDialog4 turning selected by this call.
            val wasSelected = itemBinding.itemMenu?.isSelected == true
            listMenu.forEach { it.isSelected = false }
            listMenu.getOrNull(tab)?.isSelected = true
            binding.setRaceList(listMenu)
            if (!wasSelected) {
                val newItemBinding = binding.menuDialog4
                if (newItemBinding.itemMenu?.isSelected == true) {
                    val fragment = galnoVelTableFragment
                    // The odds sync web view is set up again only once it has fully loaded
                    // (progress 100). The !! throws if the horse table's view no longer exists.
                    if (fragment.binding!!.syncUserOddsKeyWebView.progress == 100) {
                        OddsWebViewSetup.setUpWebView(
                            fragment.binding!!.syncUserOddsKeyWebView,
                            fragment.webViewClient,
                            fragment,
                            fragment.cookieSharedPrefsDataSource,
                            OddsSyncCallback(fragment, 2)
                        )
                    }
                }
            }
            clearSubMenuSelection()
            raceTableViewModel.tabActive.value = tab
        }
    }

    /**
     * The link always counts as handled, and a non-null URL opens through the activity's browser
     * route.
     */
    override fun onLinkIntercepted(url: String?): Boolean {
        if (url != null) {
            (activity as? MainActivity)?.openInBrowser(url)
        }
        return true
    }

    /**
     * Clears every highlight and posts -1 to tabActive. Because postValue applies later, a value
     * set directly in the meantime is overwritten by -1.
     */
    fun clearMenuSelection() {
        val tab = raceTableViewModel.tabActive.value
        if (tab != null) {
            // previousTab keeps the last real tab so handleExternalLink can select it again after
            // handing a pro opinion link to the activity.
            raceTableViewModel.previousTab = tab
        }
        listMenu.forEach { it.isSelected = false }
        binding.setRaceList(listMenu)
        clearSubMenuSelection()
        raceTableViewModel.tabActive.postValue(-1)
    }

    /**
     * Jumps to the top, records the out-of-clock tab with no URL, and loads the common footer for
     * raceId.
     */
    override fun onEvent(raceId: String) {
        binding.scrollView.scrollTo(0, 0)
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.LL_OUT_OF_CLOCK.value, null, getRaceId()))
        loadFooter(String.format(getString(StringIds.link_webview_common_footer), raceId), false)
    }

    /**
     * onChangeTab goes back to the default tab code. loadFooterPage is the only place here that
     * sets another code.
     */
    fun resetChangeTab() {
        raceTableViewModel.onChangeTab.set(TabCode.TAB_DEFAULT.value)
    }

    /**
     * The URL opens through the activity and the link always counts as handled.
     */
    override fun canOpen(url: String?): Boolean {
        (activity as? MainActivity)?.openExternal(url, false)
        return true
    }

    fun clearSubMenuSelection() {
        subMenuList.forEach { it.isSelected = false }
        binding.setDateList(subMenuList)
    }

    override fun postMessage(raceId: String, horseId: String) {
        (activity as? MainActivity)?.openHorsePage(raceId, horseId)
    }

    /**
     * History stores the link with its last path segment prefixed ("data" when there is none),
     * while checkDataLink receives the raw link.
     */
    override fun evaluateScript(raceId: String, link: String) {
        val lastPathSegment = Uri.parse(link).lastPathSegment
        pushHistory(
            raceTableViewModel.urlPages,
            Triple(
                TabCode.LL_DATA_ANALYSIS.value,
                if (link.contains("appli")) link else appendAppliPrefix(lastPathSegment ?: "data", link),
                getRaceId()
            )
        )
        checkDataLink(link)
    }

    /**
     * String.format writes a null query as the text "null".
     */
    fun loadDataAnalysisTop(query: String?) {
        val url = String.format(getString(StringIds.link_menu_data_analytics_list_top_v4_id5_), query)
        loadTab(binding.webviewDataAnalysis, url, TabCode.LL_DATA_ANALYSIS.value)
    }

    override fun onReceivedTitle(view: WebView?, error: String?) {}

    override fun onBack() {
        if (activity is MainActivity) {
            (activity as MainActivity).goBackToTop()
        }
    }

    fun loadTraining(url: String) {
        loadTab(binding.webviewTraining, url, TabCode.TAB_TRAINING.value)
    }

    override fun openUrl(raceId: String, link: String) {
        loadResultLink(raceId, link)
    }

    /**
     * All yoso tabs display in the expected web view under the expected tab code. History stores
     * the yoso tab's own code with rf removed, so restoreTab and reloadCurrentTab can tell them
     * apart.
     */
    fun loadYoso(raceId: String, link: String, yosoTab: YosoTab, isRestore: Boolean) {
        val url = appendAppliPrefix(yosoTab.type, link)
        if (!isRestore) {
            pushHistory(raceTableViewModel.urlPages, Triple(yosoTab.value, raceTableViewModel.removeRfParam(url), raceId))
        }
        loadTab(binding.webviewExpected, url, TabCode.LL_EXPECTED.value, keepScroll = isRestore)
    }

    /**
     * History stores no URL, so restoring rebuilds the bulletin board from its default template.
     */
    override fun logMessage(raceId: String, url: String) {
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_BULLETIN_BOARD.value, null, getRaceId()))
        loadFooterPage(appendAppliPrefix("bbs", url), TabCode.TAB_BULLETIN_BOARD.value, true)
    }

    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        loadRaceCaptureLink(raceId, yosokaId, link)
    }

    override fun onPageStart(title: String?) {}

    override fun onSelect(raceId: String) {}

    /**
     * The prefixed URL is pushed with rf removed, loaded, and then saved as oddsBuyUrl.
     */
    fun loadOddsBuy(raceId: String, link: String) {
        val url = appendAppliPrefix("odds_view", link)
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.LL_ODDS_BUY.value, raceTableViewModel.removeRfParam(url), raceId))
        loadTab(binding.webviewOddsBuy, url, TabCode.LL_ODDS_BUY.value)
        raceTableViewModel.oddsBuyUrl.set(url)
    }

    /**
     * Expected and yoso list pages hide segment2 once they finish. about:blank is not passed to
     * pageFinishedCallback, because every load passes through it first.
     */
    override fun onPageLoaded(view: WebView?, url: String?) {
        if (url != null) {
            val comparableUrl = raceTableViewModel.toComparableUrl(url)
            if ((urlParser.matches(comparableUrl, UrlPattern.ID5_MENU_EXPECTED)
                        || urlParser.matches(raceTableViewModel.toComparableUrl(url), UrlPattern.SUB_YOSO_LIST)
                        || urlParser.matches(raceTableViewModel.toComparableUrl(url), UrlPattern.SUB_YOSO_SENMONSHI)
                        || urlParser.matches(raceTableViewModel.toComparableUrl(url), UrlPattern.SUB_YOSO_COLUMN))
                && binding.segment2.visibility == View.VISIBLE
            ) {
                binding.segment2.visibility = View.GONE
            }
        }
        if (url != null && url != "about:blank") {
            pageFinishedCallback?.invoke(url)
        }
    }

    /**
     * Chooses the data page from the link's last path segment. Plain data, list and surf summary
     * pages are rebuilt from templates with forceReload, so they bypass the three-minute rule.
     * "appli_" variants load as they are through onRedirect. Unknown segments fall back to the top
     * page.
     */
    fun checkDataLink(link: String) {
        val uri = Uri.parse(link)
        val query = uri.query
        when (uri.lastPathSegment) {
            DataPage.DATA_TOP.value -> loadDataAnalysisTop(query)
            DataPage.DATA_LIST.value -> {
                val url = String.format(getString(StringIds.link_menu_data_analytics_data_list_v4_id5), query)
                loadTab(binding.webviewDataAnalysis, url, TabCode.LL_DATA_ANALYSIS.value, forceReload = true)
            }
            DataPage.DATA.value -> {
                val url = String.format(getString(StringIds.link_menu_data_analytics_data_v4_id5), query)
                loadTab(binding.webviewDataAnalysis, url, TabCode.LL_DATA_ANALYSIS.value, forceReload = true)
            }
            DataPage.SURF_SUMMARY.value -> {
                val url = String.format(getString(StringIds.link_menu_data_analytics_surf_summary_v4_id5), query)
                loadTab(binding.webviewDataAnalysis, url, TabCode.LL_DATA_ANALYSIS.value, forceReload = true)
            }
            DataPage.APPLI_DATA.value -> onRedirect(binding.webviewDataAnalysis, link)
            DataPage.APPLI_DATA_LIST.value -> onRedirect(binding.webviewDataAnalysis, link)
            DataPage.APPLI_SURF_SUMMARY.value -> onRedirect(binding.webviewDataAnalysis, link)
            else -> loadDataAnalysisTop(query)
        }
    }

    /**
     * The shutuba link is recorded, the change-tab marker is reset and the menu is reset through
     * selectMenu(0) before the footer loads.
     */
    override fun onResult(raceId: String, url: String) {
        binding.scrollView.scrollTo(0, 0)
        val link = appendAppliPrefix("shutuba", url)
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.LL_OUT_OF_CLOCK.value, link, getRaceId()))
        resetChangeTab()
        selectMenu(0)
        loadFooter(link, false)
    }

    override fun onEventData(raceId: String, url: String) {
        val link = appendAppliPrefix("mark_list", url)
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.LL_EXPECTED.value, link, getRaceId()))
        loadTab(binding.webviewExpected, link, TabCode.LL_EXPECTED.value)
    }

    /**
     * trainingType is stored first because getTrainingUrl reads it. Movie links keep their own
     * page and, when restoring, get the new race id. Every other pid goes through getTrainingUrl.
     */
    fun loadTrainingLink(raceId: String, trainingType: String, link: String, isRestore: Boolean) {
        val uri = Uri.parse(link)
        raceTableViewModel.trainingType = trainingType
        val pid = uri.getQueryParameter("pid")
        if (pid == TrainingPage.OIKIRI.value) {
            loadTraining(getTrainingUrl(raceId, link))
        } else if (pid == TrainingPage.OIKIRI_MOVIE.value) {
            if (isRestore) {
                val params = urlParser.getQueryMap(link)
                val url = appendAppliPrefix("oikiri_movie", link)
                loadTraining(url.replace(params["race_id"] ?: "", raceId))
            } else {
                loadTraining(appendAppliPrefix("oikiri_movie", link))
            }
        } else {
            loadTraining(getTrainingUrl(raceId, link))
        }
    }

    override fun onShare(url: String) {}

    /**
     * The page id comes from pid or the last path segment without stripping "appli_". Each known
     * sub page loads its template for raceId when link is empty and the prefixed link otherwise.
     * Unknown pages load race video. History is pushed after the load is requested.
     */
    fun loadRaceCaptureLink(raceId: String, yosokaId: String, link: String) {
        val uri = Uri.parse(link)
        val query = uri.query
        val pid = uri.getQueryParameter("pid")
        val pageId = if (pid.isNullOrBlank()) uri.lastPathSegment.toString() else uri.getQueryParameter("pid").toString()
        val url: String
        if (pageId == RaceSubPage.BIAS.value) {
            // BIAS checks the type parameter rather than whether link is empty. Without a type,
            // the pedigree template is loaded.
            url = if (uri.getQueryParameter("type").toString().isBlank()) {
                String.format(getString(StringIds.link_menu_pedigree_id5), raceId)
            } else {
                appendAppliPrefix("bias", link)
            }
            loadRaceCapture(url)
        } else if (pageId == RaceSubPage.MATCH.value) {
            url = if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_battle_table_id5), raceId)
            } else {
                appendAppliPrefix(RaceSubPage.MATCH.value, link)
            }
            loadRaceCapture(url)
        } else if (pageId == RaceSubPage.HOLDING_TIME.value) {
            url = if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_time_you_have_id5), raceId)
            } else {
                appendAppliPrefix(RaceSubPage.HOLDING_TIME.value, link)
            }
            loadRaceCapture(url)
        } else if (pageId == RaceSubPage.RACE_MOVIE.value) {
            url = if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_race_video_id5), raceId)
            } else {
                appendAppliPrefix(RaceSubPage.RACE_MOVIE.value, link)
            }
            loadRaceCapture(url, false)
            // A movie link for another race also loads that race's data, keeping options off and
            // showing the offline error.
            if (raceId != getRaceId()) {
                raceTableViewModel.loadRace(raceId, false, false, true, null)
            }
        } else if (pageId == RaceSubPage.SCORE.value) {
            url = if (link.isEmpty()) {
                // The score template is formatted with the link's query string, not with raceId.
                String.format(getString(StringIds.link_menu_barometer_score_id5), query)
            } else {
                appendAppliPrefix(RaceSubPage.SCORE.value, link)
            }
            loadRaceCapture(url)
        } else if (pageId == RaceSubPage.BUY_YOSO_CONFIRM.value) {
            url = if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_tone_deviation_value_id5), raceId)
            } else {
                appendAppliPrefix(RaceSubPage.BUY_YOSO_CONFIRM.value, link)
            }
            loadRaceCapture(url)
        } else if (pageId == RaceSubPage.PADDOCK_MOVIE.value) {
            url = if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_race_video_paddock_movie_id5), raceId)
            } else {
                appendAppliPrefix(RaceSubPage.PADDOCK_MOVIE.value, link)
            }
            loadRaceCapture(url)
        } else if (pageId == RaceSubPage.MYODDS.value) {
            url = if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_data_appli_myodds_v4_id5), raceId)
            } else {
                appendAppliPrefix(RaceSubPage.MYODDS.value, link)
            }
            // My odds pages load with inLiveRace false.
            loadRaceCapture(url, true, false)
        } else if (pageId == RaceSubPage.YOSO_PRO_OPINION_DETAIL.value) {
            url = if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_data_appli_yoso_pro_opinion_detail_v4_id5), raceId, yosokaId)
            } else {
                appendAppliPrefix(RaceSubPage.YOSO_PRO_OPINION_DETAIL.value, link)
            }
            loadRaceCapture(url)
        } else if (pageId == RaceSubPage.BULLETIN_PADDOCK.value) {
            url = if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_bulletin_paddock_id5), raceId)
            } else {
                appendAppliPrefix(RaceSubPage.BULLETIN_PADDOCK.value, link)
            }
            loadRaceCapture(url)
        } else {
            url = String.format(getString(StringIds.link_menu_race_video_id5), raceId)
            loadRaceCapture(url)
        }
        pushHistory(
            raceTableViewModel.urlPages,
            Triple(TabCode.TAB_RACECAPTURE.value, raceTableViewModel.removeRfParam(url), getRaceId())
        )
        raceTableViewModel.raceCaptureUrl.set(url)
    }

    override fun onDismiss2(url: String) {}

    /**
     * Order-of-arrival and breaking news pages use the prefixed link, or their template when link
     * is empty. Any other pid loads breaking news for raceId.
     */
    fun loadResultLink(raceId: String, link: String) {
        val pid = Uri.parse(link).getQueryParameter("pid")
        val url = if (pid == ResultPage.ORDER_OF_ARRIVAL.value) {
            if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_result_refund_id5), raceId)
            } else {
                appendAppliPrefix(ResultPage.ORDER_OF_ARRIVAL.value, link)
            }
        } else if (pid == ResultPage.BREAKING_NEWS.value) {
            if (link.isEmpty()) {
                String.format(getString(StringIds.link_menu_result_breaking_news_id5), raceId)
            } else {
                appendAppliPrefix(ResultPage.BREAKING_NEWS.value, link)
            }
        } else {
            String.format(getString(StringIds.link_menu_result_breaking_news_id5), raceId)
        }
        // loadFooterTab may drop the load under the 700 ms throttle, but history and refundUrl are
        // updated either way.
        loadFooterTab(url, TabCode.LL_RESULT_REFUND.value, true)
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.LL_RESULT_REFUND.value, raceTableViewModel.removeRfParam(url), raceId))
        raceTableViewModel.refundUrl.set(url)
    }

    override fun shouldIntercept(url: String): Boolean {
        (activity as? MainActivity)?.openUrl(url)
        return true
    }

    /**
     * The footer and newspaper players are paused only when their areas are hidden. The other six
     * web views are paused on every call.
     */
    fun pauseVideos(isFooterVisible: Boolean, isNewspaperVisible: Boolean) {
        if (!isFooterVisible) {
            webViewClient.callFunction(binding.webviewFooter, "tvPauseVideo()")
        }
        if (!isNewspaperVisible) {
            webViewClient.callFunction(binding.webviewNewspaper, "tvPauseVideo()")
        }
        webViewClient.callFunction(binding.webviewTimeIndex, "tvPauseVideo()")
        webViewClient.callFunction(binding.webviewExpected, "tvPauseVideo()")
        webViewClient.callFunction(binding.webviewOddsBuy, "tvPauseVideo()")
        webViewClient.callFunction(binding.webviewDataAnalysis, "tvPauseVideo()")
        webViewClient.callFunction(binding.webviewTraining, "tvPauseVideo()")
        webViewClient.callFunction(binding.webviewStableComment, "tvPauseVideo()")
    }

    override fun showAlert(url: String) {
        (activity as? MainActivity)?.openInBrowser(url)
    }

    fun pushPage(triple: Triple<Int, String?, String>) {
        pushHistory(raceTableViewModel.urlPages, triple)
    }

    override fun onReload() {
        (activity as? MainActivity)?.openBuy()
    }

    /**
     * Consecutive duplicates are skipped. Triple equality compares tab code, URL and race id, so
     * the same page for another race is still pushed. The footerHistory mirror is pushed even when
     * the entry itself was skipped.
     */
    fun pushHistory(deque: ArrayDeque<Triple<Int, String?, String>>, triple: Triple<Int, String?, String>) {
        if (deque.isEmpty()) {
            deque.push(triple)
        } else if (deque.peek() != triple) {
            deque.push(triple)
        }
        if (recordFooterHistory) {
            raceTableViewModel.footerHistory.push(Triple(MemoTab.RACE_INFORMATION.index, triple.second, triple.third))
        }
    }

    override fun onRequest(type: String, productId: String, goods_cd: String) {}

    /**
     * Builds the entry for the race being switched to with the same tab. Odds buy uses the default
     * page and goes through pushHistory. The other tabs push directly, without the duplicate
     * check, and mirror the old entry into footerHistory. A stored URL without race_id becomes
     * null.
     */
    fun pushRacePage(raceId: String, triple: Triple<Int, String?, String>) {
        var url: String? = null
        val second = triple.second
        if (second != null) {
            val raceIdParam = Uri.parse(second).getQueryParameter("race_id")
            if (raceIdParam != null) {
                url = second.replace(raceIdParam, raceId)
            }
        }
        val tab = triple.first
        if (tab == TabCode.LL_ODDS_BUY.value) {
            val oddsUrl = String.format(getString(StringIds.link_menu_buy_odds_id5), raceId)
            pushHistory(raceTableViewModel.urlPages, Triple(TabCode.LL_ODDS_BUY.value, oddsUrl, raceId))
        } else if (tab == TabCode.TAB_RACECAPTURE.value) {
            // The "KEY_NO_SHOW" marker has no race_id, so the my odds page for the new race is
            // substituted.
            if (url.isNullOrBlank() && triple.second == "KEY_NO_SHOW") {
                url = String.format(getString(StringIds.link_menu_data_appli_myodds_v4_id5), raceId)
            }
            raceTableViewModel.urlPages.push(Triple(triple.first, url, raceId))
            raceTableViewModel.footerHistory.push(Triple(MemoTab.RACE_INFORMATION.index, triple.second, triple.third))
        } else {
            raceTableViewModel.urlPages.push(Triple(triple.first, url, raceId))
            raceTableViewModel.footerHistory.push(Triple(MemoTab.RACE_INFORMATION.index, triple.second, triple.third))
        }
    }

    override fun onResponse(raceId: String, type: String, link: String) {
        // History is pushed only when the prefixed link differs from what the training view
        // already shows.
        if (appendAppliPrefix("oikiri", link) != binding.webviewTraining.url.toString()) {
            pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_TRAINING.value, link, raceId))
        }
        loadTrainingLink(raceId, type, link, false)
    }

    /**
     * Back is always reported as handled here.
     */
    override fun handleBackPressed(): Boolean {
        navigateBack()
        return true
    }

    /**
     * A training entry with a stored link reloads that link in restore mode and returns without
     * touching any stamps. Otherwise every stamp becomes 0 except the active tab's, which is set
     * to now. Example: with data analysis active, returning to the newspaper later fetches it
     * again at once.
     */
    fun resetLoadTimes(raceId: String, triple: Triple<Int, String?, String>?) {
        val second = triple?.second
        if (triple != null && triple.first == TabCode.TAB_TRAINING.value && second != null) {
            loadTrainingLink(raceId, "", second, true)
            return
        }
        for (entry in lastLoadTimes.entries) {
            val key = entry.key
            val tab = raceTableViewModel.tabActive.value
            lastLoadTimes[key] = if (tab == null || key != tab) 0L else System.currentTimeMillis()
        }
    }

    override fun onSubmit(js: String) {}

    /**
     * Highlights the out-of-clock tab, shows the native and footer areas, makes the horse table
     * visible on this tab and, when it has a race id, reloads its odds and sets its mark mode
     * before the footer URL is loaded 300 ms later.
     */
    fun loadFooter(url: String, isVerified: Boolean) {
        selectMenu(TabCode.LL_OUT_OF_CLOCK.value)
        hideOrHideMenu(true, true, false)
        val fragment =
            childFragmentManager.findFragmentById(ViewIds.fragment_race_horse_table) as GalnoVelTableFragment
        val tab = TabCode.LL_OUT_OF_CLOCK.value
        fragment.binding!!.rootLayout.visibility = View.VISIBLE
        fragment.viewModel.currentTab.set(tab)
        if (tab == TabCode.LL_OUT_OF_CLOCK.value && fragment.raceIdHorse != "") {
            val model = fragment.viewModel
            model.loadOdds(fragment.raceIdHorse, isVerified, fragment.viewModel.horseList)
            val context = fragment.requireContext()
            val mode = NetUtils.getMarkMode(context, fragment.raceIdHorse, fragment.cookieSharedPrefsDataSource)
            fragment.galnoVelTableAdapter.setTableMode(mode == MarkType.MARK.value)
        }
        loadFooterDelayed(url)
        tabSelector.selectTab(NewsTab.TAB_NORMAL.value)
    }

    /**
     * Posts RaceTableRunnable action 0 after 400 ms. It seeds stamps of 0 so those six tabs load
     * through loadIfExpired and take the first-open path in loadTab and loadTimeIndex. It then
     * links the outer scroll view and the newspaper view so each forwards scroll actions to the
     * other.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mainActivity = activity as MainActivity
        mainActivity.updateHorseTableMode(raceSharedPrefsDataSource.sharedPrefsApi.getBoolean("MODE_HORSE_TABLE"))
        binding.lnParent.postDelayed(RaceTableRunnable(this, 0), 400L)

        lastLoadTimes[TabCode.LL_EXPECTED.value] = 0L
        lastLoadTimes[TabCode.LL_DATA_ANALYSIS.value] = 0L
        lastLoadTimes[TabCode.TAB_NEWS_PAPER.value] = 0L
        lastLoadTimes[TabCode.TAB_TIME_INDEX.value] = 0L
        lastLoadTimes[TabCode.TAB_TRAINING.value] = 0L
        lastLoadTimes[TabCode.TAB_STABLE_COMMENT.value] = 0L

        firebaseAnalytics.logScreenView(TabType.RACE_HORSE_INFO.value)

        binding.scrollView.setOnScrollChangeListener(RaceTableScrollListener(this, Ref.ObjectRef<Job?>(), 1))
        val newspaperView = binding.webviewNewspaper
        binding.scrollView.setOnScrollActionListener(WebViewScrollSync(this, newspaperView))
        newspaperView.setOnScrollActionListener(WebViewScrollSync(newspaperView, this))
    }

    /** Every tap on the race card first closes the soft keyboard. */
    private fun onClickView() {
        hideKeyboard()
    }

    /**
     * Every non-null tap first closes the keyboard, then is routed by view id. Old and new layout
     * ids share a branch.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            onClickView()
        }
        when (view?.id) {
            ViewIds.rl_date, ViewIds.rl_date_new -> {
                val dateBottomSheet: DialogFragment = DateBottomSheet(listDate, CymevoInfoClickListener(this, 0))
                activity?.supportFragmentManager?.let {
                    dateBottomSheet.show(it, "DateBottomSheetFragment")
                }
            }
            ViewIds.rl_held_racetrack, ViewIds.rl_held_racetrack_new -> {
                val raceBottomSheet: DialogFragment = RaceBottomSheet(listRace, OtherJyoSelectListener(this, 0))
                activity?.supportFragmentManager?.let {
                    raceBottomSheet.show(it, "RaceBottomSheetFragment")
                }
            }
            ViewIds.btn_previous_race, ViewIds.btn_previous_race_new -> {
                // Previous and next race switches are guarded by NetUtils.isRapidClick and cancel
                // the queued load first. The race id read from baseUrl or shareUrl becomes the
                // current race, the current entry is pushed for it, and switchRace reloads from
                // that new head. An empty id does nothing. An empty history throws at triple!!.
                if (!NetUtils.isRapidClick()) {
                    removePendingLoads()
                    val prevRaceId = raceTableViewModel.baseUrl
                    if (prevRaceId.isNullOrEmpty()) {
                        return
                    }
                    val triple = raceTableViewModel.urlPages.peek()
                    raceTableViewModel.raceId = prevRaceId
                    raceTableViewModel.toggleOddsBtn = false
                    raceTableViewModel.keepFooterMemo = false
                    pushRacePage(prevRaceId, triple!!)
                    switchRace(prevRaceId, raceTableViewModel.urlPages.peek(), false)
                }
            }
            ViewIds.btn_next_race, ViewIds.btn_next_race_new -> {
                if (!NetUtils.isRapidClick()) {
                    removePendingLoads()
                    val nextRaceId = raceTableViewModel.shareUrl
                    if (nextRaceId.isNullOrEmpty()) {
                        return
                    }
                    val triple = raceTableViewModel.urlPages.peek()
                    raceTableViewModel.raceId = nextRaceId
                    raceTableViewModel.toggleOddsBtn = false
                    raceTableViewModel.keepFooterMemo = false
                    pushRacePage(nextRaceId, triple!!)
                    switchRace(nextRaceId, raceTableViewModel.urlPages.peek(), false)
                }
            }
            ViewIds.btn_open_webview_race, ViewIds.btn_open_webview_race_new -> {
                if (activity is MainActivity) {
                    val mainActivity = activity as MainActivity
                    mainActivity.openUrl(
                        String.format(getString(StringIds.link_list_race), getRaceId()), false
                    )
                }
            }
            ViewIds.rl_show_detail -> {
                // !! throws if isShowDetail was never given a value.
                raceTableViewModel.isShowDetail.postValue(!raceTableViewModel.isShowDetail.value!!)
            }
            // trainingType is cleared before getTrainingUrl so the default training page is used.
            // History records the tab with no URL.
            ViewIds.btn_training -> {
                raceTableViewModel.trainingType = ""
                raceTableViewModel.currentUrl = getTrainingUrl(getRaceId(), "")
                val url = getTrainingUrl(getRaceId(), "")
                loadTab(binding.webviewTraining, url, TabCode.TAB_TRAINING.value, keepScroll = true)
                pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_TRAINING.value, null, getRaceId()))
            }
            ViewIds.btn_stable_comment -> {
                val url = String.format(getString(StringIds.link_menu_stable_comment_id5), getRaceId())
                loadTab(binding.webviewStableComment, url, TabCode.TAB_STABLE_COMMENT.value, keepScroll = true)
                pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_STABLE_COMMENT.value, null, getRaceId()))
            }
            ViewIds.btn_ipat -> {
                val mainActivity = activity as MainActivity
                mainActivity.openUrl(
                    String.format(getString(StringIds.link_menu_ipat_cooperation), getRaceId())
                )
            }
            ViewIds.btn_bulletin_board -> {
                val url = String.format(getString(StringIds.link_menu_bulletin_board_id5), getRaceId())
                loadFooterPage(url, TabCode.TAB_BULLETIN_BOARD.value, true)
                pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_BULLETIN_BOARD.value, null, getRaceId()))
            }
            ViewIds.btn_race_capture -> {
                raceTableViewModel.isShowRaceCapture.postValue(!raceTableViewModel.isShowRaceCapture.value!!)
            }
            ViewIds.layout_thumbnail_video -> {
                // A null value stays null instead of throwing.
                raceTableViewModel.isOpenThumbnail.postValue(raceTableViewModel.isOpenThumbnail.value?.not())
            }
            ViewIds.imageMenuRaceTable -> {
                // The menu sheet uses the shared 700 ms click window.
                if (!isClickThrottled()) {
                    activity?.supportFragmentManager?.let {
                        RaceTableMenuBottomSheet(menuListener).show(it, "RaceTableMenuBottomSheetFragment")
                    }
                }
            }
        }
    }

    /**
     * The performance trace and the two listeners are created before inflation. inLiveRace is
     * false only when the current URL matches the buy odds pattern.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        performanceTrace = FirebasePerformance.startTrace("trace_native")
        performanceTrace?.putAttribute("native", "id5")
        overScrollListener = FragmentCallbacks(this, 0)
        menuListener = MenuItemSelectedListener(this, 0)

        _binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_table, container, false)
        binding.setMainViewModel(mainViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        val url = getCurrentUrl()
        val pattern = Pattern.compile(UrlPattern.ID5_MENU_BUY_ODDS.patterProd, Pattern.MULTILINE)
        var matched = false
        try {
            matched = pattern.matcher(url).find()
        } catch (e: MalformedURLException) {
        }
        if (matched) {
            mainViewModel.inLiveRace.postValue(false)
        } else {
            mainViewModel.inLiveRace.postValue(true)
        }
        return binding.root
    }

    /**
     * Teardown order: dismiss the popup (which can throw IllegalStateException once state is
     * saved), detach the web client and listeners, destroy all eight web views, clear the state,
     * and unbind the binding last before super, since the earlier steps still read binding.
     */
    override fun onDestroyView() {
        try {
            popupDialog?.dismiss()
            popupDialog = null
        } catch (e: IllegalStateException) {
        }
        webViewClient.detach()
        webViewClient.urlFilter = null
        binding.run {
            webviewNewspaper.setOnScrollActionListener(null)
            scrollView.setOnScrollActionListener(null)
            recyclerView.adapter = null
        }
        destroyWebView(binding.webviewDataAnalysis)
        destroyWebView(binding.webviewExpected)
        destroyWebView(binding.webviewFooter)
        destroyWebView(binding.webviewOddsBuy)
        destroyWebView(binding.webviewTraining)
        destroyWebView(binding.webviewTimeIndex)
        destroyWebView(binding.webviewStableComment)
        destroyWebView(binding.webviewNewspaper)

        lastLoadTimes.clear()
        if (::listMenu.isInitialized) {
            listMenu.clear()
        }
        if (::listDate.isInitialized) {
            listDate.clear()
        }
        if (::listRace.isInitialized) {
            listRace.clear()
        }
        raceTableViewModel.isLoaded.set(false)
        handler?.removeCallbacksAndMessages(null)
        pageFinishedCallback = null
        handler = null
        refreshRunnable = null
        overScrollListener = null
        calnoRelHorseInfoFragment = null
        pendingLoadRunnable = null
        _binding?.unbind()
        _binding = null
        menuListener = null
        super.onDestroyView()
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.userInfoLiveData.observe(viewLifecycleOwner, RaceTableObserver(this, 0))
    }

    /**
     * Clears the loading indicator. Newspaper pages also get their viewport rewritten to allow
     * pinch zoom.
     */
    override fun onPageVisible(url: String?) {
        raceTableViewModel.isLoading.set(false)
        if (url != null && url.contains(getString(StringIds.newspaper))) {
            binding.webviewNewspaper.loadUrl("javascript:document.getElementsByName(\"viewport\")[0].setAttribute(\"content\", \"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=0, shrink-to-fit=no, user-scalable=yes\");")
        }
    }

    /**
     * JavaScript and DOM storage are on for the pages, and file access is off. A wide viewport
     * with overview mode fits the page to the view width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(view: CustomWebView) {
        val settings = view.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient.attach(view, activity)
        overScrollListener?.let { view.setOnOverScrolledListener(it) }
    }

    /**
     * A tab web view changed size (CustomWebView.onSizeChanged, once resumed): the fixed input area
     * is placed again, as webViewInit's last step does.
     */
    fun onWebViewSizeChanged(webView: CustomWebView) {
        webView.evaluateJavascript("javascript:window.devicePixelRatio", JsValueCallback(1, this, webView))
    }

    override fun onLoadFinished(view: WebView?, url: String?) {
        if (url != null && view != null) {
            if (urlParser.matches(url.replace("appli_", ""), UrlPattern.ID5_MENU_NEWSPAPER)) {
                binding.webviewNewspaper.clearHistory()
            }
            if (!raceTableViewModel.hasClickedDataAnalysis) {
                val tab = raceTableViewModel.tabActive.value
                if (tab != null && tab == TabCode.LL_DATA_ANALYSIS.value
                    && urlParser.matches(url.replace("appli_", ""), UrlPattern.ID5_MENU_DATA_ANALYTICS)
                ) {
                    webViewClient.callFunction(
                        binding.webviewDataAnalysis,
                        "    var lists = \$('#PickupList').children('li');\n        lists.each(function() {\n        var anchor = \$(this).children('a');\n        var id = anchor.data('pickup');\n        var r = document.getElementById(id).getBoundingClientRect();\n        var y = r.top - 70;\n        anchor.attr('href', 'ndapp://scroll_top?y=' + y);\n    });"
                    )
                    raceTableViewModel.hasClickedDataAnalysis = true
                }
            }
            if ((view == binding.webviewFooter && urlParser.matches(url, UrlPattern.MY_ODDS_NEED_FOOTER))
                || (view == binding.webviewOddsBuy && urlParser.matches(url, UrlPattern.ODDS_VIEW_TYPE2))
                || (view == binding.webviewOddsBuy && urlParser.matches(url, UrlPattern.ODDS_VIEW_NEED_FOOTER))
            ) {
                lifecycleScope.launchWhenResumed { webViewInit(view, this@RaceTableFragment, Ref.ObjectRef<Any?>()) }
                binding.lnNative.postDelayed(RaceTableRunnable(this, 2), 1200L)
            }
        }
    }

    /**
     * Setting visibility also pauses the videos of the hidden footer and newspaper views through
     * pauseVideos.
     */
    fun hideOrHideMenu(isNativeVisible: Boolean, isFooterVisible: Boolean, isNewspaperVisible: Boolean) {
        binding.lnNative.visibility = if (isNativeVisible) View.VISIBLE else View.GONE
        binding.lnWebviewFooter.visibility = if (isFooterVisible) View.VISIBLE else View.GONE
        binding.lnWebviewNewspaper.visibility = if (!isNewspaperVisible) View.GONE else View.VISIBLE
        pauseVideos(isFooterVisible, isNewspaperVisible)
    }

    override fun onSwitch(raceId: String, link: String) {
        loadOddsBuy(raceId, link)
    }

    /**
     * Shows both the native area and the footer, unlike loadFooterTab, which shows only the
     * footer.
     */
    fun selectFooterTab(tab: Int) {
        mainViewModel.inLiveRace.postValue(tab != TabCode.LL_ODDS_BUY.value)
        selectMenu(tab)
        resetChangeTab()
        raceTableViewModel.isShowRaceCapture.postValue(false)
        hideOrHideMenu(true, true, false)
    }

    /**
     * Switches to the home tab if another tab is active, reports the current tab index, triggers a
     * refresh, and then opens the page.
     */
    override fun onSelectItem(url: String) {
        if (activity is MainActivity) {
            if ((activity as MainActivity).currentTabIndex != MainTab.HOME.index) {
                (activity as MainActivity).selectHomeTab(true)
            }
            val current = mainViewModel.currentTab.value
            (activity as MainActivity).updateTabIndex(current?.index.toString())
            mainViewModel.refreshEvent.postValue(true)
            (activity as MainActivity).openWebPage(url)
        }
    }

    /**
     * The URL, height and colour travel as arguments under these keys. The sheet reports back
     * through this fragment's StringCallback, and popupDialog keeps it so onDestroyView can
     * dismiss it.
     */
    fun updatePopupDialogSheet(height: Int, url: String, color: String?) {
        val dialog = PopupDialogBottomSheetFragment()
        dialog.arguments = bundleOf(
            Pair("key_url", url),
            Pair("params_height", height),
            Pair("KEY_COLOR", color)
        )
        popupDialog = dialog
        dialog.callBack = this
        activity?.supportFragmentManager?.let {
            popupDialog?.show(it, "PopupDialogBottomSheetFragment")
        }
    }

    override fun onLoadError() {}

    override fun onOpenFile(raceId: String) {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.openUrl(
                String.format(getString(StringIds.link_menu_ipat_cooperation), raceId)
            )
        }
    }

    /**
     * Dropped under the shared 700 ms click window. Otherwise it selects the tab, shows only the
     * footer and loads the URL there.
     */
    fun loadFooterTab(url: String, tab: Int, showLoading: Boolean) {
        if (isClickThrottled()) {
            return
        }
        mainViewModel.inLiveRace.postValue(tab != TabCode.LL_ODDS_BUY.value)
        selectMenu(tab)
        resetChangeTab()
        raceTableViewModel.isShowRaceCapture.postValue(false)
        hideOrHideMenu(false, true, false)
        loadUrlWithLoading(binding.webviewFooter, url, showLoading)
    }

    /**
     * Newspaper links get the "newspaper" prefix and are recorded before loading.
     */
    override fun onSave(raceId: String, url: String) {
        val link = appendAppliPrefix("newspaper", url)
        pushHistory(raceTableViewModel.urlPages, Triple(TabCode.TAB_NEWS_PAPER.value, link, getRaceId()))
        loadNewspaper(link)
    }

    /**
     * tabNavigatePage is recorded before the throttle-free steps below. The bulletin board keeps
     * the out-of-clock tab highlighted, while other pages clear the menu. onChangeTab is set to
     * tab, unlike resetChangeTab.
     */
    fun loadFooterPage(url: String, tab: Int, showLoading: Boolean) {
        if (isClickThrottled()) {
            return
        }
        raceTableViewModel.tabNavigatePage = url
        mainViewModel.inLiveRace.postValue(tab != TabCode.LL_ODDS_BUY.value)
        if (tab == TabCode.TAB_BULLETIN_BOARD.value) {
            selectMenu(TabCode.LL_OUT_OF_CLOCK.value)
            tabSelector.selectTab(NewsTab.TAB_BULLETIN_BOARD.value)
        } else {
            clearMenuSelection()
        }
        raceTableViewModel.isShowRaceCapture.postValue(false)
        raceTableViewModel.onChangeTab.set(tab)
        hideOrHideMenu(false, true, false)
        loadUrlWithLoading(binding.webviewFooter, url, showLoading)
    }

    override fun onCancel(raceId: String) {
        (parentFragment as? RaceFooterFragment)?.navigateTo(raceId, menuIndex = MemoTab.RACE_MEMO.index)
    }

    /**
     * isClickThrottled is evaluated before checkDoubleClick, so even calls that skip the check
     * reset the shared 700 ms window.
     */
    fun loadRaceCapture(
        url: String,
        showLoading: Boolean = true,
        inLiveRace: Boolean = true,
        checkDoubleClick: Boolean = true
    ) {
        if (isClickThrottled() && checkDoubleClick) {
            return
        }
        mainViewModel.inLiveRace.postValue(inLiveRace)
        // The bulletin paddock page keeps the out-of-clock tab highlighted. Every other capture
        // page clears the main menu.
        if (isPageOf(url, RaceSubPage.BULLETIN_PADDOCK)) {
            selectMenu(TabCode.LL_OUT_OF_CLOCK.value)
            tabSelector.selectTab(NewsTab.TAB_BULLETIN_PADDOCK.value)
        } else {
            clearMenuSelection()
        }
        // The sub menu highlight follows the normalised page id. Example: "?pid=appli_bias" gives
        // "bias".
        val pageId = getPageId(url)
        subMenuList.forEach { it.isSelected = false }
        subMenuList.firstOrNull { it.content == pageId }?.isSelected = true
        binding.setDateList(subMenuList)
        resetChangeTab()
        raceTableViewModel.isShowRaceCapture.postValue(false)
        f_2.G(binding.lnNative)
        loadUrlWithLoading(binding.webviewFooter, url, showLoading)
        // The callback is replaced after the load is queued. onPageLoaded calls it for the next
        // non-blank page.
        pageFinishedCallback = UrlLoadedAction(6, url, this)
    }

    /**
     * The image popup is shown only while an activity is attached.
     */
    override fun onLoad(urlLoad: String, imageUrl: String) {
        val fragment = PopupImageFragment()
        fragment.imageUrl = imageUrl
        fragment.linkUrl = urlLoad
        activity?.supportFragmentManager?.let {
            fragment.show(it, "PopupImageFragment")
        }
    }

    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).openRaceList("", cymevoId, cymevoDate)
        }
    }

    /**
     * The newspaper tab is forced active after selectMenu(0), and the newspaper area is the only
     * one shown. update_app_newspaper() runs right away, before any delayed load from
     * loadUrlWithLoading has landed.
     */
    fun loadNewspaper(url: String) {
        mainViewModel.inLiveRace.postValue(true)
        binding.scrollView.scrollTo(0, 0)
        selectMenu(0)
        raceTableViewModel.tabActive.value = TabCode.TAB_NEWS_PAPER.value
        hideOrHideMenu(false, false, true)
        binding.relativeLayout2.visibility = View.GONE
        loadIfExpired(binding.webviewNewspaper, url, TabCode.TAB_NEWS_PAPER.value, true)
        webViewClient.callFunction(binding.webviewNewspaper, "update_app_newspaper()")
        tabSelector.selectTab(NewsTab.TAB_NEWS_PAPER.value)
    }

    override fun onRefresh() {}
}
