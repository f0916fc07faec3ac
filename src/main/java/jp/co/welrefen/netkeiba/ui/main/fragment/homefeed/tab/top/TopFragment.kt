/*
 * Builds the top tab of the home feed and keeps it loaded. onCreateView inflates the binding and
 * starts a performance trace. onActivityCreated must run after that, since it uses the binding to
 * wire the refresh and scroll listeners and to route TopViewModel and MainViewModel streams to the
 * slide, race-live, topics and held-of-week child fragments. A refresh can scroll to the top,
 * fetches the cymevo schedule through TopViewModelLoadCallback, reloads the footer webview and
 * records the fetch in HomeFeedViewModel. The ad methods fill the same two frames with either
 * banners or native templates, chosen by the stored adsDesign.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top

import ads.LiveDataDispatcher
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.HomeFeedTopBaseBinding
import callback.FragmentCallback
import com.google.android.gms.ads.AdSize
import com.google.firebase.perf.metrics.Trace
import jp.co.welrefen.base.nativetemplates.TemplateView
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedViewModel
import jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveFragment
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsFragment
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.internal.f_2
import app.manager.ConnectivityChecker
import javax.inject.Inject
import app.billing.ObserverFunctionAdapter
import com.google.firebase.perf.FirebasePerformance
import app.resources2.LayoutIds
import jp.co.welrefen.netkeiba.R
import app.resources2.StringIds
import app.resources2.ViewIds
import app.main.MainTab
import app.home.top.SlideTopObserver
import app.home.top.TopFeedObserver
import app.home.top.TopFragmentAction
import app.home.top.TopFragmentListener
import app.home.top.TopFragmentObserver
import app.home.top.TopViewModelLoadCallback

class TopFragment : Hilt_TopFragment(), View.OnClickListener {

    lateinit var topBinding: HomeFeedTopBaseBinding
    /**
     * Set in onCreateView, tagged with a "native" attribute; null before the first view is
     * created.
     */
    var perfTrace: Trace? = null

    @Inject
    lateinit var appManager: ConnectivityChecker

    val topViewModel: TopViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Owned by the activity rather than this fragment, so the per-position fetch times kept by
     * markFetched and read by isStale survive this fragment's view being recreated.
     */
    val homeFeedViewModel: HomeFeedViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The footer webview is looked up by tag in this fragment's child manager, where its layout
     * adds it. The cast throws if it is absent on first access, in onActivityCreated. After that, lazy
     * keeps returning the same instance for this fragment's lifetime.
     */
    val internalWebviewFragment: InternalWebviewFragment by lazy { childFragmentManager.findFragmentByTag(getString(R.string.fragment_tag_homefeed_tab_top_webview)) as InternalWebviewFragment }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Started before inflation so the trace also covers building the layout.
        perfTrace = FirebasePerformance.startTrace("trace_native")
        perfTrace?.putAttribute("native", "id2")
        topBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_top, container, false)
        topBinding.setViewModel(topViewModel)

        // postValue hands the result to the main thread later instead of setting it during view
        // creation.
        mainViewModel.showUpdateLiveData.postValue(mainViewModel.isTabUrlAllowed(tab = "top"))
        return topBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Update Header Height
        updateHeaderHeight()

        topBinding.swipeRefresh.setOnRefreshListener(TopFragmentListener(this))

        topBinding.tvEmpty.setOnClickListener(this)
        topBinding.ivLogo.setOnClickListener(this)
        // First use of the lazy webview property, so a missing footer fragment throws here, before
        // any observer is registered.
        val settings = internalWebviewFragment.binding.internalWebview.settings
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)

        topBinding.nestedScrollView.setOnScrollChangeListener(TopFragmentListener(this))

        with(topViewModel) {
            // currentDate receives the session id and is mirrored into mainViewModel.currentTabId.
            currentDate = mainViewModel.getSessionId()
            mainViewModel.currentTabId = topViewModel.currentDate

            with(childFragmentManager) {
                val slideTopFragment = findFragmentById(ViewIds.fragment_slide_top) as SlideTopFragment
                val raceLiveFragment = findFragmentById(ViewIds.fragment_race_live) as RaceLiveFragment
                val topicsFragment = findFragmentById(ViewIds.fragmentTopic) as TopicsFragment
                val heldOfWeekFragment = findFragmentById(ViewIds.fragment_held_of_week) as HeldOfWeekFragment

                // Every observer is tied to viewLifecycleOwner, so each is removed in
                // onDestroyView and registered again for the next view, which avoids duplicate
                // deliveries when the fragment returns from the back stack.
                raceData.observe(viewLifecycleOwner, TopFragmentObserver(this@TopFragment, 0))
                adTracker.observe(viewLifecycleOwner, TopFragmentObserver(this@TopFragment, 3))

                loadingData.observe(viewLifecycleOwner, SlideTopObserver(slideTopFragment, 0))

                errorData.observe(viewLifecycleOwner, TopFragmentObserver(this@TopFragment, 4))

                headerData.observe(viewLifecycleOwner, TopFeedObserver(this@TopFragment, slideTopFragment, 0))
                newsData.observe(viewLifecycleOwner, TopFeedObserver(this@TopFragment, slideTopFragment, 1))

                liveData.observe(viewLifecycleOwner, LiveDataDispatcher(2, this@TopFragment, raceLiveFragment))
                slideData.observe(viewLifecycleOwner, LiveDataDispatcher(3, this@TopFragment, heldOfWeekFragment))
                adsTracker.observe(viewLifecycleOwner, TopFragmentObserver(this@TopFragment, 5))
                feedData.observe(viewLifecycleOwner, ObserverFunctionAdapter(4, FragmentCallback(4, this@TopFragment, topicsFragment)))
            }

            // Mutable flag captured by the badge-count dispatcher; a new one is created each time
            // the view is rebuilt, so it never carries a value into the next view.
            val isUpdateReallyNeeded = Ref.BooleanRef()
            mainViewModel.badgeCountLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(4, this@TopFragment, isUpdateReallyNeeded))

            mainViewModel.userInfoLiveData.observe(viewLifecycleOwner, TopFragmentObserver(this@TopFragment, 1))
            mainViewModel.errorLiveData.observe(viewLifecycleOwner, TopFragmentObserver(this@TopFragment, 2))
        }
        // Bundle.getInt returns 0 for a missing key, which equals DEFAULT_POSITION.
        arguments?.run { topViewModel.position = getInt("position") }
    }

    fun updateHeaderHeight() {
        // Uses the full screen width from the system metrics, not the fragment's width. With a
        // 1080 px screen the logo height is 1080 × 0.1048218 ≈ 113.2, rounded to 113 px.
        val width = Resources.getSystem().displayMetrics.widthPixels
        topBinding.ivLogo.layoutParams.height = (width * 0.1048218f).roundToInt()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation changes the screen width, so the logo height is computed again.
        updateHeaderHeight()
    }

    fun loadFooter() {
        // The close callback is set again before each load, so it always refers to this fragment.
        internalWebviewFragment.onCloseCallback = { TopFragmentAction(this, 1).invoke() }
        internalWebviewFragment.loadUrlIfOnline(getString(StringIds.link_webview_common_footer_top))
    }

    fun refresh(isCymevoUpdateNeeded: Boolean, isHomeFeedRefresh: Boolean) {
        if (isHomeFeedRefresh) {
            scrollToTop()
        }
        if (activity is MainActivity) {
            (activity as MainActivity).run { subscribeMainData() }
        }
        // A refresh already showing the spinner blocks a second fetch, but the scroll and
        // subscribeMainData calls above still run.
        if (topBinding.swipeRefresh.isRefreshing) {
            return
        }
        // The spinner is shown only for refreshes that also update cymevo data. Other refreshes
        // fetch silently.
        topBinding.swipeRefresh.isRefreshing = isCymevoUpdateNeeded
        fetchTopData(isCymevoUpdateNeeded)
        loadFooter()
        // Stores the fetch time for this position, which isStale compares against in
        // refreshIfNeeded.
        homeFeedViewModel.markFetched(topViewModel.position)
    }

    /**
     * If the position has a refresh interval, it refreshes only when the data is stale, and
     * scrolls to the top. Otherwise it always refreshes, without scrolling. Neither path shows the
     * spinner.
     */
    fun refreshIfNeeded() {
        with(homeFeedViewModel) {
            if (hasRefreshInterval(topViewModel.position)) {
                if (isStale(topViewModel.position)) {
                    refresh(false, true)
                }
            } else {
                refresh(false, false)
            }
        }
    }

    /**
     * hasPosition true marks a pending scroll, then refreshes only if needed. Otherwise, if the
     * list is scrolled down, it scrolls up and refreshes only if needed. If the list is already at
     * the top, it forces a refresh with the spinner and a cymevo update.
     */
    fun onScrollRefresh(hasPosition: Boolean) {
        if (hasPosition) {
            topViewModel.pendingScroll = true
            refreshIfNeeded()
        } else {
            if (topBinding.nestedScrollView.scrollY > 0) {
                scrollToTop()
                refreshIfNeeded()
            } else {
                refresh(true, true)
            }
        }
    }

    fun scrollToTop() {
        // Animates the "scrollY" property, through setScrollY, from the current offset down to 0
        // over 200 ms.
        ObjectAnimator.ofInt(topBinding.nestedScrollView, "scrollY", topBinding.nestedScrollView.scrollY, 0).run {
            duration = 200L
            start()
        }
    }

    override fun onDestroyView() {
        // TopViewModel outlives the view, so these flags are cleared to make the next view start
        // unloaded and without an error state.
        topViewModel.loaded = false
        topViewModel.isError.set(false)
        super.onDestroyView()
    }

    override fun getAdSlots(adsType: String): List<Triple<FrameLayout, AdSize, String>>? {
        val cookieSharedPrefsDataSource = mainViewModel.cookieDataSource
        // The native design returns null, so no banner slots are used. getNativeTemplatePairs fills the same
        // two frames with native templates instead.
        return if (cookieSharedPrefsDataSource.getAppli()?.adsDesign == "native") null else arrayListOf<Triple<FrameLayout, AdSize, String>>().apply {
            // The top frame gets a standard banner and the middle frame a medium rectangle, each
            // with its own ad unit string.
            add(Triple<FrameLayout, AdSize, String>(topBinding.adFrameTop, AdSize.BANNER, getString(StringIds.netkeiba_top1st)))
            add(Triple(topBinding.adFrameMiddle, AdSize.MEDIUM_RECTANGLE, getString(StringIds.netkeiba_top_001)))
        }
    }

    /**
     * The in-feed template is always the first pair. In the native design, two hidden templates
     * follow: a small one in the top frame and a medium one in the middle frame.
     */
    override fun getNativeTemplatePairs(): List<Pair<TemplateView, String>> = arrayListOf<Pair<TemplateView, String>>().apply {
        add(Pair<TemplateView, String>(topBinding.templateView, getString(StringIds.netkeiba_top_infeed)))
        val cookieSharedPrefsDataSource = mainViewModel.cookieDataSource
        if (cookieSharedPrefsDataSource.getAppli()?.adsDesign == "native") {
            topBinding.adFrameTop.apply {
                // The frame is emptied first, so repeated calls replace its template instead of
                // adding another one.
                removeAllViews()
                val templateView = TemplateView(requireContext(), LayoutIds.ad_small_template).apply {
                    isVisible = false
                    tag = 2
                }
                add(Pair<TemplateView, String>(templateView, getString(StringIds.netkeiba_top1st_native)))
                addView(templateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            topBinding.adFrameMiddle.apply {
                removeAllViews()
                val templateView = TemplateView(requireContext(), LayoutIds.ad_medium_template).apply {
                    isVisible = false
                }
                add(Pair<TemplateView, String>(templateView, getString(StringIds.netkeiba_top_001_native)))
                addView(templateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onClick(v: View?) {
        // Handles the "more" link for race features and the banner. Each action runs only when the
        // host is MainActivity.
        when (v?.id) {
            ViewIds.tv_race_feature_more -> {
                if (activity is MainActivity) {
                    (activity as MainActivity).let {
                        // Switches to the home tab only if another tab is selected, then opens the
                        // race navigation in HomeFeedFragment when that fragment is found by its
                        // tag.
                        if (it.currentTabIndex != MainTab.HOME.index) it.selectHomeTab(true)
                        it.updateTabIndex("${it.mainViewModel.tabLiveData.value?.index}")
                        (it.supportFragmentManager.findFragmentByTag("HomeFeedFragment") as? HomeFeedFragment)?.openNavigation("", "race")
                    }
                }
            }

            ViewIds.imgBannerNetkeirin -> {
                if (activity is MainActivity) {
                    (activity as MainActivity).openUrl(getString(StringIds.url_netkeirin_home_page))
                }
            }
        }
    }

    fun fetchTopData(isCymevoUpdateNeeded: Boolean) {
        if (appManager.isNetworkAvailable()) {
            with(topViewModel) {
                // Set before subscribing, so the loading state is visible until
                // TopViewModelLoadCallback reports back.
                isRefreshing.set(true)
                val observable = cymevoRepository.fetchCymevoSchedule()
                val topViewModelLoadCallback = TopViewModelLoadCallback(this, isCymevoUpdateNeeded)
                observable.subscribeWith(topViewModelLoadCallback).also { f_2.U(disposables, it) }
            }
        } else {
            // Offline branch: clears the spinner, the download event and isRefreshing, so the
            // screen does not stay in a loading state.
            topBinding.run { swipeRefresh.isRefreshing = false }
            mainViewModel.downloadEvent.postValue(false)
            topViewModel.isRefreshing.set(false)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
