/*
 * Shows a race-top screen whose data-bound layout is fed by LorreLorViewModel and the
 * activity-scoped MainViewModel, with an embedded web view footer. onCreateView inflates and binds
 * the layout, and onActivityCreated then wires the adapter, the refresh and scroll listeners, and
 * numbered LorreLorObserver instances on view-model LiveData, so it must run after the binding
 * exists. Refreshes flow through refreshOrScrollToTop, refreshData and refreshOnScroll, which
 * check the swipe-refresh state and per-position timing kept in HomeFeedViewModel. loadRaceInfo
 * requests data only when the network is available and otherwise resets the loading indicators.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.announcement.AnnouncementAdapter
import app.announcement.LorreLorInfoListener
import com.google.android.gms.ads.AdSize
import com.google.firebase.perf.metrics.Trace
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LorreLorFragmentBinding
import javax.inject.Inject
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import kotlinx.coroutines.internal.f_2
import app.manager.ConnectivityChecker
import app.main.ViewModelCallback as InformationObserver
import com.google.firebase.perf.FirebasePerformance
import app.lorrelor.LorreLorCymevoObserver
import app.lorrelor.LorreLorListener
import app.lorrelor.LorreLorObserver
import jp.co.welrefen.netkeiba.R

@AndroidEntryPoint
class LorreLorFragment : Hilt_LorreLorFragment(), LorreLorInfoListener {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view is created.
     */
    lateinit var lorreLorBinding: LorreLorFragmentBinding

    val lorreLorViewModel: LorreLorViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The owner lambda scopes this to the activity, so every fragment of that activity shares one
     * instance and its per-position refresh bookkeeping.
     */
    val homeFeedViewModel: HomeFeedViewModel by viewModels({ requireActivity() })
    /**
     * The lazy lookup runs on first access, which must come after the layout holding this child
     * fragment is inflated; the cast fails if no InternalWebviewFragment sits under that id.
     */
    val internalWebviewFragment: InternalWebviewFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_race_top_internal_webview) as InternalWebviewFragment
    }
    lateinit var informationAdapter: AnnouncementAdapter
    var performanceTrace: Trace? = null
    @Inject
    lateinit var appManager: ConnectivityChecker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        performanceTrace = FirebasePerformance.startTrace("trace_native")
        performanceTrace?.putAttribute("native", "id3")
        // attachToRoot is false because the framework attaches the view that onCreateView returns.
        lorreLorBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_race_top,
            container,
            false
        )
        lorreLorBinding.apply {
            setLorreLorViewModel(this@LorreLorFragment.lorreLorViewModel)
            setMainViewModel(this@LorreLorFragment.mainViewModel)
            // With the view lifecycle as owner, LiveData bound in the layout updates the view only
            // while the view exists.
            this.lifecycleOwner = viewLifecycleOwner
        }
        return lorreLorBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment passes itself as the LorreLorInfoListener, whose getAdSlots is overridden
        // below.
        informationAdapter = AnnouncementAdapter(this)
        lorreLorBinding.recyclerView.adapter = informationAdapter
        lorreLorBinding.refreshLayout.setOnRefreshListener(LorreLorListener(this))
        // This is the first access to the lazy internalWebviewFragment, and it turns zoom off
        // before any page loads.
        internalWebviewFragment.binding.internalWebview.settings.apply {
            builtInZoomControls = false
            setSupportZoom(false)
        }

        lorreLorBinding.scrollView.setOnScrollChangeListener(LorreLorListener(this))

        lorreLorViewModel.apply {
            cymevoDate = mainViewModel.sessionId
            // The integer tells LorreLorObserver which source fired. Using viewLifecycleOwner drops
            // every observer when the view is destroyed, so recreating the view does not double
            // them.
            raceListData.observe(viewLifecycleOwner, LorreLorObserver(this@LorreLorFragment, 0))
            raceDetailData.observe(viewLifecycleOwner, LorreLorObserver(this@LorreLorFragment, 1))
            errorData.observe(viewLifecycleOwner, LorreLorObserver(this@LorreLorFragment, 2))
        }

        lorreLorViewModel.raceInfoLiveData.observe(viewLifecycleOwner, LorreLorObserver(this, 3))

        // Follow the view model of the TopFragment next to this one, if there is one
        parentFragmentManager.fragments.find { it is TopFragment }?.let { banner ->
            val bannerViewModel = viewModels<TopViewModel>({ banner })
            // Passing the TopFragment as owner returns that fragment's existing TopViewModel
            // rather than one scoped here, and .value resolves the lazy at this point.
            bannerViewModel.value.liveData.observe(
                viewLifecycleOwner,
                LorreLorCymevoObserver(this, bannerViewModel)
            )
        }

        mainViewModel.apply {
            badgeCountLiveData.observe(viewLifecycleOwner, LorreLorObserver(this@LorreLorFragment, 4))
            errorLiveData.observe(viewLifecycleOwner, LorreLorObserver(this@LorreLorFragment, 5))
            tabLiveData.observe(viewLifecycleOwner, LorreLorObserver(this@LorreLorFragment, 6))
            userInfoLiveData.observe(viewLifecycleOwner, LorreLorObserver(this@LorreLorFragment, 7))
        }
        // Loads the footer once at start; refreshOnScroll loads it again on each refresh.
        loadInternalWebView()

        // getInt yields 0 when the key is absent, and with no arguments the view model keeps its
        // current position, which is DEFAULT_POSITION on first creation.
        arguments?.let {
            lorreLorViewModel.position = it.getInt("position")
        }
    }

    /**
     * For example, with refreshFlag false and scrollY 0, it calls refreshOnScroll with defaults,
     * which scrolls, shows the spinner and reloads. With scrollY 120, it animates to the top and
     * calls refreshData, which reloads only when the timing rules allow.
     */
    fun refreshOrScrollToTop(refreshFlag: Boolean) {
        if (refreshFlag) {
            refreshData()
        }
        if (lorreLorBinding.scrollView.scrollY > 0) {
            scrollToTop()
            refreshData()
        } else {
            refreshOnScroll()
        }
    }

    /**
     * A position with a refresh interval reloads only when isStale says so. Any other position
     * always reloads, without scrolling. Both paths pass isAdsRefresh false, so no spinner is
     * shown.
     */
    fun refreshData() {
        if (homeFeedViewModel.hasRefreshInterval(lorreLorViewModel.position)) {
            if (homeFeedViewModel.isStale(lorreLorViewModel.position)) {
                refreshOnScroll(false)
            }
        } else {
            refreshOnScroll(false, false)
        }
    }

    fun refreshOnScroll(
        isAdsRefresh: Boolean = true,
        isScrollToTop: Boolean = true
    ) {
        if (isScrollToTop) {
            scrollToTop()
        }
        // While the spinner is showing, this returns before any request is made, so the new call
        // starts no second load.
        if (lorreLorBinding.refreshLayout.isRefreshing) return
        // The spinner is shown only for an ads refresh, which is also the flag loadRaceInfo
        // receives.
        lorreLorBinding.refreshLayout.isRefreshing = isAdsRefresh
        loadRaceInfo(isAdsRefresh, false, null)
        loadInternalWebView()
        // Records the fetch for this position in the shared HomeFeedViewModel, whose isStale
        // refreshData checks for the same position.
        homeFeedViewModel.markFetched(lorreLorViewModel.position)
    }

    fun scrollToTop() {
        // Animates scrollY from its current value to 0 over 200 ms by calling the scroll view's
        // setScrollY on each frame.
        val animator = ObjectAnimator.ofInt(
            lorreLorBinding.scrollView,
            "scrollY",
            lorreLorBinding.scrollView.scrollY,
            0
        )
        animator.duration = 200
        animator.start()
    }

    /**
     * isMaintenance has no default, so callers must pass it. Offline, the method clears the
     * spinner, posts false to downloadEvent and clears isLoading. Online, it sets isLoading and
     * subscribes an InformationObserver of type 2, carrying nowInformationList, to the repository
     * stream built with the stored auth value.
     */
    fun loadRaceInfo(
        isAdsRefresh: Boolean = false,
        isMaintenance: Boolean,
        nowInformationList: List<Any>? = null
    ) {
        if (appManager.isNetworkAvailable()) {
            mainViewModel.isMaintenance = !isMaintenance
            val model = lorreLorViewModel
            model.isLoading.set(true)
            val data = model.cymevoRepository.observeCymevoDetail(
                "",
                "",
                "",
                model.cookieSharedPrefsDataSource.getNkAuth(),
                isAdsRefresh
            )
            val callback = InformationObserver(2, nowInformationList, model)
            data.subscribeWith(callback)

            f_2.U(model.disposables, callback)
        } else {
            lorreLorBinding.refreshLayout.isRefreshing = false
            mainViewModel.downloadEvent.postValue(false)
            lorreLorViewModel.isLoading.set(false)
        }
    }

    /**
     * adsType does not change the result: every call returns the top banner and then the bottom
     * medium rectangle, each paired with its ad unit string resource.
     */
    override fun getAdSlots(adsType: String): List<Triple<FrameLayout, AdSize, String>> {
        val adBuiList = arrayListOf<Triple<FrameLayout, AdSize, String>>()
        adBuiList.add(Triple(lorreLorBinding.topFrame, AdSize.BANNER, getString(R.string.netkeiba_race1st)))
        adBuiList.add(Triple(lorreLorBinding.bottomFrame, AdSize.MEDIUM_RECTANGLE, getString(R.string.netkeiba_race_002)))
        return adBuiList
    }

    fun loadInternalWebView() {
        internalWebviewFragment.loadUrlIfOnline(
            getString(R.string.link_webview_common_footer_race_top)
        )
    }

    companion object {
        /**
         * LorreLorViewModel starts its position at this value.
         */
        const val DEFAULT_POSITION = 0
    }
}
