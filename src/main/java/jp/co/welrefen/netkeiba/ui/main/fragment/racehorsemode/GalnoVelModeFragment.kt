/*
 * Shows a race's horses one per pager page inside a popup that can be dragged closed, and manages
 * the header's position while pages are dragged. onCreateView starts a performance trace and
 * inflates the binding. onViewCreated reads the race and horse ids and posts
 * HorseModeStartRunnable 400 ms later. The header offsets and popup measurements used by the drag
 * code live in the fragment-scoped GalnoVelModeViewModel. MainViewModel flags are set on open and
 * restored by closeGalnoVelMode. The binding exists only between onCreateView and onDestroyView.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode

import app.analytics.AnalyticsTracker
import app.analytics.TabType
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.GalnoVelModeBaseBinding
import com.google.firebase.perf.metrics.Trace
import app.galnovel.ui.HorseModeLoadLambda
import app.galnovel.ui.HorseModeStartRunnable
import app.galnovel.ui.NestedScrollCallback
import app.galnovel.ui.RaceDataObserver
import app.galnovel.ui.GalnoVelPageChangeListener
import app.error.ErrorCode
import javax.inject.Inject
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.PopupLikeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.launch
import app.manager.ConnectivityChecker
import app.race.odds.OddsWebViewSetup
import galnovel.ui.GalnoVelPagerAdapter
import com.google.firebase.perf.FirebasePerformance
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.session.SessionManager2
import app.model.enums.RaceTab
import util.StringUtils
import app.webclient.WebViewController
import io.reactivex.disposables.Disposable

/**
 * Three paths close the mode: the close icon click, a back press with no popup child on top, and a
 * drag released in animatePopupHeight.
 */
class GalnoVelModeFragment : Hilt_GalnoVelModeFragment(),
    View.OnClickListener,
    NestedScrollCallback {

    /**
     * Non-null only from onCreateView until the end of onDestroyView. Callbacks that can run later
     * (resetPageState, onHorseModeReady, the delayed height update) read this field, so they do
     * nothing once the view is gone.
     */
    var _viewBinding: GalnoVelModeBaseBinding? = null
    /**
     * Throws IllegalStateException when read outside the view lifecycle, so every method using it
     * must run while the view exists.
     */
    val viewBinding: GalnoVelModeBaseBinding
        get() = _viewBinding
            ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    @Inject
    lateinit var appManager: ConnectivityChecker

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    @Inject
    lateinit var cookieSharedPrefsDataSource: SessionManager2

    @Inject
    lateinit var webViewClient: WebViewController

    /**
     * Started anew on each onCreateView; perfTrace points at the same Trace object.
     */
    lateinit var trace: Trace

    /** The screen trace while the horse list is loading; stopped and cleared when it arrives. */
    var perfTrace: Trace? = null

    val galnoVelModeViewModel: GalnoVelModeViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    val galnoVelShareViewModel: GalnoVelShareViewModel by activityViewModels()

    /** Runs the delayed start of the selected page; replaced on every page selection. */
    @JvmField
    var pageHandler: Handler? = null

    /**
     * Unregistered from the pager in onDestroyView; pageChangeCallback exposes this same instance.
     */
    private val pageChangeListener = GalnoVelPageChangeListener(this)

    @JvmField
    var pagerAdapter: GalnoVelPagerAdapter? = null

    val binding: GalnoVelModeBaseBinding
        get() = viewBinding

    val horseModeViewModel: GalnoVelModeViewModel
        get() = galnoVelModeViewModel

    val shareViewModel: GalnoVelShareViewModel
        get() = galnoVelShareViewModel

    val pageChangeCallback: GalnoVelPageChangeListener
        get() = pageChangeListener


    /**
     * Empty until onViewCreated reads the arguments; a missing EXTRA_RACE_ID leaves it empty, and
     * openGalnoVelFragment replaces it.
     */
    var raceId: String = ""

    var horseId: String = ""

    /** The horse the mode was opened on; its page is selected when the horse list arrives. */
    val selectedHorseId: String
        get() = horseId

    val viewModel: GalnoVelModeViewModel
        get() = galnoVelModeViewModel

    /** A new page shows: the header goes back to its place and the page's drag offset is cleared. */
    fun resetPageState() {
        // A page event can arrive after the view is destroyed; returning here keeps restoreHeader
        // from throwing.
        _viewBinding ?: return
        restoreHeader(0f)
    }

    /** Records the selected page as the shown horse index. */
    fun onPageChanged() {
        // Example: 5 horses and pager item 12 give currentPage 12 % 5 = 2. A null adapter, null
        // items or an empty list leave currentPage unchanged, and the empty check avoids division
        // by zero.
        val count = pagerAdapter?.items?.size ?: return
        if (count == 0) return
        galnoVelModeViewModel.currentPage = viewBinding.viewPager.currentItem % count
    }

    /** The selected page has settled: the popup height is measured for the drag (0 = not yet). */
    fun onHorseModeReady() {
        // popupHeight stays 0 until this or the delayed update runs, and animatePopupHeight does
        // nothing while it is 0.
        _viewBinding?.let { galnoVelModeViewModel.popupHeight = it.tabLayout.height }
    }

    /** A race link inside the horse mode: the race's horses are loaded into this mode. */
    fun openGalnoVelFragment(raceId: String) {
        this.raceId = raceId
        // The network check in syncUserOddsKey runs before raceId is used; raceId is assigned even
        // when there is no network.
        syncUserOddsKey(this, raceId)
    }

    /**
     * onViewCreated set isConnectedLiveData false, so it is restored here. The popup is hidden,
     * the tab is reset to information and the activity is told before the fragment is removed.
     */
    fun closeGalnoVelMode() {
        mainViewModel.isConnectedLiveData.value = true
        galnoVelModeViewModel.popupVisibleLiveData.value = false
        galnoVelModeViewModel.selectedTab = RaceTab.TAB_INFORMATION.value
        (activity as MainActivity).syncFragmentState("GalnoVelModeFragment", true)
        removeFragment(this)
    }

    fun setPopupVisible(visible: Boolean) {
        viewBinding.popupContainer.apply {
            this.visibility = when (visible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        // Showing the popup stops here. Hiding it starts the race's live stream with the stored
        // auth token, observed by RaceDataObserver with the view model.
        if (visible) return

        val disposable = galnoVelModeViewModel.run {
            val nkAuthToken = cookieSharedPrefsDataSource.getNkAuth()
            raceRepository.streamLive(raceId, nkAuthToken, true)
                .subscribeWith(RaceDataObserver(this, 2))
        }

        f_2.U(galnoVelModeViewModel.disposables, disposable as Disposable)
    }

    /** Lets the pager swipe between horses again, or stops it while a page handles the touch. */
    fun setEnableViewPager2(enabled: Boolean) {
        viewBinding.viewPager.isUserInputEnabled = enabled
    }

    /** Puts the header back at [topMargin] px and forgets the drag offset of the page. */
    fun restoreHeader(topMargin: Float) {
        val header = viewBinding.rootLayout
        val layoutParams = header.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = topMargin.toInt()
        header.layoutParams = layoutParams
        // Clearing mHeight lets the next drag capture a fresh finger offset.
        galnoVelModeViewModel.mHeight = 0
    }

    /** Moves the header to its hidden position (maxHeightHeader) once a page drag has finished. */
    fun hideHeader() {
        val header = viewBinding.rootLayout
        val layoutParams = header.layoutParams as RelativeLayout.LayoutParams
        // maxHeightHeader is the lowest margin a page drag reaches, so the header ends fully
        // hidden.
        layoutParams.topMargin = galnoVelModeViewModel.maxHeightHeader
        header.layoutParams = layoutParams
        galnoVelModeViewModel.mHeight = 0
    }

    fun startDelayedHeightUpdate() {
        lifecycleScope.launch {
            // Waits 400 ms so the tab layout has been laid out again after the configuration
            // change before its height is read. lifecycleScope cancels this when the fragment is
            // destroyed; _viewBinding covers the case where only the view is gone.
            delay(400)
            _viewBinding?.let { galnoVelModeViewModel.popupHeight = it.tabLayout.height }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        startDelayedHeightUpdate()
    }

    companion object {
        /**
         * Marks popupHeight as not yet measured, and is the value drawerOffset is reset to.
         */
        const val INITIAL_VALUE = 0

        /** Read by the page change listener on every callback (a class-initialisation marker). */
        const val initMarker = 0

        /**
         * Without network, only an error is shown (when a context is attached) and the web view is
         * left untouched. Otherwise the binding's web view is set up with HorseModeLoadLambda for
         * raceId. This needs a live binding.
         */
        fun syncUserOddsKey(fragment: GalnoVelModeFragment, raceId: String) {
            if (!fragment.appManager.isNetworkAvailable()) {
                fragment.context?.let { StringUtils.showError(ErrorCode.NO_INTERNET, it) }
                return
            }
            
            val callbacks =
                HorseModeLoadLambda(fragment, raceId, false)
            OddsWebViewSetup.setUpWebView(
                fragment.viewBinding.webView, fragment.webViewClient,
                fragment, fragment.cookieSharedPrefsDataSource, callbacks
            )
        }
    }

    /**
     * Only the last child fragment is checked. A PopupLikeFragment there takes the back press and
     * true is returned; otherwise the mode closes and false is returned.
     */
    override fun handleBackPressed(): Boolean {
        val frags = childFragmentManager.fragments
        val lastFragment = frags.lastOrNull() as? PopupLikeFragment

        if (lastFragment != null) {
            lastFragment.handleBackPressed()
            return true
        } else {
            closeGalnoVelMode()

            return false
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == ViewIds.imv_close) {
            closeGalnoVelMode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new trace starts each time the view is created; perfTrace keeps it until the horse
        // list arrives.
        trace = FirebasePerformance.startTrace("trace_native")
        trace.putAttribute("native", "id6")
        perfTrace = trace

        _viewBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_horse_mode, container, false)
        // Binds the layout's LiveData to the view lifecycle, so its observers stop with the view
        // rather than the fragment.
        viewBinding.setLifecycleOwner(viewLifecycleOwner)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Every step that touches viewBinding runs before _viewBinding is cleared. Pending page
        // runnables are dropped so they cannot fire on a destroyed view, the page callback is
        // unregistered and the adapter is detached.
        destroyWebView(viewBinding.webView)
        pageHandler?.removeCallbacksAndMessages(null)
        pageHandler = null
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        pagerAdapter?.fragments?.clear()
        pagerAdapter = null
        viewBinding.viewPager.adapter = null
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything written to the bundle, so no saved state of this
        // fragment comes back on recreation.
        outState.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.showUpdateLiveData.value = true
        // Stays false while the mode is open; closeGalnoVelMode sets it back to true.
        mainViewModel.isConnectedLiveData.value = false

        arguments?.let { bundle ->
            raceId = bundle.getString("EXTRA_RACE_ID") ?: ""
            horseId = bundle.getString("EXTRA_HORSE_ID") ?: ""
        }

        with(firebaseAnalytics) {
            logScreenView(TabType.RACE_MODAL.value)
        }

        // The arguments are read first, so raceId and horseId are already set when the runnable
        // fires 400 ms later on the binding's view.
        viewBinding.view.postDelayed(HorseModeStartRunnable(this, 0), 400L)
        galnoVelModeViewModel.currentUser = mainViewModel.userInfoLiveData.value
    }

    // Closes the popup when it was dragged too low or flung downward; otherwise slides it back into place.
    fun animatePopupHeight(targetProgress: Float) {
        val horseModeViewModel = galnoVelModeViewModel

        // Returns early until the popup height has been measured.
        if (horseModeViewModel.popupHeight == INITIAL_VALUE) {
            return
        }

        (viewBinding.tabLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            horseModeViewModel.drawerOffset = INITIAL_VALUE

            // Example: a 2000 px screen and selectedIndex 200 give a limit of (2000 − 200) × 0.75
            // = 1350 px, so a tab layout shorter than that closes the mode.
            val isNotAtLimit = viewBinding.tabLayout.height <
                    ((requireContext().resources.displayMetrics.heightPixels -
                            mainViewModel.selectedIndex) * 0.75)
            // True when targetProgress is below lastTouchY. Combined with a release within 300 ms
            // of the last touch, this counts as a fling and closes even above the height limit.
            val isHighScrollDelta = horseModeViewModel.lastTouchY - targetProgress < 0

            val isClose = isNotAtLimit ||
                    (System.currentTimeMillis() - horseModeViewModel.lastTouchTime < 300 &&
                    isHighScrollDelta)

            if (isClose) {
                closeGalnoVelMode()
            } else {
                topMargin = horseModeViewModel.popupTopMargin

                viewBinding.tabLayout.layoutParams = this

                val targetY: Int
                val currentY: Int

                // With selectedIndex 0 the target is the measured popupHeight. Otherwise it is the
                // screen height minus popupTopMargin, the status bar height (when that system
                // dimension exists) and selectedIndex.
                if (mainViewModel.selectedIndex == 0) {
                    targetY = horseModeViewModel.popupHeight
                    currentY = viewBinding.tabLayout.height
                } else {
                    var totalScreenHeight =
                        requireContext().resources.displayMetrics.heightPixels -
                                horseModeViewModel.popupTopMargin

                    val statusBarId = resources.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    )
                    if (statusBarId > 0) {
                        totalScreenHeight -= resources.getDimensionPixelSize(statusBarId)
                    }

                    targetY = totalScreenHeight - mainViewModel.selectedIndex
                    currentY = viewBinding.tabLayout.height
                }

                // Example: a target of 1500 and a current height of 1200 give 300, so the tab
                // layout starts 300 px lower and slides up to its laid-out place over 300 ms.
                // fillAfter keeps it at the end position.
                val heightDiff = targetY - currentY
                TranslateAnimation(
                    0f,
                    0f,
                    heightDiff.toFloat(),
                    0f
                ).apply {
                    duration = 300
                    fillAfter = true
                    isFillEnabled = true
                }.run(viewBinding.tabLayout::startAnimation)
            }
        }
    }
}
