/*
 * Shows the race list screen and its footer web view. Before onActivityCreated runs, onCreateView
 * inflates the binding and starts a performance trace, and onViewCreated copies the group, cymevo
 * ID and date from the arguments into fields. onActivityCreated then wires the header,
 * pull-to-refresh and scroll listeners, runs the first fetch, loads the footer and observes the
 * view models' LiveData. fetchRaceList checks connectivity and then loads either by cymevo ID and
 * date alone or through the view model. The binding is only usable between onCreateView and
 * onDestroyView.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racelist

import racelist.RaceListObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.analytics.TabType
import app.binding.RaceListBinding2
import app.billing.callbacks.SwitchLambda
import app.manager.ConnectivityChecker
import com.google.firebase.perf.metrics.Trace
import dagger.hilt.android.AndroidEntryPoint
import app.error.ErrorCode
import javax.inject.Inject
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import kotlinx.coroutines.internal.f_2
import com.google.firebase.perf.FirebasePerformance
import racelist.RaceListSubscriber
import util.StringUtils

@AndroidEntryPoint
class RaceListFragment : Hilt_RaceListFragment() {

    /**
     * fetchRaceList asks this whether the network is available and shows the offline error when it
     * is not.
     */
    @Inject
    lateinit var appManager: ConnectivityChecker

    /**
     * Holds the trace that onCreateView starts, tagged with the attribute native = "id4".
     */
    var performanceTrace: Trace? = null

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    val raceListViewModel: RaceListViewModel by viewModels()

    /** View binding, null outside of the view lifecycle. */
    var binding: RaceListBinding2? = null

    /** A binding of view. */
    private val b get() = binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    /** ViewModel of MainActivity.kt */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Filled from EXTRA_PREVIOUS_GROUP_ID in onViewCreated. Empty means the first fetch uses only
     * the cymevo ID and date.
     */
    private var previousGroupId = ""

    /**
     * Comes from the arguments, and pull-to-refresh and user info changes send it again. Back and
     * loadGroup pass "" instead.
     */
    var cymevoId = ""

    var cymevoDate = ""

    private val navController by lazy { findNavController() }

    /** The footer web view fragment, looked up on first use (SwitchLambda kind 3). */
    val webViewFragment = lazy(SwitchLambda(this, 3))

    /**
     * The fragment lifecycle calls this after onViewCreated, so the argument fields are already
     * set when it runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        b.setRaceListViewModel(raceListViewModel)
        // Back and pull-to-refresh read groupId from the view model, so it starts as the argument
        // group.
        raceListViewModel.groupId = previousGroupId
        with(b.headerView) {
            // Back keeps the current group but clears the cymevo ID and date.
            leftIcon.setOnClickListener { fetchRaceList(raceListViewModel.groupId, "", "", false) }
            rightIcon.setOnClickListener { loadFooterWebView() }
        }
        // Pull-to-refresh reuses the argument cymevo ID and date and asks for a refresh.
        b.refreshLayout.setOnRefreshListener { fetchRaceList(raceListViewModel.groupId, cymevoId, cymevoDate, true) }
        // Pull-to-refresh only while the list is scrolled to the top
        b.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            b.refreshLayout.isEnabled = (0 == scrollY)
        }
        // The first load is a non-refresh fetch. With no previous group it takes the cymevo-only
        // branch.
        fetchRaceList(previousGroupId, cymevoId, cymevoDate, false)
        loadFooterWebView()
        activity?.let {
            // The main activity's tabs are shown again whenever this screen is created.
            mainViewModel.isTabVisible.postValue(true)

            // Each raceList change posts another footer load, and each load runs 300 ms later.
            raceListViewModel.raceList.observe(viewLifecycleOwner) { loadFooterWebView() }

            // A group ID sent through this event triggers a non-refresh fetch of that group with
            // the cymevo ID and date cleared.
            raceListViewModel.groupIdEvent.observe(viewLifecycleOwner) { loadGroup(this, it) }
            raceListViewModel.resultLiveData.observe(viewLifecycleOwner, RaceListObserver(this, 0))
            raceListViewModel.raceListLiveData.observe(viewLifecycleOwner, RaceListObserver(this, 1))
            mainViewModel.userInfoLiveData.observe(viewLifecycleOwner, RaceListObserver(this, 2))

            // LiveData hands a new observer its current value. If user info is already set, this
            // sends a refresh fetch right after the one above, and another on every later change.
            mainViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
                fetchRaceList(raceListViewModel.groupId, cymevoId, cymevoDate, true)
            }
        }
        firebaseAnalytics.logScreenView(TabType.RACE_LIST.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new trace starts each time the view is created.
        val trace = FirebasePerformance.startTrace("trace_native")
        performanceTrace = trace
        trace.putAttribute("native", "id4")
        // Assigned here and nulled in onDestroyView, which bounds when b can be read without
        // throwing.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_race_list, container, false)
        b.mainViewModel = mainViewModel
        b.lifecycleOwner = viewLifecycleOwner
        return b.root
    }

    override fun onDestroyView() {
        // Resets the "id4" entry in the shared tab cache to an empty list, and hides the empty
        // view before the view goes.
        mainViewModel.tabCache["id4"] = ArrayList()
        raceListViewModel.showEmpty.set(false)
        super.onDestroyView()
        // Nulled after super, so any later access through b throws IllegalStateException.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            // orEmpty turns a missing extra into "", which fetchRaceList treats as a blank group.
            previousGroupId = getString("EXTRA_PREVIOUS_GROUP_ID").orEmpty()
            cymevoId = getString("EXTRA_CYMEVO_ID").orEmpty()
            cymevoDate = getString("EXTRA_CYMEVO_DATE").orEmpty()
        }
    }

    /**
     * RaceListを取得する
     *
     * @param groupId グループID
     * @param cymevoId 開催ID
     * @param cymevoDate 開催日
     * @param isRefresh リフレッシュ処理か判断する
     */
    fun fetchRaceList(groupId: String, cymevoId: String, cymevoDate: String, isRefresh: Boolean) {
        // When offline, no request is made. The error is shown only if a context is attached, and
        // isLoading is cleared either way.
        if (appManager.isNetworkAvailable()) {
            mainViewModel.isOnline = true

            with(raceListViewModel) {
                // For example, a groupId of "" or " " calls observeCymevoUpdates with an empty
                // group, and this branch does not set isLoading. Any other groupId calls the view
                // model's fetchRaceList, because with() makes it the nearest receiver.
                when {
                    // グループIDが空の場合は開催ID・開催日のみで取得する
                    groupId.isBlank() -> {
                        val subscriber = cymevoRepository.observeCymevoUpdates("", cymevoId, cymevoDate, isRefresh)
                            .subscribeWith(RaceListSubscriber(this, 1))
                        f_2.U(disposables, subscriber)
                    }
                    else -> fetchRaceList(groupId, cymevoId, cymevoDate, isRefresh)
                }
            }

        } else {
            context?.let { c ->
                StringUtils.showError(ErrorCode.NO_INTERNET, c)
            }
            raceListViewModel.isLoading.set(false)
        }
    }

    /**
     * Side effect: tells MainActivity to switch and throws if not hosted by one. It always reports
     * Back as not consumed.
     */
    override fun handleBackPressed(): Boolean {
        (activity as MainActivity).switchFragment(RaceListFragment::class.java.simpleName, true)
        return false
    }

    /**
     * フッターのWebViewを300ms後に読み込む
     */
    fun loadFooterWebView() {
        // The fragment and URL are read now, and only the load is delayed. Posting on the header
        // view runs it on the main thread after 300 ms.
        val fr = childFragmentManager.findFragmentById(R.id.webview_footer_race_list) as InternalWebviewFragment
        val url = getString(R.string.link_webview_common_footer_race_list)

        b.headerView.root.postDelayed(300L) {
            fr.loadUrlIfOnline(url)
        }
    }

    companion object {
        const val defaultInt = 0

        /**
         * Loads a group with the cymevo ID and date cleared, as a non-refresh fetch.
         */
        fun loadGroup(fragment: RaceListFragment, groupId: String) {
            fragment.fetchRaceList(groupId, "", "", false)
        }
    }
}
